/*
 * Holds one file record's id, name and path, plus its list of task-file links, as a serializable
 * bean. Two flags record whether the record is new and whether it has changed. Both flags start
 * true, and the id, name and path setters each set modified again, so a caller must clear the
 * flags itself.
 */
package net.melrivo.workstyle.torque.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseFileInfoBean implements Serializable {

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
	 * fileId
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
	 * name : ファイル名
	 */
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String v) {
		name = v;
		setModified(true);
	}

	/**
	 * path : ファイルが置かれているパス
	 */
	private String path;

	public String getPath() {
		return path;
	}

	public void setPath(String v) {
		path = v;
		setModified(true);
	}

	/**
	 * Collection to store aggregation of collTaskFileRelationBeans
	 */
	protected List<TaskFileRelationBean> collTaskFileRelationBeans;

	public List<TaskFileRelationBean> getTaskFileRelationBeans() {
		return collTaskFileRelationBeans;
	}

	/**
	 * Unlike the field setters, this leaves the modified flag unchanged; null clears the
	 * collection rather than emptying it.
	 */
	public void setTaskFileRelationBeans(List<TaskFileRelationBean> list) {
		if (list == null) {
			collTaskFileRelationBeans = null;
		} else {
			// A shallow copy, so later adds or removes on the caller's list don't reach the bean,
			// though the getter hands out this internal list itself.
			collTaskFileRelationBeans = new ArrayList<TaskFileRelationBean>(list);
		}
	}

}
