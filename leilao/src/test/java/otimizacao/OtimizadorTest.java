/*
 * Checks the four search methods of Otimizador on a two-position integer domain with a
 * squared-distance cost whose minimum, 0, lies at (7, 3). Every result must stay inside the bounds
 * and must report the cost of its own solution. The annealing and genetic methods must also reject
 * the given combinations of extra arguments with IllegalArgumentException.
 */
package otimizacao;

import static org.junit.Assert.*;

import org.junit.Test;

public class OtimizadorTest {

	/** Custo minimo em (7, 3), dentro do dominio [5,9] x [2,6]. */
	private final FuncaoDeCusto distancia = new FuncaoDeCusto() {
		public double calculaCusto(int... valores) {
			return Math.pow(valores[0] - 7, 2) + Math.pow(valores[1] - 3, 2);
		}
	};

	/**
	 * Each adiciona call adds one position in order, so position 0 ranges over 5..9 and position 1
	 * over 2..6.
	 */
	private Dominio dominio() {
		Dominio dominio = new Dominio();
		dominio.adiciona(5, 9);
		dominio.adiciona(2, 6);
		return dominio;
	}

	private void assertDentroDoDominio(Resultado resultado) {
		int[] solucao = resultado.getSolucao();
		assertTrue(solucao[0] >= 5 && solucao[0] <= 9);
		assertTrue(solucao[1] >= 2 && solucao[1] <= 6);
		// The reported value must equal the cost recomputed from the returned solution, within
		// 1e-9.
		assertEquals(distancia.calculaCusto(solucao), resultado.getValor(), 1e-9);
	}

	@Test
	public void randomicaMaximizaDentroDoDominio() {
		Resultado resultado = new Otimizador().otimizacaoRandomica(dominio(), distancia);
		assertDentroDoDominio(resultado);
		// 13 is the largest cost in the domain: at x = 5 or 9 with y = 6, the cost is 2² + 3² = 4
		// + 9.
		assertEquals(13.0, resultado.getValor(), 1e-9);
	}

	@Test
	public void gulosaAchaOMinimo() {
		Resultado resultado = new Otimizador().otimizacaoGulosa(dominio(), distancia);
		assertDentroDoDominio(resultado);
		assertEquals(0.0, resultado.getValor(), 1e-9);
	}

	@Test
	public void recozimentoFicaNoDominioERecusaArgumentosRuins() {
		Otimizador otimizador = new Otimizador();
		assertDentroDoDominio(otimizador.otimizacaoPorSimulacaoDeAquecimentoEsfriamento(dominio(), distancia));
		try {
			otimizador.otimizacaoPorSimulacaoDeAquecimentoEsfriamento(dominio(), distancia, 100, 1.0);
			fail();
		} catch (IllegalArgumentException e) {
		}
	}

	@Test
	public void recozimentoAceitaPioraComTemperaturaAlta() {
		// uma so posicao, que o recozimento sempre desce; cada descida piora o custo em 1
		Dominio dominio = new Dominio();
		dominio.adiciona(0, 10);
		FuncaoDeCusto piora = new FuncaoDeCusto() {
			public double calculaCusto(int... valores) {
				return 1000 - valores[0];
			}
		};
		Otimizador otimizador = new Otimizador();
		// The check runs five times so that one lucky run cannot pass it; each run must end at 0,
		// where the cost is 1000.
		for (int i = 0; i < 5; i++)
			assertEquals(0, otimizador.otimizacaoPorSimulacaoDeAquecimentoEsfriamento(dominio, piora).getSolucao()[0]);
	}

	@Test
	public void geneticaAchaOMinimoERecusaArgumentosRuins() {
		Otimizador otimizador = new Otimizador();
		Resultado resultado = otimizador.otimizacaoGenetica(dominio(), distancia);
		assertDentroDoDominio(resultado);
		assertEquals(0.0, resultado.getValor(), 1e-9);
		try {
			otimizador.otimizacaoGenetica(dominio(), distancia, 50, 0.2, 0.0, 10);
			fail();
		} catch (IllegalArgumentException e) {
		}
	}
}
