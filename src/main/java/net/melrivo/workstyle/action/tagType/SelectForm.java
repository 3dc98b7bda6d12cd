/*
 * Struts form carrying one tag type id. validate requires it to be 1 or more, so the default type
 * 0 cannot be selected, and reports errors.invalid under the tag type ID label.
 */
package net.melrivo.workstyle.action.tagType;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.struts.Validator;
import net.melrivo.workstyle.Properties;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * タグ種別を指定するアクションフォーム。既定のタグ種別 0 は指定できない。
 */
public class SelectForm
	extends ActionForm
{

	private int tagTypeId;


	@Override
	public void reset( final ActionMapping mapping, final HttpServletRequest request )
	{
		super.reset( mapping, request );
		// Cleared before population, so a request without tagTypeId is checked as 0 and rejected
		// instead of keeping a value from an earlier request.
		tagTypeId = 0;
	}

	@Override
	public ActionErrors validate( final ActionMapping mapping, final HttpServletRequest request )
	{
		Validator validator = new Validator( super.validate( mapping, request ) );
		validator.verifyId( Properties.TAG_TYPE_ID, tagTypeId );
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

}
