/*
 * Velocity insertion handler that HTML-escapes each reference's value before it is written. Values
 * pass through unchanged for the screen content and for the utils helpers simpleHtmlFormat,
 * checked and selected, in both the plain and the quiet "!" form. Null or empty values become the
 * empty string.
 */
package net.melrivo.commons.struts;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.velocity.app.event.ReferenceInsertionEventHandler;

public class HtmlEscapeHandler implements ReferenceInsertionEventHandler {
	public Object referenceInsert(String reference, Object value) {
        // StringUtils.equals tolerates a null reference; each later check guards against null
        // itself.
        if (StringUtils.equals(reference, "$screen_content")) {
            return value;
        }
        if (reference != null && reference.startsWith("$utils.simpleHtmlFormat(")) {
            return value;
        }
        if (reference != null && reference.startsWith("$utils.checked(")) {
            return value;
        }
        if (reference != null && reference.startsWith("$utils.selected(")) {
            return value;
        }
        if (reference != null && reference.startsWith("$!utils.simpleHtmlFormat(")) {
            return value;
        }
        if (reference != null && reference.startsWith("$!utils.checked(")) {
            return value;
        }
        if (reference != null && reference.startsWith("$!utils.selected(")) {
            return value;
        }
        
        if (value == null || value.toString().length() == 0) {
        	return StringUtils.EMPTY;
        }
        
        String result = StringEscapeUtils.escapeHtml(value.toString());
        return result;
	}
}
