/*
 * Carries a full replacement tag list for the task chosen through SelectForm. reset empties it,
 * and validate adds a 200 length limit to the inherited checks.
 */
package net.melrivo.workstyle.action.task.rest;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.struts.Validator;
import net.melrivo.workstyle.Properties;
import net.melrivo.workstyle.action.task.SelectForm;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

/**
 * Form holding a task's whole tag list, as stored: "[tag1][tag2]". An empty list is allowed.
 */
public class EditTagListForm extends SelectForm {

    private String tagList;

    @Override
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        super.reset(mapping, request);

        tagList = "";
    }

    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        Validator validator = new Validator(super.validate(mapping, request));

        // Only a length limit is applied, so an empty string passes validation.
        validator.verifyMaxLength(Properties.TAG, tagList, 200);

        return validator.getErrors();
    }

    public String getTagList() {
        return tagList;
    }
    public void setTagList(String tagList) {
        this.tagList = tagList;
    }
}
