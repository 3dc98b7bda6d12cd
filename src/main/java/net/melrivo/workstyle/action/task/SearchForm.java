/*
 * Gathers task search conditions from the request and turns them into a TaskQuery for a paged
 * search. reset puts every field back to an empty value before Struts fills the form. getQuery
 * copies the order, statuses, keyword and both tag lists across, and adds a start date only when
 * dateFrom parses.
 */
package net.melrivo.workstyle.action.task;

import java.text.ParseException;
import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.struts.PagerForm;
import net.melrivo.workstyle.TaskQuery;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateUtils;
import org.apache.struts.action.ActionMapping;

/**
 * タスクを検索するアクションフォーム。項目は TaskQuery の検索条件と同じ名前。
 */
public class SearchForm extends PagerForm {
	private int order;
	private int[] status;
	private String keyword;
	private String[] tag;
	private String[] excludeTag;
	/** yyyy/MM/dd */
	private String dateFrom;

	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		order = 0;
		// Empty arrays rather than null let getQuery loop and call Arrays.asList without null
		// checks when the request sends none of these fields.
		status = new int[0];
		keyword = "";
		tag = new String[0];
		excludeTag = new String[0];
		dateFrom = "";
	}

	/**
	 * 日付として読めない dateFrom は条件にしない。
	 */
	protected TaskQuery getQuery() {
		TaskQuery query = new TaskQuery();
		query.setOrder(order);
		for (int statusId : status) {
			query.getStatus().add(statusId);
		}
		query.setKeyword(keyword);
		// The tags and excluded tags are added to the lists the query already holds, in the order
		// the request gave them.
		query.getTag().addAll(Arrays.asList(tag));
		query.getExcludeTag().addAll(Arrays.asList(excludeTag));
		// A blank value, or one that does not match the yyyy/MM/dd pattern, leaves the date
		// condition unset instead of failing the whole search.
		if (StringUtils.isNotBlank(dateFrom)) {
			try {
				query.setDateFrom(DateUtils.parseDate(dateFrom, new String[] { "yyyy/MM/dd" }));
			} catch (ParseException e) {
				// 条件にしない
			}
		}
		return query;
	}

	public int getOrder() {
		return order;
	}
	public void setOrder(int order) {
		this.order = order;
	}
	public int[] getStatus() {
		return status;
	}
	public void setStatus(int[] status) {
		this.status = status;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public String[] getTag() {
		return tag;
	}
	public void setTag(String[] tag) {
		this.tag = tag;
	}
	public String[] getExcludeTag() {
		return excludeTag;
	}
	public void setExcludeTag(String[] excludeTag) {
		this.excludeTag = excludeTag;
	}
	public String getDateFrom() {
		return dateFrom;
	}
	public void setDateFrom(String dateFrom) {
		this.dateFrom = dateFrom;
	}
}
