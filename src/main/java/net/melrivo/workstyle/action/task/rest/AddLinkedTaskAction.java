/*
 * Adds a linked task to a task. The form supplies the task id and a task bean, and
 * TaskManager.addLinkedTask stores it through the given connection. TaskUtils.get is then called
 * with the id of the bean that addLinkedTask returns, and the "success" forward is returned.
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

public class AddLinkedTaskAction extends BasicDataBaseAction {

    @Override
    public ActionForward execute(Connection con, Session session,
            ActionMapping mapping, ActionForm actionForm,
            HttpServletRequest request, HttpServletResponse response)
        throws TorqueException, NotFoundException, FileNotFoundException, IOException {

        // The cast only holds while the mapping binds this action to AddLinkedTaskForm; any other
        // form type fails here with a ClassCastException.
        AddLinkedTaskForm form = (AddLinkedTaskForm)actionForm;

        TaskManager manager = new TaskManager(con);
        TaskBean taskBean = manager.addLinkedTask(form.getTaskId(), form.getTaskBean());

        // The id comes from the returned bean, not from form.getTaskId(). The call runs after the
        // insert on the same connection, and its return value is discarded.
        new TaskUtils(session, con).get(taskBean.getTaskId());

        return mapping.findForward("success");
    }
}
