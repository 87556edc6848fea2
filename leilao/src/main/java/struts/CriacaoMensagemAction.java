package struts;

import dao.DAOFactory;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;

import model.Anunciante;
import model.EventoAnuncio;
import model.Lote;
import model.Mensagem;
import model.Usuario;

import org.apache.struts2.interceptor.ServletRequestAware;

/**
 * Classe responsavel por salvar uma mensagem na base de dados
 *
 */
public class CriacaoMensagemAction implements ServletRequestAware {

	private static final long serialVersionUID = 1L;
	private static final String ENVIAR = "Enviar";
	
	private HttpServletRequest servletRequest;

	public String execute() throws Exception {
		HttpServletRequest request = getServletRequest();
		//Pega o id do lote
		int loteId = Integer.parseInt(request.getParameter("loteId"));
		//Pega a acao
		String acao = request.getParameter("acao");
		//Pega o autor
		Usuario autor = (Usuario) request.getSession().getAttribute("usuario");
		
		//Pega a mensagem enviada pelo usuario
		if(acao.equals(ENVIAR)) {
			String novaMensagem = request.getParameter("comentario");
			
			Lote lote = DAOFactory.getInstance().getLoteDAO().selecionarPorId(loteId, false);

			//Cria a mensagem
			Mensagem mensagem = new Mensagem();
			mensagem.setAutor(autor);
			mensagem.setLote(lote);
			mensagem.setMensagem(novaMensagem);
			//Persite a mensagem
			mensagem = DAOFactory.getInstance().getMensagemDAO().persistir(mensagem);
			//Adiciona a mensagem ao lote
			Collection<Mensagem> listaMensagem = lote.getListaMensagem();
			// The lote may have no list yet; a new list is created that holds just this message.
			if(listaMensagem == null) {
				List<Mensagem> lista = new LinkedList<Mensagem>();
				lista.add(mensagem);
				lote.setListaMensagem(lista);
			} else {
				listaMensagem.add(mensagem);
			}

			//Leva ate a pagina de visualizacao do lote
			request.setAttribute("listaLeiloesQuentes", DAOFactory.getInstance().getLeilaoDAO().selecionarQuentes());
			// With no anunciantes no banner is shown. Each call records a view event.
			Anunciante anunciante = pegarAnuncianteAleatorio();
			if (anunciante != null) {
				request.getSession().setAttribute("anuncianteId", anunciante.getAnuncianteId());
				request.setAttribute("imgpath", "imagens/"+anunciante.getAnuncio());
				request.setAttribute("link", "ServletController?action=helper.AdicionaCliqueAnunciante");
			}
			// The lote shown is the one reached through the mensagem returned by persistir.
			request.setAttribute("lote", mensagem.getLote());
			return "mostraLote";
		}
		// Any other acao returns null, so no Struts result is rendered.
		return null;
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
