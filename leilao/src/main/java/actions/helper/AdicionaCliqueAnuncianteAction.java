/*
 * Records an ad click and sends the browser away. It reads the advertiser id from the session and
 * loads that advertiser, then stores a click event stamped with the current time and redirects to
 * the advertiser's site.
 */
package actions.helper;

import actions.LeilaoAction;
import actions.exception.LeilaoException;

import dao.DAOFactory;

import java.io.IOException;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Anunciante;
import model.EventoAnuncio;

/**
 * Registra um clique no anunciante que a pagina colocou na sessao (anuncianteId) e leva o navegador ao site dele
 */
public class AdicionaCliqueAnuncianteAction implements LeilaoAction
{
	private static final long serialVersionUID = 1L;

	@Override
	public String executar(HttpServletRequest request, HttpServletResponse response) throws LeilaoException
	{
		Integer anuncianteId = (Integer) request.getSession().getAttribute("anuncianteId");
		Anunciante anunciante = DAOFactory.getInstance().getAnuncianteDAO().selecionarPorId(anuncianteId, false);

		EventoAnuncio evento = new EventoAnuncio();
		evento.setAnunciante(anunciante);
		evento.setHoraEvento(new Date());
		evento.setTipoEvento(EventoAnuncio.TIPO_EVENTO_CLIQUE);
		// The event is saved before the redirect, so the click is stored even when sending the
		// redirect then fails.
		DAOFactory.getInstance().getEventoAnuncioDAO().persistir(evento);

		try
		{
			response.sendRedirect(anunciante.getSite());
		}
		catch (IOException e)
		{
			throw new LeilaoException(e);
		}
		// Null instead of a page path, since the redirect has already answered the request.
		return null;
	}
}
