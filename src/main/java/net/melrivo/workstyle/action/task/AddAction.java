/*
 * Creates a task with its uploaded file data and adds an optional comment to it. It then hands the
 * new task's ID, with the Session and connection, to TaskUtils.get and forwards to "success". All
 * steps use the same connection, and the task ID read from the bean that add returns links them.
 */
package net.melrivo.workstyle.action.task;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.action.Session;
import net.melrivo.workstyle.exception.NotFoundException;
import net.melrivo.workstyle.manager.TaskManager;
import net.melrivo.workstyle.torque.bean.TaskBean;
import net.melrivo.workstyle.torque.bean.TaskCommentBean;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.torque.TorqueException;

/**
 * タスクを追加するアクション。
 */
public class AddAction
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
			final HttpServletRequest request, final HttpServletResponse response )
		throws TorqueException, NotFoundException, FileNotFoundException, IOException
	{
		AddForm form = (AddForm)actionForm;
		// The task and its file data are passed to one add call; a comment given on the form follows.
		TaskBean taskBean = new TaskManager( con ).add( form.getTaskBean(), form.getFileData() );
		TaskCommentBean comment = form.getCommentBean();
		// A null comment bean skips addComment, so a task can be created without a comment. A
		// separate TaskManager is built for this call.
		if ( comment != null ) {
			new TaskManager( con ).addComment( taskBean.getTaskId(), comment );
		}
		// Runs last, after any comment has been added; its return value is not used.
		new TaskUtils( session, con ).get( taskBean.getTaskId() );
		return mapping.findForward( "success" );
	}

}
