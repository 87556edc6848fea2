/*
 * Checks the DAOs handed out by DAOFactory against the real persistence unit, after
 * BaseDeTeste.popular has loaded the seed data. All tests share one database with no fixed order,
 * and several of them insert rows, so whole-table counts are asserted as lower bounds or compared
 * with another query. Each test builds what it needs through the factory, then checks lookups by
 * id, example, login, CNPJ, owner, lot, keyword and event type.
 */
package dao;

import static org.junit.Assert.*;

import java.util.Date;
import java.util.List;

import model.Anunciante;
import model.Avaliacao;
import model.EventoAnuncio;
import model.Lance;
import model.Leilao;
import model.Lote;
import model.Mensagem;
import model.Usuario;

import org.junit.BeforeClass;
import org.junit.Test;

import db.BaseDeTeste;

/**
 * Os DAOs como DAOFactory os entrega, sobre a unidade de persistencia real e o banco populado.
 */
public class DAOTest {

	private static DAOFactory fabrica;

	@BeforeClass
	public static void popular() throws Exception {
		// Seed data is loaded once for the whole class.
		BaseDeTeste.popular();
		fabrica = DAOFactory.getInstance();
	}

	private Usuario rodrigo() {
		// Fetches a seeded user by login and password without the administrator restriction; it
		// returns null if the credentials don't match.
		return fabrica.getUsuarioDAO().selecionarPorLoginESenha("rodrigo", "1234", false);
	}

	private Leilao leilao(String nome) {
		Leilao exemplo = new Leilao();
		exemplo.setNome(nome);
		// Returns the first auction whose name matches the example; an empty result makes get(0)
		// throw IndexOutOfBoundsException.
		return fabrica.getLeilaoDAO().selecionarPorExemplo(exemplo).get(0);
	}

	@Test
	public void populaUsuariosAnunciantesLeiloesLotesELances() {
		assertTrue(fabrica.getUsuarioDAO().verificarPorLogin("marcelo"));
		assertNotNull(fabrica.getAnuncianteDAO().selecionarPorCNPJ("90583217"));
		Leilao leilao = leilao("Leilão Oficial do Governo");
		assertEquals("marcelo", leilao.getResponsavel().getLogin());
		// The seeded official auction has 3 lots, each with exactly one bid.
		assertEquals(3, leilao.getListaLotes().size());
		for (Lote lote : leilao.getListaLotes())
			assertEquals(1, lote.getListaLances().size());
		// A lower bound, since other tests in this class add auctions to the same database.
		assertTrue(fabrica.getLeilaoDAO().selecionarTodos().size() >= 5);
	}

	@Test
	public void persisteSelecionaPorIdEPorExemploEApaga() {
		AnuncianteDAO dao = fabrica.getAnuncianteDAO();
		Anunciante anunciante = new Anunciante();
		anunciante.setNome("Padaria Teste");
		anunciante.setCnpj("555");
		anunciante = dao.persistir(anunciante);
		assertNotNull(anunciante.getAnuncianteId());
		// The persisted object itself comes back for either value of the second argument, so
		// lookups return the instance already held in the persistence context.
		assertSame(anunciante, dao.selecionarPorId(anunciante.getAnuncianteId(), false));
		assertSame(anunciante, dao.selecionarPorId(anunciante.getAnuncianteId(), true));
		assertTrue(dao.selecionarTodos().contains(anunciante));

		Anunciante exemplo = new Anunciante();
		exemplo.setNome("Padaria Teste");
		assertEquals(1, dao.selecionarPorExemplo(exemplo).size());
		// With nome excluded, the example has no property left set, so it matches every
		// advertiser, as many as selecionarTodos.
		assertEquals(dao.selecionarTodos().size(), dao.selecionarPorExemplo(exemplo, "nome").size());

		dao.apagar(anunciante);
		assertNull(dao.selecionarPorId(anunciante.getAnuncianteId(), false));
		assertNull(dao.selecionarPorCNPJ("555"));
		// A missing id gives null rather than an exception.
		assertNull(dao.selecionarPorId(-1, true));

		// uma copia destacada, so com o id, tambem e apagada
		Anunciante copia = new Anunciante();
		// Only the id is copied into a new object that the DAO never loaded.
		copia.setAnuncianteId(dao.persistir(new Anunciante()).getAnuncianteId());
		dao.apagar(copia);
		assertNull(dao.selecionarPorId(copia.getAnuncianteId(), false));
	}

