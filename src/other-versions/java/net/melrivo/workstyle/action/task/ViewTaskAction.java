/*
 * Struts action that shows one task. It passes the form's task id and the request to TaskUtils.get
 * and forwards to success, changing nothing in the database first.
 */
package net.melrivo.workstyle.action.task;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.action.SelectTaskForm;
import net.melrivo.workstyle.exception.NotFoundException;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.torque.TorqueException;

public class ViewTaskAction extends BasicDataBaseAction {

	public ActionForward execute(Connection con, ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) throws TorqueException, NotFoundException {
		SelectTaskForm form = (SelectTaskForm)actionForm;

		// Any TorqueException or NotFoundException from this load propagates out of execute.
		new TaskUtils(con).get(request, form.getTaskId());

		return mapping.findForward("success");
	}

}
