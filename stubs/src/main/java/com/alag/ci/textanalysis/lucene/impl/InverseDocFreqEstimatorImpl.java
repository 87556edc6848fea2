// Replacement, written for this project, of the outside library com.alag.ci (not served by any registry).
package com.alag.ci.textanalysis.lucene.impl;

import com.alag.ci.textanalysis.InverseDocFreqEstimator;

import java.util.HashMap;
import java.util.Map;

/**
 * Weighs a tag by how many of the texts processed so far hold it (the text being weighed
 * included), out of numDocs: ln(1 + numDocs / docFreq). The weight is always above zero, and
 * the more texts hold the tag, the less it weighs.
 */
public class InverseDocFreqEstimatorImpl implements InverseDocFreqEstimator {

	private int numDocs;
	private Map<String, Integer> docFreqs = new HashMap<String, Integer>();

	public InverseDocFreqEstimatorImpl(int numDocs) {
		this.numDocs = Math.max(1, numDocs);
	}

	public void addCount(String tag) {
		docFreqs.merge(tag, 1, Integer::sum);
	}

	public double estimateInverseDocFreq(String tag) {
		int docFreq = Math.max(1, docFreqs.getOrDefault(tag, 0));
		return Math.log(1.0 + (double) numDocs / docFreq);
	}
}
