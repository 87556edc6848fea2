/*
 * Prepares the home page. It puts the hot auctions on the request and, when any advertiser exists,
 * picks one at random, persists a view event for it and exposes its image path and click link. The
 * chosen advertiser's id is stored in the session rather than on the request. The page is
 * principal.jsp under the JSP location configured at servlet init.
 */
package actions;

import actions.exception.LeilaoException;

import dao.AnuncianteDAO;
import dao.EventoAnuncioDAO;
import dao.LeilaoDAO;

import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Anunciante;
import model.EventoAnuncio;

import org.springframework.beans.factory.annotation.Autowired;

public class PrincipalAction implements LeilaoAction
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
		request.setAttribute("listaLeiloesQuentes", leilaoDAO.selecionarQuentes());
		Anunciante anunciante = pegarAnuncianteAleatorio();
		if (anunciante != null)
		{
			request.getSession().setAttribute("anuncianteId", anunciante.getAnuncianteId());
			request.setAttribute("imgpath", "imagens/" + anunciante.getAnuncio());
			request.setAttribute("link", "ServletController?action=helper.AdicionaCliqueAnunciante");
		}
		return ServletController.getJspLocation() + "usuario/principal.jsp";
	}

	/**
	 * Returns null when there are no advertisers; otherwise each call persists one view event for
	 * the advertiser it returns, so two calls log two views.
	 */
	private Anunciante pegarAnuncianteAleatorio()
	{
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
