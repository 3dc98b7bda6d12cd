/*
 * Replaces a task's contents text. The task id and the validated contents from EditContentsForm go
 * to TaskManager.updateContents. TaskUtils.get is then called with the id of the returned bean,
 * and the "success" forward is returned.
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

public class EditContentsAction extends BasicDataBaseAction {

    @Override
    public ActionForward execute(Connection con, Session session,
            ActionMapping mapping, ActionForm actionForm,
            HttpServletRequest request, HttpServletResponse response)
        throws TorqueException, NotFoundException, FileNotFoundException, IOException {

        EditContentsForm form = (EditContentsForm)actionForm;
        // The contents string has passed the form's required check and its 7000-length check
        // before it gets here, provided the mapping runs validate.
        TaskBean taskBean = new TaskManager(con).updateContents(form.getTaskId(), form.getContents());

        // The id comes from the bean returned by updateContents, not from the form. The call runs
        // after the update on the same connection, and its return value is not used.
        new TaskUtils(session, con).get(taskBean.getTaskId());

        return mapping.findForward("success");
    }
}