	@Test
	public void apagarMensagemOuLoteNaoApagaLoteNemLeilao() {
		Leilao leilao = new Leilao();
		leilao.setNome("Leilao de pianos");
		leilao.setComentarios("Dois pianos");
		leilao.setDataInicial(new Date());
		leilao.setDataFinal(new Date());
		leilao.setResponsavel(rodrigo());
		leilao = fabrica.getLeilaoDAO().persistir(leilao);
		for (String nome : new String[] { "Piano de cauda", "Piano de armario" }) {
			Lote lote = new Lote();
			lote.setNome(nome);
			lote.setDescricao(nome);
			lote.setEndereco("Rua D");
			lote.setLeilao(leilao);
			fabrica.getLoteDAO().persistir(lote);
		}
		// Takes one of the two lots just saved; which one is not asserted.
		Lote lote = fabrica.getLoteDAO().selecionarPorLeilao(leilao).get(0);
		Mensagem mensagem = new Mensagem();
		mensagem.setMensagem("Afinado?");
		mensagem.setLote(lote);

		// Deleting a message must not remove its lot, and deleting a lot must not remove its
		// auction or the other lot: 2 lots minus 1 leaves 1.
		fabrica.getMensagemDAO().apagar(fabrica.getMensagemDAO().persistir(mensagem));
		assertNotNull(fabrica.getLoteDAO().selecionarPorId(lote.getId(), false));
		fabrica.getLoteDAO().apagar(lote);
		assertNotNull(fabrica.getLeilaoDAO().selecionarPorId(leilao.getId(), false));
		assertEquals(1, fabrica.getLoteDAO().selecionarPorLeilao(leilao).size());
	}

	@Test
	public void entraComLoginESenhaRespeitandoAdministrador() {
		UsuarioDAO dao = fabrica.getUsuarioDAO();
		Usuario comum = new Usuario();
		comum.setLogin("comum");
		comum.setSenha("s3");
		// Saved with only login and senha, so administrador keeps its default of false.
		dao.persistir(comum);

		assertEquals("rodrigo", dao.selecionarPorLoginESenha("rodrigo", "1234", true).getLogin());
		assertNull(dao.selecionarPorLoginESenha("rodrigo", "errada", false));
		assertEquals("comum", dao.selecionarPorLoginESenha("comum", "s3", false).getLogin());
		// With the administrator flag true, the same correct credentials give null for this
		// non-administrator.
		assertNull(dao.selecionarPorLoginESenha("comum", "s3", true));
		assertTrue(dao.verificarPorLogin("comum"));
		assertFalse(dao.verificarPorLogin("ninguem"));
	}

	@Test
	public void selecionaAnunciantePorCNPJ() {
		assertEquals("tabaj", fabrica.getAnuncianteDAO().selecionarPorCNPJ("171").getNome());
		assertNull(fabrica.getAnuncianteDAO().selecionarPorCNPJ("000"));
	}

	@Test
	public void quentesSaoOsQueNaoTerminaram() {
		List<Leilao> quentes = fabrica.getLeilaoDAO().selecionarQuentes();
		assertTrue(quentes.contains(leilao("Equipamentos agrícolas")));
		// The seeded vehicle auction is expected to have ended, and every auction returned must
		// report getTerminou as false.
		assertFalse(quentes.contains(leilao("Leilão de veículos antigos do pátio de apreensões")));
		for (Leilao leilao : quentes)
			assertFalse(leilao.getTerminou());
	}

	@Test
	public void selecionaLeiloesPorDono() {
		List<Leilao> leiloes = fabrica.getLeilaoDAO().selecionarPorDono(rodrigo());
		// At least 4 because of the seed data, and other tests may add more.
		assertTrue(leiloes.size() >= 4);
		for (Leilao leilao : leiloes)
			assertEquals("rodrigo", leilao.getResponsavel().getLogin());
	}

	@Test
	public void buscaPorPalavraChaveNoNomeENosComentarios() throws Exception {
		LeilaoDAO dao = fabrica.getLeilaoDAO();
		assertTrue(dao.selecionarPorPalavraChave("agrícolas").contains(leilao("Equipamentos agrícolas")));
		// This word is expected in the comments rather than the name of the same auction, so the
		// search must cover both indexed texts.
		assertTrue(dao.selecionarPorPalavraChave("bebedouros").contains(leilao("Equipamentos agrícolas")));
		assertTrue(dao.selecionarPorPalavraChave("xilofone").isEmpty());
	}

