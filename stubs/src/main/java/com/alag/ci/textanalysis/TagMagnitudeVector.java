// Replacement, written for this project, of the outside library com.alag.ci (not served by any registry).
package com.alag.ci.textanalysis;

import java.util.List;

public interface TagMagnitudeVector {

	/** Largest magnitude first. */
	List<TagMagnitude> getTagMagnitudes();

	/** A new vector: the tag-by-tag sum of both, normalized to unit length. */
	TagMagnitudeVector add(TagMagnitudeVector other);

	double dotProduct(TagMagnitudeVector other);
}
