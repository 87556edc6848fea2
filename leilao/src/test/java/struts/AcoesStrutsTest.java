/*
 * Drives the Struts actions through a real Dispatcher, so interceptors, results and multipart
 * parsing run as they do in the application, while the request, response, session and context are
 * Spring mocks. The database is seeded once per JVM, and uploads land under
 * target/aplicacao-teste. Every action call goes through executar, which attaches the test's one
 * session to a new request, so whatever an action stores in the session reaches the next call in
 * the same test. Tests then check the result code, the forwarded or redirected URL, request
 * attributes and the DAOs.
 */
package struts;

import static org.junit.Assert.*;

import com.opensymphony.xwork2.ActionProxy;
import com.opensymphony.xwork2.ActionProxyFactory;

import dao.DAOFactory;
import db.BaseDeTeste;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.xml.ws.Endpoint;

import model.Anunciante;
import model.EventoAnuncio;
import model.Leilao;
import model.Lote;
import model.Mensagem;
import model.Usuario;

import org.apache.struts2.dispatcher.Dispatcher;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletContext;

/**
 * As actions Struts (trabalhos 8 a 17) como struts.xml as liga: interceptadores de autorizacao, request, sessao, upload e
 * resultados.
 */
public class AcoesStrutsTest
{
	// pasta da aplicacao nos testes: o upload grava em imagens/ dentro dela
	private static final File APLICACAO = new File("target/aplicacao-teste");

	/**
	 * These are shared by all tests and set once in iniciar.
	 */
	private static MockServletContext contexto;
	private static Dispatcher dispatcher;

	private MockHttpSession sessao = new MockHttpSession(contexto);
	private MockHttpServletRequest pedido;
	private MockHttpServletResponse resposta;

	@BeforeClass
	public static void iniciar() throws Exception
	{
		BaseDeTeste.popular();
		// sem os banners de execucoes anteriores, que o upload nao sobrescreve
		File[] imagens = new File(APLICACAO, "imagens").listFiles();
		if (imagens != null)
			for (File imagem : imagens)
				imagem.delete();
		APLICACAO.mkdirs();
		// The "file:" prefix makes the paths the application asks of the context point into the
		// test folder, where uploads are written.
		contexto = new MockServletContext("file:" + APLICACAO.getPath());
		dispatcher = new Dispatcher(contexto, new HashMap<String, String>());
		// init() loads the configuration and builds the container that executar takes its
		// ActionProxyFactory from.
		dispatcher.init();
		// Registered as the current instance so that code which asks Dispatcher for its instance
		// finds this one.
		Dispatcher.setInstance(dispatcher);
	}

	@AfterClass
	public static void terminar()
	{
		dispatcher.cleanup();
	}

	private static Usuario usuario(String login, String senha)
	{
		// Reads a seeded user from the database, so the session holds a persisted entity.
		return DAOFactory.getInstance().getUsuarioDAO().selecionarPorLoginESenha(login, senha, false);
	}

	private void entrar(Usuario usuario)
	{
		// Puts the user under the "usuario" session key, which is what lets later calls pass as
		// logged in.
		sessao.setAttribute("usuario", usuario);
	}

	private String executar(String action, String... parametros) throws Exception
	{
		pedido = new MockHttpServletRequest(contexto, "POST", "/" + action + ".action");
		// Arguments come in name/value pairs, so "acao", "Dar lance" becomes acao=Dar lance; an
		// odd count makes parametros[i + 1] go out of bounds.
		for (int i = 0; i < parametros.length; i += 2)
			pedido.addParameter(parametros[i], parametros[i + 1]);
		return executar(action, pedido);
	}

