/*
 * Escapes &, <, > and double quotes as entities, plus apostrophes for XML.
 */
package org.apache.commons.lang;

/**
 * StringEscapeUtils と違い、記号だけをエスケープし、日本語などの文字はそのまま残す。
 */
public class CustomStringEscapeUtils {

	public static String escapeHtml(String str) {
		// & is replaced first, so "<" becomes "&lt;", not "&amp;lt;".
		String result = StringUtils.replace(str, "&", "&amp;");
		result = StringUtils.replace(result, "<", "&lt;");
		result = StringUtils.replace(result, ">", "&gt;");
		return StringUtils.replace(result, "\"", "&quot;");
	}

	public static String escapeXml(String str) {
		return StringUtils.replace(escapeHtml(str), "'", "&apos;");
	}
}
