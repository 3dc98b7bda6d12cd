/*
 * Struts action that creates a task from the submitted form's task data, comment and uploaded file
 * through TaskManager.add. It then asks TaskUtils to load the new task for this request, using the
 * id of the bean that add returns, and forwards to the success page.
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

public class AddAction extends BasicDataBaseAction {

	public ActionForward execute(Connection con, ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) throws TorqueException, NotFoundException,
			FileNotFoundException, IOException {
		AddForm form = (AddForm)actionForm;

		// The id used for the reload is read from the bean that add returns, not from the form.
		TaskBean taskBean = new TaskManager(con).add(
				form.getTaskBean(),
				form.getCommentBean(),
				form.getFileData() );

		new TaskUtils(con).get(request, taskBean.getTaskId());

		return mapping.findForward("success");
	}

}