	private String executar(String action, MockHttpServletRequest mock) throws Exception
	{
		pedido = mock;
		pedido.setSession(sessao);
		resposta = new MockHttpServletResponse();
		// For multipart content, wrapRequest lets Struts wrap the request so the fields and files
		// are parsed before the action sees them.
		HttpServletRequest embrulhado = dispatcher.wrapRequest(pedido);
		// The arguments are namespace "/", no method name, the context map built from the wrapped
		// request, executeResult true so the result forwards or redirects on resposta, and
		// cleanupContext false.
		ActionProxy proxy = dispatcher.getContainer().getInstance(ActionProxyFactory.class)
				.createActionProxy("/", action, null, dispatcher.createContextMap(embrulhado, resposta, null), true, false);
		// Returns the result code the action chose, which the tests compare with the result names
		// in struts.xml.
		return proxy.execute();
	}

	// a pagina para onde o resultado encaminhou, que tem de existir
	private void assertPagina(String pagina)
	{
		assertEquals(pagina, resposta.getForwardedUrl());
		// The path is relative to the working directory, so the tests must run from the module
		// folder.
		assertTrue(new File("src/main/webapp" + pagina).isFile());
	}

	@Test
	public void visitanteVaiParaOLoginDoUsuario() throws Exception
	{
		assertEquals("loginUsuario", executar("SelecaoMeusLeiloes"));
		assertPagina("/WEB-INF/jsp/login.jsp");
		// The unauthenticated call leaves "origem" set to "usuario", recording which login page
		// the visitor was sent to.
		assertEquals("usuario", sessao.getAttribute("origem"));
	}

	@Test
	public void visitanteVaiParaAEntradaDoAdministrador() throws Exception
	{
		assertEquals("loginAdmin", executar("SelecaoAnunciantes"));
		// The admin entry is a redirect, not a forward, so it appears in getRedirectedUrl.
		assertEquals("/admin", resposta.getRedirectedUrl());
	}

	@Test
	public void usuarioQueNaoEAdministradorVaiParaAEntradaDoAdministrador() throws Exception
	{
		// A blank Usuario is logged in but still sent to the admin login, so being logged in is
		// not enough for admin actions.
		entrar(new Usuario());
		assertEquals("loginAdmin", executar("Administracao"));
	}

	@Test
	public void criaLeilaoDiretoEIndexa() throws Exception
	{
		entrar(usuario("rodrigo", "1234"));
		// Dates use the 01/01/24 style; "Criar leilao" saves the auction at once and returns
		// "principal".
		assertEquals("principal", executar("CriacaoLeilao", "acao", "Criar leilao", "nome", "Bicicletas usadas",
				"comentarios", "Dez bicicletas", "dataInicial", "01/01/24", "dataFinal", "01/01/99"));
		assertPagina("/WEB-INF/jsp/usuario/principal.jsp");
		// The keyword search must find the new auction right away, so creating it also updates the
		// keyword index.
		List<Leilao> achados = DAOFactory.getInstance().getLeilaoDAO().selecionarPorPalavraChave("bicicletas");
		assertEquals("rodrigo", achados.get(0).getResponsavel().getLogin());
	}

	@Test
	public void criaLeilaoComDoisLotes() throws Exception
	{
		entrar(usuario("rodrigo", "1234"));
		// "Adicionar lote" returns the lot form; the shared session carries the unfinished auction
		// into the two CriacaoLote calls.
		assertEquals("criacaoLote", executar("CriacaoLeilao", "acao", "Adicionar lote", "nome", "Instrumentos musicais",
				"comentarios", "Violinos e flautas", "dataInicial", "01/01/24", "dataFinal", "01/01/99"));
		assertPagina("/WEB-INF/jsp/usuario/criacaoLote.jsp");
		assertEquals("criacaoLote", executar("CriacaoLote", "acao", "Adicionar lote e continuar", "nome", "Violino",
				"descricao", "Violino antigo", "lance", "100", "incremento", "10", "endereco", "Rua A"));
		assertEquals("principal", executar("CriacaoLote", "acao", "Adicionar lote e encerrar", "nome", "Flauta",
				"descricao", "Flauta doce", "lance", "20", "incremento", "5", "endereco", "Rua B"));
		Leilao leilao = DAOFactory.getInstance().getLeilaoDAO().selecionarPorPalavraChave("flautas").get(0);
		// Only the "continuar" and "encerrar" calls added lots, which gives 2.
		assertEquals(2, DAOFactory.getInstance().getLoteDAO().selecionarPorLeilao(leilao).size());
	}

