/*
 * Adds a tag type built from the form's bean and stores the added type as the Session's current
 * tag type. It then reloads the full tag type list into the Session and forwards to "success".
 */
package net.melrivo.workstyle.action.tagType.rest;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.action.Session;
import net.melrivo.workstyle.manager.TagTypeManager;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.torque.TorqueException;

/**
 * タグ種類を追加するアクション。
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
			final HttpServletRequest request, final HttpServletResponse response ) throws TorqueException
	{
		AddForm form = (AddForm)actionForm;
		TagTypeManager manager = new TagTypeManager( con );
		session.setTagType( manager.add( form.getTagTypeBean() ) );
		// list runs after add, on the same manager and connection, so the Session list is read
		// after the new type has been handed to the manager. A TorqueException from either call
		// skips the forward.
		session.setTagTypeList( manager.list() );
		return mapping.findForward( "success" );
	}

}
