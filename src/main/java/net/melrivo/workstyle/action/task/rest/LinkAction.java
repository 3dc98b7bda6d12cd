/*
 * Links two tasks. LinkForm supplies a source and a destination task id, TaskManager.link connects
 * them through the given connection, and the "success" forward is returned with no later read of
 * either task.
 */
package net.melrivo.workstyle.action.task.rest;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.action.Session;
import net.melrivo.workstyle.exception.NotFoundException;
import net.melrivo.workstyle.manager.TaskManager;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.torque.TorqueException;

public class LinkAction extends BasicDataBaseAction {

    @Override
    public ActionForward execute(Connection con, Session session,
            ActionMapping mapping, ActionForm actionForm,
            HttpServletRequest request, HttpServletResponse response)
        throws TorqueException, NotFoundException, FileNotFoundException, IOException {

        LinkForm form = (LinkForm)actionForm;

        TaskManager manager = new TaskManager(con);
        // The argument order is source first, then destination. UnlinkAction reads the same form
        // and passes the pair to unlink in the same order.
        manager.link(form.getSrcTaskId(), form.getDestTaskId());

        return mapping.findForward("success");
    }
}
