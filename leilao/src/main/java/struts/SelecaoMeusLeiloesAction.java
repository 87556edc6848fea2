/*
 * Struts action that takes the Usuario from session attribute "usuario", asks the Leilao DAO for
 * the auctions that user owns, and exposes them as request attribute "listaMeusLeiloes" before
 * returning result "meusLeiloes".
 */
package struts;

import dao.DAOFactory;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import model.Leilao;
import model.Usuario;

import org.apache.struts2.interceptor.ServletRequestAware;

public class SelecaoMeusLeiloesAction implements ServletRequestAware {

	private static final long serialVersionUID = 1L;

	// Objeto injetado
	private HttpServletRequest servletRequest;

	/**
	 * Needs setServletRequest to have run first, since the request is read from that field.
	 */
	public String execute() throws Exception {
		HttpServletRequest request = getServletRequest();
		Usuario usuario = (Usuario) request.getSession().getAttribute("usuario");

		List<Leilao> listaMeusLeiloes = DAOFactory.getInstance().getLeilaoDAO().selecionarPorDono(usuario);

		request.setAttribute("listaMeusLeiloes", listaMeusLeiloes);

		return "meusLeiloes";
	}

	// Gets e Sets
	public void setServletRequest(HttpServletRequest servletRequest) {
		this.servletRequest = servletRequest;
	}

	public HttpServletRequest getServletRequest() {
		return servletRequest;
	}

}
