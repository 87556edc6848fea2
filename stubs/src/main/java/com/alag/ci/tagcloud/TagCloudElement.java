// Replacement, written for this project, of the outside library com.alag.ci (not served by any registry).
package com.alag.ci.tagcloud;

public interface TagCloudElement {

	String getText();

	double getWeight();

	/** Set by the font size strategy of the cloud. */
	String getFontSize();

	void setFontSize(String fontSize);
}
