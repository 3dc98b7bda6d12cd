/*
 * Task search conditions kept in the session: sort order, status ids, a keyword, tags to include
 * and exclude, a start date and a task id. Each hasX method tells callers whether its condition is
 * set, meaning a non-empty list, a non-blank keyword, a non-null date or an id above 0. The lists
 * start empty, but the setters store whatever list they are given, so after a null list is set,
 * hasStatus, hasTag or hasExcludeTag throws.
 */
package net.melrivo.workstyle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * タスクの検索条件。セッションに保持される。
 */
public class TaskQuery implements Serializable {

	private int order;
	private List<Integer> status = new ArrayList<Integer>();
	private String keyword;
	private List<String> tag = new ArrayList<String>();
	private List<String> excludeTag = new ArrayList<String>();
	private Date dateFrom;
	private int unlinkedTaskId;

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public boolean hasStatus() {
		return status.size() > 0;
	}

	public List<Integer> getStatus() {
		return status;
	}

	public void setStatus(List<Integer> status) {
		this.status = status;
	}

	public boolean hasKeyword() {
		return StringUtils.isNotBlank(keyword);
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/**
	 * キーワードを空白(全角空白を含む)で区切って返す。
	 */
	public List<String> getKeywordAsList() {
		List<String> result = new ArrayList<String>();
		for (String word : StringUtils.split(StringUtils.defaultString(keyword), " \t\r\n\u3000")) {
			result.add(word);
		}
		return result;
	}

	public boolean hasTag() {
		return tag.size() > 0;
	}

	public List<String> getTag() {
		return tag;
	}

	public void setTag(List<String> tag) {
		this.tag = tag;
	}

	public boolean hasExcludeTag() {
		return excludeTag.size() > 0;
	}

	public List<String> getExcludeTag() {
		return excludeTag;
	}

	public void setExcludeTag(List<String> excludeTag) {
		this.excludeTag = excludeTag;
	}

	public boolean hasDateFrom() {
		return dateFrom != null;
	}

	public Date getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	/**
	 * Both 0 and negative ids count as unset.
	 */
	public boolean hasUnlinkedTaskId() {
		return unlinkedTaskId > 0;
	}

	public int getUnlinkedTaskId() {
		return unlinkedTaskId;
	}

	public void setUnlinkedTaskId(int unlinkedTaskId) {
		this.unlinkedTaskId = unlinkedTaskId;
	}

	/**
	 * 削除されたタグを条件から除く。
	 */
	public void removeTag(String name) {
		// Arrays.asList wraps the name so removeAll drops every occurrence, not only the first as
		// remove would.
		tag.removeAll(Arrays.asList(name));
		excludeTag.removeAll(Arrays.asList(name));
	}
}
