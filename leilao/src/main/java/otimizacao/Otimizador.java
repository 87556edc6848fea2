package otimizacao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Classe otimizadora.
 * <br /><br />
 * 
 * Métodos de otimização implementados:
 * <lu>
 * 	<br />
 *  <b><i>otimizacaoRandomica</i></b> - Método que implementa o algoritmo de
 *  				 otimização por Randômica
 *  <br />
 *  <b><i>otimizacaoGulosa</i></b> - Método que implementa o algoritmo de
 *  				 otimização por Gulosa
 *  <br />
 *  <b><i>otimizacaoPorSimulacaoDeAquecimentoEsfriamento</i></b> - Método que implementa o 
 *  				algoritmo de otimização por Simulação de Aquecimento e
 *  				Esfriamento (Método de Recozimento)
 *  <br />
 *  <b><i>otimizacaoGenetica</i></b> - Método que implementa o 
 *  				algoritmo de otimização genético
 *  <br />
 *  <br />
 * </lu>
 * 
 *
 */
public class Otimizador {
	
	/**
	 * Classe interna utilizada para auxiliar no ordenamento dos dados.
	 * 
	 *
	 */
	private class Par implements Comparable<Par> {
		/**
		 * Cost of the vector held in info.
		 */
		double valor;
		int[] info;
		
		Par(double valor, int[] info) {
			this.valor = valor;
			this.info = info;
		}
		
		/**
		 * Ascending order, so after sorting the lowest cost comes first.
		 */
		@Override
		public int compareTo(Par outro) {
			return Double.compare(this.valor, outro.valor);
		}
	}

	/**
	 * Seeded with the clock; two instances created in the same millisecond produce the same
	 * sequence.
	 */
	private Random random = new Random(System.currentTimeMillis());
	
	
	/**
	 * Realiza de forma randômica tentativas de encontrar o 
	 * máximo para a função de custo.
	 * 
	 * @param dominio Que indica a faixa de valores possíveis para as variáves
	 * @param funcao Que calcula o valor da função a partir dos valores indicados
	 * @param limite Quantidade de tentativas
	 * @return Melhor configuração obtida
	 */
	public Resultado otimizacaoRandomica(Dominio dominio, FuncaoDeCusto funcao, int limite) {
		
		int[] solucao = null;
		// Starting at the lowest finite double lets the first tentativa win; with limite of zero
		// or less the result has a null solution.
		double melhor = -Double.MAX_VALUE;
		
		for (int i=0; i < limite; i++) {
			// Cria uma tentativa e calcula o custo
			int[] tentativa = geraTentativa(dominio);
			double custo = funcao.calculaCusto(tentativa);
			
			// caso seja melhor seu custo do que o da solução atual,
			// considera este como a nova solução
			if (custo > melhor) {
				melhor = custo;
				solucao = tentativa;
			}
		}
		return new Resultado(solucao, melhor);
	}
	
