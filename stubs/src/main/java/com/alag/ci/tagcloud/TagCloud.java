// Replacement, written for this project, of the outside library com.alag.ci (not served by any registry).
package com.alag.ci.tagcloud;

import java.util.List;

public interface TagCloud {

	/** In the order given, each with its font size set. */
	List<TagCloudElement> getTagCloudElements();
}
