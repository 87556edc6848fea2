/*
 * Checks AnalisadorTextual. Text becomes lowercase tags without stop words, weighted, normalized
 * to unit length and ordered heaviest first. Short descriptions add to the text's vector, and a
 * list of other texts brings in IDF weighting. Synonyms, phrases and stop words given to the
 * constructor change the tags, and createTagCloud renders different sizes for different weights.
 */
package br.usp.mac5855;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alag.ci.textanalysis.TagMagnitude;
import com.alag.ci.textanalysis.TagMagnitudeVector;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class AnalisadorTextualTest {

	private static final double DELTA = 1e-9;

	/**
	 * Maps each tag's display text to its magnitude so that tests can compare weights by word.
	 */
	private static Map<String, Double> pesos(TagMagnitudeVector vetor) {
		Map<String, Double> pesos = new HashMap<String, Double>();
		for (TagMagnitude tm : vetor.getTagMagnitudes())
			pesos.put(tm.getDisplayText(), tm.getMagnitude());
		return pesos;
	}

	private static Set<String> conjunto(String... palavras) {
		return new HashSet<String>(asList(palavras));
	}

	@Test
	public void textoViraPalavrasMinusculasSemStopWords() throws Exception {
		TagMagnitudeVector vetor = new AnalisadorTextual().analisar("Leilão de carros PARA colecionadores, carros antigos");

		assertEquals(conjunto("leilão", "carros", "colecionadores", "antigos"), pesos(vetor).keySet());
		// "carros" appears twice and the other words once, so it comes first.
		assertEquals("carros", vetor.getTagMagnitudes().get(0).getDisplayText());
		// A vector's dot product with itself is its squared length, so 1.0 means the vector was
		// normalized.
		assertEquals(1.0, vetor.dotProduct(vetor), DELTA);
	}

	@Test
	public void descricaoCurtaETextoSomamSeusVetores() throws Exception {
		TagMagnitudeVector vetor = new AnalisadorTextual().analisar("Relógio antigo", "Relógio de bolso em ouro");
		List<TagMagnitude> tags = vetor.getTagMagnitudes();

		// The two vectors are summed; "de" and "em" are dropped.
		assertEquals(conjunto("relógio", "antigo", "bolso", "ouro"), pesos(vetor).keySet());
		assertEquals("relógio", tags.get(0).getDisplayText());
		// "relógio", which is in both texts, leads; "antigo", from the short description only,
		// outweighs "bolso" and "ouro", which come from the longer text only.
		assertEquals("antigo", tags.get(1).getDisplayText());
		assertEquals(1.0, vetor.dotProduct(vetor), DELTA);
	}

	@Test
	public void palavraDeTodosOsOutrosTextosPesaMenosComIDF() throws Exception {
		Map<String, Double> pesos = pesos(new AnalisadorTextual().analisar("Leilão de relógio",
				asList("leilão de carro", "leilão de casa")));

		// "leilão" is in every other text, so IDF lowers it below "relógio" but keeps it above
		// zero.
		assertTrue(pesos.get("leilão") > 0);
		assertTrue(pesos.get("leilão") < pesos.get("relógio"));
	}

	@Test
	public void descricaoCurtaSomadaAoTextoPesadoComIDF() throws Exception {
		TagMagnitudeVector vetor = new AnalisadorTextual().analisar("Relógio", "relógio de bolso no leilão",
				asList("leilão de carro", "leilão de casa"));
		Map<String, Double> pesos = pesos(vetor);

		assertEquals("relógio", vetor.getTagMagnitudes().get(0).getDisplayText());
		// "leilão", common to the other texts, weighs less than "bolso"; "no" never becomes a tag.
		assertTrue(pesos.get("leilão") < pesos.get("bolso"));
		assertFalse(pesos.containsKey("no"));
	}

	@Test
	public void naMatrizCadaVetorTemMaiorProdutoConsigoMesmo() throws Exception {
		List<TagMagnitudeVector> vetores = new AnalisadorTextual().analisar(asList("carro antigo restaurado",
				"carro novo", "casa de praia", "relógio antigo de ouro")).getTagMagnitudeVectors();

		// There is one vector for each input text.
		assertEquals(4, vetores.size());
		for (TagMagnitudeVector vetor : vetores)
			for (TagMagnitudeVector outro : vetores)
				if (outro != vetor)
					assertTrue(vetor.dotProduct(vetor) > vetor.dotProduct(outro));
	}

	@Test
	public void aplicaIDFSoPesaPalavrasComunsQuandoVerdadeiro() throws Exception {
		List<String> textos = asList("leilão de carro", "leilão de casa", "leilão de relógio");
		AnalisadorTextual analisador = new AnalisadorTextual();

		Map<String, Double> semIDF = pesos(analisador.analisar(textos, Boolean.FALSE).getTagMagnitudeVectors().get(0));
		Map<String, Double> comIDF = pesos(analisador.analisar(textos, Boolean.TRUE).getTagMagnitudeVectors().get(0));

		// Without IDF, every word of "leilão de carro" gets the same weight; with it, "leilão",
		// which is in all three texts, drops below "carro".
		assertEquals(semIDF.get("leilão"), semIDF.get("carro"), DELTA);
		assertTrue(comIDF.get("leilão") < comIDF.get("carro"));
	}

	@Test
	public void sinonimosEFrasesDoConstrutorViramTags() throws Exception {
		Map<String, List<String>> sinonimos = new HashMap<String, List<String>>();
		sinonimos.put("carro", asList("automóvel"));
		AnalisadorTextual analisador = new AnalisadorTextual(sinonimos, asList("leilão de arte"));

		Map<String, Double> pesos = pesos(analisador.analisar("Carro no Leilão de Arte"));

		// The synonym "automóvel" is added with the weight of "carro", and the listed phrase
		// becomes a tag beside its own words.
		assertEquals(conjunto("carro", "automóvel", "leilão", "arte", "leilão de arte"), pesos.keySet());
		assertEquals(pesos.get("carro"), pesos.get("automóvel"), DELTA);
	}

	@Test
	public void listaDeStopWordsDoConstrutorSubstituiAPadraoEAcompanhaMudancas() throws Exception {
		LinkedList<String> stopWords = new LinkedList<String>(asList("carro"));
		AnalisadorTextual analisador = new AnalisadorTextual(new HashMap<String, List<String>>(),
				new LinkedList<String>(), stopWords);

		// The given list replaces the default one, so "para" survives and only "carro" is removed.
		assertEquals(conjunto("para", "leilão"), pesos(analisador.analisar("carro para leilão")).keySet());

		stopWords.add("leilão");
		// Adding "leilão" to the same list afterwards changes the next analysis, so the analyzer
		// keeps the list itself rather than a copy.
		assertEquals(conjunto("para"), pesos(analisador.analisar("carro para leilão")).keySet());
	}

	@Test
	public void nuvemDeTagsDaTamanhosDiferentesAPesosDiferentes() throws Exception {
		AnalisadorTextual analisador = new AnalisadorTextual();
		String html = analisador.createTagCloud(analisador.analisar("carro carro moto"));

		Map<String, String> tamanhos = new HashMap<String, String>();
		// Pulls the style and the text of each span out of the generated HTML.
		Matcher elemento = Pattern.compile("<span style=\"([^\"]+)\">([^<]+)</span>").matcher(html);
		while (elemento.find())
			tamanhos.put(elemento.group(2), elemento.group(1));

		assertEquals(conjunto("carro", "moto"), tamanhos.keySet());
		// "carro" weighs more than "moto", so their sizes must differ.
		assertNotEquals(tamanhos.get("carro"), tamanhos.get("moto"));
	}
}
