/*
 * Struts action for changing a task's status from the task list. After TaskManager.updateStatus,
 * it has TaskUtils rerun the search for the request instead of loading a single task, then
 * forwards to success.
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

public class ChangeStatusListAction extends BasicDataBaseAction {

	public ActionForward execute(Connection con, ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) throws TorqueException, NotFoundException {
		ChangeStatusForm form = (ChangeStatusForm)actionForm;

		new TaskManager(con).updateStatus(
				form.getTaskId(),
				form.getStatusId() );

		// Rerunning the search after the update lets the list show the changed status.
		new TaskUtils(con).search(request);

		return mapping.findForward("success");
	}

}
