package net.melrivo.workstyle.action.task.rest;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.lang.NumberUtils;
import net.melrivo.workstyle.action.task.SelectForm;

import org.apache.struts.action.ActionMapping;

/**
 * Keeps the estimate as the raw request string and converts it only when the action asks.
 */
public class EditEstimatedManHourForm extends SelectForm {

    private String estimatedManHour;

    @Override
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        super.reset(mapping, request);

        estimatedManHour = "";
    }

    /**
     * The text reaches parseDouble unchecked, including the empty string set by reset.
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
