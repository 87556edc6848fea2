/*
 * Front controller that maps the action parameter to a LeilaoAction and forwards to the view that
 * action returns. init reads the JSP location and the admin flag and builds a static tag-magnitude
 * matrix from every auction's text, which actions read later through the static getters. In admin
 * mode every request is forwarded to the authentication preparation action. Otherwise the action
 * comes from the Spring context or, failing that, is created by reflection. Any LeilaoException
 * ends on erro.jsp.
 */
package actions;

import actions.exception.LeilaoException;

import br.usp.mac5855.AnalisadorTextual;
import br.usp.mac5855.exception.AnalisadorTextualException;

import com.alag.ci.textanalysis.TagMagnitudeMatrix;

import dao.DAOFactory;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Leilao;

import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Servlet implementation class ServletController
 */
public class ServletController extends HttpServlet
{
	private static final long serialVersionUID = 1L;

	/**
	 * Static and set on each init, so all instances and actions share the last configured value.
	 */
	private static String jspLocation;

	private boolean admin;

	/**
	 * Built once at init from the auctions present then; auctions added later are not in it until
	 * the servlet is initialised again.
	 */
	private static TagMagnitudeMatrix tagMagnitudeMatrix;

	/**
	 * @see HttpServlet#HttpServlet()
	 */
	public ServletController()
	{
		super();
	}

	@Override
	public void init(ServletConfig config) throws ServletException
	{
		super.init(config);

		jspLocation = config.getServletContext().getInitParameter("jsp-location");
		admin = Boolean.parseBoolean(config.getInitParameter("administrador"));

		List<Leilao> listaLeilao = DAOFactory.getInstance().getLeilaoDAO().selecionarTodos();
		List<String> listaDescricao = new LinkedList<String>();
		for (Leilao leilao : listaLeilao)
		{

			// Descriptions keep selecionarTodos order, which SelecaoLeilaoAction relies on to map
			// vector positions back to auctions.
			listaDescricao.add(leilao.toString() + " ");
		}
		try
		{
			AnalisadorTextual analisadorTextual = new AnalisadorTextual();
			tagMagnitudeMatrix = analisadorTextual.analisar(listaDescricao);
		}
		catch (AnalisadorTextualException e)
		{
			throw new ServletException(e);
		}
	}

	/**
	 * @see HttpServlet#doPost(HttpServletRequest, HttpServletResponse)
	 */
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
	{
		doGet(req, resp);
	}

	/**
	 * @throws IOException
	 * @see HttpServlet#doGet(HttpServletRequest, HttpServletResponse)
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{

		try
		{
			if (admin)
			{
				RequestDispatcher rd = request.getRequestDispatcher("ServletController?action=redirecionador.PreparaAutenticacao&origem=admin");
				rd.forward(request, response);
				return;
			}

			String nomeServlet = request.getParameter("action");

			// sem parametro action (ou com ele vazio), a requisicao eh encaminhada para index.jsp
			if (nomeServlet == null || nomeServlet.isEmpty())
			{
				RequestDispatcher rd = request.getRequestDispatcher("index.jsp");
				rd.forward(request, response);
			}
			else
			{
				LeilaoAction leilaoAction;
				try
				{
					WebApplicationContext wac = WebApplicationContextUtils.getWebApplicationContext(getServletContext());
					// Bean names lower-case the first letter and append "Action": action=Principal
					// looks up "principalAction", and helper.AdicionaCliqueAnunciante looks up
					// "helper.AdicionaCliqueAnuncianteAction".
					leilaoAction = (LeilaoAction) wac.getBean(nomeServlet.substring(0, 1).toLowerCase() + nomeServlet.substring(1) + "Action");
				}
				catch (NoSuchBeanDefinitionException e)
				{
					Class clazz;
					try
					{
						// The fallback loads actions.<name>Action and creates it with its
						// no-argument constructor, outside Spring, so Spring does not inject its
						// @Autowired fields.
						clazz = Class.forName("actions." + nomeServlet + "Action");
					}
					catch (ClassNotFoundException e2)
					{
						throw new LeilaoException("Classe da Servlet não encontrada (nomeServlet=" + nomeServlet + ")", e2);
					}
					catch (ExceptionInInitializerError e2)
					{
						throw new LeilaoException("Erro na inicialização da classe da Servlet (nomeServlet=" + nomeServlet + ")", e2);
					}
					try
					{
						leilaoAction = (LeilaoAction) clazz.newInstance();
					}
					catch (InstantiationException e1)
					{
						throw new LeilaoException("Erro na instanciação da Action", e1);
					}
					catch (IllegalAccessException e1)
					{
						throw new LeilaoException("Acesso ilegal na instanciação da Action ", e1);
					}
				}

				String destino = leilaoAction.executar(request, response);
				// A null destination means the action already wrote the response, so nothing is
				// forwarded.
				if (destino != null)
				{
					RequestDispatcher rd = request.getRequestDispatcher(destino);
					rd.forward(request, response);
				}
			}
		}
		catch (LeilaoException e)
		{
			e.printStackTrace();
			RequestDispatcher rd = request.getRequestDispatcher("erro.jsp");
			rd.forward(request, response);
		}
	}

	public static String getJspLocation()
	{
		return jspLocation;
	}

	public static TagMagnitudeMatrix getTagMagnitudeMatrix()
	{
		return tagMagnitudeMatrix;
	}
}
