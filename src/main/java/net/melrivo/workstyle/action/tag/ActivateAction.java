/*
 * Activates the tag whose ID arrives in a SelectTagForm, then loads tag data into the request
 * through TagUtils and forwards to the mapping's "success" view.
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

public class ActivateAction extends BasicDataBaseAction {

	/** {@inheritDoc} */
	@Override
	public ActionForward execute(Connection con, ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		SelectTagForm form = (SelectTagForm) actionForm;

		// タグをアクティベートする
		new TagManager(con).activate(form.getTagId());

		// タグをリクエストにセットする
		TagUtils tagUtils = new TagUtils(request, con);
		// Runs after activate on the same connection, so the tags it places in the request reflect
		// the change.
		tagUtils.prepare();

		return mapping.findForward("success");
	}

}
