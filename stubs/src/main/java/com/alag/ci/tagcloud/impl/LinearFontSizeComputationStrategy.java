// Replacement, written for this project, of the outside library com.alag.ci (not served by any registry).
package com.alag.ci.tagcloud.impl;

import com.alag.ci.tagcloud.TagCloudElement;

import java.util.List;

/**
 * Maps the weights linearly onto the sizes 1 to numSizes (the lightest tag gets 1, the heaviest
 * numSizes; all the largest size when every weight is the same). Each size is written as
 * prefix + size + "em", e.g. "font-size: 2em".
 */
public class LinearFontSizeComputationStrategy {

	private int numSizes;
	private String prefix;

	public LinearFontSizeComputationStrategy(int numSizes, String prefix) {
		this.numSizes = Math.max(1, numSizes);
		this.prefix = prefix;
	}

	public void computeFontSize(List<TagCloudElement> elements) {
		double min = Double.POSITIVE_INFINITY;
		double max = Double.NEGATIVE_INFINITY;
		for (TagCloudElement element : elements) {
			min = Math.min(min, element.getWeight());
			max = Math.max(max, element.getWeight());
		}
		for (TagCloudElement element : elements) {
			long size = numSizes;
			if (max > min)
				size = 1 + Math.round((element.getWeight() - min) / (max - min) * (numSizes - 1));
			element.setFontSize(prefix + size + "em");
		}
	}
}
