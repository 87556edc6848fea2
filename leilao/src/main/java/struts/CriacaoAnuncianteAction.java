package struts;

import actions.exception.LeilaoException;

import dao.DAOFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import model.Anunciante;

import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.struts2.dispatcher.multipart.MultiPartRequestWrapper;
import org.apache.struts2.interceptor.ServletRequestAware;

public class CriacaoAnuncianteAction implements ServletRequestAware {

	private static final long serialVersionUID = 1L;
	private HttpServletRequest servletRequest;

	/**
	 * A non-multipart request skips extraction, so an Anunciante with no fields set is persisted.
	 * Errors while reading the form or copying the file become a LeilaoException before anything
	 * is persisted.
	 */
	public String execute() throws Exception {
		HttpServletRequest request = this.getServletRequest();
		Anunciante anunciante = new Anunciante();
		
		try {
			criarAnunciante(request, anunciante);
		} catch (Exception e) {
			throw new LeilaoException("Erro salvando o anuncio", e);
		}
		DAOFactory.getInstance().getAnuncianteDAO().persistir(anunciante);
		
		//Volta para o cadastro de anunciante
		request.setAttribute("aba", 1);
		return "cadastroAnunciante";
	}

	/**
	 * Metodo responsavel por extrair o anunciante da requisicao
	 * @param request HttpServletRequest
	 * @param anunciante anunciante para ser criado
	 * @throws Exception excecao em caso de erro
	 */
	private void criarAnunciante(HttpServletRequest request, Anunciante anunciante) throws Exception {
		boolean isMultiPart = ServletFileUpload.isMultipartContent(request);
		if (!isMultiPart) {
			return;
		}
		
		// Fields are read before the file, so a missing field or a bad date fails before any image
		// is written.
		this.processarFormField(request, anunciante);
		this.processarUploadedFile(request, anunciante);
	}

	/**
	 * Metodo responsavel por copiar o arquivo da requisicao
	 * para uma pasta no contexto da aplicacao
	 * @param request HttpServletRequest
	 * @param anunciante Anunciante
	 * @throws Exception excessao em caso de erro
	 */
	private void processarUploadedFile(HttpServletRequest request, Anunciante anunciante) throws Exception {
		//Pega o nome do arquivo que sera copiado
        MultiPartRequestWrapper multiPartRequest = (MultiPartRequestWrapper)request;
        // getName keeps only the last path segment of the client file name. Only the first file of
        // field anuncio is used.
        String fileName = new File(multiPartRequest.getFileNames("anuncio")[0]).getName();
        // A pasta imagens e servida pela aplicacao, entao so se aceitam imagens.
        if (!fileName.toLowerCase().matches(".+\\.(jpg|jpeg|gif|png)")) {
        	throw new IllegalArgumentException("Tipo de arquivo invalido: " + fileName);
        }
        
        //Recupera o caminho absoluto do servidor onde a aplicacao esta rodando
        ServletContext application = request.getSession().getServletContext();
        String filePath = application.getRealPath("/imagens");
        
        //Cria a pasta onde a imagem vai ficar
        File diretorio = new File(filePath);
        if(!diretorio.exists()) {
        	// mkdir creates only the last directory level and its result is not checked. A failure
        	// shows up when the output stream is opened.
        	diretorio.mkdir();
        }
        
        //Cria o arquivo destino e faz a cópia
        File fileDestino = new File(diretorio, fileName);
        // The canonical parent must equal the canonical imagens directory. A name that resolves
        // anywhere else, such as one containing .., is rejected before anything is written.
        File pastaDestino = fileDestino.getCanonicalFile().getParentFile();
        if (pastaDestino == null || !pastaDestino.equals(diretorio.getCanonicalFile())) {
        	throw new IllegalArgumentException("Nome de arquivo invalido: " + fileName);
        }
        // An existing image with the same name is kept; the new one gets a unique name.
        if (fileDestino.exists()) {
        	fileDestino = File.createTempFile("anuncio", fileName.substring(fileName.lastIndexOf('.')), diretorio);
        }
        FileOutputStream output = new FileOutputStream(fileDestino);
        
        File arquivoOrigem = multiPartRequest.getFiles("anuncio")[0];
        InputStream is = null;
        try {
        	is = new FileInputStream( arquivoOrigem);
        	byte[] buffer = new byte[2048];
        	// read returns -1 at end of stream, which ends the loop. Every byte read is written as is.
        	for (int nLidos; (nLidos = is.read(buffer)) >= 0;) {
        		output.write(buffer, 0, nLidos);
        	}
        	output.flush();
        } finally {
        	output.close();
        	if (is != null) {
        		is.close();
        	}
        }
        // Only the bare file name is stored; pages build the path as imagens/ plus this name.
        anunciante.setAnuncio(fileDestino.getName());
	}

	/**
	 * Metodo responsavel por extrair os campos de um form da requisicao
	 * e copia-los para o anunciante
	 * @param request HttpServletRequest
	 * @param anunciante Anunciante
	 * @throws LeilaoException excessao em caso de erro
	 */
	@SuppressWarnings("unchecked")
	private void processarFormField(HttpServletRequest request, Anunciante anunciante) throws LeilaoException {
		//Extrai os campos do formulario e copia para o anunciante
		Map<String, String[]> map = request.getParameterMap();
		// Every field must be present. A missing one throws NullPointerException, which execute
		// wraps as LeilaoException.
		anunciante.setNome(map.get("nome")[0]);
		anunciante.setRazaoSocial(map.get("razaoSocial")[0]);
		// This uses a two-digit year, and SimpleDateFormat is lenient by default, so an impossible
		// day rolls over instead of failing. For example, 31/02/24 parses as 2 March 2024.
		DateFormat formatter = new SimpleDateFormat("dd/MM/yy");
		try {
			Date anunciaDesde = formatter.parse(map.get("anunciaDesde")[0]);
			anunciante.setAnunciaDesde(anunciaDesde);
		} catch (ParseException e) {
			throw new LeilaoException("Erro parseando data", e);
		}
		try {
			Date anunciaAte = formatter.parse(map.get("anunciaAte")[0]);
			anunciante.setAnunciaAte(anunciaAte);
		} catch (ParseException e) {
			throw new LeilaoException("Erro parseando data", e);
		}
		anunciante.setEmail(map.get("email")[0]);
		anunciante.setEndereco(map.get("endereco")[0]);
		anunciante.setCnpj(map.get("cnpj")[0]);
		anunciante.setSite(map.get("site")[0]);
	}

	public void setServletRequest(HttpServletRequest servletRequest) {
		this.servletRequest = servletRequest;
	}

	public HttpServletRequest getServletRequest() {
		return servletRequest;
	}

}