	/**
	 * Realiza a otimização por Método Guloso.
	 * 
	 * @param dominio Que indica a faixa de valores possíveis para as variáves
	 * @param funcao Que calcula o valor da função a partir dos valores indicados
	 *  
	 * @return Melhor configuração obtida
	 */
	public Resultado otimizacaoGulosa(Dominio dominio, FuncaoDeCusto funcao) {
		
		// gera a solução inicial de forma aleatória
		int[] solucao = geraTentativa(dominio);
		double melhor = 0.0;
		boolean melhorado = false;
		
		// Loop principal
		while (true) {
			
			// Gera todas as soluções vizinhas
			List<int[]> vizinhos = geraVizinhos(dominio, solucao);
			
			// Calcula o custo
			melhor = funcao.calculaCusto(solucao);
			// Recomputed from the current solution each round, so melhor always matches solucao
			// before the neighbours are compared.
			melhorado = false;
			
			// Aplica cada uma das soluções vizinhas e verifica o novo valor da função
			double custo = melhor;
			for (int i=0; i < vizinhos.size(); i++) {
				custo = funcao.calculaCusto(vizinhos.get(i));

				// Verifica se a solução vizinha é melhor que a atual
				if (custo < melhor) {
					melhor = custo;
					solucao = vizinhos.get(i);
					melhorado = true;
				}
			}
			
			// Ao fim do processo de verificação das soluções vizinhas, caso nenhuma
			// tenha sido melhor que a atual, encerra o Loop Principal.
			if (!melhorado) {
				break;
			}
		}
		
		return new Resultado(solucao, melhor);
	}
	
	
	/**
	 * Realiza a otimização por Aquecimento e Esfriamento.
	 * <br /><br />
	 * Este método utiliza o processo de modificar de forma randômica uma das 
	 * variáveis (coluna). A validação da nova resposta é realizada como no 
	 * processo randômico, com a diferença que, caso a função tenha um 
	 * valor pior que o da atual solução, ela é aceita porém com um probabilidade
	 * de 'p = e^(-(novoValor - valorAntigo)/T)'. 
	 * A temperatura T é reduzida a cada iteração, indicando que no início o 
	 * algoritmo tende a aceitar respostas piores para tentar escapar do 
	 * mínimo local. Ao reduzir a temperatura, reduz a chance de haver escape 
	 * e aumenta a chance de ser atingido o mínimo global.
	 * 
	 * @param dominio
	 * @param funcao
	 * @param temperaturaInicial
	 * @param esfriamento
	 * @return
	 */
	public Resultado otimizacaoPorSimulacaoDeAquecimentoEsfriamento(
			Dominio dominio, FuncaoDeCusto funcao, double temperaturaInicial, double esfriamento) {
		
		// The cooling factor must lie in (0,1) so the temperature strictly falls and the loop
		// ends.
		if (temperaturaInicial <= 0 || esfriamento >=1 || esfriamento <= 0) {
			throw new IllegalArgumentException("Temperatura deve ser positiva e esfriamento deve " +
					"estar no intervalo ]0.0,1.0[");
		}
		
		// Cria o vetor solução randomicamente
		int[] solucao = geraTentativa(dominio);
		double melhor = Double.MAX_VALUE;
		
		// Inicia o Loop principal
		while (temperaturaInicial > 0.1)
		{
			// Seleciona uma posição aleatória para alteração
			int indice = getRandomico(0, dominio.getTamanho());
			
			// Modifica a posição para mais ou para menos conforme a paridade do índice
			int direcao = ( indice % 2 == 0 ? -1 : 1 );
			
			// Cria uma tentativa
			int[] tentativa = solucao.clone();
			tentativa[indice] += direcao;
			
			// Verifica limite inferior
			if (tentativa[indice] < dominio.getLimiteInferior(indice)) {
				tentativa[indice] = dominio.getLimiteInferior(indice);
			} 
			// Verifica limite superior
			else if (tentativa[indice] > dominio.getLimiteSuperior(indice)) {
				tentativa[indice]= dominio.getLimiteSuperior(indice);
			}
			
			// Calcula a função atual e a função da tentativa
			melhor = funcao.calculaCusto(solucao);
			double custo = funcao.calculaCusto(tentativa);
			
			// Calcula a probabilidade
			double probabilidade = Math.pow(
					Math.E, -(custo - melhor) / temperaturaInicial);
			
			// Se a tentativa for melhor que a função atual ou se o valor randômico
			// ficar abaixo da probabilidade, aceita a nova solução
			if (custo < melhor || probabilidade > random.nextDouble()) {
				solucao = tentativa;
				melhor = custo;
			}
			
			// Diminui a temperatura
			temperaturaInicial = temperaturaInicial * esfriamento; 
		}
		
		return new Resultado(solucao, melhor);
	}
	
	
	/**
	 * Realiza a otimização por Aquecimento e Esfriamento.
	 * <br /><br />
	 * Este método utiliza o processo de modificar de forma randômica uma das 
	 * variáveis (coluna). A validação da nova resposta é realizada como no 
	 * processo randômico, com a diferença que, caso a função tenha um 
	 * valor pior que o da atual solução, ela é aceita porém com um probabilidade
	 * de 'p = e^(-(novoValor - valorAntigo)/T)'. 
	 * A temperatura T é reduzida a cada iteração, indicando que no início o 
	 * algoritmo tende a aceitar respostas piores para tentar escapar do 
	 * mínimo local. Ao reduzir a temperatura, reduz a chance de haver escape 
	 * e aumenta a chance de ser atingido o mínimo global.
	 * 
	 * @param dominio
	 * @param funcao
	 * @return
	 */
	public Resultado otimizacaoPorSimulacaoDeAquecimentoEsfriamento(
			Dominio dominio, FuncaoDeCusto funcao) {

		// With 1000 and 0.95 the loop runs 180 times: 1000 × 0.95^179 is about 0.103, and one more
		// step brings it under 0.1.
		return otimizacaoPorSimulacaoDeAquecimentoEsfriamento(dominio, funcao, 1000, 0.95);
	}
	
