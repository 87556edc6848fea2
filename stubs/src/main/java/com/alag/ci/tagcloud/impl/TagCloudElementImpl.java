// Replacement, written for this project, of the outside library com.alag.ci (not served by any registry).
package com.alag.ci.tagcloud.impl;

import com.alag.ci.tagcloud.TagCloudElement;

public class TagCloudElementImpl implements TagCloudElement {

	private String text;
	private double weight;
	private String fontSize;

	public TagCloudElementImpl(String text, double weight) {
		this.text = text;
		this.weight = weight;
	}

	public String getText() {
		return text;
	}

	public double getWeight() {
		return weight;
	}

	public String getFontSize() {
		return fontSize;
	}

	public void setFontSize(String fontSize) {
		this.fontSize = fontSize;
	}
}
