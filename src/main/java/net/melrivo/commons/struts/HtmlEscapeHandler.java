/*
 * Velocity calls referenceInsert for each reference it renders once this handler is attached to a
 * context, as VelocityLayoutServlet does. The value passes through unchanged for $screen_content
 * and for calls to the listed $utils helpers. Null or empty values become an empty string.
 * Anything else is HTML-escaped from its toString form.
 */
package net.melrivo.commons.struts;

import org.apache.commons.lang.CustomStringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.velocity.app.event.ReferenceInsertionEventHandler;

/**
 * Velocity 参照挿入時に自動でエスケープを実行するクラス
 */
public class HtmlEscapeHandler implements ReferenceInsertionEventHandler{
	
	/**
	 * Referenceのエスケープを行う<br>
	 * $utils.raw/formatHtmlSimple/formatHtmlPlain/formatHtmlFull/checked/selected($data)の中身についてはエスケープをスキップする<br>
	 * $screen_content形式の変数内容についてもスキップを行う
	 * 
	 * @param reference
	 * @param value
	 * 
	 * @return エスケープ後オブジェクト
	 */
	public Object referenceInsert(String reference, Object value){
		// StringUtils.equals is null-safe and needs an exact match, so "$screen_content.foo" or
		// "$!screen_content" are not skipped and get escaped.
		if (StringUtils.equals(reference, "$screen_content")) {
			return value;
		} else if (reference != null
				&& reference.startsWith("$utils.raw(")) {
			return value;
		}else if (reference != null
				&& reference.startsWith("$utils.formatHtmlSimple(")) {
			return value;
		}else if (reference != null
				&& reference.startsWith("$utils.formatHtmlPlain(")) {
			return value;
		}else if (reference != null
				&& reference.startsWith("$utils.formatHtmlFull(")) {
			return value;
		}else if (reference != null
				&& reference.startsWith("$utils.checked(")) {
			return value;
		}else if (reference != null
				&& reference.startsWith("$utils.selected(")) {
			return value;
		} else if (reference != null
				&& reference.startsWith("$!utils.raw(")) {
			return value;
		}else if (reference != null
				&& reference.startsWith("$!utils.formatHtmlSimple(")) {
			return value;
		}else if (reference != null
				&& reference.startsWith("$!utils.formatHtmlPlain(")) {
			return value;
		}else if (reference != null
				&& reference.startsWith("$!utils.formatHtmlFull(")) {
			return value;
		}else if (reference != null
				&& reference.startsWith("$!utils.checked(")) {
			return value;
		}else if (reference != null
				&& reference.startsWith("$!utils.selected(")) {
			return value;
		} else if (value == null || value.toString().length() == 0) {
			return "";
		} else {
			return CustomStringEscapeUtils.escapeHtml(value
					.toString());
		}
	}
	
}
