// Replacement, written for this project, of the outside library com.alag.ci (not served by any registry).
package com.alag.ci.textanalysis.lucene.impl;

import com.alag.ci.textanalysis.InverseDocFreqEstimator;

/** Every tag weighs the same, whatever the other texts hold. */
public class EqualInverseDocFreqEstimator implements InverseDocFreqEstimator {

	public void addCount(String tag) {
	}

	public double estimateInverseDocFreq(String tag) {
		return 1.0;
	}
}
