/*
 * Struts form holding one tag ID chosen in a request; reset clears it to 0 before population, and
 * validate runs that ID through the shared Validator on top of the base form's errors.
 */
package net.melrivo.workstyle.action;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.struts.Validator;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class SelectTagForm extends ActionForm {

	/** タグID */
	private int tagId;

	/** {@inheritDoc} */
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		// Zeroing here means a request that omits tagId is validated as 0 instead of keeping a
		// value from an earlier request.
		this.tagId = 0;
	}

	/** {@inheritDoc} */
	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		Validator validator = new Validator(super.validate(mapping, request));
		validator.verifyId("タグID", tagId);
		return validator.getErrors();
	}

	/** @return タグID */
	public int getTagId() {
		return tagId;
	}

	/** @param tagId タグID */
	public void setTagId(int tagId) {
		this.tagId = tagId;
	}

}
