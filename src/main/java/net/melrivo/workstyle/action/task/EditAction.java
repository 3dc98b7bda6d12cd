/*
 * Saves edits to a task: the task bean, comment bean and uploaded file data from an AddForm go to
 * TaskManager.update in one call. The task returned by that call is then loaded into the request
 * for the "success" view.
 */
package net.melrivo.workstyle.action.task;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.exception.NotFoundException;
import net.melrivo.workstyle.manager.TaskManager;
import net.melrivo.workstyle.torque.bean.TaskBean;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.torque.TorqueException;

public class EditAction extends BasicDataBaseAction {

	/**
	 * 編集内容を保存する <br>
	 * * step <br>
	 * 1. タスクを編集して更新する <br>
	 * 2. タスクをリクエストにセットする
	 */
	@Override
	public ActionForward execute(Connection con, ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) throws TorqueException,
			NotFoundException, FileNotFoundException, IOException {

		// The cast is to AddForm, not the EditForm that OpenEditFormAction builds, so the edit
		// page must submit fields bound to AddForm.
		AddForm form = (AddForm) actionForm;

		// タスクを編集して更新する
		TaskManager taskManager = new TaskManager(con);
		TaskBean taskBean = taskManager.update(form.getTaskBean(), form.getCommentBean(), form
				.getFileData());

		// タスクをリクエストにセットする
		TaskUtils taskUtils = new TaskUtils(request, con);
		// The ID is taken from the bean returned by update rather than from the form, so the view
		// shows the task as the update left it.
		taskUtils.get(taskBean.getTaskId());

		return mapping.findForward("success");
	}

}
