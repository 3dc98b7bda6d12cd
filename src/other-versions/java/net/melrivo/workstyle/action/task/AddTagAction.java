/*
 * Struts action that attaches the tag named in the form to the form's task through
 * TaskManager.addTag. It then has TaskUtils load that task for the request and forwards to
 * success.
 */
package net.melrivo.workstyle.action.task;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.manager.TaskManager;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AddTagAction extends BasicDataBaseAction {

	public ActionForward execute(Connection con, ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		SelectTagForm form = (SelectTagForm)actionForm;

		new TaskManager(con).addTag(form.getTaskId(), form.getTag());

		// The tag is written before the reload, so the loaded task already includes it.
		new TaskUtils(con).get(request, form.getTaskId());

		return mapping.findForward("success");
	}

}
