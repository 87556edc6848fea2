/*
 * Records a rating that the session user gives another user, then replies with JSON holding that
 * user's rating count and average. It reads the rater from the session and the rated user's id and
 * score from request parameters, persists the new rating, then reloads every rating of the rated
 * user. It writes the response body itself and returns null, so the controller forwards nowhere.
 */
package actions;

import actions.exception.LeilaoException;

import dao.AvaliacaoDAO;
import dao.UsuarioDAO;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Avaliacao;
import model.Usuario;

import org.springframework.beans.factory.annotation.Autowired;

public class AvaliacaoUsuarioAction implements LeilaoAction
{
	private static final long serialVersionUID = 1L;

	@Autowired
	private AvaliacaoDAO avaliacaoDAO;

	@Autowired
	private UsuarioDAO usuarioDAO;

	@Override
	public String executar(HttpServletRequest request, HttpServletResponse response) throws LeilaoException
	{
		try
		{
			return doPost(request, response);
		}
		catch (IOException e)
		{
			throw new LeilaoException(e);
		}
	}

	private String doPost(HttpServletRequest request, HttpServletResponse response) throws IOException
	{
		Usuario avaliador = (Usuario) request.getSession().getAttribute("usuario");

		int avaliadoId = Integer.parseInt(request.getParameter("avaliadoId"));
		int nota = Integer.parseInt(request.getParameter("nota"));
		Usuario avaliado = usuarioDAO.selecionarPorId(avaliadoId, false);

		Avaliacao avaliacao = new Avaliacao();
		avaliacao.setAvaliado(avaliado);
		avaliacao.setAvaliador(avaliador);
		avaliacao.setNota(nota);

		avaliacaoDAO.persistir(avaliacao);

		// Reloaded after persistir so the count and average include the rating just stored; e.g.
		// scores 4, 5 and 3 give qtd 3 and media 4.0.
		List<Avaliacao> listaAvaliacao = avaliacaoDAO.selecionarPorAvaliadoId(avaliadoId);
		double mediaNotas = 0;
		if (listaAvaliacao != null && listaAvaliacao.size() > 0)
		{
			for (Avaliacao avaliacaoAtual : listaAvaliacao)
				mediaNotas += avaliacaoAtual.getNota();
			mediaNotas /= listaAvaliacao.size();
		}

		StringBuilder jsonBuilder = new StringBuilder();
		jsonBuilder.append("{");

		// qtd avaliacoes
		jsonBuilder.append("\"qtd\":\"" + listaAvaliacao.size() + "\",\n");
		// media
		jsonBuilder.append("\"media\":\"" + arredonda(mediaNotas) + "\"");

		jsonBuilder.append("}");

		response.setContentType("text/x-json");
		response.getWriter().println(jsonBuilder.toString());
		response.flushBuffer();
		return null;
	}

	/**
	 * Rounds half up to two places using the value's decimal string, so 2.675 becomes 2.68 and
	 * 3.3333 becomes 3.33.
	 */
	private double arredonda(double valor)
	{
		BigDecimal bd = new BigDecimal(Double.toString(valor));
		bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
		return bd.doubleValue();
	}
}
