/*
 * Deletes a file by its id. SelectFileForm supplies the file id, FileManager.delete removes the
 * file through the given connection, and the "success" forward is returned without any task being
 * read or reloaded.
 */
package net.melrivo.workstyle.action.task.rest;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.action.SelectFileForm;
import net.melrivo.workstyle.action.Session;
import net.melrivo.workstyle.exception.NotFoundException;
import net.melrivo.workstyle.manager.FileManager;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.torque.TorqueException;

public class DeleteFileAction extends BasicDataBaseAction {

    @Override
    public ActionForward execute(Connection con, Session session,
            ActionMapping mapping, ActionForm actionForm,
            HttpServletRequest request, HttpServletResponse response)
            throws TorqueException, FileNotFoundException, IOException, NotFoundException {
        // The cast only holds while the mapping binds this action to SelectFileForm or a subclass
        // of it.
        SelectFileForm form = (SelectFileForm)actionForm;

        // Only the file id is passed, so no task id plays a part in the delete.
        new FileManager(con).delete(form.getFileId());

        return mapping.findForward("success");
    }
}
