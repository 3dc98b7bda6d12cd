/*
 * Struts form carrying a tag type id and its new style class. validate checks only that the style
 * class is at most 10 characters.
 */
package net.melrivo.workstyle.action.tagType.rest;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.struts.Validator;
import net.melrivo.workstyle.Properties;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * タグ種別のスタイルを変更するアクションフォーム。既定のタグ種別 0 も変更できる。
 */
public class ChangeStyleForm
	extends ActionForm
{

	private int tagTypeId;

	private String styleClass;


	@Override
	public void reset( final ActionMapping mapping, final HttpServletRequest request )
	{
		super.reset( mapping, request );
		// The id is not validated, so 0 passes, which lets the default tag type 0 be targeted. A
		// request without tagTypeId also yields 0.
		tagTypeId = 0;
		// An empty style class passes validation, since only its length is checked.
		styleClass = "";
	}

	@Override
	public ActionErrors validate( final ActionMapping mapping, final HttpServletRequest request )
	{
		Validator validator = new Validator( super.validate( mapping, request ) );
		validator.verifyMaxLength( Properties.STYLE, styleClass, 10 );
		return validator.getErrors();
	}

	public int getTagTypeId()
	{
		return tagTypeId;
	}
	public void setTagTypeId( final int tagTypeId )
	{
		this.tagTypeId = tagTypeId;
	}
	public String getStyleClass()
	{
		return styleClass;
	}
	public void setStyleClass( final String styleClass )
	{
		this.styleClass = styleClass;
	}

}
