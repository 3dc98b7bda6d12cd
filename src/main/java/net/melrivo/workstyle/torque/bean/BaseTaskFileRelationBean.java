package net.melrivo.workstyle.torque.bean;

import java.io.Serializable;

/**
 * Bean for one task-file link row, keyed by taskId and fileId. It starts out new and modified.
 */
public abstract class BaseTaskFileRelationBean implements Serializable {

	private boolean modified = true;

	private boolean isNew = true;

	public void setNew(boolean b) {
		isNew = b;
	}

	public boolean isNew() {
		return isNew;
	}

	public void setModified(boolean b) {
		modified = b;
	}

	public boolean isModified() {
		return modified;
	}

	/**
	 * taskId : タスクID
	 */
	private int taskId;

	public int getTaskId() {
		return taskId;
	}

	public void setTaskId(int v) {
		taskId = v;
		setModified(true);
	}

	/**
	 * fileId : ファイルID
	 */
	private int fileId;

	public int getFileId() {
		return fileId;
	}

	public void setFileId(int v) {
		fileId = v;
		setModified(true);
	}

	/**
	 * Class to store aggregation of aTaskBean
	 */
	private TaskBean aTaskBean;

	/**
	 * Sets the related task and copies its id into taskId (0 for null).
	 */
	public void setTaskBean(TaskBean v) {
		// The id is copied only at call time. A later setTaskId or a change to the task's id does
		// not resync the two.
		if (v == null) {
			setTaskId(0);
		} else {
			setTaskId(v.getTaskId());
		}
		aTaskBean = v;
	}

	public TaskBean getTaskBean() {
		return aTaskBean;
	}

	/**
	 * Class to store aggregation of aFileInfoBean
	 */
	private FileInfoBean aFileInfoBean;

	/**
	 * Sets the related file and copies its id into fileId (0 for null).
	 */
	public void setFileInfoBean(FileInfoBean v) {
		// A null file clears fileId to 0.
		if (v == null) {
			setFileId(0);
		} else {
			setFileId(v.getFileId());
		}
		aFileInfoBean = v;
	}

	public FileInfoBean getFileInfoBean() {
		return aFileInfoBean;
	}

}
