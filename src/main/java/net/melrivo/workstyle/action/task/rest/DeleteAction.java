/*
 * Deletes a task. Only the task id from a plain SelectForm is used, TaskManager.delete removes the
 * task through the given connection, and the "success" forward is returned.
 */
package net.melrivo.workstyle.action.task.rest;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.action.Session;
import net.melrivo.workstyle.action.task.SelectForm;
import net.melrivo.workstyle.exception.NotFoundException;
import net.melrivo.workstyle.manager.TaskManager;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.torque.TorqueException;

public class DeleteAction extends BasicDataBaseAction {

    @Override
    public ActionForward execute(Connection con, Session session,
            ActionMapping mapping, ActionForm actionForm,
            HttpServletRequest request, HttpServletResponse response)
                    throws TorqueException, NotFoundException {

        // The cast is to the base SelectForm because only the task id is read.
        SelectForm form = (SelectForm)actionForm;

        // Unlike the actions that update a task, no TaskUtils.get call follows, so nothing is read
        // back after the delete.
        new TaskManager(con).delete(form.getTaskId());

        return mapping.findForward("success");
    }
}
