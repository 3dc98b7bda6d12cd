/*
 * Wraps a user's HttpSession and stores values under the attribute names the views read. The task
 * query goes under TaskUtils.SESSION_TASK_QUERY, the tag and tag type under "tag" and "tagType",
 * and their lists under the TaskUtils and TagUtils constants.
 */
package net.melrivo.workstyle.action;

import java.util.List;

import javax.servlet.http.HttpSession;

import net.melrivo.workstyle.TaskQuery;
import net.melrivo.workstyle.action.tag.TagUtils;
import net.melrivo.workstyle.action.task.TaskUtils;
import net.melrivo.workstyle.torque.bean.TagBean;
import net.melrivo.workstyle.torque.bean.TagTypeBean;

/**
 * ユーザのHttpSession。値はビューが読む名前の属性に保持する。
 */
public class Session {
	private HttpSession session = null;

	public Session(HttpSession session) {
		this.session = session;
	}

	public Object getAttribute(String name) {
		return session.getAttribute(name);
	}

	public void setAttribute(String name, Object value) {
		session.setAttribute(name, value);
	}

	/** 保存されたタスク検索条件。初回は空の条件を保存して返す。 */
	public TaskQuery getQuery() {
		TaskQuery query = (TaskQuery)getAttribute(TaskUtils.SESSION_TASK_QUERY);
		// Created on first use and stored at once, so later changes to the returned query stay in
		// the session without another setAttribute call.
		if (query == null) {
			query = new TaskQuery();
			setAttribute(TaskUtils.SESSION_TASK_QUERY, query);
		}
		return query;
	}

	public void setTag(TagBean tag) {
		setAttribute("tag", tag);
	}

	public void setTagList(List<TagBean> tagList) {
		setAttribute(TaskUtils.ATTRIBUTE_TAG_LIST, tagList);
	}

	public void setTagType(TagTypeBean tagType) {
		setAttribute("tagType", tagType);
	}

	public void setTagTypeList(List<TagTypeBean> tagTypeList) {
		setAttribute(TagUtils.ATTRIBUTE_TAG_TYPE_LIST, tagTypeList);
	}
}
