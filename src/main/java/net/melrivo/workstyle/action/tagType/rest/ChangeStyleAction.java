/*
 * Changes the style class of one tag type, named by ID on the form. It then keeps the updated type
 * and a freshly read tag type list in the Session before forwarding to "success".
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
 * タグ種類のスタイルを変更するアクション。
 */
public class ChangeStyleAction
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
		ChangeStyleForm form = (ChangeStyleForm)actionForm;
		TagTypeManager manager = new TagTypeManager( con );
		// updateStyle takes the ID and style class as given. A NotFoundException or
		// TorqueException it throws propagates before either Session setter runs, so a failed
		// change leaves both the current type and the list as they were.
		session.setTagType( manager.updateStyle( form.getTagTypeId(), form.getStyleClass() ) );
		session.setTagTypeList( manager.list() );
		return mapping.findForward( "success" );
	}

}
