// Replacement, written for this project, of the outside library com.alag.ci (not served by any registry).
package com.alag.ci.textanalysis;

import java.util.List;

public interface TagMagnitudeMatrix {

	/** In the order they were added. */
	List<TagMagnitudeVector> getTagMagnitudeVectors();

	void addToVectorList(TagMagnitudeVector vector);
}
