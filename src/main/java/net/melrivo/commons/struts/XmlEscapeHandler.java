/*
 * Same pass-through rules as the HTML handler: $screen_content and calls to the listed $utils and
 * $!utils helpers are returned unchanged. Null or empty values become "". Everything else is
 * XML-escaped from its toString form.
 */
package net.melrivo.commons.struts;

import org.apache.commons.lang.CustomStringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.velocity.app.event.ReferenceInsertionEventHandler;

/**
 * Velocity 参照挿入時に自動でエスケープを実行するクラス
 */
public class XmlEscapeHandler implements ReferenceInsertionEventHandler{
	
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
		// An exact, null-safe match, so only the bare "$screen_content" reference skips escaping.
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
		 // This branch differs from HtmlEscapeHandler only in calling escapeXml instead of
		 // escapeHtml.
		 return CustomStringEscapeUtils.escapeXml(value
		 .toString());
		}
	}
	
}
