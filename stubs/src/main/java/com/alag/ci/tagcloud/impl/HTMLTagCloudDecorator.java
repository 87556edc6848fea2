// Replacement, written for this project, of the outside library com.alag.ci (not served by any registry).
package com.alag.ci.tagcloud.impl;

import com.alag.ci.tagcloud.TagCloud;
import com.alag.ci.tagcloud.TagCloudElement;

/**
 * An HTML fragment: a div of class "tagcloud" with one span per tag, its font size in the style
 * attribute, e.g. &lt;span style="font-size: 3em"&gt;leilão&lt;/span&gt;.
 */
public class HTMLTagCloudDecorator {

	public String decorateTagCloud(TagCloud tagCloud) {
		StringBuilder html = new StringBuilder("<div class=\"tagcloud\">\n");
		for (TagCloudElement element : tagCloud.getTagCloudElements())
			html.append("<span style=\"").append(escape(element.getFontSize())).append("\">")
					.append(escape(element.getText())).append("</span>\n");
		return html.append("</div>\n").toString();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
