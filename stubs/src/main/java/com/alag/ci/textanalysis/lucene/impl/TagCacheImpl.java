// Replacement, written for this project, of the outside library com.alag.ci (not served by any registry).
package com.alag.ci.textanalysis.lucene.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Keeps one tag per word or phrase: its lower-cased text. Stop words have no tag. */
public class TagCacheImpl {

	private Set<String> stopWords = new HashSet<String>();
	private Map<String, String> tags = new HashMap<String, String>();

	public TagCacheImpl(String[] stopWords) {
		for (String stopWord : stopWords)
			this.stopWords.add(stopWord.toLowerCase());
	}

	/** The tag of the text, or null when it is blank or a stop word. */
	public String getTag(String text) {
		String key = text.trim().toLowerCase();
		if (key.isEmpty() || stopWords.contains(key))
			return null;
		return tags.computeIfAbsent(key, k -> k);
	}
}
