/*
 * Struts action that runs a task search from the submitted form. It hands the form's query and
 * pager to TaskUtils.search, which stores the result list, pager and query in the session,
 * together with the status and tag lists, and then forwards to the success page.
 */
package net.melrivo.workstyle.action.task;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.torque.TorqueException;

public class SearchAction extends BasicDataBaseAction {

    /** タスクの一覧。 */
    public static final String ATTRIBUTE_TASK_LIST = "taskList";

    /** タスク検索用のクエリの保存先のキー。 */
    public static final String SESSION_TASK_QUERY = "taskQuery";

    /** タスク検索のページャの保存先のキー。 */
    public static final String SESSION_TASK_PAGER= "taskPager";

	public ActionForward execute(Connection con, ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) throws TorqueException {
		SearchForm form = (SearchForm)actionForm;

		// If the form gives a null query or pager, search replaces it with a fresh TaskQuery or
		// Pager, so the form may leave either one unset.
		new TaskUtils(request, con).search(form.getQuery(), form.getPager());

		return mapping.findForward("success");
	}
}
