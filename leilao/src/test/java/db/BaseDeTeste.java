package db;

import dao.jdbc.GenericEJB3DAO;

import java.io.File;

/**
 * Popula uma unica vez, por JVM de teste, o banco em memoria e o indice de palavras-chave
 * (apagado antes, para nao guardar leiloes de execucoes anteriores).
 */
public class BaseDeTeste {

	private static boolean populado = false;

	public static synchronized void popular() throws Exception {
		if (!populado) {
			apagar(new File(System.getProperty("leilao.indice")));
			LeilaoPopulator.main(new String[0]);
			GenericEJB3DAO.init();
			populado = true;
		}
	}

	private static void apagar(File arquivo) {
		File[] filhos = arquivo.listFiles();
		if (filhos != null)
			for (File filho : filhos)
				apagar(filho);
		arquivo.delete();
	}
}
