// Replacement, written for this project, of the outside library com.alag.ci (not served by any registry).
package com.alag.ci.textanalysis;

import java.io.IOException;

public interface TextAnalyzer {

	/**
	 * The tags of the text, weighted and normalized to unit length. The text also counts as one
	 * more processed text for the analyzer's IDF estimator.
	 */
	TagMagnitudeVector createTagMagnitudeVector(String text) throws IOException;
}
