/*
 * Struts action that deletes the file named by the form's file id through FileManager.delete. It
 * then has TaskUtils load the form's task for the request and forwards to success.
 */
package net.melrivo.workstyle.action.task;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.exception.NotFoundException;
import net.melrivo.workstyle.manager.FileManager;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.torque.TorqueException;

public class DeleteFileAction extends BasicDataBaseAction {

	public ActionForward execute(Connection con, ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) throws TorqueException, FileNotFoundException,
			IOException, NotFoundException {
		DeleteFileForm form = (DeleteFileForm)actionForm;

		new FileManager(con).delete(form.getFileId());

		// The task id is a separate form field and is not taken from the deleted file, so the page
		// goes back to whichever task the form names.
		new TaskUtils(con).get(request, form.getTaskId());

		return mapping.findForward("success");
	}
}
