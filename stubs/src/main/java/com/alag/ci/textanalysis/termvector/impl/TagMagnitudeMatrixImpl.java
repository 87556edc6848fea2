// Replacement, written for this project, of the outside library com.alag.ci (not served by any registry).
package com.alag.ci.textanalysis.termvector.impl;

import com.alag.ci.textanalysis.TagMagnitudeMatrix;
import com.alag.ci.textanalysis.TagMagnitudeVector;

import java.util.ArrayList;
import java.util.List;

public class TagMagnitudeMatrixImpl implements TagMagnitudeMatrix {

	private List<TagMagnitudeVector> vectors = new ArrayList<TagMagnitudeVector>();

	public List<TagMagnitudeVector> getTagMagnitudeVectors() {
		return vectors;
	}

	public void addToVectorList(TagMagnitudeVector vector) {
		vectors.add(vector);
	}
}
