/*
 * Struts form holding one tag id from the request. Reset clears it to 0, and validate passes it to
 * Validator.verifyId under the tag ID field name, adding to any errors from the superclass.
 */
package net.melrivo.workstyle.action;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.struts.Validator;
import net.melrivo.workstyle.Properties;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class SelectTagForm extends ActionForm {
	private int tagId;

	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);

		// 0 stays if no id was sent.
		tagId = 0;
	}

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		Validator validator = new Validator(super.validate(mapping, request));

		validator.verifyId(Properties.TAG_ID, tagId);

		return validator.getErrors();
	}

	public int getTagId() {
		return tagId;
	}

	public void setTagId(int tagId) {
		this.tagId = tagId;
	}
}