	/**
	 * Método auxiliar que gera todas as soluções vizinhas (lado de cada coluna existente na tabela)
	 * 
	 * @param dominio
	 * @param solucao
	 * @return
	 */
	private List<int[]> geraVizinhos(Dominio dominio, int[] solucao) {
		
		// Each position adds up to two neighbours, one less for each bound it sits on; three
		// positions with none at a bound give six. Neighbours are new arrays, so solucao is not
		// changed.
		List<int[]> vizinhos = new ArrayList<int[]>();
		
		// Gerando vizinhos em todas as posições (valor atual - 1 e + 1)
		for (int i=0; i < dominio.getTamanho(); i++) {

			// Gera o valor antecessor
			if (solucao[i] > dominio.getLimiteInferior(i)) {
				
				// cria a nova solução vizinha e adiciona na lista
				int[] tentativa = new int[dominio.getTamanho()];
				
				for (int k=0; k < i; k++)
					tentativa[k] = solucao[k];
				
				tentativa[i] = solucao[i]-1;
				
				for (int k=i+1; k < dominio.getTamanho(); k++)
					tentativa[k] = solucao[k];
				
				vizinhos.add(tentativa);
			}
			
			// Gera o valor sucessor
			if (solucao[i] < dominio.getLimiteSuperior(i)) {
				// cria a nova solução vizinha e adiciona na lista
				int[] tentativa = new int[dominio.getTamanho()];
				
				for (int k=0; k < i; k++)
					tentativa[k] = solucao[k];
				
				tentativa[i] = solucao[i]+1;
				
				for (int k=i+1; k < dominio.getTamanho(); k++)
					tentativa[k] = solucao[k];
				
				vizinhos.add(tentativa);
			}
		}
		
		return vizinhos;
	}
	
	
	/**
	 * Método auxiliar que gera uma tentativa aleatória
	 * 
	 * @param dominio
	 * @return
	 */
	private int[] geraTentativa(Dominio dominio) {
		
		int[] resultado = new int[dominio.getTamanho()];
		// Unfilled slots hold -1 so the duplicate check only matches values already drawn in this
		// call.
		Arrays.fill(resultado, -1);
		
		// Para cada uma das posições no vetor de solução,
		// encontra um número randômico que seja válido
		for (int i=0; i < dominio.getTamanho(); i++) {
			int aleatorio = 0;
			
			// Values in one tentativa are all distinct; the loop redraws until the value is
			// unused, so the draws must be able to reach a value not yet taken by earlier
			// positions.
			do {
				aleatorio = getRandomico(dominio.getLimiteInferior(i), dominio.getLimiteSuperior(i) + 1);
			} while(existe(aleatorio, resultado));
			
			resultado[i] = aleatorio;
		}
		return resultado;
	}
	
	
	/**
	 * Método auxiliar para ajudar a verificar se um número já existe no vetor de 
	 * solução
	 * 
	 * @param aleatorio
	 * @param resultado
	 * @return
	 */
	private boolean existe(int aleatorio, int[] resultado) {
		
		// verifica posição a posição e corta o método assim que ele
		// encontrar uma posição com o mesmo valor
		for (int i=0; i < resultado.length; i++) {
			if (resultado[i] == aleatorio)
				return true;
		}
		
		return false;
	}
	
	
	/**
	 * Método auxiliar que gera um número randômico
	 * 
	 * @param limiteInferior
	 * @param limiteSuperior
	 * @return
	 */
	private int getRandomico(int limiteInferior, int limiteSuperior) {
		return random.nextInt(limiteSuperior - limiteInferior) + limiteInferior;
	}
	
	
	/**
	 * Realiza de forma randômica tentativas de encontrar o 
	 * máximo para a função de custo.
	 * O método irá realizar 1000 tentativas para a solução randômica.
	 * 
	 * @param dominio Que indica a faixa de valores possíveis para as variáves
	 * @param funcao Que calcula o valor da função a partir dos valores indicados
	 * @return Melhor configuração obtida
	 */
	public Resultado otimizacaoRandomica(Dominio dominio, FuncaoDeCusto funcao) {
		return otimizacaoRandomica(dominio, funcao, 1000);
	}
	
