/*
 * Drives ServletController without a server, using a mock servlet context rooted at the webapp
 * folder and a Spring context started by ContextLoaderListener. The jsp-location and administrador
 * values are read from web.xml. Two controllers are built once for the whole class: one plain and
 * one with the administrator init parameter. Each test sends GET requests through pedir, which
 * reuses the test's session, then checks the forwarded or redirected URL, the request and session
 * attributes, and the rows the DAOs see.
 */
package actions;

import static org.junit.Assert.*;

import dao.DAOFactory;
import dao.LeilaoDAO;
import db.BaseDeTeste;

import java.io.File;
import java.util.List;

import javax.servlet.ServletContextEvent;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import model.Anunciante;
import model.Leilao;
import model.Lote;
import model.Usuario;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.ContextLoaderListener;

/**
 * As paginas do ServletController (trabalhos 1 a 7), com o contexto Spring e os parametros de WEB-INF/web.xml.
 */
public class ServletControllerTest
{
	/**
	 * Relative path, so the tests must run with the module folder as the working directory.
	 */
	private static final String WEBAPP = "src/main/webapp";

	private static MockServletContext contexto;
	private static ServletController controlador;
	private static ServletController controladorAdmin;
	private static String jsp;

	/**
	 * JUnit builds a new instance for each test, so every test starts with an empty session, while
	 * the static context and controllers are shared.
	 */
	private MockHttpSession sessao = new MockHttpSession();
	/**
	 * Response of the latest pedir call; each call replaces it.
	 */
	private MockHttpServletResponse resposta;

	@BeforeClass
	public static void iniciar() throws Exception
	{
		BaseDeTeste.popular();
		contexto = new MockServletContext("file:" + WEBAPP);
		// Read from web.xml rather than fixed, so the asserted page paths follow the deployed
		// configuration.
		jsp = webXml("//context-param[param-name='jsp-location']/param-value");
		contexto.addInitParameter("jsp-location", jsp);
		new ContextLoaderListener().contextInitialized(new ServletContextEvent(contexto));
		controlador = controlador(null);
		controladorAdmin = controlador(webXml("//servlet[servlet-name='ServletControllerAdmin']/init-param[param-name='administrador']/param-value"));
	}

