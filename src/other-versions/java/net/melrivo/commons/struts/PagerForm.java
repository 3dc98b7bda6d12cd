/*
 * Struts form carrying the paging parameters limit and offset. Reset sets their defaults, the
 * framework then fills them from the request, and getPager copies them into a new Pager for
 * queries.
 */
package net.melrivo.commons.struts;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.lang.Pager;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class PagerForm extends ActionForm {
	/** attribute of Pager. **/
	public static final String ATTRIBUTE_PAGER = "pager";

	private int limit;
	private int offset;

	public PagerForm() {
		super();
	}

	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);

		// Defaults give the first page of 50 rows: limit 50, offset 0.
		this.limit = 50;
		this.offset = 0;
	}

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = super.validate(mapping, request);

		return errors;
	}

	/**
	 * create New Pager instance
	 * 
	 * @return Pager
	 */
	public Pager getPager() {
		// A fresh Pager on each call, so changing it leaves the form's values as they are.
		Pager pager = new Pager();
		pager.setLimit(limit);
		pager.setOffset(offset);

		return pager;
	}

	public int getLimit() {
		return this.limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public int getOffset() {
		return this.offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}
}
