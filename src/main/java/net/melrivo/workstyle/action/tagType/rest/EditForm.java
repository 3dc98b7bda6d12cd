/*
 * Extends AddForm with the id of the tag type to update and inherits its name and style checks.
 * The id itself is not validated, so 0 is accepted.
 */
package net.melrivo.workstyle.action.tagType.rest;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.workstyle.torque.bean.TagTypeBean;

import org.apache.struts.action.ActionMapping;

/**
 * タグ種別の名前と表示順を更新するアクションフォーム。既定のタグ種別 0 も更新できる。
 */
public class EditForm
	extends AddForm
{

	private int tagTypeId;


	@Override
	public void reset( final ActionMapping mapping, final HttpServletRequest request )
	{
		super.reset( mapping, request );
		tagTypeId = 0;
	}

	@Override
	protected TagTypeBean getTagTypeBean()
	{
		// Builds on AddForm's copy of name, style class and sort order, then adds the id.
		TagTypeBean bean = super.getTagTypeBean();
		bean.setTagTypeId( tagTypeId );
		return bean;
	}

	public int getTagTypeId()
	{
		return tagTypeId;
	}
	public void setTagTypeId( final int tagTypeId )
	{
		this.tagTypeId = tagTypeId;
	}

}
