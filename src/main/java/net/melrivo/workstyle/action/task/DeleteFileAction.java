/*
 * Deletes an attached file by its file ID through FileManager. It then reloads a task into the
 * request by the separate task ID carried in the same DeleteFileForm and forwards to "success".
 * Any exception from the delete stops execute before the task is loaded.
 */
package net.melrivo.workstyle.action.task;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.workstyle.action.BasicDataBaseAction;
import net.melrivo.workstyle.exception.NotFoundException;
import net.melrivo.workstyle.manager.FileManager;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.torque.TorqueException;

/** ファイルを削除する */
public class DeleteFileAction extends BasicDataBaseAction {

	/**
	 * ファイルを削除する <br>
	 * * step <br>
	 * 1. ファイルを削除する <br>
	 * 2. タスクをリクエストにセットする
	 */
	@Override
	public ActionForward execute(Connection con, ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) throws TorqueException,
			FileNotFoundException, IOException, NotFoundException {

		DeleteFileForm form = (DeleteFileForm) actionForm;

		// ファイルを削除する
		new FileManager(con).delete(form.getFileId());

		// タスクをリクエストにセットする
		TaskUtils taskUtils = new TaskUtils(request, con);
		// The task shown is picked only by the form's task ID; nothing here links it to the
		// deleted file.
		taskUtils.get(form.getTaskId());

		return mapping.findForward("success");
	}

}
