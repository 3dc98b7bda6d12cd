/*
 * Adds a new task linked to the task chosen through SelectForm. The form carries only the new
 * task's text. validate checks that text as required and against a 7000 length limit, alongside
 * the inherited checks, and getTaskBean wraps the text in a TaskBean.
 */
package net.melrivo.workstyle.action.task.rest;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.struts.Validator;
import net.melrivo.workstyle.Properties;
import net.melrivo.workstyle.action.task.SelectForm;
import net.melrivo.workstyle.torque.bean.TaskBean;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

/**
 * Form for adding a task linked to the task of taskId.
 */
public class AddLinkedTaskForm extends SelectForm {

    private String contents;

    @Override
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        super.reset(mapping, request);

        contents = "";
    }

    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        Validator validator = new Validator(super.validate(mapping, request));

        validator.verifyRequired(Properties.TASK, contents);
        validator.verifyMaxLength(Properties.TASK, contents, 7000);

        return validator.getErrors();
    }

    protected TaskBean getTaskBean() {
        // Only the contents are set, so the status and other fields keep the TaskBean defaults.
        // TaskManager.add replaces an unknown status with its default before inserting.
        TaskBean taskBean = new TaskBean();
        taskBean.setContents(getContents());
        return taskBean;
    }

    public String getContents() {
        return contents;
    }
    public void setContents(String contents) {
        this.contents = contents;
    }
}
