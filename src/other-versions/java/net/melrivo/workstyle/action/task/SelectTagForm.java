/*
 * Struts form that carries a task selection plus a tag name. Reset sets the tag to an empty
 * string, and validate adds a required-value check on it to the inherited task checks.
 */
package net.melrivo.workstyle.action.task;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.struts.Validator;
import net.melrivo.workstyle.action.SelectTaskForm;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

public class SelectTagForm extends SelectTaskForm {
	private String tag;

	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		// An empty string rather than null, so getTag returns null after reset only if setTag is
		// later given null.
		tag = "";
	}

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		Validator validator = new Validator(super.validate(mapping, request));

		validator.verifyRequired("タグ", tag);

		return validator.getErrors();
	}

	public String getTag() {
		return tag;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
}
