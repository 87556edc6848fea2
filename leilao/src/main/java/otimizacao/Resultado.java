package otimizacao;

/**
 * Pairs a solution vector with the cost computed for it.
 */
public class Resultado {
	
	private int[] solucao;
	private double valor;
	
	/**
	 * Construtor padrão
	 */
	public Resultado() { }
	
	/**
	 * The array is stored as given, not copied, so later changes to it show here.
	 */
	public Resultado(int[] solucao, double valor) {
		this.solucao = solucao;
		this.valor = valor;
	}

	/**
	 * Obtém a solução atual
	 * 
	 * @return a solução atual
	 */
	public int[] getSolucao() {
		return solucao;
	}

	/**
	 * Define a solução atual
	 * 
	 * @param solucao - a nova solução
	 */
	public void setSolucao(int [] solucao) {
		this.solucao = solucao;
	}

	/**
	 * Obtém o valor atual ( calculado pela função de custo )
	 * 
	 * @return o valor atual
	 */
	public double getValor() {
		return valor;
	}

	/**
	 * Define o valor atual ( calculado pela função de custo )
	 * 
	 * @param valor - o novo valor
	 */
	public void setValor(double valor) {
		this.valor = valor;
	}
}
