/*
 * Adds a comment to a task. The form supplies the task id and a new comment bean, and
 * TaskManager.addComment stores the comment through the given connection. TaskUtils.get is then
 * called with the id of the task bean that addComment returns, and the mapping's "success" forward
 * is returned.
 */
package net.melrivo.workstyle.action.task.rest;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.action.Session;
import net.melrivo.workstyle.action.task.TaskUtils;
import net.melrivo.workstyle.exception.NotFoundException;
import net.melrivo.workstyle.manager.TaskManager;
import net.melrivo.workstyle.torque.bean.TaskBean;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.torque.TorqueException;

public class AddCommentAction extends BasicDataBaseAction {

    @Override
    public ActionForward execute(Connection con, Session session,
            ActionMapping mapping, ActionForm actionForm,
            HttpServletRequest request, HttpServletResponse response)
        throws TorqueException, NotFoundException, FileNotFoundException, IOException {

        // The cast only holds while the mapping binds this action to AddCommentForm; any other
        // form type fails here with a ClassCastException.
        AddCommentForm form = (AddCommentForm)actionForm;

        TaskManager manager = new TaskManager(con);
        TaskBean taskBean = manager.addComment(form.getTaskId(), form.getCommentBean());

        // The id comes from the bean returned by addComment, not from form.getTaskId(). The call's
        // return value is discarded.
        new TaskUtils(session, con).get(taskBean.getTaskId());

        return mapping.findForward("success");
    }
}
