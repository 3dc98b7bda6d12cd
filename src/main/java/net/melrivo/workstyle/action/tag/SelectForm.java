/*
 * Struts form carrying one tag id. validate rejects ids below 1 with errors.invalid under the tag
 * ID label, and ChangeTypeForm inherits this reset and validate.
 */
package net.melrivo.workstyle.action.tag;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.struts.Validator;
import net.melrivo.workstyle.Properties;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class SelectForm extends ActionForm {
	private int tagId;

	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		// Reset to 0 before population, so a request without tagId passes 0 to verifyId instead of
		// an earlier value.
		tagId = 0;
	}

	@Override
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {
		// Starts from the superclass errors, so they are returned together with the tag id check.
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