	@Test
	public void leilaoComDataForaDoFormatoNaoVaiParaOsLotes() throws Exception
	{
		entrar(usuario("rodrigo", "1234"));
		assertEquals("erro", executar("CriacaoLeilao", "acao", "Adicionar lote", "nome", "Relogios",
				"comentarios", "Relogios de parede", "dataInicial", "2024-01-01", "dataFinal", "01/01/99"));
		// A rejected date must leave no half-built auction in the session.
		assertNull(sessao.getAttribute("leilao"));
	}

	@Test
	public void lanceAbaixoDoMinimoERecusado() throws Exception
	{
		entrar(usuario("rodrigo", "1234"));
		Lote lote = DAOFactory.getInstance().getLoteDAO().selecionarPorId(5, false);
		// The smallest accepted bid is the current bid plus the increment; for example, current
		// 150 with increment 10 gives 160, so 159 is rejected.
		double minimo = lote.getLanceAtual() + lote.getIncremento();
		assertEquals("erro", executar("CriacaoLance", "acao", "Dar lance", "loteId", "5", "lance", String.valueOf(minimo - 1)));
		// The seeded lot 5 has exactly one bid, and the rejected bid must not add another.
		assertEquals(1, lote.getQuantidadeLances().intValue());
		assertEquals("mostraLote", executar("CriacaoLance", "acao", "Dar lance", "loteId", "5", "lance", String.valueOf(minimo)));
		// lote was loaded before the call, so this holds only if the action updates the same Lote
		// instance the DAO returned.
		assertEquals(minimo, lote.getLanceAtual(), 0);

		// sem lances, o primeiro cobre so o lance inicial
		for (Lote semLances : DAOFactory.getInstance().getLoteDAO().selecionarTodos())
			if (semLances.getQuantidadeLances() == 0)
			{
				String id = semLances.getId().toString();
				// With no bids the threshold is the initial bid itself, not the initial bid plus
				// the increment; the loop stops after the first such lot and checks nothing if
				// there is none.
				assertEquals("erro", executar("CriacaoLance", "acao", "Dar lance", "loteId", id, "lance", String.valueOf(semLances.getLanceInicial() - 1)));
				assertEquals("mostraLote", executar("CriacaoLance", "acao", "Dar lance", "loteId", id, "lance", String.valueOf(semLances.getLanceInicial())));
				break;
			}
	}

	@Test
	public void lanceMudaContagemELanceAtualDoLote() throws Exception
	{
		entrar(usuario("rodrigo", "1234"));
		Lote lote = DAOFactory.getInstance().getLoteDAO().selecionarPorId(1, false);
		int lances = lote.getQuantidadeLances();
		double valor = lote.getLanceAtual() + 100;
		assertEquals("mostraLote", executar("CriacaoLance", "acao", "Dar lance", "loteId", "1", "lance", String.valueOf(valor)));
		assertPagina("/WEB-INF/jsp/usuario/mostraLote.jsp");
		assertEquals(lances + 1, lote.getQuantidadeLances().intValue());
		assertEquals(valor, lote.getLanceAtual(), 0);
	}

	@Test
	public void mensagemNoLote() throws Exception
	{
		entrar(usuario("rodrigo", "1234"));
		assertEquals("mostraLote", executar("CriacaoMensagem", "acao", "Enviar", "loteId", "2", "comentario", "Ainda disponivel?"));
		List<Mensagem> mensagens = DAOFactory.getInstance().getMensagemDAO()
				.selecionarTodosDoLote(DAOFactory.getInstance().getLoteDAO().selecionarPorId(2, false));
		assertEquals("Ainda disponivel?", mensagens.get(mensagens.size() - 1).getMensagem());
	}

