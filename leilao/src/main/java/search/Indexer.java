package search;

import java.io.File;
import java.io.IOException;

import model.Leilao;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.br.BrazilianAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.Term;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;

/**
 * Indexa os leiloes por palavra-chave: o nome e os comentarios sao analisados, e so o id e
 * guardado. A pasta do indice vem da propriedade de sistema leilao.indice (padrao: indice).
 */
public class Indexer {

	static final String CAMPO_ID = "id";
	static final String CAMPO_TEXTO = "texto";

	private IndexWriter indexWriter;

	static Directory getDiretorio() throws IOException {
		return FSDirectory.open(new File(System.getProperty("leilao.indice", "indice")));
	}

	static Analyzer getAnalisador() {
		return new BrazilianAnalyzer();
	}

	public Indexer() throws IOException {
		Directory diretorio = getDiretorio();
		indexWriter = new IndexWriter(diretorio, getAnalisador(), !IndexReader.indexExists(diretorio),
				IndexWriter.MaxFieldLength.UNLIMITED);
	}

	/**
	 * Um leilao indexado de novo substitui o documento anterior de mesmo id.
	 */
	public void indexarLeilao(Leilao leilao) throws IOException {
		Document doc = new Document();
		doc.add(new Field(CAMPO_ID, leilao.getId().toString(), Field.Store.YES, Field.Index.NOT_ANALYZED));
		doc.add(new Field(CAMPO_TEXTO, leilao.getNome() + " " + leilao.getComentarios(), Field.Store.NO, Field.Index.ANALYZED));
		indexWriter.updateDocument(new Term(CAMPO_ID, leilao.getId().toString()), doc);
	}

	public void closeIndexWriter() throws IOException {
		indexWriter.close();
	}
}
