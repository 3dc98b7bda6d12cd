/*
 * Holds a task's id, contents, estimated man-hours, space-separated tag list, update time and
 * status id as a serializable bean, with its related status bean and lists of comments, file
 * links, task links and attached files. Both the new and modified flags start true, and every
 * scalar setter sets modified again. setStatusBean keeps statusId in step with the related status.
 * Each list setter stores its own copy of the given list.
 */
package net.melrivo.workstyle.torque.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class BaseTaskBean implements Serializable {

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
	 * contents : タスク内容
	 */
	private String contents;

	public String getContents() {
		return contents;
	}

	public void setContents(String v) {
		contents = v;
		setModified(true);
	}

	/**
	 * estimatedManHour : 見積工数（単位：人時）
	 */
	private double estimatedManHour = 0.0d;

	public double getEstimatedManHour() {
		return estimatedManHour;
	}

	public void setEstimatedManHour(double v) {
		estimatedManHour = v;
		setModified(true);
	}

	/**
	 * tagList : スペース区切りのタグリスト
	 */
	private String tagList;

	public String getTagList() {
		return tagList;
	}

	/**
	 * Stored as one string; nothing here splits it into separate tags or checks it.
	 */
	public void setTagList(String v) {
		tagList = v;
		setModified(true);
	}

	/**
	 * updateDate : タスク更新日時
	 */
	private Date updateDate;

	public Date getUpdateDate() {
		return updateDate;
	}

	/**
	 * The Date is kept by reference, so changing it afterwards alters this bean's value without
	 * marking it modified.
	 */
	public void setUpdateDate(Date v) {
		updateDate = v;
		setModified(true);
	}

	/**
	 * statusId : タスクステータスID
	 */
	private int statusId;

	public int getStatusId() {
		return statusId;
	}

	public void setStatusId(int v) {
		statusId = v;
		setModified(true);
	}

	/**
	 * Class to store aggregation of aStatusBean
	 */
	private StatusBean aStatusBean;

	/**
	 * Sets the related status and copies its id into statusId (0 for null).
	 */
	public void setStatusBean(StatusBean v) {
		// A null status stores 0 as statusId; otherwise the id is read from the bean, e.g. a
		// status whose getStatusId() returns 3 leaves statusId at 3. Either way setStatusId also
		// marks the bean modified.
		if (v == null) {
			setStatusId(0);
		} else {
			setStatusId(v.getStatusId());
		}
		// Assigned after the id, and only here: a later setStatusId changes the id but leaves this
		// reference as it was.
		aStatusBean = v;
	}

	public StatusBean getStatusBean() {
		return aStatusBean;
	}

	/**
	 * Collection to store aggregation of collTaskCommentBeans
	 */
	protected List<TaskCommentBean> collTaskCommentBeans;

	public List<TaskCommentBean> getTaskCommentBeans() {
		return collTaskCommentBeans;
	}

	public void setTaskCommentBeans(List<TaskCommentBean> list) {
		if (list == null) {
			collTaskCommentBeans = null;
		} else {
			// A shallow copy, so later changes to the caller's list don't show here; the getter
			// returns this internal list, so edits made through it do.
			collTaskCommentBeans = new ArrayList<TaskCommentBean>(list);
		}
	}

	/**
	 * Collection to store aggregation of collTaskFileRelationBeans
	 */
	protected List<TaskFileRelationBean> collTaskFileRelationBeans;

	public List<TaskFileRelationBean> getTaskFileRelationBeans() {
		return collTaskFileRelationBeans;
	}

	/**
	 * Same copy-or-null rule as the comment list; none of the list setters touch the modified
	 * flag.
	 */
	public void setTaskFileRelationBeans(List<TaskFileRelationBean> list) {
		if (list == null) {
			collTaskFileRelationBeans = null;
		} else {
			collTaskFileRelationBeans = new ArrayList<TaskFileRelationBean>(list);
		}
	}

	/**
	 * Collection to store aggregation of collTaskRelationBeans
	 */
	protected List<TaskRelationBean> collTaskRelationBeans;

	public List<TaskRelationBean> getTaskRelationBeans() {
		return collTaskRelationBeans;
	}

	public void setTaskRelationBeans(List<TaskRelationBean> list) {
		if (list == null) {
			collTaskRelationBeans = null;
		} else {
			collTaskRelationBeans = new ArrayList<TaskRelationBean>(list);
		}
	}

	/**
	 * Collection to store aggregation of collAttachedFileBeans
	 */
	protected List<AttachedFileBean> collAttachedFileBeans;

	public List<AttachedFileBean> getAttachedFileBeans() {
		return collAttachedFileBeans;
	}

	public void setAttachedFileBeans(List<AttachedFileBean> list) {
		if (list == null) {
			collAttachedFileBeans = null;
		} else {
			collAttachedFileBeans = new ArrayList<AttachedFileBean>(list);
		}
	}

}
