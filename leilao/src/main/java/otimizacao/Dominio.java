/*
 * Holds an ordered list of integer ranges, one per solution position, each a lower and upper bound
 * read back by index. Bounds are neither validated nor ordered.
 */
package otimizacao;

import java.util.ArrayList;

public class Dominio {

	private ArrayList<int[]> lista;
	
	public Dominio() {
		lista = new ArrayList<int[]>();
	}
	
	public void adiciona(int inferior, int superior) {
		lista.add(new int[] {inferior, superior});
	}
	
	public void adiciona(int pos, int inferior, int superior) {
		lista.add(pos, new int[] {inferior, superior});
	}

	public int getTamanho() {
		return lista.size();
	}
	
	public int getLimiteInferior(int pos) {
		return lista.get(pos)[0];
	}
	
	public int getLimiteSuperior(int pos) {
		return lista.get(pos)[1];
	}	
}