	private static String webXml(String caminho) throws Exception
	{
		return XPathFactory.newInstance().newXPath().evaluate(caminho,
				DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(WEBAPP + "/WEB-INF/web.xml")));
	}

	private static ServletController controlador(String administrador) throws Exception
	{
		MockServletConfig config = new MockServletConfig(contexto);
		// A null argument leaves the parameter out, as for the plain servlet declaration.
		if (administrador != null)
			config.addInitParameter("administrador", administrador);
		ServletController servletController = new ServletController();
		servletController.init(config);
		return servletController;
	}

	private MockHttpServletRequest pedir(ServletController servletController, String... parametros) throws Exception
	{
		MockHttpServletRequest pedido = new MockHttpServletRequest(contexto, "GET", "/ServletController");
		pedido.setSession(sessao);
		// Parameters come in name, value pairs: ("action", "Principal") adds action=Principal. An
		// odd count fails on the missing value.
		for (int i = 0; i < parametros.length; i += 2)
			pedido.addParameter(parametros[i], parametros[i + 1]);
		resposta = new MockHttpServletResponse();
		servletController.doGet(pedido, resposta);
		return pedido;
	}

	// a pagina para onde o pedido foi encaminhado, que tem de existir
	private void assertPagina(String pagina)
	{
		// Checks both the forward target and the existence of the JSP file, so a renamed page
		// fails here.
		assertEquals(jsp + pagina, resposta.getForwardedUrl());
		assertTrue(new File(WEBAPP + jsp + pagina).isFile());
	}

	@Test
	public void semActionVaiParaIndex() throws Exception
	{
		pedir(controlador);
		// With no action, the controller forwards to index.jsp, outside the jsp-location folder.
		assertEquals("index.jsp", resposta.getForwardedUrl());
	}

	@Test
	public void principalMostraLeiloesQuentesEAnuncioERegistraVisualizacao() throws Exception
	{
		// Counted before the request because Principal records one view event: with 7 events
		// before, 8 are expected after.
		int eventos = DAOFactory.getInstance().getEventoAnuncioDAO().selecionarTodos().size();
		MockHttpServletRequest pedido = pedir(controlador, "action", "Principal");
		assertPagina("usuario/principal.jsp");
		assertFalse(((List<?>) pedido.getAttribute("listaLeiloesQuentes")).isEmpty());
		// Principal also stores the shown advertiser's id in the session, and that id selects
		// whose banner path is expected.
		Anunciante anunciante = DAOFactory.getInstance().getAnuncianteDAO().selecionarPorId((Integer) sessao.getAttribute("anuncianteId"), false);
		assertEquals("imagens/" + anunciante.getAnuncio(), pedido.getAttribute("imgpath"));
		assertEquals(eventos + 1, DAOFactory.getInstance().getEventoAnuncioDAO().selecionarTodos().size());
	}

	@Test
	public void leilaoComLotesERecomendados() throws Exception
	{
		// um leilao apagado deixa um buraco nos ids: o novo, igual ao leilao 1, nao tem id igual a sua posicao
		LeilaoDAO leilaoDAO = DAOFactory.getInstance().getLeilaoDAO();
		// The deleted copy only uses up an id. The copy kept afterwards has the same name and
		// comments as auction 1 and must appear among its recommendations.
		leilaoDAO.apagar(leilaoDAO.persistir(copiaDoLeilao1()));
		Leilao novo = leilaoDAO.persistir(copiaDoLeilao1());
		// A freshly initialised plain controller serves this request instead of the shared one.
		Leilao leilao = (Leilao) pedir(controlador(null), "action", "SelecaoLeilao", "leilaoId", "1").getAttribute("leilao");
		assertPagina("usuario/listaLotes.jsp");
		assertEquals(Integer.valueOf(1), leilao.getId());
		assertFalse(leilao.getListaLotes().isEmpty());
		assertTrue(leilao.getListaLeiloesRecomendados().contains(novo));
	}

	private Leilao copiaDoLeilao1()
	{
		Leilao leilao1 = DAOFactory.getInstance().getLeilaoDAO().selecionarPorId(1, false);
		Leilao copia = new Leilao();
		copia.setNome(leilao1.getNome());
		copia.setComentarios(leilao1.getComentarios());
		copia.setDataInicial(leilao1.getDataInicial());
		copia.setDataFinal(leilao1.getDataFinal());
		copia.setResponsavel(leilao1.getResponsavel());
		return copia;
	}

	@Test
	public void loteComLancesEMensagens() throws Exception
	{
		Lote lote = (Lote) pedir(controlador, "action", "SelecaoLote", "loteId", "1").getAttribute("lote");
		assertPagina("usuario/mostraLote.jsp");
		assertEquals("Cadeiras", lote.getNome());
		assertFalse(lote.getListaLances().isEmpty());
	}

	@Test
	public void pesquisaPorPalavraChaveComTags() throws Exception
	{
		// The pattern has an accent, and the first hit must be the seeded vehicle auction; the
		// tags list must hold between 1 and 10 entries.
		MockHttpServletRequest pedido = pedir(controlador, "action", "PesquisaLeilao", "acao", "Procurar", "padrao", "veículos");
		assertPagina("usuario/resultadoPesquisa.jsp");
		List<?> leiloes = (List<?>) pedido.getAttribute("listaLeiloes");
		assertEquals("Leilão de veículos antigos do pátio de apreensões", ((Leilao) leiloes.get(0)).getNome());
		int tags = ((List<?>) pedido.getAttribute("tags")).size();
		assertTrue(tags > 0 && tags <= 10);
	}

	@Test
	public void pesquisaVaziaListaTodos() throws Exception
	{
		// An empty pattern returns as many auctions as selecionarTodos.
		MockHttpServletRequest pedido = pedir(controlador, "action", "PesquisaLeilao", "acao", "Procurar", "padrao", "");
		assertEquals(DAOFactory.getInstance().getLeilaoDAO().selecionarTodos().size(), ((List<?>) pedido.getAttribute("listaLeiloes")).size());
	}

	@Test
	public void avaliacaoRespondeJsonComQuantidadeEMedia() throws Exception
	{
		pedir(controlador, "action", "AvaliacaoUsuario", "avaliadoId", "2", "nota", "4");
		// Counted after the request, so the count includes the rating just posted. The body must
		// start with qtd, followed by media on a new line.
		int quantidade = DAOFactory.getInstance().getAvaliacaoDAO().selecionarPorAvaliadoId(2).size();
		assertEquals("text/x-json", resposta.getContentType());
		assertTrue(resposta.getContentAsString().startsWith("{\"qtd\":\"" + quantidade + "\",\n\"media\":\""));
	}

	@Test
	public void cliqueNoAnuncioRegistraCliqueEVaiAoSite() throws Exception
	{
		Anunciante anunciante = DAOFactory.getInstance().getAnuncianteDAO().selecionarPorCNPJ("171");
		int cliques = DAOFactory.getInstance().getEventoAnuncioDAO().selecionarPorEventoClique(anunciante);
		// Set directly in the session, which is where the action reads the advertiser id.
		sessao.setAttribute("anuncianteId", anunciante.getAnuncianteId());
		pedir(controlador, "action", "helper.AdicionaCliqueAnunciante");
		assertEquals("http://www.ime.usp.br", resposta.getRedirectedUrl());
		// The action must add exactly one click event for that advertiser and redirect to its
		// site.
		assertEquals(cliques + 1, DAOFactory.getInstance().getEventoAnuncioDAO().selecionarPorEventoClique(anunciante));
	}

	@Test
	public void usuarioEntraEVaiParaAPaginaPrincipal() throws Exception
	{
		pedir(controlador, "action", "redirecionador.PreparaAutenticacao", "origem", "usuario");
		assertPagina("login.jsp");
		// The session still holds origem=usuario from the previous request, so a correct login
		// forwards to the Principal action rather than to the admin page.
		pedir(controlador, "action", "Autenticacao", "login", "rodrigo", "senha", "1234");
		assertEquals("ServletController?action=Principal", resposta.getForwardedUrl());
		assertEquals("rodrigo", ((Usuario) sessao.getAttribute("usuario")).getLogin());
	}

	@Test
	public void administradorEntraPelaEntradaDoAdministrador() throws Exception
	{
		// With no action, the administrator controller forwards to the login preparation with
		// origem=admin; the test then sends that step itself through the plain controller.
		pedir(controladorAdmin);
		assertEquals("ServletController?action=redirecionador.PreparaAutenticacao&origem=admin", resposta.getForwardedUrl());
		pedir(controlador, "action", "redirecionador.PreparaAutenticacao", "origem", "admin");
		assertEquals("admin", sessao.getAttribute("origem"));
		// With origem=admin in the session, only an administrator account is accepted, and success
		// forwards to admin/principal.jsp.
		pedir(controlador, "action", "Autenticacao", "login", "marcelo", "senha", "marcelo");
		assertPagina("admin/principal.jsp");
		assertEquals("marcelo", ((Usuario) sessao.getAttribute("usuario")).getLogin());
	}

	@Test
	public void senhaErradaVoltaAoLoginComMensagem() throws Exception
	{
		MockHttpServletRequest pedido = pedir(controlador, "action", "Autenticacao", "login", "rodrigo", "senha", "errada");
		assertPagina("login.jsp");
		assertNotNull(pedido.getAttribute("mensagem"));
		// The fresh session has no usuario, and a failed login must not add one.
		assertNull(sessao.getAttribute("usuario"));
	}
}