	/**
	 * Realiza a otimização genética com os valores padrão
	 * (população de 50, mutação de 0.2, elite de 0.2 e 100 gerações).
	 * 
	 * @param dominio Que indica a faixa de valores possíveis para as variáves
	 * @param funcao Que calcula o valor da função a partir dos valores indicados
	 * @return Melhor configuração obtida
	 */
	public Resultado otimizacaoGenetica(Dominio dominio, FuncaoDeCusto funcao) {
		return otimizacaoGenetica(dominio, funcao, 50, 0.2, 0.2, 100);
	}
	
	/**
	 * Realiza a otimização por algoritmo genético.
	 * 
	 * @param dominio
	 * @param funcao
	 * @param tamanhoDaPopulacao
	 * @param probabilidadeDeMutacao
	 * @param elite
	 * @param qtdeDeGeracoes
	 * @return
	 */
	public Resultado otimizacaoGenetica(Dominio dominio, FuncaoDeCusto funcao, 
			int tamanhoDaPopulacao, double probabilidadeDeMutacao, 
			double elite, int qtdeDeGeracoes) {
		
		if (tamanhoDaPopulacao <= 0 || probabilidadeDeMutacao <= 0 || 
				elite <= 0 || qtdeDeGeracoes < 0)
			throw new IllegalArgumentException("Os valores devem ser estritamente positivos.");
		
		ArrayList<int[]> populacao = geraPopulacaoInicial(dominio, tamanhoDaPopulacao);
		// Truncates: elite 0.2 with population 50 gives 10, but never fewer than one. Parents are
		// drawn only from these first eliteQtde slots.
		int eliteQtde = Math.max(1, (int) (elite * tamanhoDaPopulacao));
		
		
		for (int i=0; i < qtdeDeGeracoes; i++) {
			// Ordena a lista por custo
			List<Par> lista = new ArrayList<Par>();
			for (int j=0; j < populacao.size(); j++) {
				int[] instancia = populacao.get(j);
				lista.add(new Par(funcao.calculaCusto(instancia), instancia));
			}
			// Sorted ascending by cost, so this method keeps the lowest costs.
			Collections.sort(lista);
			// Seleciona os melhores organismos
			populacao = getMelhoresDaPopulacao(lista, eliteQtde);
			
			// Reproduzindo os organismos
			while (populacao.size() < tamanhoDaPopulacao) {
				if (random.nextDouble() < probabilidadeDeMutacao) {
					// Executa a mutação 
					int indice = getRandomico(0, eliteQtde); // indice do organismo na populacao
					int[] organismo = populacao.get(indice);
					populacao.add(executaMutacao(organismo, dominio));
				} else {
					// Executa o cruzamento
					int indice1 = getRandomico(0, eliteQtde);
					int indice2 = getRandomico(0, eliteQtde);
					populacao.add(executaCruzamento(populacao.get(indice1), populacao.get(indice2)));
				}
			}
		}
		
		
		// After the last generation index 0 is the lowest-cost elite organism; with zero
		// generations it is simply the first random organism.
		return new Resultado(populacao.get(0), funcao.calculaCusto(populacao.get(0)));
	}
	
	
	private ArrayList<int[]> getMelhoresDaPopulacao(List<Par> lista, int eliteQtde) {
		
		ArrayList<int[]> resultado = new ArrayList<int[]>();
		for (int i=0; i < eliteQtde; i++) {
			resultado.add(lista.get(i).info);
		}
		
		return resultado;
	}


