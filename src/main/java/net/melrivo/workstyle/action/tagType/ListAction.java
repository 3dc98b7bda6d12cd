/*
 * Loads the tag type list from TagTypeManager.list on the request's connection into the Session
 * and forwards to "success". The action form is not read.
 */
package net.melrivo.workstyle.action.tagType;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.action.Session;
import net.melrivo.workstyle.manager.TagTypeManager;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * タグ種類の一覧を取得するアクション。
 */
public class ListAction
	extends BasicDataBaseAction
{

	/* (非 Javadoc)
	 * @see org.apache.struts.action.Action#execute(
	 *      org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm,
	 *      javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public ActionForward execute( final Connection con, final Session session, final ActionMapping mapping, final ActionForm form,
			final HttpServletRequest request, final HttpServletResponse response ) throws Exception
	{
		// The list is read fresh on every request and set into the Session over whatever tag type
		// list it held before, so pages rendered next see the rows as read here.
		session.setTagTypeList( new TagTypeManager( con ).list() );
		return mapping.findForward( "success" );
	}

}