	@Test
	public void meusLancesSoComMeusLotesSemMudarOLeilao() throws Exception
	{
		entrar(usuario("rodrigo", "1234"));
		// This only makes sure rodrigo has bid on lot 1; the result is not checked because the bid
		// just needs to exist.
		executar("CriacaoLance", "acao", "Dar lance", "loteId", "1", "lance", "99999");
		assertEquals("meusLances", executar("SelecaoMeusLances"));
		assertPagina("/WEB-INF/jsp/usuario/meusLances.jsp");
		boolean achou = false;
		// Auction 1 must be in "listaLeilao" with its lots cut down to the one lot rodrigo bid on.
		for (Object leilao : (List<?>) pedido.getAttribute("listaLeilao"))
			if (((Leilao) leilao).getId() == 1)
			{
				achou = true;
				assertEquals(Integer.valueOf(1), ((Leilao) leilao).getListaLotes().iterator().next().getId());
				assertEquals(1, ((Leilao) leilao).getListaLotes().size());
			}
		assertTrue(achou);
		// o leilao que as outras paginas mostram continua com todos os lotes
		assertEquals(3, DAOFactory.getInstance().getLeilaoDAO().selecionarPorId(1, false).getListaLotes().size());
	}

	@Test
	public void meusLeiloes() throws Exception
	{
		entrar(usuario("marcelo", "marcelo"));
		assertEquals("meusLeiloes", executar("SelecaoMeusLeiloes"));
		assertPagina("/WEB-INF/jsp/usuario/meusLeiloes.jsp");
		List<?> leiloes = (List<?>) pedido.getAttribute("listaMeusLeiloes");
		assertEquals("Leilão Oficial do Governo", ((Leilao) leiloes.get(0)).getNome());
	}

