/*
 * Struts form carrying one file id. validate adds errors.invalid under the file ID label unless
 * the id is 1 or more.
 */
package net.melrivo.workstyle.action;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.struts.Validator;
import net.melrivo.workstyle.Properties;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class SelectFileForm extends ActionForm {
	private int fileId;

	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		// Reset to 0 before population, so a request without fileId passes 0 to verifyId instead
		// of an earlier value.
		fileId = 0;
	}

	@Override
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {
		// Wrapping the superclass result keeps its errors, and Validator replaces a null result
		// with an empty set.
		Validator validator = new Validator(super.validate(mapping, request));

		validator.verifyId(Properties.FILE_ID, fileId);
		
		return validator.getErrors();
	}

	public int getFileId() {
		return fileId;
	}

	public void setFileId(int fileId) {
		this.fileId = fileId;
	}
}
