package actions.redirecionador;

import actions.LeilaoAction;
import actions.ServletController;
import actions.exception.LeilaoException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Guarda na sessao de onde veio o pedido de autenticacao (origem: admin ou usuario) e mostra a pagina de login
 */
public class PreparaAutenticacaoAction implements LeilaoAction
{
	private static final long serialVersionUID = 1L;

	@Override
	public String executar(HttpServletRequest request, HttpServletResponse response) throws LeilaoException
	{
		request.getSession().setAttribute("origem", request.getParameter("origem"));
		return ServletController.getJspLocation() + "login.jsp";
	}
}
