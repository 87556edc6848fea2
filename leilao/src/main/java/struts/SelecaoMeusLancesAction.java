package struts;

import dao.DAOFactory;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import model.Lance;
import model.Leilao;
import model.Lote;
import model.Usuario;

import org.apache.struts2.interceptor.ServletRequestAware;

/**
 * Struts action that lists the auctions in which the logged-in user bid. Each auction appears
 * once, carrying only the lots that user bid on.
 */
@SuppressWarnings({"unused"})
public class SelecaoMeusLancesAction implements ServletRequestAware {

	private static final long serialVersionUID = 1L;

	// Objeto injetado
	private HttpServletRequest servletRequest;

	/**
	 * Seleciona os lances do usuário logado no sistema, agrupa os lotes
	 * por leilão, salva a lista em um atributo da requisição chamado
	 * "listaLeilao" e retorna a constante "meusLances".
	 */
	public String execute() throws Exception {
		HttpServletRequest request = getServletRequest();
		// The user comes from the session attribute "usuario" and is passed to the DAO unchecked.
		Usuario usuario = (Usuario) request.getSession().getAttribute("usuario");

		List<Lance> listaLance = DAOFactory.getInstance().getLanceDAO().selecionarPorLicitante(usuario);

		LinkedList<Leilao> listaLeilao = new LinkedList<Leilao>();
		for (Iterator<Lance> iterator = listaLance.iterator(); iterator.hasNext();) {
			Lance lance = iterator.next();

			Lote lote = lance.getLote();

			Leilao leilao = lote.getLeilao();

			// The first bid on an auction puts that auction in the list. Its later bids only add
			// lots to it, so the list follows the order of the DAO's first bids.
			Leilao leilaoExistente = verificarExistenciaLeilao(leilao, listaLeilao);
			if (leilaoExistente != null)
				adicionarLoteAoLeilao(leilaoExistente, lote);
			else {
				LinkedList<Lote> listaMeusLotes = new LinkedList<Lote>();
				listaMeusLotes.add(lote);
				// A copy of the Leilao reached through the lot carries only this user's lots; the
				// Leilao itself is the one every page shows, so its lot list stays as it is.
				Leilao meuLeilao = new Leilao();
				meuLeilao.setId(leilao.getId());
				meuLeilao.setNome(leilao.getNome());
				meuLeilao.setComentarios(leilao.getComentarios());
				meuLeilao.setDataInicial(leilao.getDataInicial());
				meuLeilao.setDataFinal(leilao.getDataFinal());
				meuLeilao.setResponsavel(leilao.getResponsavel());
				meuLeilao.setListaLotes(listaMeusLotes);
				listaLeilao.add(meuLeilao);
			}

		}

		request.setAttribute("listaLeilao", listaLeilao);

		return "meusLances";
	}

	private void adicionarLoteAoLeilao(Leilao leilaoExistente, Lote lote) {
		Collection<Lote> listaLote = leilaoExistente.getListaLotes();
		for (Iterator iterator = listaLote.iterator(); iterator.hasNext();) {
			Lote loteAtual = (Lote) iterator.next();
			// Comparing by id value stops several bids on one lot from adding that lot twice.
			if(loteAtual.getId().intValue() == lote.getId().intValue())
				return;
			
		}
		leilaoExistente.adicionarLote(lote);		
	}

	private Leilao verificarExistenciaLeilao(Leilao leilao, LinkedList<Leilao> listaLeilao) {
		for (Iterator iterator = listaLeilao.iterator(); iterator.hasNext();) {
			Leilao leilaoAtual = (Leilao) iterator.next();
			// Auctions are matched by id, not by reference, because each bid may return its own
			// Leilao instance.
			if (leilaoAtual.getId().equals(leilao.getId()))
				return leilaoAtual;
		}
		
		return null;
	}

	// Gets e Sets
	public void setServletRequest(HttpServletRequest servletRequest) {
		this.servletRequest = servletRequest;
	}

	public HttpServletRequest getServletRequest() {
		return servletRequest;
	}
}
