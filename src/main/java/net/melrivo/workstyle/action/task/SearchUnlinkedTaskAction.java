/*
 * Runs the unlinked-task search. The SearchUnlinkedTaskForm builds a TaskQuery carrying the
 * unlinked task ID and supplies a pager, and TaskUtils runs the search with the Session and
 * connection before the forward to "success".
 */
package net.melrivo.workstyle.action.task;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.action.Session;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.torque.TorqueException;

/**
 * 別タスクに紐付いていないタスクを検索するアクション。
 */
public class SearchUnlinkedTaskAction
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
			final HttpServletRequest request, final HttpServletResponse response ) throws TorqueException
	{
		SearchUnlinkedTaskForm form = (SearchUnlinkedTaskForm)actionForm;
		// getQuery is protected on the form and reachable here because both classes share this
		// package. Nothing returned by searchUnlinkedTask is kept in this method.
		new TaskUtils( session, con ).searchUnlinkedTask( form.getQuery(), form.getPager() );
		return mapping.findForward( "success" );
	}

}
