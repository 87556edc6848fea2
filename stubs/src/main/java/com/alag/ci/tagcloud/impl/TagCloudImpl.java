// Replacement, written for this project, of the outside library com.alag.ci (not served by any registry).
package com.alag.ci.tagcloud.impl;

import com.alag.ci.tagcloud.TagCloud;
import com.alag.ci.tagcloud.TagCloudElement;

import java.util.ArrayList;
import java.util.List;

public class TagCloudImpl implements TagCloud {

	private List<TagCloudElement> elements;

	public TagCloudImpl(List<TagCloudElement> elements, LinearFontSizeComputationStrategy strategy) {
		this.elements = new ArrayList<TagCloudElement>(elements);
		strategy.computeFontSize(this.elements);
	}

	public List<TagCloudElement> getTagCloudElements() {
		return elements;
	}
}
