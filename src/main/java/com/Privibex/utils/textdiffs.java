package com.Privibex.utils;

import java.util.LinkedList;

import com.sksamuel.diffpatch.DiffMatchPatch;

/**
 * Side-by-side differences of a found and an expected text, for the report
 */
public class textdiffs extends DiffMatchPatch {

	/**
	 * Convert a diff into two HTML texts, the found one and the expected one, each with its differing parts in the given color
	 * 
	 * @param diffs the differences of diff_main(found, expected)
	 * @param color
	 * @return [0] the found text, [1] the expected text
	 */
	public String[] diff_prettyHtml(LinkedList<Diff> diffs, String color) {
		StringBuilder found = new StringBuilder();
		StringBuilder expected = new StringBuilder();
		for (Diff aDiff : diffs) {
			// "&" is escaped first so the entities added after it are not escaped twice. For
			// example, "a<b" becomes "a&lt;b". Newlines become <br> after the escaping, so the tag
			// survives.
			String text = aDiff.text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
			String colored = "<span style=\"color:" + color + "\"><b>" + text + "</b></span>";
			switch (aDiff.operation) {
			// With diff_main(found, expected), a DELETE is text only in found and an INSERT is
			// text only in expected.
			case DELETE:
				found.append(colored);
				break;
			case INSERT:
				expected.append(colored);
				break;
			// Text common to both goes into both outputs without color.
			case EQUAL:
				found.append(text);
				expected.append(text);
				break;
			}
		}
		return new String[] { found.toString(), expected.toString() };
	}
}
