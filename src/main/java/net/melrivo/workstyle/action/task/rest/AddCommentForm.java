/*
 * Form bean for adding a comment. It holds the comment text and the commentator name on top of the
 * selection that SelectForm keeps, checks both, and turns them into a TaskCommentBean for
 * AddCommentAction.
 */
package net.melrivo.workstyle.action.task.rest;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.struts.Validator;
import net.melrivo.workstyle.action.task.SelectForm;
import net.melrivo.workstyle.torque.bean.TaskCommentBean;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

public class AddCommentForm extends SelectForm {

    private String comment;
    private String commentator;

    @Override
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        super.reset(mapping, request);

        // Both fields start as empty strings, so a field the request leaves out reaches validate
        // as "" and not as null.
        comment = "";
        commentator = "";
    }

    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        // Starts from the errors that SelectForm.validate reports, so the parent's checks and
        // these field checks come back in one ActionErrors.
        Validator validator = new Validator(super.validate(mapping, request));

        // The limits are 1000 for the comment and 50 for the commentator. The length checks run
        // before the required checks.
        validator.verifyMaxLength("コメント", comment, 1000);
        validator.verifyMaxLength("コメンテイター", commentator, 50);

        validator.verifyRequired("コメント", comment);
        validator.verifyRequired("コメンテイター", commentator);

        return validator.getErrors();
    }

    /**
     * Each call builds a new bean holding only the contents and the commentator.
     */
    protected TaskCommentBean getCommentBean() {
        TaskCommentBean commentBean = new TaskCommentBean();
        commentBean.setContents(getComment());
        commentBean.setCommentator(getCommentator());
        return commentBean;
    }

    public String getComment() {
        return comment;
    }
    public void setComment(String comment) {
        this.comment = comment;
    }
    public String getCommentator() {
        return commentator;
    }
    public void setCommentator(String commentator) {
        this.commentator = commentator;
    }
}
