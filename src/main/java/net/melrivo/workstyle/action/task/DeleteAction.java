/*
 * Deletes the task selected in a SelectTaskForm and then reruns the task search so the request
 * carries a list read after the delete, forwarding to "success".
 */
package net.melrivo.workstyle.action.task;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.action.SelectTaskForm;
import net.melrivo.workstyle.exception.NotFoundException;
import net.melrivo.workstyle.manager.TaskManager;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.torque.TorqueException;

/** タスクを削除する */
public class DeleteAction extends BasicDataBaseAction {

	/**
	 * タスクを削除する <br>
	 * * step <br>
	 * 1. 選択したタスクを削除する <br>
	 * 2. タスクをリクエストにセットする
	 */
	@Override
	public ActionForward execute(Connection con, ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) throws TorqueException,
			NotFoundException {

		// TorqueException and NotFoundException from the delete propagate out of execute, so the
		// search and forward are skipped when the task is missing or the delete fails.
		SelectTaskForm form = (SelectTaskForm) actionForm;

		// 選択したタスクを削除する
		new TaskManager(con).delete(form.getTaskId());

		// タスクをリクエストにセットする
		TaskUtils taskUtils = new TaskUtils(request, con);
		taskUtils.search();

		return mapping.findForward("success");
	}

}
