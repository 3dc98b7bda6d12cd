/*
 * Removes a tag, given by its text, from the task with the form's ID. It mirrors AddTagAction with
 * deleteTag in place of addTag, then calls TaskUtils.get for that task and forwards to "success".
 */
package net.melrivo.workstyle.action.task;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.action.Session;
import net.melrivo.workstyle.manager.TaskManager;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * タスクからタグを削除するアクション。
 */
public class DeleteTagAction
	extends BasicDataBaseAction
{

	/*
	 * (非 Javadoc)
	 * @see org.apache.struts.action.Action#execute(
	 *      org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm,
	 *      javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public ActionForward execute( final Connection con, final Session session, final ActionMapping mapping, final ActionForm actionForm,
			final HttpServletRequest request, final HttpServletResponse response ) throws Exception
	{
		SelectTagForm form = (SelectTagForm)actionForm;
		new TaskManager( con ).deleteTag( form.getTaskId(), form.getTag() );
		// Runs only after deleteTag returns normally, and uses the form's task ID because
		// deleteTag's result, if any, is not kept.
		new TaskUtils( session, con ).get( form.getTaskId() );
		return mapping.findForward( "success" );
	}

}
