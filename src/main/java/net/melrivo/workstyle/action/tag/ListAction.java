/*
 * Loads the full tag list and the tag type list through their managers on the shared connection.
 * It stores both on the session object and forwards to "success" for the view that shows them.
 */
package net.melrivo.workstyle.action.tag;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.action.Session;
import net.melrivo.workstyle.manager.TagManager;
import net.melrivo.workstyle.manager.TagTypeManager;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ListAction extends BasicDataBaseAction {

	@Override
	public ActionForward execute(final Connection con,
			final Session session, final ActionMapping mapping,
			final ActionForm actionForm, final HttpServletRequest request,
			final HttpServletResponse response) throws Exception {
		
		// Both lists are set before the forward so the view can read them from the session.
		session.setTagList(new TagManager(con).listAll());
		session.setTagTypeList(new TagTypeManager(con).list());
		
		// The mapping must define a "success" forward; Struts findForward returns null when the
		// name is missing.
		return mapping.findForward("success");
	}
}
