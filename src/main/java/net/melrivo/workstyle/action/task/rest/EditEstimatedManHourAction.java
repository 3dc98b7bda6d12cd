/*
 * Updates a task's estimated man-hours. The form's text is converted to a double,
 * TaskManager.updateEstimatedManHour stores the value through the given connection, and
 * TaskUtils.get is then called with the id of the returned task bean. The mapping's "success"
 * forward is returned after that.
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

public class EditEstimatedManHourAction extends BasicDataBaseAction {

    @Override
    public ActionForward execute(Connection con, Session session,
            ActionMapping mapping, ActionForm actionForm,
            HttpServletRequest request, HttpServletResponse response)
        throws TorqueException, NotFoundException, FileNotFoundException, IOException {

        // The cast only holds while the mapping binds this action to EditEstimatedManHourForm; any
        // other form type fails here with a ClassCastException.
        EditEstimatedManHourForm form = (EditEstimatedManHourForm)actionForm;
        // The form's validate has already refused an empty or non-numeric value.
        TaskBean taskBean = new TaskManager(con).updateEstimatedManHour(form.getTaskId(), form.getEstimatedManHourAsDouble());

        // The id comes from the bean returned by the update, not from the form. The call runs
        // after the update on the same connection, and its return value is discarded.
        new TaskUtils(session, con).get(taskBean.getTaskId());

        return mapping.findForward("success");
    }
}
