package br.usp.mac5855.exception;

/**
 * Erro da analise textual; envolve a IOException do analisador.
 */
public class AnalisadorTextualException extends Exception {

	private static final long serialVersionUID = 1L;

	public AnalisadorTextualException(Throwable causa) {
		super(causa);
	}
}
