/*
 * Deletes a tag chosen by ID and reloads tag data into the request. It then drops that tag's name
 * from the task search query obtained through TaskUtils before forwarding to "success".
 */
package net.melrivo.workstyle.action.tag;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.action.SelectTagForm;
import net.melrivo.workstyle.action.task.TaskUtils;
import net.melrivo.workstyle.manager.TagManager;
import net.melrivo.workstyle.torque.bean.TagBean;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/** タグを削除する */
public class DeleteAction extends BasicDataBaseAction {

	/**
	 * タグを削除する <br>
	 * * step <br>
	 * 1. タグを削除する <br>
	 * 2. タグ一覧をリクエストにセットする <br>
	 * 3. タスク検索条件を取得しタグ条件を削除する
	 */
	@Override
	public ActionForward execute(Connection con, ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		SelectTagForm form = (SelectTagForm) actionForm;

		// タグを削除する
		TagBean tag = new TagManager(con).delete(form.getTagId());

		// タグをリクエストにセットする
		TagUtils tagUtils = new TagUtils(request, con);
		tagUtils.prepare();

		// 検索条件からタグを削除する
		TaskUtils taskUtils = new TaskUtils(request, con);
		// The name comes from the bean returned by delete, so this step needs the delete to
		// succeed first; the query entry is matched by tag name, not by ID.
		taskUtils.getQuery().removeTag(tag.getName());

		return mapping.findForward("success");
	}

}
