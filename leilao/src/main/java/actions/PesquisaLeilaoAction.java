/*
 * Searches auctions and picks up to ten tags to show with the results. When acao is "Procurar" it
 * loads every auction for an empty pattern, or the keyword matches otherwise, and puts the list
 * and the pattern on the request. For a non-empty result it analyses each auction's text against
 * the others. calcularTags merges the tags into the listaTM field and passes this object to
 * Otimizador as the cost function, so calculaCusto reads the same listaTM and must run only after
 * it is filled. Any other acao returns null, so nothing is forwarded.
 */
package actions;

import actions.exception.LeilaoException;

import br.usp.mac5855.AnalisadorTextual;
import br.usp.mac5855.exception.AnalisadorTextualException;

import com.alag.ci.textanalysis.TagMagnitude;
import com.alag.ci.textanalysis.TagMagnitudeVector;

import dao.LeilaoDAO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Leilao;

import org.apache.lucene.queryParser.ParseException;
import org.springframework.beans.factory.annotation.Autowired;

import otimizacao.Dominio;
import otimizacao.FuncaoDeCusto;
import otimizacao.Otimizador;
import otimizacao.Resultado;

public class PesquisaLeilaoAction implements LeilaoAction, FuncaoDeCusto
{
	private static final long serialVersionUID = 1L;

	private static final String PROCURAR = "Procurar";

	@Autowired
	private LeilaoDAO leilaoDAO;

	/**
	 * Tag pool for the current request, rebuilt by calcularTags and read by calculaCusto while the
	 * optimizer runs.
	 */
	private List<TagMagnitude> listaTM;

	@Override
	public String executar(HttpServletRequest request, HttpServletResponse response) throws LeilaoException
	{
		try
		{
			return doPost(request, response);
		}
		catch (AnalisadorTextualException e)
		{
			throw new LeilaoException(e);
		}
	}

	private String doPost(HttpServletRequest request, HttpServletResponse response) throws LeilaoException, AnalisadorTextualException
	{
		String padrao = request.getParameter("padrao");
		String acao = request.getParameter("acao");

		if (acao.equals(PesquisaLeilaoAction.PROCURAR))
		{
			List<Leilao> listaLeiloes;
			// A null or empty pattern lists every auction instead of running the keyword search.
			if (padrao == null || "".equals(padrao))
				listaLeiloes = leilaoDAO.selecionarTodos();
			else
			{
				try
				{
					listaLeiloes = leilaoDAO.selecionarPorPalavraChave(padrao);
				}
				catch (IOException e)
				{
					throw new LeilaoException(e);
				}
				catch (ParseException e)
				{
					throw new LeilaoException(e);
				}
			}
			request.setAttribute("listaLeiloes", listaLeiloes);
			request.setAttribute("padrao", padrao);
			if (listaLeiloes != null && !listaLeiloes.isEmpty())
			{
				calcularTags(request, listaLeiloes);
			}
			return ServletController.getJspLocation() + "usuario/resultadoPesquisa.jsp";
		}

		return null;
	}

	private void calcularTags(HttpServletRequest request, List<Leilao> listaLeiloes) throws AnalisadorTextualException
	{
		this.listaTM = new LinkedList<TagMagnitude>();
		for (Leilao leilao : listaLeiloes)
		{
			AnalisadorTextual analisadorTextual = new AnalisadorTextual();
			// Each auction's name and comments are analysed against the toString text of every
			// other auction in the result.
			TagMagnitudeVector tmv = analisadorTextual.analisar(leilao.getNome(), leilao.getComentarios(), pegarTextoOutrosLeiloes(listaLeiloes, leilao));
			adiciona(tmv.getTagMagnitudes());
		}

		// Aplica a otimizacao aleatoria para escolher as tags

		Otimizador otimizador = new Otimizador();
		Dominio dominio = new Dominio();

		// A solucao eh limitada pela comparacao do tamanho da listaTM com 10 (no caso de menor)
		int tamanhoSolucao = (listaTM.size() < 10) ? listaTM.size() : 10;

		for (int i = 0; i < tamanhoSolucao; i++)
			dominio.adiciona(0, listaTM.size() - 1);
		Resultado resultado = otimizador.otimizacaoRandomica(dominio, this);

		int[] solucao = resultado.getSolucao();
		List<String> listaTags = new LinkedList<String>();
		for (int i = 0; i < solucao.length; i++)
		{
			listaTags.add(listaTM.get(solucao[i]).getDisplayText());
		}
		request.setAttribute("tags", listaTags);
	}

	/**
	 * Merges a vector's tags into listaTM, keeping the higher magnitude for a display text already
	 * present: with "carro" at 0.3 in the pool, a new "carro" at 0.5 replaces it, one at 0.2 is
	 * dropped, and an unseen text is appended.
	 */
	private void adiciona(List<TagMagnitude> tagMagnitudes)
	{
		List<TagMagnitude> lista = new ArrayList<TagMagnitude>();
		List<Integer> listaRemover = new ArrayList<Integer>();
		if (listaTM.isEmpty())
		{
			listaTM.addAll(tagMagnitudes);
			return;
		}

		for (TagMagnitude tagMagnitude : tagMagnitudes)
		{
			String displayText = tagMagnitude.getDisplayText();
			double peso = tagMagnitude.getMagnitude();
			int indice = 0;
			boolean achou = false;
			for (TagMagnitude tagMagnitudeGlobal : listaTM)
			{
				if (displayText.equals(tagMagnitudeGlobal.getDisplayText()))
				{
					if (peso > tagMagnitudeGlobal.getMagnitude())
					{
						lista.add(tagMagnitude);
						listaRemover.add(indice);
					}
					achou = true;
				}
				indice++;
			}
			if (!achou)
			{
				lista.add(tagMagnitude);
			}
		}
		// resolve os elementos antes de remover, pois cada remocao desloca os indices
		List<TagMagnitude> elementosRemover = new ArrayList<TagMagnitude>();
		for (Integer indiceRemocao : listaRemover)
			elementosRemover.add(listaTM.get(indiceRemocao));
		for (TagMagnitude tagRemocao : elementosRemover)
			listaTM.remove(tagRemocao);

		listaTM.addAll(lista);
	}

	@Override
	public double calculaCusto(int... solucao)
	{
		double custo = 0;
		for (int i = 0; i < solucao.length; i++)
		{
			custo += listaTM.get(solucao[i]).getMagnitude();
		}
		return custo;
	}

	/**
	 * Collects the toString of each auction whose id differs from the excluded one, comparing int
	 * values rather than Integer identity.
	 */
	private List<String> pegarTextoOutrosLeiloes(List<Leilao> listaLeiloes, Leilao leilaoExcessao)
	{
		List<String> lista = new LinkedList<String>();
		for (Leilao leilao : listaLeiloes)
		{
			if (leilao.getId().intValue() != leilaoExcessao.getId().intValue())
				lista.add(leilao.toString());
		}
		return lista;
	}
}
