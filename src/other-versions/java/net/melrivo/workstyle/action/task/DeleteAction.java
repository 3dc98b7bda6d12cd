/*
 * Struts action that deletes the form's task through TaskManager.delete. It then has TaskUtils
 * rerun the task search for the request and forwards to success, since no single task is left to
 * show.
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

public class DeleteAction extends BasicDataBaseAction {

	public ActionForward execute(Connection con, ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) throws TorqueException, NotFoundException {
		SelectTaskForm form = (SelectTaskForm)actionForm;

		new TaskManager(con).delete(form.getTaskId());

		// The search runs after the delete, so the list it builds no longer holds the deleted
		// task.
		new TaskUtils(con).search(request);

		return mapping.findForward("success");
	}

}
