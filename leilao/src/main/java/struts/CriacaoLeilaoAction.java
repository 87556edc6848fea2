package struts;

import actions.exception.LeilaoException;

import dao.DAOFactory;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;

import model.Anunciante;
import model.EventoAnuncio;
import model.Leilao;
import model.Usuario;

import org.apache.struts2.interceptor.ServletRequestAware;

import search.Indexer;

public class CriacaoLeilaoAction implements ServletRequestAware {

	private static final long serialVersionUID = 1L;

	private static final String CRIAR_LEILAO = "Criar leilao";
	private static final String ADICIONAR_LOTE = "Adicionar lote";

	private HttpServletRequest servletRequest;

	public String execute() throws Exception {
		HttpServletRequest request = getServletRequest();
		// acao is compared with equals, so a request without acao throws NullPointerException.
		String acao = request.getParameter("acao");

		//Pega os campos necessarios do request
		String nome = request.getParameter("nome");
		String comentarios = request.getParameter("comentarios");
		String dataInicial = request.getParameter("dataInicial");
		String dataFinal = request.getParameter("dataFinal");

		//Finaliza a criação do leilão
		if(acao.equals(CRIAR_LEILAO)) {
			//Cria o leilao
			Leilao leilao = criarLeilao(request, nome, comentarios, dataInicial, dataFinal);
			
			//Exibindo a lista de leiloes quentes no navegador
			request.setAttribute("listaLeiloesQuentes", DAOFactory.getInstance().getLeilaoDAO().selecionarQuentes());
			
			//Exibe anunciante aleatorio
			Anunciante anunciante = pegarAnuncianteAleatorio();
			if (anunciante != null) {
				request.getSession().setAttribute("anuncianteId", anunciante.getAnuncianteId());
				request.setAttribute("imgpath", "imagens/"+anunciante.getAnuncio());
				request.setAttribute("link", "ServletController?action=helper.AdicionaCliqueAnunciante");
			}
			
			//Persiste o leilao no banco de dados
			leilao = DAOFactory.getInstance().getLeilaoDAO().persistir(leilao);
			
			//Indexa o leilao
			Indexer indexer = new Indexer();
			indexer.indexarLeilao(leilao);
			// The writer is closed only when indexing returns normally.
			indexer.closeIndexWriter();

			//Muda pra aba de Leiloes
			request.setAttribute("aba", 2);
			
			return "principal";
			
		} else if(acao.equals(ADICIONAR_LOTE)) {
			//Cria o leilao
			Leilao leilao = criarLeilao(request, nome, comentarios, dataInicial, dataFinal);
			
			//Adiciona o leilao a sessao
			request.getSession().setAttribute("leilao", leilao);

			//Vai para a tela de criacao do lote
			return "criacaoLote";
		}
		// Any other acao returns null, so no Struts result is rendered.
		return null;
	}

	/**
	 * Metodo responsavel por criar o leilao e associa-lo ao usuario atual
	 * @param request HttpServletRequest
	 * @param nome String com o nome do leilao
	 * @param comentarios String com os comentarios referentes ao leilao
	 * @param dataInicial String com a data inicial
	 * @param dataFinal String com a data Final
	 * @return Leilao criado
	 * @throws LeilaoException se uma das datas nao estiver no formato dd/MM/yy
	 */
	private Leilao criarLeilao(HttpServletRequest request, String nome,
			String comentarios, String dataInicial, String dataFinal) throws LeilaoException {
		Leilao leilao = new Leilao();
		// This uses a lenient parse with a two-digit year, so 31/02/24 becomes 2 March 2024.
		DateFormat formatter = new SimpleDateFormat("dd/MM/yy");

		leilao.setNome(nome);
		// A date that fails to parse stops the creation before anything is saved.
		try {
			leilao.setDataInicial(formatter.parse(dataInicial));
			leilao.setDataFinal(formatter.parse(dataFinal));
		} catch (ParseException e) {
			System.out.println("Erro interpretando data: ");
			e.printStackTrace();
			throw new LeilaoException("Erro interpretando data", e);
		}
		// The responsavel comes from the session, not the form; it is null when the session has no
		// usuario.
		Usuario usuarioCriadorDoLeilao = (Usuario)request.getSession().getAttribute("usuario");
		leilao.setResponsavel(usuarioCriadorDoLeilao);
		leilao.setComentarios(comentarios);
		return leilao;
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
