/*
 * Struts action that changes nothing: it only has TagUtils prepare the request on the action's
 * connection and forwards to "success".
 */
package net.melrivo.workstyle.action.tag;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ListAction extends BasicDataBaseAction {
	public ActionForward execute(Connection con, ActionMapping mapping,
			ActionForm actionForm, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// The actionForm argument is not read here.
		new TagUtils(con).prepare(request);

		return mapping.findForward("success");
	}
}
