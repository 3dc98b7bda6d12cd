package net.melrivo.workstyle.action.task;

import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.lang.Pager;
import net.melrivo.workstyle.TaskQuery;
import net.melrivo.workstyle.exception.NotFoundException;
import net.melrivo.workstyle.manager.StatusManager;
import net.melrivo.workstyle.manager.TagManager;
import net.melrivo.workstyle.manager.TaskManager;
import net.melrivo.workstyle.torque.bean.TagBean;

import org.apache.torque.TorqueException;

/**
 * Sets the request and session attributes the task pages render from; every method uses the
 * connection given at construction.
 */
public class TaskUtils {

	public static final String ATTRIBUTE_TAG_LIST = "tagList";
	public static final String ATTRIBUTE_TAG_MAP = "tagMap";
	public static final String ATTRIBUTE_STATUS_LIST = "statusList";

	/** タスクの一覧。 */
    public static final String ATTRIBUTE_TASK_LIST = "taskList";

    /** 選択中のタスク。 */
    public static final String ATTRIBUTE_TASK = "task";

    /** タスク検索用のクエリの保存先のキー。 */
    public static final String SESSION_TASK_QUERY = "taskQuery";

    /** タスク検索のページャの保存先のキー。 */
    public static final String SESSION_TASK_PAGER= "taskPager";

    /** DB接続。 */
    private Connection con = null;

	public TaskUtils(Connection con) {
		this.con = con;
	}

	public void prepare(HttpServletRequest request) throws TorqueException {
		request.setAttribute(ATTRIBUTE_STATUS_LIST, new StatusManager(con).list());
		prepareTag(request);
	}

	public void prepareTag(HttpServletRequest request) throws TorqueException {
		List<TagBean> tagList = new TagManager(con).list();
		// Indexes tags by name; if two tags share a name, the later one in the list wins.
		Map<String,TagBean> tagMap = new HashMap<String,TagBean>();
		for ( TagBean tag : tagList ) {
			tagMap.put(tag.getName(), tag);
		}

		request.setAttribute(ATTRIBUTE_TAG_LIST, tagList);
		request.setAttribute(ATTRIBUTE_TAG_MAP, tagMap);
	}

	/**
	 * Repeats the last search stored in the session.
	 */
	public void search(HttpServletRequest request) throws TorqueException {
		search( request,
				(TaskQuery)request.getSession().getAttribute(SESSION_TASK_QUERY),
				(Pager)request.getSession().getAttribute(SESSION_TASK_PAGER) );
	}
	public void search(HttpServletRequest request, TaskQuery query, Pager pager) throws TorqueException {
		// A null pager or query falls back to a new default, so the first visit works without
		// stored state.
		if ( pager == null ) {
			pager = new Pager();
		}
		if ( query == null ) {
			query = new TaskQuery();
		}

		// Runs the search before storing query and pager in the session, so a later no-argument
		// search repeats it, for example after a delete.
		request.setAttribute(ATTRIBUTE_TASK_LIST, new TaskManager(con).search(query, pager));
		request.getSession().setAttribute(SESSION_TASK_PAGER, pager);
		request.getSession().setAttribute(SESSION_TASK_QUERY, query);

		prepare(request);
	}

	public void get(HttpServletRequest request, int taskId) throws TorqueException, NotFoundException {
		// If the lookup throws, no attribute is set and the status and tag lists are not loaded.
		request.setAttribute(ATTRIBUTE_TASK, new TaskManager(con).get(taskId));

		prepare(request);
	}
}
