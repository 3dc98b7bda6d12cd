/*
 * Creates a tag from a submitted name through a TagManager bound to the request's connection,
 * keeps the tag the manager returns in the Session, and forwards to "success".
 */
package net.melrivo.workstyle.action.tag.rest;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.action.Session;
import net.melrivo.workstyle.exception.DuplicateException;
import net.melrivo.workstyle.manager.TagManager;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.torque.TorqueException;

/**
 * タグを追加するアクション。
 */
public class AddAction
	extends BasicDataBaseAction
{

	/*
	 * (非 Javadoc)
	 * 
	 * @see org.apache.struts.action.Action#execute(
	 *      org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm,
	 *      javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public ActionForward execute( final Connection con, final Session session, final ActionMapping mapping, final ActionForm actionForm,
			final HttpServletRequest request, final HttpServletResponse response ) throws TorqueException, DuplicateException
	{
		AddForm form = (AddForm)actionForm;
		TagManager manager = new TagManager( con );
		// The Session is set only once add returns. A DuplicateException or TorqueException from
		// add propagates out of execute and leaves the Session's current tag as it was.
		session.setTag( manager.add( form.getName() ) );
		return mapping.findForward( "success" );
	}

}
