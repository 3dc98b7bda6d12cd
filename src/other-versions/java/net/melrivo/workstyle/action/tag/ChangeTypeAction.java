/*
 * Struts action that sets a tag's type from the two ids in ChangeTypeForm through
 * TagManager.updateType. It then has TagUtils prepare the request and forwards to "success".
 */
package net.melrivo.workstyle.action.tag;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.manager.TagManager;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ChangeTypeAction extends BasicDataBaseAction {
	public ActionForward execute(Connection con, ActionMapping mapping,
			ActionForm actionForm, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// The cast assumes the mapping binds ChangeTypeForm; any other form type throws
		// ClassCastException.
		ChangeTypeForm form = (ChangeTypeForm)actionForm;
		new TagManager(con).updateType(form.getTagId(), form.getTagTypeId());
		new TagUtils(con).prepare(request);

		return mapping.findForward("success");
	}
}
