/*
 * Struts action that sets the form's task to the form's status id through
 * TaskManager.updateStatus. It then has TaskUtils load that task for the request and forwards to
 * success, so the single-task page follows the change.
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

public class ChangeStatusAction extends BasicDataBaseAction {

	public ActionForward execute(Connection con, ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) throws TorqueException, NotFoundException {
		ChangeStatusForm form = (ChangeStatusForm)actionForm;

		new TaskManager(con).updateStatus(
				form.getTaskId(),
				form.getStatusId() );

		// Loading after the update lets the page show the task's new status rather than the old
		// one.
		new TaskUtils(con).get(request, form.getTaskId());

		return mapping.findForward("success");
	}

}
