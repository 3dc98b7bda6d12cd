/*
 * Attaches uploaded file data to an existing task named by ID on the AddFileForm. It then passes
 * that task's ID, with the Session and connection, to TaskUtils.get and forwards to "success".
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

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.torque.TorqueException;

/**
 * タスクにファイルを追加するアクション。
 */
public class AddFileAction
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
		AddFileForm form = (AddFileForm)actionForm;
		// The ID sent to TaskUtils.get is read from the bean addFile returns, not from the form. A
		// FileNotFoundException, IOException, NotFoundException or TorqueException from addFile
		// ends execute before TaskUtils is called.
		TaskBean taskBean = new TaskManager( con ).addFile( form.getTaskId(), form.getFileData() );
		new TaskUtils( session, con ).get( taskBean.getTaskId() );
		return mapping.findForward( "success" );
	}

}
