// Replacement, written for this project, of the outside library com.alag.ci (not served by any registry).
package com.alag.ci.textanalysis.termvector.impl;

import com.alag.ci.textanalysis.TagMagnitude;
import com.alag.ci.textanalysis.TagMagnitudeVector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagMagnitudeVectorImpl implements TagMagnitudeVector {

	private Map<String, Double> magnitudes = new HashMap<String, Double>();

	/** The weights are normalized to unit length; a vector of zero length stays all zeros. */
	public TagMagnitudeVectorImpl(Map<String, Double> weights) {
		double sum = 0;
		for (double weight : weights.values())
			sum += weight * weight;
		double length = Math.sqrt(sum);
		for (Map.Entry<String, Double> entry : weights.entrySet())
			magnitudes.put(entry.getKey(), length > 0 ? entry.getValue() / length : 0);
	}

	public List<TagMagnitude> getTagMagnitudes() {
		List<TagMagnitude> list = new ArrayList<TagMagnitude>();
		for (Map.Entry<String, Double> entry : magnitudes.entrySet())
			list.add(new TagMagnitude(entry.getKey(), entry.getValue()));
		// largest first; equal magnitudes in alphabetical order, so the order is always the same
		list.sort((a, b) -> a.getMagnitude() != b.getMagnitude()
				? Double.compare(b.getMagnitude(), a.getMagnitude())
				: a.getDisplayText().compareTo(b.getDisplayText()));
		return list;
	}

	public TagMagnitudeVector add(TagMagnitudeVector other) {
		Map<String, Double> sum = new HashMap<String, Double>(magnitudes);
		for (TagMagnitude tm : other.getTagMagnitudes())
			sum.merge(tm.getDisplayText(), tm.getMagnitude(), Double::sum);
		return new TagMagnitudeVectorImpl(sum);
	}

	public double dotProduct(TagMagnitudeVector other) {
		double product = 0;
		for (TagMagnitude tm : other.getTagMagnitudes()) {
			Double magnitude = magnitudes.get(tm.getDisplayText());
			if (magnitude != null)
				product += magnitude * tm.getMagnitude();
		}
		return product;
	}
}
