package struts;

import dao.DAOFactory;

import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;

import model.Anunciante;
import model.EventoAnuncio;
import model.Leilao;
import model.Lote;

import org.apache.struts2.interceptor.ServletRequestAware;

import search.Indexer;

public class CriacaoLoteAction implements ServletRequestAware {

	private static final long serialVersionUID = 1L;
	
	private static final String ADICIONAR_LOTE_E_ENCERRAR = "Adicionar lote e encerrar";
	private static final String ADICIONAR_LOTE_E_CONTINUAR = "Adicionar lote e continuar";
	
	private HttpServletRequest servletRequest;

	public String execute() throws Exception {
		HttpServletRequest request = this.getServletRequest();
		String acao = request.getParameter("acao");
		
		String nome = request.getParameter("nome");
		String descricao = request.getParameter("descricao");
		String lance = request.getParameter("lance");
		String incremento = request.getParameter("incremento");
		String endereco = request.getParameter("endereco");

		// This needs the leilao that CriacaoLeilaoAction put in the session. Without it,
		// adicionarLote throws NullPointerException.
		Leilao leilao = (Leilao) request.getSession().getAttribute("leilao");

		//Cria o lote
		Lote lote = new Lote();
		lote.setNome(nome);
		lote.setDescricao(descricao);
		// An empty or missing lance or incremento throws NumberFormatException before anything is
		// saved.
		lote.setLanceInicial(new Double(lance));
		lote.setIncremento(new Double(incremento));
		lote.setEndereco(endereco);
		// Both sides of the link are set: the lote points to the leilao, and the leilao holds the
		// lote.
		lote.setLeilao(leilao);
		//Adiciona ao leilao
		leilao.adicionarLote(lote);
		
		//Exibindo a lista de leiloes quentes no navegador
		request.setAttribute("listaLeiloesQuentes", DAOFactory.getInstance().getLeilaoDAO().selecionarQuentes());
		
		//Exibe anunciante aleatorio
		Anunciante anunciante = pegarAnuncianteAleatorio();
		if (anunciante != null) {
			request.getSession().setAttribute("anuncianteId", anunciante.getAnuncianteId());
			request.setAttribute("imgpath", "imagens/"+anunciante.getAnuncio());
			request.setAttribute("link", "ServletController?action=helper.AdicionaCliqueAnunciante");
		}
		
		if(acao.equals(ADICIONAR_LOTE_E_ENCERRAR)) {
			//Persiste o lote
			lote = DAOFactory.getInstance().getLoteDAO().persistir(lote);
			
			//Indexa o leilao
			Indexer indexer = new Indexer();
			indexer.indexarLeilao(lote.getLeilao());
			indexer.closeIndexWriter();

			//Muda pra aba de Leiloes
			request.setAttribute("aba", 2);
			
			return "principal";
			
		} else if(acao.equals(ADICIONAR_LOTE_E_CONTINUAR)) {
			//Adiciona o leilao a sessao
			request.getSession().setAttribute("leilao", leilao);
			//Vai para a tela de criacao do lote
			return "criacaoLote";
		}
		// Any other acao returns null, so no Struts result is rendered.
		return null;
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

	public void setServletRequest(HttpServletRequest servletRequest) {
		this.servletRequest = servletRequest;
	}

	public HttpServletRequest getServletRequest() {
		return servletRequest;
	}

}
