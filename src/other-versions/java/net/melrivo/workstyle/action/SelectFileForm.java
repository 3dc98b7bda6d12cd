/*
 * Struts form holding one file id from the request. Reset clears it to 0, and validate passes it
 * to Validator.verifyId under the file ID field name, adding to any errors from the superclass.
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

	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);

		// 0 stays if no id was sent.
		fileId = 0;
	}

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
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