	@Test
	public void buscaAntesDeIndexarNaoAchaNada() throws Exception {
		String indice = System.getProperty("leilao.indice");
		// A new, unique folder name makes the search open an index that does not exist yet, so an
		// empty one is created and nothing is found.
		System.setProperty("leilao.indice", indice + "-vazio-" + System.nanoTime());
		try {
			assertTrue(fabrica.getLeilaoDAO().selecionarPorPalavraChave("agrícolas").isEmpty());
		} finally {
			// Restored in finally so that later tests search the real index again.
			System.setProperty("leilao.indice", indice);
		}
	}

	@Test
	public void selecionaLancesPorLicitanteELote() {
		Usuario marcelo = fabrica.getUsuarioDAO().selecionarPorLoginESenha("marcelo", "marcelo", false);
		List<Lance> lances = fabrica.getLanceDAO().selecionarPorLicitante(marcelo);
		// At least 3 seeded bids for this user. Every bid listed for the first bid's lot must
		// point back to that lot.
		assertTrue(lances.size() >= 3);
		Lote lote = lances.get(0).getLote();
		for (Lance lance : fabrica.getLanceDAO().selecionarPorLote(lote))
			assertEquals(lote, lance.getLote());
	}

	@Test
	public void selecionaLotesDoLeilaoEMensagensDoLote() {
		Leilao leilao = leilao("Leilão de material escolar usado");
		List<Lote> lotes = fabrica.getLoteDAO().selecionarPorLeilao(leilao);
		assertEquals(3, lotes.size());

		Mensagem mensagem = new Mensagem();
		mensagem.setMensagem("Aceita cheque?");
		mensagem.setLote(lotes.get(0));
		mensagem.setAutor(rodrigo());
		fabrica.getMensagemDAO().persistir(mensagem);
		List<Mensagem> mensagens = fabrica.getMensagemDAO().selecionarTodosDoLote(lotes.get(0));
		// The message just saved must come last in the lot's list, and the second lot must have no
		// messages.
		assertEquals("Aceita cheque?", mensagens.get(mensagens.size() - 1).getMensagem());
		assertTrue(fabrica.getMensagemDAO().selecionarTodosDoLote(lotes.get(1)).isEmpty());
	}

	@Test
	public void selecionaAvaliacoesDoAvaliado() {
		Usuario avaliado = new Usuario();
		avaliado.setLogin("avaliado");
		avaliado.setSenha("x");
		avaliado = fabrica.getUsuarioDAO().persistir(avaliado);
		Avaliacao avaliacao = new Avaliacao();
		// No avaliador is set, which the nullable avaliador_id column allows.
		avaliacao.setAvaliado(avaliado);
		avaliacao.setNota(4);
		fabrica.getAvaliacaoDAO().persistir(avaliacao);

		List<Avaliacao> avaliacoes = fabrica.getAvaliacaoDAO().selecionarPorAvaliadoId(avaliado.getId());
		assertEquals(1, avaliacoes.size());
		assertEquals(4, avaliacoes.get(0).getNota());
	}

	@Test
	public void contaCliquesEVisualizacoesDoAnunciante() {
		Anunciante anunciante = new Anunciante();
		anunciante.setCnpj("777");
		anunciante = fabrica.getAnuncianteDAO().persistir(anunciante);
		// Two views and one click give counts of 1 click, 2 views and 3 events in total for the
		// new advertiser.
		int[] tipos = { EventoAnuncio.TIPO_EVENTO_VISUALIZACAO, EventoAnuncio.TIPO_EVENTO_VISUALIZACAO,
				EventoAnuncio.TIPO_EVENTO_CLIQUE };
		for (int tipo : tipos) {
			EventoAnuncio evento = new EventoAnuncio();
			evento.setAnunciante(anunciante);
			evento.setHoraEvento(new Date());
			evento.setTipoEvento(tipo);
			fabrica.getEventoAnuncioDAO().persistir(evento);
		}
		assertEquals(1, fabrica.getEventoAnuncioDAO().selecionarPorEventoClique(anunciante));
		assertEquals(2, fabrica.getEventoAnuncioDAO().selecionarPorEventoVisualizacao(anunciante));
		assertEquals(3, fabrica.getEventoAnuncioDAO().selecionarPorAnunciante(anunciante).size());
	}
}
