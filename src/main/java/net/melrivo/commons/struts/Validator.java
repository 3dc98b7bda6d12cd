/*
 * Form checks that append messages to one shared ActionErrors. Each verify method adds a global
 * message keyed errors.invalid, errors.required or errors.maxlength, with the field label as its
 * argument, and getErrors returns the collected set for validate to return. No check stops the
 * others, so one form can report several errors at once.
 */
package net.melrivo.commons.struts;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;

/**
 * フォームの入力チェック。渡されたActionErrorsにエラーを追加する。
 */
public class Validator {
	private ActionErrors errors;

	public Validator(ActionErrors errors) {
		// ActionForm.validate returns null when it has nothing to report.
		this.errors = (errors == null) ? new ActionErrors() : errors;
	}

	/** IDは1以上 */
	public void verifyId(String label, int id) {
		if (id <= 0) {
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("errors.invalid", label));
		}
	}

	public void verifyRequired(String label, String value) {
		if (StringUtils.isBlank(value)) {
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("errors.required", label));
		}
	}

	public void verifyMaxLength(String label, String value, int maxLength) {
		// A null value counts as length 0, so it never fails this check. For example, with
		// maxLength 10 a value fails at 11 characters.
		if (StringUtils.defaultString(value).length() > maxLength) {
			errors.add(ActionErrors.GLOBAL_MESSAGE,
					new ActionMessage("errors.maxlength", label, Integer.valueOf(maxLength)));
		}
	}

	/** 空でなければ数値（カンマ区切り可）。空はverifyRequiredに任せる。 */
	public void verifyNumber(String label, String value) {
		if (StringUtils.isBlank(value)) {
			return;
		}
		try {
			// Commas are stripped before parsing, so "1,234.5" becomes 1234.5. "NaN" and
			// "Infinity" parse without error but are rejected below.
			double number = Double.parseDouble(StringUtils.remove(value, ','));
			if (!Double.isNaN(number) && !Double.isInfinite(number)) {
				return;
			}
		} catch (NumberFormatException e) {
			// 下でエラーにする
		}
		errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("errors.invalid", label));
	}

	public ActionErrors getErrors() {
		return errors;
	}
}