	private int[] executaMutacao(int[] organismo, Dominio dominio) {
		// Selecionado uma das posições do indivíduo
		int posicao = getRandomico(0, dominio.getTamanho());
		int[] resultado;
		
		// Moves down with probability one half when above the lower bound, otherwise up when below
		// the upper bound.
		if (random.nextDouble() < 0.5 && organismo[posicao] > dominio.getLimiteInferior(posicao)) {
			resultado = new int[dominio.getTamanho()];
			for (int i=0; i < posicao; i++) 
				resultado[i] = organismo[i];
			resultado[posicao] = organismo[posicao] - 1;
			for (int i=posicao+1; i < organismo.length; i++) 
				resultado[i] = organismo[i];
			
		} else if (organismo[posicao] < dominio.getLimiteSuperior(posicao)) {
			
			resultado = new int[dominio.getTamanho()];
			for (int i=0; i < posicao; i++) 
				resultado[i] = organismo[i];
			resultado[posicao] = organismo[posicao] + 1;
			for (int i=posicao+1; i < organismo.length; i++) 
				resultado[i] = organismo[i];
		} else {
			// With no room to move, the same array is returned, so two population entries can
			// share one array.
			resultado = organismo;
		}
		
		return resultado;
	}


	/**
	 * Single-point crossover: a cut at 2 with [1,2,3,4] and [5,6,7,8] gives [1,2,7,8]. Both
	 * parents must have the same length.
	 */
	private int[] executaCruzamento(int[] organismo1, int[] organismo2) {
		
		// Escolhe o ponto de corte (índice < tamanho do indivíduo)
		int posicao = getRandomico(1, organismo1.length);
		int[] resultado = new int[organismo1.length];
		
		// Preenchendo o indivíduo resultante com os valores dos dois 
		// pais, de acordo com o ponto de corte
		
		// Preenchendo com o 1o indivíduo da combinação até o ponto de corte
		for (int i=0; i < posicao; i++) {
			resultado[i] = organismo1[i];
		}
		// Preenchendo com o 2o indivíduo da combinação do ponto de corte até o fim
		for (int i=posicao; i < resultado.length; i++) {
			resultado[i] = organismo2[i];
		}
		
		
		return resultado;
	}


	/**
	 * Each organism comes from its own geraTentativa call, so the distinct-value rule applies to
	 * each.
	 */
	private ArrayList<int[]> geraPopulacaoInicial(Dominio dominio, int tamanhoDaPopulacao) {
		
		ArrayList<int[]> lista = new ArrayList<int[]>();
		
		for (int i=0; i < tamanhoDaPopulacao; i++) {
			lista.add(geraTentativa(dominio));
		}
		
		return lista;
	}
}
