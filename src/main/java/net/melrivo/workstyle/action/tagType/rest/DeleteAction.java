/*
 * Deletes the tag type whose ID the tagType SelectForm carries and forwards to "success". Unlike
 * the add, edit and style actions in this package, it neither reads nor changes anything in the
 * Session.
 */
package net.melrivo.workstyle.action.tagType.rest;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.action.Session;
import net.melrivo.workstyle.action.tagType.SelectForm;
import net.melrivo.workstyle.exception.NotFoundException;
import net.melrivo.workstyle.manager.TagTypeManager;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.torque.TorqueException;

/**
 * タグ種類を削除するアクション。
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
			final HttpServletRequest request, final HttpServletResponse response ) throws TorqueException, NotFoundException
	{
		SelectForm form = (SelectForm)actionForm;
		// Whatever delete returns is not kept, and no tag type list is reloaded here, so any list
		// already in the Session is left as it was.
		new TagTypeManager( con ).delete( form.getTagTypeId() );
		return mapping.findForward( "success" );
	}

}
