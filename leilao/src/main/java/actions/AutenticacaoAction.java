package actions;

import actions.exception.LeilaoException;

import dao.DAOFactory;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Usuario;

/**
 * Autentica o usuario do formulario de login; com origem admin (na sessao) so aceita administrador
 */
public class AutenticacaoAction implements LeilaoAction
{
	private static final long serialVersionUID = 1L;

	private static final String ADMIN = "admin";

	@Override
	public String executar(HttpServletRequest request, HttpServletResponse response) throws LeilaoException
	{
		String login = request.getParameter("login");
		String senha = request.getParameter("senha");
		boolean administrador = ADMIN.equals(request.getSession().getAttribute("origem"));

		Usuario usuario = DAOFactory.getInstance().getUsuarioDAO().selecionarPorLoginESenha(login, senha, administrador);

		// login errado: volta para a pagina de login com a mensagem
		if (usuario == null)
		{
			request.setAttribute("mensagem", "Login ou senha incorretos");
			return ServletController.getJspLocation() + "login.jsp";
		}

		request.getSession().setAttribute("usuario", usuario);
		if (administrador)
			return ServletController.getJspLocation() + "admin/principal.jsp";
		return "ServletController?action=Principal";
	}
}
