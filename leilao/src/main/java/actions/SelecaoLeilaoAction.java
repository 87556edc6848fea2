/*
 * Shows one auction with its recommended auctions, the hot auctions and a random advertiser. The
 * recommendation compares the auction's analysed text with each vector of the matrix that the
 * controller built at init. It ranks the dot products and maps the chosen vector positions back
 * onto selecionarTodos, so both must list auctions in the same order. Picking the advertiser also
 * persists a view event on every call.
 */
package actions;

import actions.exception.LeilaoException;

import br.usp.mac5855.AnalisadorTextual;
import br.usp.mac5855.exception.AnalisadorTextualException;

import com.alag.ci.textanalysis.TagMagnitudeMatrix;
import com.alag.ci.textanalysis.TagMagnitudeVector;

import dao.AnuncianteDAO;
import dao.EventoAnuncioDAO;
import dao.LeilaoDAO;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Anunciante;
import model.EventoAnuncio;
import model.Leilao;

import org.springframework.beans.factory.annotation.Autowired;

public class SelecaoLeilaoAction implements LeilaoAction
{

	private static final long serialVersionUID = 1L;

	@Autowired
	private LeilaoDAO leilaoDAO;

	@Autowired
	private AnuncianteDAO anuncianteDAO;

	@Autowired
	private EventoAnuncioDAO eventoAnuncioDAO;

	@Override
	public String executar(HttpServletRequest request, HttpServletResponse response) throws LeilaoException
	{
		try
		{
			return doGet(request, response);
		}
		catch (AnalisadorTextualException e)
		{
			throw new LeilaoException(e);
		}
	}

	private String doGet(HttpServletRequest request, HttpServletResponse response) throws LeilaoException, AnalisadorTextualException
	{
		Integer leilaoId = Integer.valueOf(request.getParameter("leilaoId"));
		Leilao leilao = leilaoDAO.selecionarPorId(leilaoId, false);

		calcularLeiloesRecomendados(request, leilao);

		request.setAttribute("leilao", leilao);
		request.setAttribute("listaLeiloesQuentes", leilaoDAO.selecionarQuentes());
		Anunciante anunciante = pegarAnuncianteAleatorio();
		if (anunciante != null)
		{
			request.getSession().setAttribute("anuncianteId", anunciante.getAnuncianteId());
			request.setAttribute("imgpath", "imagens/" + anunciante.getAnuncio());
			request.setAttribute("link", "ServletController?action=helper.AdicionaCliqueAnunciante");
		}
		return ServletController.getJspLocation() + "usuario/listaLotes.jsp";
	}

	private void calcularLeiloesRecomendados(HttpServletRequest request, Leilao leilao) throws AnalisadorTextualException
	{
		AnalisadorTextual analisadorTextual = new AnalisadorTextual();
		// Name and comments are joined with a space so the last word of one does not merge with
		// the first word of the other.
		TagMagnitudeVector tmvAtual = analisadorTextual.analisar(leilao.getNome() + " " + leilao.getComentarios());

		TagMagnitudeMatrix tmm = ServletController.getTagMagnitudeMatrix();
		List<TagMagnitudeVector> listaTMV = tmm.getTagMagnitudeVectors();

		List<Map<Double, Integer>> lista = new LinkedList<Map<Double, Integer>>();
		// Positions start at 1 and are turned back into list indices later with indice - 1.
		int i = 1;
		for (TagMagnitudeVector tagMagnitudeVector : listaTMV)
		{
			double produto = tmvAtual.dotProduct(tagMagnitudeVector);
			Map<Double, Integer> map = new LinkedHashMap<Double, Integer>();
			map.put(produto, i);
			lista.add(map);
			i++;
		}

		List<Double> listaProdutos = new LinkedList<Double>();
		for (Map<Double, Integer> map : lista)
		{
			listaProdutos.addAll(map.keySet());
		}

		Collections.sort(listaProdutos, Collections.reverseOrder());

		// Starting at position 1 skips the largest product; e.g. products 0.9, 0.2 and 0.5 for
		// vectors 1 to 3 sort to 0.9, 0.5, 0.2, so vector 3 and then vector 2 are picked.
		Iterator<Double> iterator = listaProdutos.listIterator(1);
		List<Integer> listaIndices = new LinkedList<Integer>();

		// Takes at most five products, but a product shared by several vectors adds each of their
		// positions, so more than five indices can result; the contains check keeps each position
		// once.
		for (int j = 0; iterator.hasNext() && j < 5; j++)
		{
			Double produto = iterator.next();
			for (Map<Double, Integer> map : lista)
			{
				if (map.containsKey(produto))
				{
					if (!listaIndices.contains(map.get(produto)))
					{
						listaIndices.add(map.get(produto));
					}
				}
			}
		}

		List<Leilao> listaLeiloesRecomendados = new LinkedList<Leilao>();
		List<Leilao> listaLeiloes = leilaoDAO.selecionarTodos();

		for (Integer indice : listaIndices)
		{
			listaLeiloesRecomendados.add(listaLeiloes.get(indice - 1));
		}

		leilao.setListaLeiloesRecomendados(listaLeiloesRecomendados);
	}

	private Anunciante pegarAnuncianteAleatorio()
	{
		// Returns null when there are no advertisers; each other call persists one view event for
		// the advertiser it returns.
		List<Anunciante> anunciantes = anuncianteDAO.selecionarTodos();
		if (anunciantes.isEmpty())
			return null;
		Random r = new Random();
		int indicePseudoaleatorio = r.nextInt(anunciantes.size());
		Anunciante anunciante = anunciantes.get(indicePseudoaleatorio);
		atualizarQuantidadeVisualizacoes(anunciante);
		return anunciante;
	}

	private void atualizarQuantidadeVisualizacoes(Anunciante anunciante)
	{
		EventoAnuncio evento = new EventoAnuncio();
		evento.setAnunciante(anunciante);
		evento.setHoraEvento(new Date());
		evento.setTipoEvento(EventoAnuncio.TIPO_EVENTO_VISUALIZACAO);
		eventoAnuncioDAO.persistir(evento);
	}
}
