/*
 * Changes the type of one tag. The form supplies the tag ID and the new tag type ID, a TagManager
 * on the request's connection applies the change, and the tag it returns becomes the Session's
 * current tag before the forward to "success".
 */
package net.melrivo.workstyle.action.tag.rest;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.action.Session;
import net.melrivo.workstyle.manager.TagManager;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * タイプを変更するアクション。
 */
public class ChangeTypeAction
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
		ChangeTypeForm form = (ChangeTypeForm)actionForm;
		TagManager manager = new TagManager( con );
		// Both IDs go to updateType in one call. Any exception it throws leaves execute before
		// setTag, so the Session is not touched.
		session.setTag( manager.updateType( form.getTagId(), form.getTagTypeId() ) );
		return mapping.findForward( "success" );
	}

}
