/*
 * Names the two tasks of a link by their IDs. It extends ActionForm directly rather than
 * SelectForm. reset zeroes both IDs, and validate checks each one with the same task-ID rule.
 */
package net.melrivo.workstyle.action.task.rest;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.struts.Validator;
import net.melrivo.workstyle.Properties;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Form holding the two tasks of a link.
 */
public class LinkForm extends ActionForm {

    private int srcTaskId;
    private int destTaskId;

    @Override
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        super.reset(mapping, request);

        srcTaskId = 0;
        destTaskId = 0;
    }

    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        Validator validator = new Validator(super.validate(mapping, request));

        validator.verifyId(Properties.TASK_ID, srcTaskId);
        // Both ends are checked under the same TASK_ID key. Equal IDs are not rejected here;
        // TaskManager.link treats a self link as a no-op.
        validator.verifyId(Properties.TASK_ID, destTaskId);

        return validator.getErrors();
    }

    public int getSrcTaskId() {
        return srcTaskId;
    }
    public void setSrcTaskId(int srcTaskId) {
        this.srcTaskId = srcTaskId;
    }
    public int getDestTaskId() {
        return destTaskId;
    }
    public void setDestTaskId(int destTaskId) {
        this.destTaskId = destTaskId;
    }
}
