/*
 * Struts form bean that holds paging values taken from request parameters and turns them into a
 * new Pager on demand. Struts calls reset before filling the bean, so a limit or offset missing
 * from the request falls back to 50 and 0.
 */
package net.melrivo.commons.struts;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.lang.Pager;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class PagerForm extends ActionForm {

    public static final String ATTRIBUTE_PAGER = "pager";

    public PagerForm() {
        super();
    }

    private int limit;
    private int offset;

    @Override
    public void reset(final ActionMapping mapping, final HttpServletRequest request) {
        super.reset(mapping, request);
        // With these defaults, a request without parameters yields a Pager of limit 50 and offset
        // 0.
        limit = 50;
        offset = 0;
    }

    @Override
    public ActionErrors validate(final ActionMapping mapping, final HttpServletRequest request) {
        return super.validate(mapping, request);
    }

    public Pager getPager() {
        // A new Pager is built on each call, so changing the returned object leaves this form's
        // fields untouched.
        final Pager pager = new Pager();
        pager.setLimit(limit);
        pager.setOffset(offset);
        return pager;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(final int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(final int offset) {
        this.offset = offset;
    }

}
