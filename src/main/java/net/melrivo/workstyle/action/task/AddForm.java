/*
 * Struts form for a new task: its contents, estimated man-hours as text, status id and tag list,
 * plus an optional comment and uploaded file. validate requires the contents, checks lengths, and
 * requires the estimate to be numeric when it is given. AddAction reads three objects from the
 * form: getTaskBean; getCommentBean, which is null without a comment; and getFileData, which is
 * null without a file. It passes the task and the file to one add call and adds the comment
 * afterwards.
 */
package net.melrivo.workstyle.action.task;

import java.io.FileNotFoundException;
import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.lang.NumberUtils;
import net.melrivo.commons.struts.Validator;
import net.melrivo.workstyle.FileData;
import net.melrivo.workstyle.Properties;
import net.melrivo.workstyle.torque.bean.TaskBean;
import net.melrivo.workstyle.torque.bean.TaskCommentBean;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

/**
 * タスクの内容と、任意のコメント・添付ファイルを受け取るアクションフォーム。
 */
public class AddForm extends ActionForm {
	private String contents;
	private String estimatedManHour;
	private int statusId;
	private String tagList;
	private String comment;
	private String commentator;
	private FormFile file;

	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		// Each string is reset to "" and the file to null, so a missing parameter never keeps an
		// earlier request's value and the blank and length checks see empty text rather than null.
		contents = "";
		estimatedManHour = "";
		statusId = 0;
		tagList = "";
		comment = "";
		commentator = "";
		file = null;
	}

	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		Validator validator = new Validator(super.validate(mapping, request));

		validator.verifyRequired(Properties.TASK, contents);
		validator.verifyMaxLength(Properties.TASK, contents, 7000);
		// An empty estimate passes here. Only a non-blank one must parse, and commas are allowed,
		// as in "1,500".
		validator.verifyNumber(Properties.ESTIMATED_MAN_HOUR, estimatedManHour);
		validator.verifyMaxLength(Properties.TAG, tagList, 200);
		validator.verifyMaxLength(Properties.COMMENT, comment, 1000);
		// The commentator is length-checked even when there is no comment, although getCommentBean
		// then ignores it.
		validator.verifyMaxLength(Properties.COMMENTATOR, commentator, 50);

		return validator.getErrors();
	}

	protected TaskBean getTaskBean() {
		TaskBean task = new TaskBean();
		task.setContents(contents);
		task.setEstimatedManHour(NumberUtils.parseDouble(estimatedManHour));
		task.setStatusId(statusId);
		task.setTagList(tagList);
		return task;
	}

	/** コメントがなければnull。 */
	protected TaskCommentBean getCommentBean() {
		// A blank comment yields no comment bean, so a commentator given alone is never stored.
		if (StringUtils.isBlank(comment)) {
			return null;
		}
		TaskCommentBean commentBean = new TaskCommentBean();
		commentBean.setContents(comment);
		commentBean.setCommentator(commentator);
		return commentBean;
	}

	/** ファイルが選ばれていなければnull。 */
	protected FileData getFileData() throws FileNotFoundException, IOException {
		// Uses the same conversion as AddFileForm, including its null result when there is no
		// upload and its file.dir save directory.
		return AddFileForm.toFileData(file, getServlet());
	}

	public String getContents() {
		return contents;
	}
	public void setContents(String contents) {
		this.contents = contents;
	}
	public String getEstimatedManHour() {
		return estimatedManHour;
	}
	public void setEstimatedManHour(String estimatedManHour) {
		this.estimatedManHour = estimatedManHour;
	}
	public int getStatusId() {
		return statusId;
	}
	public void setStatusId(int statusId) {
		this.statusId = statusId;
	}
	public String getTagList() {
		return tagList;
	}
	public void setTagList(String tagList) {
		this.tagList = tagList;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public String getCommentator() {
		return commentator;
	}
	public void setCommentator(String commentator) {
		this.commentator = commentator;
	}
	public FormFile getFile() {
		return file;
	}
	public void setFile(FormFile file) {
		this.file = file;
	}
}
