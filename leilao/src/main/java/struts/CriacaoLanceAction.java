package struts;

import actions.exception.LeilaoException;

import dao.DAOFactory;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;

import model.Anunciante;
import model.EventoAnuncio;
import model.Lance;
import model.Lote;
import model.Usuario;

import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.SessionAware;

/**
 * Classe responsavel por salvar um lance na base de dados
 *
 */
public class CriacaoLanceAction implements ServletRequestAware, SessionAware {

	private static final long serialVersionUID = 1L;
	private static final String DAR_LANCE = "Dar lance";
	
	private Map<String, Object> session;
	private HttpServletRequest servletRequest;

	public String execute() throws Exception {
		HttpServletRequest request = getServletRequest();
		Map<String, Object> session = getSession();
		
		Usuario usuario = (Usuario) session.get("usuario");
		String acao = request.getParameter("acao");
		// loteId is parsed before acao is checked, so a missing or non-numeric id throws even when
		// acao is not Dar lance.
		Integer loteId = Integer.valueOf(request.getParameter("loteId"));
		
		//Pega o lance efetuado pelo usuario
		if(acao.equals(DAR_LANCE)) {
			// An empty or non-numeric lance throws NumberFormatException before anything is saved.
			double lanceEfetuado = Double.parseDouble(request.getParameter("lance"));
			
			Lote lote = DAOFactory.getInstance().getLoteDAO().selecionarPorId(loteId, false);
			// O primeiro lance cobre o lance inicial; os seguintes, o lance atual mais o incremento.
			double lanceMinimo = lote.getQuantidadeLances() == 0 ? lote.getLanceInicial() : lote.getLanceAtual() + lote.getIncremento();
			if (lanceEfetuado < lanceMinimo) {
				throw new LeilaoException("Lance abaixo do minimo de " + lanceMinimo, null);
			}

			//Cria o lance
			Lance lance = new Lance();
			lance.setValor(lanceEfetuado);
			lance.setLicitante(usuario);
			lance.setLote(lote);
			
			//Adiciona o lance ao lote
			Collection<Lance> listaLance = lote.getListaLances();
			// The lote may have no list yet; a new list is created that holds just this bid.
			if(listaLance == null) {
				List<Lance> lista = new LinkedList<Lance>();
				lista.add(lance);
				lote.setListaLances(lista);
			} else {
				listaLance.add(lance);
			}
			
			//Atualiza o lote
			lote.setQuantidadeLances(lote.getQuantidadeLances()+1);
			lote.setLanceAtual(lance.getValor());
			
			//Persite o lance
			lance = DAOFactory.getInstance().getLanceDAO().persistir(lance);
			
			//Leva ate a pagina de visualizacao do lote
			request.setAttribute("lote", lance.getLote());
			
			//Coloca a lista de leiloes quentes na requisicao
			request.setAttribute("listaLeiloesQuentes", DAOFactory.getInstance().getLeilaoDAO().selecionarQuentes());
			// With no anunciantes no banner is shown. Each call also records a view event.
			Anunciante anunciante = pegarAnuncianteAleatorio();
			if (anunciante != null) {
				request.getSession().setAttribute("anuncianteId", anunciante.getAnuncianteId());
				request.setAttribute("imgpath", "imagens/"+anunciante.getAnuncio());
				request.setAttribute("link", "ServletController?action=helper.AdicionaCliqueAnunciante");
			}
			
			return "mostraLote";
		}
		// Any other acao returns null, so no Struts result is rendered.
		return null;
	}

	public void setSession(Map<String, Object> session) {
		this.session = session;
	}

	public Map<String, Object> getSession() {
		return session;
	}

	public void setServletRequest(HttpServletRequest servletRequest) {
		this.servletRequest = servletRequest;
	}

	public HttpServletRequest getServletRequest() {
		return servletRequest;
	}
	
	/**
	 * Metodo responsavel por recuperar um anunciante aleatorio a partir 
	 * deu uma lista de anunciantes na base de dados
	 * @return anunciante aleatorio, ou null se nao houver anunciantes
	 */
	private Anunciante pegarAnuncianteAleatorio() {
		List<Anunciante> anunciantes = DAOFactory.getInstance().getAnuncianteDAO().selecionarTodos();
		if (anunciantes.isEmpty()) {
			return null;
		}
		Random r = new Random();
		// nextInt(size) yields 0 to size-1; for example, 3 anunciantes give index 0, 1 or 2.
		int indicePseudoaleatorio = r.nextInt(anunciantes.size());
		Anunciante anunciante = anunciantes.get(indicePseudoaleatorio);
		//Atualiza a quantidade de visualizacoes
		atualizarQuantidadeVisualizacoes(anunciante);
		return anunciante;
	}

	/**
	 * Metodo responsavel por atualizar a quantidade de visualizacoes
	 * associada a um anunciante
	 * @param anunciante anunciante que teve sua visualizacao
	 */
	private void atualizarQuantidadeVisualizacoes(Anunciante anunciante) {
		EventoAnuncio evento = new EventoAnuncio();
		evento.setAnunciante(anunciante);
		evento.setHoraEvento(new Date());
		evento.setTipoEvento(EventoAnuncio.TIPO_EVENTO_VISUALIZACAO);
		DAOFactory.getInstance().getEventoAnuncioDAO().persistir(evento);
	}

}
