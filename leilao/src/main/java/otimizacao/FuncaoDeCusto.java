/*
 * Maps a vector of integer values to one cost, which the optimizers compare.
 */
package otimizacao;

public interface FuncaoDeCusto {
	double calculaCusto(int ... valores);
}
