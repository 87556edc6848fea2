/*
 * Turns Portuguese text into tag magnitude vectors with a Lucene-based analyzer, optionally
 * weighting terms by inverse document frequency, and renders a vector as an HTML tag cloud. Every
 * analysis call builds a fresh TextAnalyzer from the current stop words, synonym map and phrase
 * list, so values set through the setters apply from the next call on. The IDF variants run the
 * other texts through the same analyzer before the target text. The list overloads collect one
 * vector per input text into a matrix.
 */
package br.usp.mac5855;

import br.usp.mac5855.exception.AnalisadorTextualException;

import com.alag.ci.tagcloud.TagCloud;
import com.alag.ci.tagcloud.TagCloudElement;
import com.alag.ci.tagcloud.impl.HTMLTagCloudDecorator;
import com.alag.ci.tagcloud.impl.LinearFontSizeComputationStrategy;
import com.alag.ci.tagcloud.impl.TagCloudElementImpl;
import com.alag.ci.tagcloud.impl.TagCloudImpl;
import com.alag.ci.textanalysis.InverseDocFreqEstimator;
import com.alag.ci.textanalysis.TagMagnitude;
import com.alag.ci.textanalysis.TagMagnitudeMatrix;
import com.alag.ci.textanalysis.TagMagnitudeVector;
import com.alag.ci.textanalysis.TextAnalyzer;
import com.alag.ci.textanalysis.lucene.impl.EqualInverseDocFreqEstimator;
import com.alag.ci.textanalysis.lucene.impl.InverseDocFreqEstimatorImpl;
import com.alag.ci.textanalysis.lucene.impl.LuceneTextAnalyzer;
import com.alag.ci.textanalysis.lucene.impl.TagCacheImpl;
import com.alag.ci.textanalysis.termvector.impl.TagMagnitudeMatrixImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.lucene.analysis.br.BrazilianAnalyzer;

public class AnalisadorTextual {
	
	private List<String> listaFrases;	
	private Map<String, List<String>> mapPalavrasSinonimos;
	
	/**
	 * Starts empty; the constructors that call inicializaStopWords fill it with the defaults,
	 * while the three-argument constructor replaces it with the caller's list.
	 */
	private List<String> stopWords = new LinkedList<String>();

	public AnalisadorTextual(Map<String, List<String>> mapPalavraSinonimos, List<String> listaFrases) {
		this.mapPalavrasSinonimos = mapPalavraSinonimos;
		this.listaFrases = listaFrases;		
		
		this.inicializaStopWords();
	}
	
	/**
	 * Uses the given stop word list without adding the defaults; the field refers to the caller's
	 * list itself, so later changes to that list affect later analyses.
	 */
	public AnalisadorTextual(Map<String, List<String>> mapPalavraSinonimos, List<String> listaFrases,
			LinkedList<String> stopWords) {
		
		this.mapPalavrasSinonimos = mapPalavraSinonimos;
		this.listaFrases = listaFrases;		
		
		this.stopWords = stopWords;
	}

	public AnalisadorTextual() {
		mapPalavrasSinonimos = new HashMap<String, List<String>>();
		listaFrases = new LinkedList<String>();
		
		this.inicializaStopWords();
	}
	
	private TextAnalyzer criaAnalisador(){
		// The list is converted to an array on each call, so stop word changes show up in the next
		// analyzer built.
		TagCacheImpl tagCache = new TagCacheImpl(stopWords.toArray(new String[0]));    
		InverseDocFreqEstimator idfEstimator = new EqualInverseDocFreqEstimator();
	    TextAnalyzer lta = new LuceneTextAnalyzer(tagCache, idfEstimator, this.mapPalavrasSinonimos, listaFrases, stopWords);
		return lta;
	}
		
	/**
	 * The document count goes to the IDF estimator; callers pass outrosTextos.size() + 1 so the
	 * target text counts too, for example 3 other texts give 4.
	 */
	private TextAnalyzer criaAnalisadorIDF(int numdocs){
		TagCacheImpl tagCache = new TagCacheImpl(stopWords.toArray(new String[0]));    
	    InverseDocFreqEstimator idfEstimator = new InverseDocFreqEstimatorImpl(numdocs);
	    TextAnalyzer lta = new LuceneTextAnalyzer(tagCache, idfEstimator, this.mapPalavrasSinonimos, listaFrases, stopWords);
		return lta;
	}
	
	public TagMagnitudeVector analisar(String texto) throws AnalisadorTextualException{
		TagMagnitudeVector tmv = null;
		TextAnalyzer lta = this.criaAnalisador();
		try {
			tmv = lta.createTagMagnitudeVector(texto);
		} catch (IOException e) {
			throw new AnalisadorTextualException(e);
		}
		
		return tmv;
	}
	
	public TagMagnitudeVector analisar(String descricaoCurta, String texto) throws AnalisadorTextualException{
		TagMagnitudeVector tmv1 = null;
		TagMagnitudeVector tmv2 = null;
		
		TextAnalyzer lta = this.criaAnalisador();
		try {
			tmv1 = lta.createTagMagnitudeVector(descricaoCurta);
			tmv2 = lta.createTagMagnitudeVector(texto);
		} catch (IOException e) {
			throw new AnalisadorTextualException(e);
		}
		
		// Both vectors come from one equal-IDF analyzer, and the result is their sum.
		TagMagnitudeVector resultado = tmv1.add(tmv2);
		return resultado;
	}
	
