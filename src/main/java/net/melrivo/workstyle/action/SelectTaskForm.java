/*
 * Struts form carrying one task id. validate rejects it under the task ID label unless it is 1 or
 * more.
 */
package net.melrivo.workstyle.action;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.struts.Validator;
import net.melrivo.workstyle.Properties;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class SelectTaskForm extends ActionForm {
	private int taskId;

	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		// Cleared before population, so a request without taskId is checked as 0 and fails instead
		// of reusing an earlier request's value.
		taskId = 0;
	}

	@Override
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {
		Validator validator = new Validator(super.validate(mapping, request));

		validator.verifyId(Properties.TASK_ID, taskId);

		return validator.getErrors();
	}

	public int getTaskId() {
		return taskId;
	}

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}
}
