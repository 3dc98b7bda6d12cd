/*
 * Sends a stored file's bytes as a download. It loads the file whose id comes from SelectFileForm,
 * sets attachment headers with the file's name, and writes the data straight to the response.
 */
package net.melrivo.workstyle.action;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.FileData;
import net.melrivo.workstyle.exception.NotFoundException;
import net.melrivo.workstyle.manager.FileManager;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.torque.TorqueException;

public class DownloadFileAction extends BasicDataBaseAction {
	public ActionForward execute(Connection con, ActionMapping mapping,
			ActionForm actionForm, HttpServletRequest request, HttpServletResponse response)
			throws TorqueException, FileNotFoundException, IOException, NotFoundException {
		SelectFileForm form = (SelectFileForm) actionForm;

		FileData file = new FileManager(con).getFile(form.getFileId());

		// The name is quoted so that spaces survive in the header.
		String contentDisposition = "attachment; filename=\"" + file.getName() + "\"";
		response.setHeader("Content-Disposition", contentDisposition);
		response.setContentType("application/x-unknown");

		OutputStream out = response.getOutputStream();
		out.write(file.getData());
		out.close();

		// Null tells Struts the response is already written, so no forward is followed.
		return null;
	}
}
