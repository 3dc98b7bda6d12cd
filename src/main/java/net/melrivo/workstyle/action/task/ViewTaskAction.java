/*
 * Shows one task. It reads the task ID from the task SelectForm, hands it with the Session and
 * connection to TaskUtils.get, and forwards to "success".
 */
package net.melrivo.workstyle.action.task;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.action.Session;
import net.melrivo.workstyle.exception.NotFoundException;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.torque.TorqueException;

/**
 * 指定されたタスクを表示するアクション。
 */
public class ViewTaskAction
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
			final HttpServletRequest request, final HttpServletResponse response ) throws TorqueException, NotFoundException
	{
		SelectForm form = (SelectForm)actionForm;
		// Any NotFoundException or TorqueException from TaskUtils.get propagates out of execute,
		// so the forward is reached only once this call returns. Its return value is not used.
		new TaskUtils( session, con ).get( form.getTaskId() );
		return mapping.findForward( "success" );
	}

}
