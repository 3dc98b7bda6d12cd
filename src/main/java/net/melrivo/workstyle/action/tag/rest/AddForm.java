/*
 * Struts form carrying the name of a tag to add. validate requires a non-blank name of at most 200
 * characters and reports under the tag label.
 */
package net.melrivo.workstyle.action.tag.rest;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.struts.Validator;
import net.melrivo.workstyle.Properties;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * タグを追加するアクションフォーム。
 */
public class AddForm
	extends ActionForm
{

	private String name;


	@Override
	public void reset( final ActionMapping mapping, final HttpServletRequest request )
	{
		super.reset( mapping, request );
		// Reset to an empty string, so a request without name fails the required check instead of
		// keeping an earlier name.
		name = "";
	}

	@Override
	public ActionErrors validate( final ActionMapping mapping, final HttpServletRequest request )
	{
		Validator validator = new Validator( super.validate( mapping, request ) );
		validator.verifyRequired( Properties.TAG, name );
		validator.verifyMaxLength( Properties.TAG, name, 200 );
		return validator.getErrors();
	}

	public String getName()
	{
		return name;
	}
	public void setName( final String name )
	{
		this.name = name;
	}

}
