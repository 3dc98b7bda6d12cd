/*
 * Changes a tag's type using the tag ID and tag type ID from a ChangeTypeForm, then refreshes the
 * request's tag data with TagUtils and forwards to "success".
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

	/**
	 * タグの種類を変更する <br>
	 * * step <br>
	 * 1. 新しいタグの種類をタグに設定して更新する <br>
	 * 2. タグ一覧をリクエストにセットする
	 */
	@Override
	public ActionForward execute(Connection con, ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		// The mapping must bind ChangeTypeForm; any other form class makes this cast throw
		// ClassCastException.
		ChangeTypeForm form = (ChangeTypeForm) actionForm;

		// タグの種類を変更する
		new TagManager(con).updateType(form.getTagId(), form.getTagTypeId());

		// タグをリクエストにセットする
		TagUtils tagUtils = new TagUtils(request, con);
		// Called after updateType so the refreshed tags include the new type.
		tagUtils.prepare();

		return mapping.findForward("success");
	}
}
