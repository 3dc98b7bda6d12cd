/*
 * Extends SelectForm with an uploaded file and turns the upload into FileData. toFileData is
 * shared with AddForm: it copies the file name and bytes and sets the save directory to the real
 * path of the file.dir resource inside the web application.
 */
package net.melrivo.workstyle.action.task;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.lang.Resource;
import net.melrivo.workstyle.FileData;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.upload.FormFile;

/**
 * タスクに添付するファイルを指定するアクションフォーム。
 */
public class AddFileForm extends SelectForm {
	private FormFile file;

	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		file = null;
	}

	protected FileData getFileData() throws FileNotFoundException, IOException {
		return toFileData(file, getServlet());
	}

	/**
	 * ファイルが選ばれていなければnull。ファイルは Resource の file.dir が示す Web アプリの
	 * フォルダに保存する。
	 */
	static FileData toFileData(FormFile file, ActionServlet servlet) throws FileNotFoundException,
			IOException {
		// Returns null when there is no upload or when the upload has an empty file name.
		if (file == null || StringUtils.isEmpty(file.getFileName())) {
			return null;
		}
		FileData fileData = new FileData();
		fileData.setName(file.getFileName());
		// Appending File.separator keeps the FileData rule that dirPath ends with a separator, so
		// the name can be joined to it directly.
		fileData.setDirPath(servlet.getServletContext().getRealPath(Resource.getString("file.dir"))
				+ File.separator);
		// Reads the whole upload into memory and may throw the declared FileNotFoundException or
		// IOException.
		fileData.setData(file.getFileData());
		return fileData;
	}

	public FormFile getFile() {
		return file;
	}
	public void setFile(FormFile file) {
		this.file = file;
	}
}
