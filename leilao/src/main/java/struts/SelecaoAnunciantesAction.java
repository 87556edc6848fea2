/*
 * Loads every anunciante through the DAO and exposes the list as the anunciantes request attribute
 * for the listaAnunciantes result.
 */
package struts;

import dao.DAOFactory;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import model.Anunciante;

import org.apache.struts2.interceptor.ServletRequestAware;

public class SelecaoAnunciantesAction implements ServletRequestAware {

	private static final long serialVersionUID = 1L;
	private HttpServletRequest servletRequest;

	public String execute() throws Exception {
		HttpServletRequest request = this.getServletRequest();
		// The DAO result goes to the view as returned, with no filtering or sorting done here.
		List<Anunciante> anunciantes = DAOFactory.getInstance().getAnuncianteDAO().selecionarTodos();
		request.setAttribute("anunciantes", anunciantes);
		return "listaAnunciantes";
	}

	public void setServletRequest(HttpServletRequest servletRequest) {
		this.servletRequest = servletRequest;
	}

	public HttpServletRequest getServletRequest() {
		return servletRequest;
	}

}
