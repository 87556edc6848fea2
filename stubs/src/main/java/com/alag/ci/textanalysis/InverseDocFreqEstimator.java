// Replacement, written for this project, of the outside library com.alag.ci (not served by any registry).
package com.alag.ci.textanalysis;

public interface InverseDocFreqEstimator {

	/** Records that one more processed text holds the tag. */
	void addCount(String tag);

	double estimateInverseDocFreq(String tag);
}
