package actions.exception;

/**
 * Erro na execucao de uma action; o ServletController o trata mostrando erro.jsp.
 */
public class LeilaoException extends Exception {

	private static final long serialVersionUID = 1L;

	public LeilaoException(Throwable causa) {
		super(causa);
	}

	public LeilaoException(String mensagem, Throwable causa) {
		super(mensagem, causa);
	}
}
