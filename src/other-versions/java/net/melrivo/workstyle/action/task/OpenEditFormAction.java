/*
 * Struts action that opens the edit page for a task. It fetches the task by the form's id, wraps
 * it in a new EditForm stored as the request attribute editTaskForm, has TaskUtils prepare the
 * request, and then forwards to success.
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

	public ActionForward execute( Connection con, ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) throws TorqueException, NotFoundException{
		SelectTaskForm form = (SelectTaskForm)actionForm;

		TaskBean task = new TaskManager(con).get(form.getTaskId());

		EditForm editForm = new EditForm();
		editForm.setTaskBean(task);
		// Stored on the request rather than the session, this form lasts only for this forward.
		request.setAttribute("editTaskForm", editForm);

		new TaskUtils(con).prepare(request);

		return mapping.findForward("success");
	}

}
