/*
 * Extends the tag SelectForm with a target tag type id. Validation checks only the inherited tag
 * id.
 */
package net.melrivo.workstyle.action.tag;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;

/**
 * タグと、その新しいタグ種別を指定するフォーム。
 */
public class ChangeTypeForm extends SelectForm {
	/** 既定のタグ種別 0 も指定できるので、IDのチェックはしない。 */
	private int tagTypeId;

	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		// 0 is the default tag type and a valid choice, so a request without tagTypeId selects it.
		tagTypeId = 0;
	}

	public int getTagTypeId() {
		return tagTypeId;
	}

	public void setTagTypeId(int tagTypeId) {
		this.tagTypeId = tagTypeId;
	}
}
