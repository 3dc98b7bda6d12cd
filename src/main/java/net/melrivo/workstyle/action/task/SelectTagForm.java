/*
 * Adds a tag string to the task SelectForm, for actions that work on one tag of one task. reset
 * clears the tag to an empty string, and validate adds a required check on it to the parent's
 * errors.
 */
package net.melrivo.workstyle.action.task;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.struts.Validator;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

/**
 * タスクのＩＤとタグを指定するアクションフォーム。
 */
public class SelectTagForm
	extends SelectForm
{

	private String tag;


	/*
	 * (非 Javadoc)
	 * @see net.melrivo.workstyle.action.task.SelectForm#reset(
	 *      org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
	 */
	@Override
	public void reset( final ActionMapping mapping, final HttpServletRequest request )
	{
		super.reset( mapping, request );
		tag = "";
	}
	
	/*
	 * (非 Javadoc)
	 * @see net.melrivo.workstyle.action.task.SelectForm#validate(
	 *      org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
	 */
	@Override
	public ActionErrors validate( final ActionMapping mapping, final HttpServletRequest request )
	{
		// The parent's ActionErrors seed the Validator, so errors from SelectForm.validate and
		// from the tag check come back in one collection.
		Validator validator = new Validator( super.validate( mapping, request ) );
		validator.verifyRequired( "タグ", tag );
		return validator.getErrors();
	}
	
	/**
	 * @return tag
	 */
	public String getTag()
	{
		return tag;
	}
	/**
	 * @param tag セットする tag
	 */
	public void setTag( final String tag )
	{
		this.tag = tag;
	}

}
