/*
 * Form bean for a status change. It adds an integer status id to the selection from SelectForm and
 * checks it with verifyId along with the parent's checks.
 */
package net.melrivo.workstyle.action.task.rest;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.struts.Validator;
import net.melrivo.workstyle.action.task.SelectForm;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

public class ChangeStatusForm extends SelectForm {

    private int statusId;

    @Override
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        super.reset(mapping, request);

        // The status id stays 0 when the request carries none, and validate hands that 0 to
        // verifyId like any other value.
        statusId = 0;
    }

    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        Validator validator = new Validator(super.validate(mapping, request));

        validator.verifyId("状態", statusId);

        return validator.getErrors();
    }

    public int getStatusId() {
        return statusId;
    }
    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }
}
