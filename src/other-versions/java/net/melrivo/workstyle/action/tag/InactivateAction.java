/*
 * Struts action that inactivates the tag chosen in SelectTagForm through TagManager on the
 * action's connection. It then has TagUtils prepare the request and forwards to "success".
 */
package net.melrivo.workstyle.action.tag;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.action.SelectTagForm;
import net.melrivo.workstyle.manager.TagManager;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class InactivateAction extends BasicDataBaseAction {
	public ActionForward execute(Connection con, ActionMapping mapping,
			ActionForm actionForm, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		SelectTagForm form = (SelectTagForm) actionForm;
		new TagManager(con).inactivate(form.getTagId());
		// Comes after the update, so the prepared data is read once the tag has changed.
		new TagUtils(con).prepare(request);
		
		return mapping.findForward("success");

	}
}
