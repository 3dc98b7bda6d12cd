/*
 * Serializable bean holding a file's id, name and path plus a list of task-file relation beans,
 * with flags for whether it is new and modified. Both flags start true, and each scalar setter
 * marks the bean modified again.
 */
package net.melrivo.workstyle.torque.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseFileBean implements Serializable {

	private boolean modified = true;
	private boolean isNew = true;
	private int fileId;
	private String name;
	private String path;

	protected List<TaskFileRelationBean> collTaskFileRelationBeans;

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	public boolean isNew() {
		return isNew;
	}

	public void setModified(boolean isModified) {
		this.modified = isModified;
	}

	public boolean isModified() {
		return modified;
	}

	public int getFileId() {
		return fileId;
	}

	public void setFileId(int value) {
		this.fileId = value;
		// setTaskFileRelationBeans does not call setModified, so replacing the relation list
		// leaves this flag unchanged.
		setModified(true);
	}


	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
		setModified(true);
	}


	public String getPath() {
		return path;
	}

	public void setPath(String value) {
		this.path = value;
		setModified(true);
	}

	/**
	 * タスクファイル関連Beans
	 */
	public List<TaskFileRelationBean> getTaskFileRelationBeans() {
		return collTaskFileRelationBeans;
	}
	public void setTaskFileRelationBeans(List<TaskFileRelationBean> list) {
		if (list == null) {
			this.collTaskFileRelationBeans = null;
		} else {
			// Copies the given list, so later changes to the caller's list do not reach this bean;
			// a null argument clears the list instead.
			this.collTaskFileRelationBeans = new ArrayList<TaskFileRelationBean>(list);
		}
	}
}
