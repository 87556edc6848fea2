// Replacement, written for this project, of the outside library com.alag.ci (not served by any registry).
package com.alag.ci.textanalysis;

public class TagMagnitude {

	private String displayText;
	private double magnitude;

	public TagMagnitude(String displayText, double magnitude) {
		this.displayText = displayText;
		this.magnitude = magnitude;
	}

	public String getDisplayText() {
		return displayText;
	}

	public double getMagnitude() {
		return magnitude;
	}
}
