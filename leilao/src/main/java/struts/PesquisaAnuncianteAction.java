/*
 * Looks up an anunciante by the cnpj request parameter. When one is found, it asks a web service
 * client for that cnpj's clicks, views and CTR, and packs them into an EventoAnuncio for the
 * result view. The buscou and aba attributes are set whether or not a match exists, so the view
 * can show an empty search result.
 */
package struts;

import dao.DAOFactory;

import javax.servlet.http.HttpServletRequest;

import model.Anunciante;
import model.EventoAnuncio;

import org.apache.struts2.interceptor.ServletRequestAware;

import webservices.client.GeracaoEstatisticaAnuncianteWS;
import webservices.client.GeracaoEstatisticaAnuncianteWSService;

public class PesquisaAnuncianteAction implements ServletRequestAware {
	
	private static final long serialVersionUID = 1L;
	private HttpServletRequest servletRequest;

	public String execute() throws Exception {
		HttpServletRequest request = getServletRequest();

		String cnpj = request.getParameter("cnpj");

		Anunciante anunciante = DAOFactory.getInstance().getAnuncianteDAO().selecionarPorCNPJ(cnpj);
		// An unknown cnpj skips the web service calls, so the view gets neither the anunciante nor
		// the eventoAnuncio attribute.
		if(anunciante != null) {
			//Cria o cliente do servico e busca as estatisticas do anunciante
			GeracaoEstatisticaAnuncianteWSService service = new GeracaoEstatisticaAnuncianteWSService();
			GeracaoEstatisticaAnuncianteWS port = service.getGeracaoEstatisticaAnuncianteWSPort();
			
			// This EventoAnuncio only carries the three statistics for display and is never passed
			// to a DAO here.
			EventoAnuncio evento = new EventoAnuncio();
			evento.setCliques(port.getQuantidadeCliques(cnpj));
			evento.setVisualizacoes(port.getQuantidadeVisualizacoes(cnpj));
			evento.setCTR(port.getCTR(cnpj));
			
			request.setAttribute("anunciante", anunciante);
			request.setAttribute("eventoAnuncio", evento);
		}
		request.setAttribute("buscou", true);
		request.setAttribute("aba", 2);
		return "resultado_estatisticaAnunciante";
	}

	public void setServletRequest(HttpServletRequest servletRequest) {
		this.servletRequest = servletRequest;
	}

	public HttpServletRequest getServletRequest() {
		return servletRequest;
	}

}
