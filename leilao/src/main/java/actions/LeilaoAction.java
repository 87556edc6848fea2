package actions;

import actions.exception.LeilaoException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface LeilaoAction
{
	/**
	 * Executa a logica de negocio
	 * 
	 * @param request
	 *            a requisicao
	 * @param response
	 *            a resposta
	 * @return a URL para onde a requisicao tem que ser encaminhada ou null se a servlet ja tomou alguma decisao do que fazer com a
	 *         requisicao
	 */
	public String executar(HttpServletRequest request, HttpServletResponse response) throws LeilaoException;
}
