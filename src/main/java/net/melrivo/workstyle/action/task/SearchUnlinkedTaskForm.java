/*
 * Extends the task SearchForm with one int, unlinkedTaskId, which its getQuery override copies
 * into the TaskQuery built by the parent. Validation is left entirely to the parent.
 */
package net.melrivo.workstyle.action.task;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.workstyle.TaskQuery;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

/**
 * 紐付いていないタスクを検索するアクションフォーム。
 */
public class SearchUnlinkedTaskForm
	extends SearchForm
{

	/**
	 * Zero after reset. Struts resets the form before filling it from request parameters, so a
	 * request without unlinkedTaskId searches with 0.
	 */
	private int unlinkedTaskId;


	/*
	 * (非 Javadoc)
	 * @see net.melrivo.workstyle.action.task.SearchForm#reset(
	 *      org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
	 */
	@Override
	public void reset( final ActionMapping mapping, final HttpServletRequest request )
	{
		super.reset( mapping, request );
		unlinkedTaskId = 0;
	}
	
	/*
	 * (非 Javadoc)
	 * @see net.melrivo.workstyle.action.task.SearchForm#validate(
	 *      org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
	 */
	@Override
	public ActionErrors validate( final ActionMapping mapping, final HttpServletRequest request )
	{
		return super.validate( mapping, request );
	}
	
	/*
	 * (非 Javadoc)
	 * @see net.melrivo.workstyle.action.task.SearchForm#getQuery()
	 */
	@Override
	protected TaskQuery getQuery()
	{
		TaskQuery query =super.getQuery();
		// For example, with unlinkedTaskId 42 the query holds whatever SearchForm.getQuery set,
		// plus setUnlinkedTaskId(42).
		query.setUnlinkedTaskId( getUnlinkedTaskId() );
		return query;
	}
	
	/**
	 * @return unlinkedTaskId
	 */
	public int getUnlinkedTaskId()
	{
		return unlinkedTaskId;
	}
	/**
	 * @param unlinkedTaskId セットする unlinkedTaskId
	 */
	public void setUnlinkedTaskId( final int unlinkedTaskId )
	{
		this.unlinkedTaskId = unlinkedTaskId;
	}

	

}
