/*
 * Holds the file to delete on top of SelectForm's task selection. reset clears the file ID before
 * Struts fills the form, and validate adds a file-ID check to the inherited errors.
 */
package net.melrivo.workstyle.action.task;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.struts.Validator;
import net.melrivo.workstyle.Properties;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

/**
 * 削除するファイルと、その後に表示するタスクを指定するアクションフォーム。
 */
public class DeleteFileForm extends SelectForm {
	private int fileId;

	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		// A request with no fileId parameter leaves 0 here, which validate's ID check then sees.
		fileId = 0;
	}

	@Override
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
