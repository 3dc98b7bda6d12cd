package net.melrivo.workstyle.torque.bean;

import java.io.Serializable;

/**
 * Bean for one TASK_RELATION row holding two task ids. It starts out new and modified.
 */
public abstract class BaseTaskRelationBean implements Serializable {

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
	 * srcTaskId : タスクID(1)
	 */
	private int srcTaskId;

	public int getSrcTaskId() {
		return srcTaskId;
	}

	public void setSrcTaskId(int v) {
		srcTaskId = v;
		setModified(true);
	}

	/**
	 * destTaskId : タスクID(2)
	 */
	private int destTaskId;

	public int getDestTaskId() {
		return destTaskId;
	}

	public void setDestTaskId(int v) {
		destTaskId = v;
		setModified(true);
	}

	/**
	 * Class to store aggregation of aTaskBean
	 */
	private TaskBean aTaskBean;

	/**
	 * Sets the related task and copies its id into srcTaskId (0 for null).
	 */
	public void setTaskBean(TaskBean v) {
		// Only srcTaskId follows the task bean. destTaskId has no bean setter and must be set by
		// id.
		if (v == null) {
			setSrcTaskId(0);
		} else {
			setSrcTaskId(v.getTaskId());
		}
		aTaskBean = v;
	}

	public TaskBean getTaskBean() {
		return aTaskBean;
	}

}
