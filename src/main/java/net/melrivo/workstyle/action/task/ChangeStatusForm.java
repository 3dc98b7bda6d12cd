/*
 * Struts form that carries a task selection plus the id of the status to change it to. Reset
 * clears the id to 0, and validate adds an id check on it to the inherited task checks.
 */
package net.melrivo.workstyle.action.task;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.struts.Validator;
import net.melrivo.workstyle.action.SelectTaskForm;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

public class ChangeStatusForm extends SelectTaskForm {
	private int statusId;

	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		statusId = 0;
	}

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		// Starting from the parent's validate result keeps the task checks and the status check in
		// one ActionErrors.
		Validator validator = new Validator(super.validate(mapping, request));

		validator.verifyId("状態", statusId);

		return validator.getErrors();
	}

	public int getStatusId() {
		return statusId;
	}
	public void setStatusId(int statusId) {
		this.statusId = statusId;
	}
}
