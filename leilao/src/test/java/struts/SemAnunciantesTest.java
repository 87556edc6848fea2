/*
 * Calls the message and bid actions directly, outside Struts, on a database with no advertisers.
 * Both must still show the lot and set no "imgpath" attribute.
 */
package struts;

import static org.junit.Assert.*;

import dao.DAOFactory;

import java.util.HashMap;

import model.Lote;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * Banco sem nenhum anunciante: esta classe roda numa JVM propria, sem a semente (ver o pom).
 */
public class SemAnunciantesTest
{
	@Test
	public void mensagemELanceMostramOLoteSemBanner() throws Exception
	{
		Lote lote = new Lote();
		lote.setNome("Bule");
		lote.setDescricao("Bule de ferro");
		lote.setEndereco("Rua E");
		// A lot with only a name, description and address; the generated id of the persisted copy
		// feeds both requests.
		String loteId = DAOFactory.getInstance().getLoteDAO().persistir(lote).getId().toString();

		MockHttpServletRequest pedido = new MockHttpServletRequest();
		pedido.addParameter("acao", "Enviar");
		pedido.addParameter("loteId", loteId);
		pedido.addParameter("comentario", "Tem tampa?");
		CriacaoMensagemAction mensagem = new CriacaoMensagemAction();
		mensagem.setServletRequest(pedido);
		assertEquals("mostraLote", mensagem.execute());
		assertNull(pedido.getAttribute("imgpath"));

		pedido = new MockHttpServletRequest();
		pedido.addParameter("acao", "Dar lance");
		pedido.addParameter("loteId", loteId);
		pedido.addParameter("lance", "10");
		CriacaoLanceAction lance = new CriacaoLanceAction();
		lance.setServletRequest(pedido);
		// An empty session map means no user is logged in, yet the bid call must still return
		// "mostraLote".
		lance.setSession(new HashMap<String, Object>());
		assertEquals("mostraLote", lance.execute());
		assertNull(pedido.getAttribute("imgpath"));
	}
}
