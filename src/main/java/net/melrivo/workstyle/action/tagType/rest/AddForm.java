/*
 * Struts form for a new tag type's name, style class and sort order. validate requires a non-blank
 * name of at most 20 characters and a style class of at most 10, and it does not check the sort
 * order. getTagTypeBean copies the three fields into a new TagTypeBean, and EditForm reuses both
 * validate and that copy.
 */
package net.melrivo.workstyle.action.tagType.rest;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.struts.Validator;
import net.melrivo.workstyle.Properties;
import net.melrivo.workstyle.torque.bean.TagTypeBean;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * タグ種別を追加するアクションフォーム。
 */
public class AddForm
	extends ActionForm
{

	private String name;

	private String styleClass;

	private int sortOrder;


	@Override
	public void reset( final ActionMapping mapping, final HttpServletRequest request )
	{
		super.reset( mapping, request );
		name = "";
		styleClass = "";
		// Empty strings keep the text fields non-null, so a missing style class reaches the bean
		// as "" rather than null.
		sortOrder = 0;
	}

	@Override
	public ActionErrors validate( final ActionMapping mapping, final HttpServletRequest request )
	{
		Validator validator = new Validator( super.validate( mapping, request ) );
		validator.verifyRequired( Properties.TAG_TYPE, name );
		validator.verifyMaxLength( Properties.TAG_TYPE, name, 20 );
		validator.verifyMaxLength( Properties.STYLE, styleClass, 10 );
		return validator.getErrors();
	}

	protected TagTypeBean getTagTypeBean()
	{
		TagTypeBean bean = new TagTypeBean();
		bean.setName( name );
		bean.setStyleClass( styleClass );
		bean.setSortOrder( sortOrder );
		return bean;
	}

	public String getName()
	{
		return name;
	}
	public void setName( final String name )
	{
		this.name = name;
	}
	public String getStyleClass()
	{
		return styleClass;
	}
	public void setStyleClass( final String styleClass )
	{
		this.styleClass = styleClass;
	}
	public int getSortOrder()
	{
		return sortOrder;
	}
	public void setSortOrder( final int sortOrder )
	{
		this.sortOrder = sortOrder;
	}

}
