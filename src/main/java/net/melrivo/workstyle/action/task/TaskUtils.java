/*
 * Loads task data through the manager classes and puts it in the session under the key constants
 * declared here. Every search, searchUnlinkedTask and get call ends with prepare, which adds the
 * status list, the tag list and a map of tags keyed by name, so each page built from them has
 * those choices ready. Only search saves its query and pager, which lets the no-argument search
 * rerun the last saved search.
 */
package net.melrivo.workstyle.action.task;

import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.commons.lang.Pager;
import net.melrivo.workstyle.TaskQuery;
import net.melrivo.workstyle.action.Session;
import net.melrivo.workstyle.exception.NotFoundException;
import net.melrivo.workstyle.manager.StatusManager;
import net.melrivo.workstyle.manager.TagManager;
import net.melrivo.workstyle.manager.TaskManager;
import net.melrivo.workstyle.torque.bean.TagBean;

import org.apache.torque.TorqueException;

/**
 * Sets the session attributes the task pages render from; every method uses the session and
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

    /** セッション。 */
    private Session session = null;

    /** DB接続。 */
    private Connection con = null;

	/**
	 * HttpServletRequest.getSession() with no argument creates a session if none exists, so this
	 * constructor always has one to wrap.
	 */
	public TaskUtils(HttpServletRequest request, Connection con) {
		this(new Session(request.getSession()), con);
	}

	public TaskUtils(Session session, Connection con) {
		this.session = session;
		this.con = con;
	}

	public void prepare() throws TorqueException {
		session.setAttribute(ATTRIBUTE_STATUS_LIST, new StatusManager(con).list());
		prepareTag();
	}

	public void prepareTag() throws TorqueException {
		List<TagBean> tagList = new TagManager(con).list();
		Map<String,TagBean> tagMap = new HashMap<String,TagBean>();
		for ( TagBean tag : tagList ) {
			// Tags that share a name overwrite each other, so the map keeps the last one listed
			// for each name.
			tagMap.put(tag.getName(), tag);
		}

		session.setTagList(tagList);
		session.setAttribute(ATTRIBUTE_TAG_MAP, tagMap);
	}

	/** 保存されたタスク検索条件。 */
	public TaskQuery getQuery() {
		return session.getQuery();
	}

	public void search() throws TorqueException {
		// Either saved value is null if nothing was stored yet; search then falls back to a fresh
		// Pager and TaskQuery.
		search( session.getQuery(), (Pager)session.getAttribute(SESSION_TASK_PAGER) );
	}
	public void search(TaskQuery query, Pager pager) throws TorqueException {
		if ( pager == null ) {
			pager = new Pager();
		}
		if ( query == null ) {
			query = new TaskQuery();
		}

		// The pager given to the manager is the same object stored next, so any state the search
		// leaves on it is reused by the no-argument search.
		session.setAttribute(ATTRIBUTE_TASK_LIST, new TaskManager(con).search(query, pager));
		session.setAttribute(SESSION_TASK_PAGER, pager);
		session.setAttribute(SESSION_TASK_QUERY, query);

		prepare();
	}

	/**
	 * Lists the tasks not linked to the query's task; the saved query and pager are left alone.
	 */
	public void searchUnlinkedTask(TaskQuery query, Pager pager) throws TorqueException {
		// Unlike search, a null query or pager is passed on as given and nothing is saved for a
		// later rerun.
		session.setAttribute(ATTRIBUTE_TASK_LIST, new TaskManager(con).search(query, pager));

		prepare();
	}

	public void get(int taskId) throws TorqueException, NotFoundException {
		// If the manager throws NotFoundException, nothing is stored and prepare is skipped.
		session.setAttribute(ATTRIBUTE_TASK, new TaskManager(con).get(taskId));

		prepare();
	}
}