	public TagMagnitudeVector analisar(String texto, List<String> outrosTextos) throws AnalisadorTextualException{
		// One analyzer instance is needed for both loops, because only texts it has already
		// processed count toward the statistics used for the final vector.
		TextAnalyzer lta = this.criaAnalisadorIDF(outrosTextos.size() + 1);
				
		TagMagnitudeVector tmv = null;
		
		try {
			// the other texts are only processed to feed the IDF statistics
			for(String outroTexto : outrosTextos){				
				lta.createTagMagnitudeVector(outroTexto);
			}
			
			tmv =  lta.createTagMagnitudeVector(texto);
		} 
		catch (IOException e) {
			throw new AnalisadorTextualException(e);
		}
		
		return tmv;
	}
	
	public TagMagnitudeVector analisar(String descricaoCurta, String texto, List<String> outrosTextos) throws AnalisadorTextualException{
		TextAnalyzer lta = this.criaAnalisadorIDF(outrosTextos.size() + 1);
		TagMagnitudeVector tmv = null;
		
		try {
			// the other texts are only processed to feed the IDF statistics
			for(String outroTexto : outrosTextos){				
				lta.createTagMagnitudeVector(outroTexto);
			}
			
			tmv =  lta.createTagMagnitudeVector(texto);
		} 
		catch (IOException e) {
			throw new AnalisadorTextualException(e);
		}
		
		// The short description goes through a separate analyzer without IDF, so its weights are
		// not scaled by the other texts before being added to the IDF-weighted vector.
		TextAnalyzer lta2 = this.criaAnalisador();
		try {
			TagMagnitudeVector descVector = lta2.createTagMagnitudeVector(descricaoCurta);
			tmv = tmv.add(descVector);
		} catch (IOException e) {
			throw new AnalisadorTextualException(e);
		}
		
		return tmv;
	}

	public TagMagnitudeMatrix analisar(List<String> textos) throws AnalisadorTextualException{
		return analisar(textos, Boolean.FALSE);
	}
	
	public TagMagnitudeMatrix analisar(List<String> textos, Boolean aplicaIDF) throws AnalisadorTextualException{
		TagMagnitudeMatrix ret = new TagMagnitudeMatrixImpl();
		
		LinkedList<String> copia = null;
		// A null aplicaIDF throws NullPointerException when unboxed here.
		if (aplicaIDF){
			copia = new LinkedList<String>();
			copia.addAll(textos);
		}
		
		for (String texto : textos){
			TagMagnitudeVector tmv = null;
			if (aplicaIDF){
				// remove drops only the first equal element, so with texts [a, a, b], analyzing a
				// sees [a, b] as the other documents, and its duplicate is counted once among
				// them.
				copia.remove(texto);
				
				tmv = this.analisar(texto, copia);
				
				// Putting the text back restores the copy's contents for the next iteration,
				// though the text now sits at the end of the list.
				copia.add(texto);
			}
			else
				tmv = this.analisar(texto);
			
			ret.addToVectorList(tmv);
		}
		
		return ret;
	}
	
	/**
	 * Each tag contributes its display text and magnitude as one cloud element; the linear
	 * strategy sizes fonts from the magnitudes, and the decorator renders the cloud as HTML.
	 */
	public String createTagCloud(TagMagnitudeVector tmVector){
        List<TagCloudElement> elements = new ArrayList<TagCloudElement>();
        for (TagMagnitude tm : tmVector.getTagMagnitudes()){
        	TagCloudElement element = new TagCloudElementImpl(tm.getDisplayText(), tm.getMagnitude());
        	elements.add(element);
        }
		TagCloud tagCloud = new TagCloudImpl(elements, new LinearFontSizeComputationStrategy(3, "font-size: "));

	    // decoration
	    HTMLTagCloudDecorator decorator = new HTMLTagCloudDecorator();	    
	    String html = decorator.decorateTagCloud(tagCloud);
	    
	    return html;
	}

	/**
	 * Appends Lucene's Brazilian stop words and then extra short Portuguese words to whatever the
	 * list already holds.
	 */
	private void inicializaStopWords() {
		for (String s : BrazilianAnalyzer.BRAZILIAN_STOP_WORDS)
			this.stopWords.add(s);
		this.stopWords.add("para");
		this.stopWords.add("ex");
		this.stopWords.add("é");
		this.stopWords.add("à");
		this.stopWords.add("até");
		this.stopWords.add("aqui");
		this.stopWords.add("lá");
		this.stopWords.add("no");
		this.stopWords.add("pra");
		this.stopWords.add("pro");
		this.stopWords.add("não");
	}

	/**
	 * Replaces the list without adding the defaults; the new list is used from the next analysis
	 * call on.
	 */
	public void setStopWords(List<String> stopWords) {
		this.stopWords = stopWords;
	}

	public List<String> getStopWords() {
		return stopWords;
	}

	public List<String> getListaFrases() {
		return listaFrases;
	}

	public void setListaFrases(List<String> listaFrases) {
		this.listaFrases = listaFrases;
	}

	public Map<String, List<String>> getMapPalavrasSinonimos() {
		return mapPalavrasSinonimos;
	}

	public void setMapPalavrasSinonimos(
			Map<String, List<String>> mapPalavrasSinonimos) {
		this.mapPalavrasSinonimos = mapPalavrasSinonimos;
	}
	
	
	
}
