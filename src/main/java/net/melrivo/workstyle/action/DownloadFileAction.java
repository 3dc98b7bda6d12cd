/*
 * Loads a stored file by the id in the submitted form and writes its bytes straight to the
 * response as a download. No view is rendered afterward.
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

/**
 * ファイルダウンロード用アクション
 */
public class DownloadFileAction extends BasicDataBaseAction {

	@Override
	public ActionForward execute(final Connection con,
			final Session session, final ActionMapping mapping,
			final ActionForm actionForm, final HttpServletRequest request,
			final HttpServletResponse response) throws TorqueException,
			FileNotFoundException, IOException, NotFoundException {
		
		// The mapping for this action must use SelectFileForm, or this cast throws
		// ClassCastException.
		final SelectFileForm form = (SelectFileForm)actionForm;
		final FileData file = new FileManager(con).getFile(form.getFileId());
		
		String fileName = file.getName();
		// Takes the name's bytes in the request encoding and reads them back as ISO-8859-1. The
		// header then carries those same bytes, so a client reading them in the request encoding
		// sees the original name.
		fileName = new String(fileName.getBytes(request.getCharacterEncoding()),
				"ISO8859_1");
		final String contentDisposition =
			new StringBuilder("attachment; filename=\"")
				.append(fileName).append("\"").toString();
		response.setHeader("Content-Disposition", contentDisposition);
		// A generic binary type, so browsers are not given a format to render inline.
		response.setContentType("application/x-unknown");
		final OutputStream out = response.getOutputStream();
		// The whole file is written in one call from the byte array held in memory.
		out.write(file.getData());
		out.close();
		// Returning null tells Struts the response is already written, so no forward follows.
		return null;
	}
}
