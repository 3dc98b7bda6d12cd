/*
 * Inactivates the tag chosen in a SelectTagForm, the counterpart of ActivateAction, then reloads
 * tag data into the request and forwards to "success".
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

/** 選択したタグを非アクティベートする */
public class InactivateAction extends BasicDataBaseAction {

	/**
	 * 選択したタグを非アクティベートする <br>
	 * * step <br>
	 * 1. タグを非アクティベートする <br>
	 * 2. タグをリクエストにセットする
	 */
	@Override
	public ActionForward execute(Connection con, ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		// Shares SelectTagForm with the tag activate and delete actions; the tag ID is whatever
		// that form's reset and population left, 0 when the parameter is absent.
		SelectTagForm form = (SelectTagForm) actionForm;

		// タグを非アクティベートする
		new TagManager(con).inactivate(form.getTagId());

		// タグをリクエストにセットする
		TagUtils tagUtils = new TagUtils(request, con);
		tagUtils.prepare();

		return mapping.findForward("success");
	}

}