	// o formulario de cadastro de anunciante, com o arquivo no campo anuncio
	private MockHttpServletRequest cadastroAnunciante(String cnpj, String arquivo, byte[] conteudo) throws Exception
	{
		String[] campos = {"nome", "Padaria", "razaoSocial", "Padaria Ltda", "anunciaDesde", "01/01/24", "anunciaAte", "31/12/24",
				"email", "p@padaria", "endereco", "Rua C", "cnpj", cnpj, "site", "http://padaria.example"};
		ByteArrayOutputStream corpo = new ByteArrayOutputStream();
		for (int i = 0; i < campos.length; i += 2)
			corpo.write(("--L\r\nContent-Disposition: form-data; name=\"" + campos[i] + "\"\r\n\r\n" + campos[i + 1] + "\r\n").getBytes());
		// The file part comes last and is always declared as image/jpeg whatever the filename, so
		// rejecting pagina.jsp depends on the name, not on the declared type.
		corpo.write(("--L\r\nContent-Disposition: form-data; name=\"anuncio\"; filename=\"" + arquivo + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes());
		corpo.write(conteudo);
		corpo.write("\r\n--L--\r\n".getBytes());
		MockHttpServletRequest multipart = new MockHttpServletRequest(contexto, "POST", "/CriacaoAnunciante.action");
		// The boundary "L" must match the "--L" separators written in the body.
		multipart.setContentType("multipart/form-data; boundary=L");
		multipart.setContent(corpo.toByteArray());
		return multipart;
	}

	@Test
	public void administradorCriaAnuncianteComBanner() throws Exception
	{
		entrar(usuario("marcelo", "marcelo"));
		// A real JPEG from the webapp supplies the uploaded bytes.
		byte[] imagem = Files.readAllBytes(new File("src/main/webapp/imagens/anunciante1.jpg").toPath());

		assertEquals("cadastroAnunciante", executar("CriacaoAnunciante", cadastroAnunciante("77001", "padaria.jpg", imagem)));
		assertPagina("/WEB-INF/jsp/admin/principal.jsp");
		assertEquals("padaria.jpg", DAOFactory.getInstance().getAnuncianteDAO().selecionarPorCNPJ("77001").getAnuncio());
		// The saved file must have exactly the uploaded length; iniciar cleared the folder, so an
		// older file cannot satisfy this.
		assertEquals(imagem.length, new File(APLICACAO, "imagens/padaria.jpg").length());
	}

	@Test
	public void bannerSoComoImagemESemSobrescreverOutro() throws Exception
	{
		entrar(usuario("marcelo", "marcelo"));
		// A .jsp filename must be rejected outright: no file is written and no advertiser is
		// saved.
		assertEquals("erro", executar("CriacaoAnunciante", cadastroAnunciante("77002", "pagina.jsp", "<%= 42 %>".getBytes())));
		assertFalse(new File(APLICACAO, "imagens/pagina.jsp").exists());
		assertNull(DAOFactory.getInstance().getAnuncianteDAO().selecionarPorCNPJ("77002"));

		executar("CriacaoAnunciante", cadastroAnunciante("77003", "capa.png", "primeira".getBytes()));
		// The same filename is sent twice: the first file must stay as written, and the second
		// advertiser must get a different .png name that holds its own bytes.
		executar("CriacaoAnunciante", cadastroAnunciante("77004", "capa.png", "segunda!!".getBytes()));
		assertEquals("primeira", new String(Files.readAllBytes(new File(APLICACAO, "imagens/capa.png").toPath())));
		String outro = DAOFactory.getInstance().getAnuncianteDAO().selecionarPorCNPJ("77004").getAnuncio();
		assertTrue(outro.endsWith(".png"));
		assertEquals("segunda!!", new String(Files.readAllBytes(new File(APLICACAO, "imagens/" + outro).toPath())));
	}

	@Test
	public void administradorListaAnunciantes() throws Exception
	{
		entrar(usuario("marcelo", "marcelo"));
		assertEquals("listaAnunciantes", executar("SelecaoAnunciantes"));
		assertPagina("/WEB-INF/jsp/admin/listaAnunciantes.jsp");
		// Every advertiser in the database must reach the page, so the two counts match.
		assertEquals(DAOFactory.getInstance().getAnuncianteDAO().selecionarTodos().size(), ((List<?>) pedido.getAttribute("anunciantes")).size());
	}

	@Test
	public void administradorVeEstatisticasPeloServico() throws Exception
	{
		// o servico no endereco de WebService.properties dos testes
		Endpoint servico = Endpoint.publish("http://localhost:18080/leilao/EstatisticaAnuncianteWS", new webservices.server.GeracaoEstatisticaAnuncianteWS());
		try
		{
			entrar(usuario("marcelo", "marcelo"));
			Anunciante anunciante = DAOFactory.getInstance().getAnuncianteDAO().selecionarPorCNPJ("312903123921");
			assertEquals("resultado_estatisticaAnunciante", executar("PesquisaAnunciante", "cnpj", "312903123921"));
			assertPagina("/WEB-INF/jsp/admin/principal.jsp");
			EventoAnuncio evento = (EventoAnuncio) pedido.getAttribute("eventoAnuncio");
			// The view count the service returns must equal the count the DAO computes for this
			// advertiser.
			assertEquals(DAOFactory.getInstance().getEventoAnuncioDAO().selecionarPorEventoVisualizacao(anunciante), evento.getVisualizacoes());
			// CNPJ desconhecido: nada achado, e o servico nem e chamado
			executar("PesquisaAnunciante", "cnpj", "desconhecido");
			assertNull(pedido.getAttribute("anunciante"));
			// Even with no match, the action marks the request as searched.
			assertEquals(true, pedido.getAttribute("buscou"));
		}
		finally
		{
			servico.stop();
		}
	}
}
