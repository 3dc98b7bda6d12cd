/*
 * Changes a task's status. The task id and status id from ChangeStatusForm go to
 * TaskManager.updateStatus, then TaskUtils.get is called with the same task id and the "success"
 * forward is returned.
 */
package net.melrivo.workstyle.action.task.rest;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.action.Session;
import net.melrivo.workstyle.action.task.TaskUtils;
import net.melrivo.workstyle.exception.NotFoundException;
import net.melrivo.workstyle.manager.TaskManager;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.torque.TorqueException;

public class ChangeStatusAction extends BasicDataBaseAction {

    @Override
    public ActionForward execute(Connection con, Session session,
            ActionMapping mapping, ActionForm actionForm,
            HttpServletRequest request, HttpServletResponse response)
                    throws TorqueException, NotFoundException {

        ChangeStatusForm form = (ChangeStatusForm)actionForm;

        // updateStatus gives back nothing that is used here, so the next line takes the id from
        // the form. That call comes second, so it runs on the same connection after the status
        // change.
        new TaskManager(con).updateStatus(form.getTaskId(), form.getStatusId());
        new TaskUtils(session, con).get(form.getTaskId());

        return mapping.findForward("success");
    }
}
