package net.melrivo.workstyle.action.task.rest;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.lang.NumberUtils;
import net.melrivo.commons.struts.Validator;
import net.melrivo.workstyle.Properties;
import net.melrivo.workstyle.action.task.SelectForm;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

/**
 * Keeps the estimate as the raw request string, checks that it is a number, and converts it only
 * when the action asks.
 */
public class EditEstimatedManHourForm extends SelectForm {

    private String estimatedManHour;

    @Override
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        super.reset(mapping, request);

        estimatedManHour = "";
    }

    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        Validator validator = new Validator(super.validate(mapping, request));

        validator.verifyRequired(Properties.ESTIMATED_MAN_HOUR, estimatedManHour);
        validator.verifyNumber(Properties.ESTIMATED_MAN_HOUR, estimatedManHour);

        return validator.getErrors();
    }

    /**
     * The text reaches parseDouble only after validate has accepted it as a number.
     */
    protected double getEstimatedManHourAsDouble() {
        return NumberUtils.parseDouble(getEstimatedManHour());
    }

    public String getEstimatedManHour() {
        return estimatedManHour;
    }
    public void setEstimatedManHour(String estimatedManHour) {
        this.estimatedManHour = estimatedManHour;
    }
}
