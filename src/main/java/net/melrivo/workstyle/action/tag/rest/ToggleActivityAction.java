/*
 * Flips a tag's activity flag by ID through a TagManager on the request's connection, keeps the
 * tag returned by toggleActivity in the Session, and forwards to "success".
 */
package net.melrivo.workstyle.action.tag.rest;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.action.Session;
import net.melrivo.workstyle.action.tag.SelectForm;
import net.melrivo.workstyle.manager.TagManager;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * タグの利用可能フラグをトグルするアクション。
 */
public class ToggleActivityAction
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
		TagManager manager = new TagManager( con );
		// No new value comes from the request: the form only names the tag. Sending the same
		// request twice calls toggleActivity twice, and the Session ends with whatever tag the
		// second call returns.
		session.setTag( manager.toggleActivity( form.getTagId() ) );
		return mapping.findForward( "success" );
	}

}
