package search;

import java.io.IOException;

import org.apache.lucene.index.IndexReader;
import org.apache.lucene.queryParser.ParseException;
import org.apache.lucene.queryParser.QueryParser;
import org.apache.lucene.search.Hits;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.store.Directory;
import org.apache.lucene.util.Version;

/**
 * Procura leiloes no indice de Indexer; cada documento achado guarda o campo id.
 */
public class SearchEngine {

	private IndexSearcher searcher;

	/**
	 * Sem indice ainda, um indice vazio e criado, e a busca nao acha nada.
	 */
	public SearchEngine() throws IOException {
		Directory diretorio = Indexer.getDiretorio();
		if (!IndexReader.indexExists(diretorio))
			new Indexer().closeIndexWriter();
		searcher = new IndexSearcher(diretorio, true);
	}

	public Hits performSearch(String padrao) throws IOException, ParseException {
		QueryParser parser = new QueryParser(Version.LUCENE_29, Indexer.CAMPO_TEXTO, Indexer.getAnalisador());
		return searcher.search(parser.parse(padrao));
	}
}
