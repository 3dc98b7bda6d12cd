/*
 * Struts action that saves edits from the form. TaskManager.update receives the task data, comment
 * and uploaded file, and the task id of the bean it returns is handed with the request to
 * TaskUtils to load before forwarding to success.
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

	public ActionForward execute(Connection con, ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) throws TorqueException, NotFoundException,
			FileNotFoundException, IOException {
		// The cast is to AddForm, so the mapping for this action must supply that form class or a
		// ClassCastException follows.
		AddForm form = (AddForm)actionForm;

		TaskBean taskBean = new TaskManager(con).update(
				form.getTaskBean(),
				form.getCommentBean(),
				form.getFileData() );

		new TaskUtils(con).get(request, taskBean.getTaskId());

		return mapping.findForward("success");
	}
}
