/*
 * Edits an existing task. It adds a task ID to AddForm's fields, checks that ID after AddForm's
 * own validation, and puts it on the bean AddForm builds. setTaskBean works the other way, filling
 * the form from a stored task so it can be shown for editing.
 */
package net.melrivo.workstyle.action.task;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.struts.Validator;
import net.melrivo.workstyle.Properties;
import net.melrivo.workstyle.torque.bean.TaskBean;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

/**
 * 既存のタスクを編集するアクションフォーム。
 */
public class EditForm extends AddForm {
	private int taskId;

	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		taskId = 0;
	}

	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		Validator validator = new Validator(super.validate(mapping, request));

		validator.verifyId(Properties.TASK_ID, taskId);

		return validator.getErrors();
	}

	@Override
	protected TaskBean getTaskBean() {
		TaskBean task = super.getTaskBean();
		task.setTaskId(taskId);
		return task;
	}

	/** 保存されているタスクの値で埋める。 */
	public void setTaskBean(TaskBean task) {
		setTaskId(task.getTaskId());
		setContents(task.getContents());
		// The form holds man-hours as text, so the stored number is turned into a string: 1.5
		// becomes "1.5".
		setEstimatedManHour(String.valueOf(task.getEstimatedManHour()));
		setStatusId(task.getStatusId());
		setTagList(task.getTagList());
	}

	public int getTaskId() {
		return taskId;
	}
	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}
}
