/*
 * Loads a task by the ID in a SelectTaskForm and wraps it in a new EditForm stored as the
 * "editTaskForm" request attribute. It then runs TaskUtils.prepare for the rest of the page data
 * and forwards to "success". A missing task ends execute with NotFoundException before anything is
 * set.
 */
package net.melrivo.workstyle.action.task;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.action.SelectTaskForm;
import net.melrivo.workstyle.exception.NotFoundException;
import net.melrivo.workstyle.manager.TaskManager;
import net.melrivo.workstyle.torque.bean.TaskBean;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.torque.TorqueException;

public class OpenEditFormAction extends BasicDataBaseAction {

	/**
	 * タスクを編集用にフォームに読み込む <br>
	 * * step <br>
	 * 1. タスクを取得する <br>
	 * 2. タスクをリクエストにセットする
	 */
	@Override
	public ActionForward execute(Connection con, ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) throws TorqueException,
			NotFoundException {

		SelectTaskForm form = (SelectTaskForm) actionForm;

		// タスクを取得して編集用にセットする
		TaskManager taskManager = new TaskManager(con);
		TaskBean task = taskManager.get(form.getTaskId());
		// This form is built here rather than supplied by Struts, so the view finds it only under
		// the attribute name set below; changing that name on one side alone leaves the edit page
		// without the task.
		EditForm editForm = new EditForm();
		editForm.setTaskBean(task);
		request.setAttribute("editTaskForm", editForm);

		TaskUtils taskUtils = new TaskUtils(request, con);
		taskUtils.prepare();

		return mapping.findForward("success");
	}

}
