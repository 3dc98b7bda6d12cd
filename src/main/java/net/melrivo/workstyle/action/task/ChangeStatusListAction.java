/*
 * Updates a task's status from a ChangeStatusForm, as ChangeStatusAction does, but then reruns the
 * task search through TaskUtils.search so the list is rebuilt, and forwards to "success".
 */
package net.melrivo.workstyle.action.task;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.exception.NotFoundException;
import net.melrivo.workstyle.manager.TaskManager;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.torque.TorqueException;

/** タスク一覧からステータスを変更する */
public class ChangeStatusListAction extends BasicDataBaseAction {

	/**
	 * タスク一覧からステータスを変更する <br>
	 * * step <br>
	 * 1. ステータスを変更して更新する <br>
	 * 2. タスクをリクエストにセットする
	 */
	@Override
	public ActionForward execute(Connection con, ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) throws TorqueException,
			NotFoundException {

		ChangeStatusForm form = (ChangeStatusForm) actionForm;

		// タスクのステータスを変更して更新する
		new TaskManager(con).updateStatus(form.getTaskId(), form.getStatusId());

		// タスクをリクエストにセットする
		TaskUtils taskUtils = new TaskUtils(request, con);
		// No task ID is passed here; the result depends on whatever search state TaskUtils holds
		// for this request, and it runs after the update so the new status is what gets read.
		taskUtils.search();

		return mapping.findForward("success");
	}

}
