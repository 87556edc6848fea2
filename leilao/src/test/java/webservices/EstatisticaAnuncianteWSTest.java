/*
 * Publishes the server implementation of the advertiser statistics service on a local endpoint
 * once per class and calls it through the generated client, after seeding advertisers and their
 * events. The tests check clicks, views and CTR, including the zero-views case, and the printed
 * output of ProvaDeConceito.
 */
package webservices;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;

import javax.xml.ws.Endpoint;

import model.Anunciante;
import model.EventoAnuncio;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import webservices.client.GeracaoEstatisticaAnuncianteWS;
import webservices.client.GeracaoEstatisticaAnuncianteWSService;
import webservices.client.ProvaDeConceito;

import dao.DAOFactory;
import db.BaseDeTeste;

/**
 * O servico publicado nesta maquina, no endereco de WebService.properties dos testes, chamado
 * pelo cliente do proprio projeto.
 */
public class EstatisticaAnuncianteWSTest {

	private static Endpoint endpoint;

	@BeforeClass
	public static void publicar() throws Exception {
		BaseDeTeste.popular();
		endpoint = Endpoint.publish("http://localhost:18080/leilao/EstatisticaAnuncianteWS",
				new webservices.server.GeracaoEstatisticaAnuncianteWS());
	}

	@AfterClass
	public static void parar() {
		// Stops the endpoint so the address is free for other test classes.
		endpoint.stop();
	}

	private static Anunciante anunciante(String cnpj, int visualizacoes, int cliques) {
		Anunciante anunciante = new Anunciante();
		anunciante.setNome("Anunciante " + cnpj);
		anunciante.setCnpj(cnpj);
		anunciante = DAOFactory.getInstance().getAnuncianteDAO().persistir(anunciante);
		// Clicks are written first: for 8 views and 2 clicks, i = 0 and 1 are clicks and i = 2..9
		// are views.
		for (int i = 0; i < visualizacoes + cliques; i++) {
			EventoAnuncio evento = new EventoAnuncio();
			evento.setAnunciante(anunciante);
			evento.setHoraEvento(new Date());
			evento.setTipoEvento(i < cliques ? EventoAnuncio.TIPO_EVENTO_CLIQUE : EventoAnuncio.TIPO_EVENTO_VISUALIZACAO);
			DAOFactory.getInstance().getEventoAnuncioDAO().persistir(evento);
		}
		return anunciante;
	}

	private GeracaoEstatisticaAnuncianteWS porta() {
		return new GeracaoEstatisticaAnuncianteWSService().getGeracaoEstatisticaAnuncianteWSPort();
	}

	@Test
	public void cliquesVisualizacoesECTR() {
		anunciante("1001", 8, 2);
		GeracaoEstatisticaAnuncianteWS porta = porta();
		assertEquals(2, porta.getQuantidadeCliques("1001"));
		assertEquals(8, porta.getQuantidadeVisualizacoes("1001"));
		// CTR is clicks over views as a percentage: 2 / 8 × 100 = 25.
		assertEquals(25.0, porta.getCTR("1001"), 1e-9);
	}

	@Test
	public void semVisualizacoesCTRZero() {
		anunciante("1002", 0, 1);
		// One click with no views must give 0, not an infinite ratio.
		assertEquals(0.0, porta().getCTR("1002"), 1e-9);
	}

	@Test
	public void provaDeConceitoImprimeAsTresFiguras() {
		anunciante("31321312412421412", 4, 1);
		PrintStream saida = System.out;
		ByteArrayOutputStream texto = new ByteArrayOutputStream();
		// Output is captured, and System.out is restored in finally even if main throws.
		System.setOut(new PrintStream(texto));
		try {
			ProvaDeConceito.main(new String[0]);
		} finally {
			System.setOut(saida);
		}
		assertTrue(texto.toString().contains("Quantidade de cliques: 1"));
		assertTrue(texto.toString().contains("visualizações:4"));
		// 1 click over 4 views gives 25.0; these checks hold only if ProvaDeConceito reports on
		// the CNPJ seeded above.
		assertTrue(texto.toString().contains("25.0"));
	}
}
