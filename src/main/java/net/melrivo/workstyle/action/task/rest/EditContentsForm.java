/*
 * Form bean for editing a task's contents. It holds one contents string on top of the selection
 * from SelectForm and checks it along with the parent's checks.
 */
package net.melrivo.workstyle.action.task.rest;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.struts.Validator;
import net.melrivo.workstyle.action.task.SelectForm;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

public class EditContentsForm extends SelectForm {

    private String contents;

    @Override
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        super.reset(mapping, request);

        // The contents start as an empty string, so a request without contents fails the required
        // check instead of passing null on.
        contents = "";
    }

    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        Validator validator = new Validator(super.validate(mapping, request));

        // Unlike in AddCommentForm, the required check comes before the length check. Both checks
        // use the same label for the one field, with a limit of 7000.
        validator.verifyRequired("タスク", contents);
        validator.verifyMaxLength("タスク", contents, 7000);

        return validator.getErrors();
    }

    public String getContents() {
        return contents;
    }
    public void setContents(String contents) {
        this.contents = contents;
    }
}
