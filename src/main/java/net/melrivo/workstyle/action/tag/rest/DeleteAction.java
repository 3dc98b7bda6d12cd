/*
 * Deletes a tag selected by ID, then removes that tag's name from the search query held in the
 * Session before forwarding to "success".
 */
package net.melrivo.workstyle.action.tag.rest;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.action.Session;
import net.melrivo.workstyle.action.tag.SelectForm;
import net.melrivo.workstyle.manager.TagManager;
import net.melrivo.workstyle.torque.bean.TagBean;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * タグを削除するアクション。
 */
public class DeleteAction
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
		SelectForm form = (SelectForm)actionForm;
		// The delete call must come first because the tag's name, needed for the query step, is
		// read from the TagBean it returns. The form is the shared tag SelectForm, not a tag.rest
		// type.
		TagBean tag = new TagManager( con ).delete( form.getTagId() );
		session.getQuery().removeTag( tag.getName() );
		return mapping.findForward( "success" );
	}

}
