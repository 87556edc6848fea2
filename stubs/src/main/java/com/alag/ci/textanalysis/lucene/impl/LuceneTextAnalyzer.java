// Replacement, written for this project, of the outside library com.alag.ci (not served by any registry).
package com.alag.ci.textanalysis.lucene.impl;

import com.alag.ci.textanalysis.InverseDocFreqEstimator;
import com.alag.ci.textanalysis.TagMagnitudeVector;
import com.alag.ci.textanalysis.TextAnalyzer;
import com.alag.ci.textanalysis.termvector.impl.TagMagnitudeVectorImpl;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.lucene.analysis.LowerCaseFilter;
import org.apache.lucene.analysis.StopFilter;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.standard.StandardTokenizer;
import org.apache.lucene.analysis.tokenattributes.TermAttribute;
import org.apache.lucene.util.Version;

/**
 * Tags of a text: its lower-cased words without the stop words (Lucene's StandardTokenizer,
 * LowerCaseFilter and StopFilter), the synonyms of each word, and each listed phrase found in the
 * text. Each tag's count is weighted by the IDF estimator, and the vector normalized.
 */
public class LuceneTextAnalyzer implements TextAnalyzer {

	private TagCacheImpl tagCache;
	private InverseDocFreqEstimator idfEstimator;
	private Map<String, List<String>> synonyms = new HashMap<String, List<String>>();
	private List<String> phrases = new ArrayList<String>();
	private Set<?> stopWords;

	public LuceneTextAnalyzer(TagCacheImpl tagCache, InverseDocFreqEstimator idfEstimator,
			Map<String, List<String>> synonyms, List<String> phrases, List<String> stopWords) {
		this.tagCache = tagCache;
		this.idfEstimator = idfEstimator;
		if (synonyms != null)
			for (Map.Entry<String, List<String>> entry : synonyms.entrySet())
				this.synonyms.put(entry.getKey().toLowerCase(), entry.getValue());
		if (phrases != null)
			this.phrases.addAll(phrases);
		this.stopWords = StopFilter.makeStopSet(stopWords, true);
	}

	public TagMagnitudeVector createTagMagnitudeVector(String text) throws IOException {
		if (text == null)
			text = "";
		Map<String, Double> counts = new HashMap<String, Double>();
		for (String word : words(text, true)) {
			count(counts, word);
			List<String> wordSynonyms = synonyms.get(word);
			if (wordSynonyms != null)
				for (String synonym : wordSynonyms)
					count(counts, synonym);
		}

		List<String> allWords = words(text, false);
		for (String phrase : phrases) {
			List<String> phraseWords = words(phrase, false);
			int n = phraseWords.size();
			for (int i = 0; n > 0 && i + n <= allWords.size(); i++)
				if (allWords.subList(i, i + n).equals(phraseWords))
					count(counts, String.join(" ", phraseWords));
		}

		for (String tag : counts.keySet())
			idfEstimator.addCount(tag);
		for (Map.Entry<String, Double> entry : counts.entrySet())
			entry.setValue(entry.getValue() * idfEstimator.estimateInverseDocFreq(entry.getKey()));
		return new TagMagnitudeVectorImpl(counts);
	}

	private void count(Map<String, Double> counts, String text) {
		String tag = tagCache.getTag(text);
		if (tag != null)
			counts.merge(tag, 1.0, Double::sum);
	}

	private List<String> words(String text, boolean dropStopWords) throws IOException {
		TokenStream stream = new LowerCaseFilter(new StandardTokenizer(Version.LUCENE_29, new StringReader(text)));
		if (dropStopWords)
			stream = new StopFilter(true, stream, stopWords, true);
		TermAttribute term = (TermAttribute) stream.addAttribute(TermAttribute.class);
		List<String> words = new ArrayList<String>();
		while (stream.incrementToken())
			words.add(term.term());
		stream.close();
		return words;
	}
}
