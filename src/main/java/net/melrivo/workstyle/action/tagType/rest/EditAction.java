/*
 * Updates a tag type from the bean on the EditForm. It then makes the updated type the Session's
 * current tag type and stores a newly read tag type list before forwarding to "success".
 */
package net.melrivo.workstyle.action.tagType.rest;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.action.Session;
import net.melrivo.workstyle.exception.NotFoundException;
import net.melrivo.workstyle.manager.TagTypeManager;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.torque.TorqueException;

/**
 * タグ種類の情報を更新するアクション。
 */
public class EditAction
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
		EditForm form = (EditForm)actionForm;
		TagTypeManager manager = new TagTypeManager( con );
		// update receives the whole bean from the form rather than single fields. Its result is
		// stored before list is called, and a NotFoundException or TorqueException from update
		// stops execute before any Session change.
		session.setTagType( manager.update( form.getTagTypeBean() ) );
		session.setTagTypeList( manager.list() );
		return mapping.findForward( "success" );
	}

}
