/*
 * Reads and writes tasks through Torque peers on one JDBC connection given at construction, and
 * keeps the rows tied to a task in step: its status, tags, comments, attached files and links to
 * other tasks. A search builds a Criteria from a TaskQuery joined to the status table, optionally
 * runs a separate count for paging, and turns the rows into beans. searchDetail then loads the
 * comments for the whole page in one extra query. The bean-based add and update check the status
 * id, stamp the update date and register the task's tags; the file and comment variants write the
 * task first and then attach. Links are one row per pair in either direction, so lookups and
 * removals check both columns.
 */
package net.melrivo.workstyle.manager;

import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melrivo.commons.lang.NumberUtils;
import net.melrivo.commons.lang.Pager;
import net.melrivo.workstyle.FileData;
import net.melrivo.workstyle.TaskQuery;
import net.melrivo.workstyle.exception.NotFoundException;
import net.melrivo.workstyle.torque.AttachedFilePeer;
import net.melrivo.workstyle.torque.StatusPeer;
import net.melrivo.workstyle.torque.Tag;
import net.melrivo.workstyle.torque.Task;
import net.melrivo.workstyle.torque.TaskComment;
import net.melrivo.workstyle.torque.TaskCommentPeer;
import net.melrivo.workstyle.torque.TaskPeer;
import net.melrivo.workstyle.torque.TaskRelation;
import net.melrivo.workstyle.torque.TaskRelationPeer;
import net.melrivo.workstyle.torque.bean.TaskBean;
import net.melrivo.workstyle.torque.bean.TaskCommentBean;

import org.apache.commons.lang.StringUtils;
import org.apache.torque.NoRowsException;
import org.apache.torque.TorqueException;
import org.apache.torque.util.Criteria;
import org.apache.torque.util.Criteria.Criterion;

public class TaskManager {

	/**
	 * Shared by every peer call here and handed on to FileManager, TagManager and
	 * TaskCommentManager; it is never opened, committed or closed in this class.
	 */
	Connection con = null;
	
	public TaskManager(Connection con){
		this.con = con;
	}
	
	public List<TaskBean> search(TaskQuery query, Pager pager)
			throws TorqueException {
		Criteria criteria = new Criteria();
		setSearchCriteria(criteria, query);

		if (pager != null) {
			// The count uses its own Criteria with the same filters but no limit, offset or order,
			// so the total covers every match rather than one page.
			Criteria criteriaPager = new Criteria();
			setSearchCriteria(criteriaPager, query);
			pager.setRowCount(TaskPeer.doSelectCount(criteriaPager, con));
			criteria.setLimit(pager.getLimit());
			criteria.setOffset(pager.getOffset());
		}

		// Ordering is added after the count query is built, so the count carries no ORDER BY.
		setSearchOrder(query, criteria);
		
		List<Task> taskList = TaskPeer.doSelectJoinStatus(criteria, con);
		return toBeanList(taskList);
	}


	/**
	 * Codes 1 to 8 pick status sort order, task id, estimated man hours or update date; odd codes
	 * sort ascending and even codes descending. Any other code adds no primary column. For
	 * example, 8 sorts newest update first, with ties settled by the fixed columns below.
	 */
	private void setSearchOrder(TaskQuery query, Criteria criteria) {
		switch (query.getOrder()) {
		case 1:
			criteria.addAscendingOrderByColumn(StatusPeer.SORT_ORDER);
			break;
		case 2:
			criteria.addDescendingOrderByColumn(StatusPeer.SORT_ORDER);
			break;
		case 3:
			criteria.addAscendingOrderByColumn(TaskPeer.TASK_ID);
			break;
		case 4:
			criteria.addDescendingOrderByColumn(TaskPeer.TASK_ID);
			break;
		case 5:
			criteria.addAscendingOrderByColumn(TaskPeer.ESTIMATED_MAN_HOUR);
			break;
		case 6:
			criteria.addDescendingOrderByColumn(TaskPeer.ESTIMATED_MAN_HOUR);
			break;
		case 7:
			criteria.addAscendingOrderByColumn(TaskPeer.UPDATE_DATE);
			break;
		case 8:
			criteria.addDescendingOrderByColumn(TaskPeer.UPDATE_DATE);
			break;
		default:
			break;
		}

		// These tie-breakers are always appended after the chosen column, so the row order and the
		// page boundaries stay stable between calls.
		criteria.addAscendingOrderByColumn(StatusPeer.SORT_ORDER);
		criteria.addAscendingOrderByColumn(TaskPeer.TASK_ID);
		criteria.addAscendingOrderByColumn(TaskPeer.UPDATE_DATE);
		criteria.addAscendingOrderByColumn(TaskPeer.ESTIMATED_MAN_HOUR);
	}

	private List<TaskBean> toBeanList(List<Task> taskList) {
		List<TaskBean> beanList = new ArrayList<TaskBean>();
		for (Task task : taskList) {
			beanList.add(task.getBean());
		}
		return beanList;
	}

	/**
	 * Runs the same search and paging as search, then fills each bean's comment list with one IN
	 * query instead of one query per task.
	 */
	public List<TaskBean> searchDetail(TaskQuery query, Pager pager)
			throws TorqueException {
		List<TaskBean> beanList = search(query, pager);

		// The early return also avoids building an IN clause from an empty id list.
		if (beanList.size() == 0) {
			return beanList;
		}

		List<Integer> taskIdList = new ArrayList<Integer>();
		Map<Integer, TaskBean> taskMap = new HashMap<Integer, TaskBean>();
		for (TaskBean task : beanList) {
			taskIdList.add(task.getTaskId());
			taskMap.put(task.getTaskId(), task);
			// An empty list is set here so that the add below never meets a null list, and tasks
			// without comments still have a list.
			if (task.getTaskCommentBeans() == null) {
				task.setTaskCommentBeans(new ArrayList<TaskCommentBean>());
			}
		}

		Criteria criteria = new Criteria();
		criteria.addIn(TaskCommentPeer.TASK_ID, taskIdList);
		// Comments come sorted by task, then update date, so each task's list ends up in date
		// order.
		criteria.addAscendingOrderByColumn(TaskCommentPeer.TASK_ID);
		criteria.addAscendingOrderByColumn(TaskCommentPeer.UPDATE_DATE);
		List<TaskComment> commentList = TaskCommentPeer.doSelect(criteria, con);
		for (TaskComment comment : commentList) {
			TaskCommentBean bean = comment.getBean();
			// Every comment's task id comes from taskIdList, so the map lookup always finds a
			// bean.
			taskMap.get(bean.getTaskId()).getTaskCommentBeans().add(bean);
		}
		return beanList;
	}

	private void setSearchCriteria(Criteria criteria, TaskQuery query)
			throws TorqueException {
		criteria.addJoin(TaskPeer.STATUS_ID, StatusPeer.STATUS_ID);

		// 特定タスクと結び付きなし
		if (query.hasUnlinkedTaskId()) {
			// Excludes the given task and every task linked to it in either direction. The list
			// returned is a fresh ArrayList, so adding the task's own id to it is safe.
			List<Integer> idList = getLinkedTaskIdList(query
					.getUnlinkedTaskId());
			idList.add(query.getUnlinkedTaskId());
			criteria.addNotIn(TaskPeer.TASK_ID, idList);
		}

		// ステータス
		if (query.hasStatus()) {
			criteria.addIn(StatusPeer.STATUS_ID, query.getStatus());
		}

		// キーワード(AND)
		if (query.hasKeyword()) {
			// Each keyword matches a substring of the contents or the tag list, or the exact task
			// id when it parses as an integer. Keywords are ANDed, so "bug 12" gives (contents or
			// tags contain "bug") AND (contents or tags contain "12" OR id = 12).
			List<String> keywordList = query.getKeywordAsList();
			for (String keyword : keywordList) {
				String likeKeyword = new StringBuilder("%").append(keyword)
						.append("%").toString();
				Criterion criterion = criteria.getNewCriterion(
						TaskPeer.CONTENTS, likeKeyword, Criteria.LIKE);
				criterion.or(criteria.getNewCriterion(TaskPeer.TAG_LIST,
						likeKeyword, Criteria.LIKE));
				if (NumberUtils.isInteger(keyword)) {
					criterion.or(criteria.getNewCriterion(TaskPeer.TASK_ID,
							Integer.parseInt(keyword), Criteria.EQUAL));
				}

				// The first keyword criterion is stored under CONTENTS, so later keywords find it
				// here and are ANDed onto it instead of replacing it.
				Criterion exist = criteria.getCriterion(TaskPeer.CONTENTS);
				if (exist == null) {
					criteria.add(criterion);
				} else {
					exist.and(criterion);
				}
			}
		}

		// タグ(AND)
		if (query.hasTag()) {
			for (String tag : query.getTag()) {
				// Tags are normalised with Tag.format before being wrapped in %, so they match the
				// stored form inside the tag list.
				tag = new StringBuilder("%").append(Tag.format(tag)).append("%")
						.toString();
				Criterion criterion = criteria.getNewCriterion(
						TaskPeer.TAG_LIST, tag, Criteria.LIKE);

				// Every required tag must be present: the first criterion is added, and each later
				// one is ANDed onto it.
				Criterion exist = criteria.getCriterion(TaskPeer.TAG_LIST);
				if (exist == null) {
					criteria.add(criterion);
				} else {
					exist.and(criterion);
				}
			}
		}

		// タグ除外(OR)
		if (query.hasExcludeTag()) {
			Criterion excludeCriterion = null;
			for (String tag : query.getExcludeTag()) {
				tag = new StringBuilder("%").append(Tag.format(tag)).append("%")
						.toString();
				// Every excluded tag must be absent, so the NOT LIKE terms are ANDed together.
				Criterion criterion = criteria.getNewCriterion(
						TaskPeer.TAG_LIST, tag, Criteria.NOT_LIKE);
				if (excludeCriterion == null) {
					excludeCriterion = criterion;
				} else {
					excludeCriterion.and(criterion);
				}
			}

			// In SQL, NULL NOT LIKE yields unknown, so without this OR every task whose tag list
			// is null would also be dropped.
			excludeCriterion.or(criteria.getNewCriterion(TaskPeer.TAG_LIST,
					null, Criteria.EQUAL));

			// If required tags were given, the exclusion is ANDed onto their TAG_LIST criterion;
			// otherwise it becomes that criterion.
			Criterion exist = criteria.getCriterion(TaskPeer.TAG_LIST);
			if (exist == null) {
				criteria.add(excludeCriterion);
			} else {
				exist.and(excludeCriterion);
			}
		}

		// 更新日付け
		if (query.hasDateFrom()) {
			// Inclusive lower bound: tasks updated at or after dateFrom.
			criteria.add(TaskPeer.UPDATE_DATE, query.getDateFrom(),
					Criteria.GREATER_EQUAL);
		}
	}

	/**
	 * ファイルを添付してタスクを登録する。
	 * 
	 * @param task
	 *            登録するタスク
	 * @param file
	 *            添付するファイル
	 * @throws TorqueException
	 * @throws NotFoundException
	 * @throws IOException
	 */
	public TaskBean add(TaskBean task, FileData file) throws TorqueException,
			NotFoundException, IOException {
		// The task is inserted first so that the file can be attached under the new task's id.
		TaskBean taskBean = add(task);

		if (file != null) {
			FileManager fileDAO = new FileManager(con);
			fileDAO.add(taskBean.getTaskId(), file);
		}

		return taskBean;
	}

	public TaskBean add(TaskBean task) throws TorqueException {
		// A status id with no row in the status table is replaced by the default from
		// getValidStatusId before insert.
		task.setStatusId(getValidStatusId(task.getStatusId()));

		Task dbTask = new Task();
		dbTask.setBean(task);
		dbTask.setUpdateDate(new Date());
		TaskPeer.doInsert(dbTask, con);

		// タグの登録
		TagManager tagDAO = new TagManager(con);
		tagDAO.add(task.getTagAsList());

		// The bean is read back from the inserted Task rather than returned from the argument, so
		// callers should use this return value.
		return dbTask.getBean();
	}

	/**
	 * タスクにコメントを登録する。
	 * 
	 * @param taskId
	 *            タスクのID
	 * @param comment
	 *            コメント
	 * @return コメントを登録したタスク
	 * @throws TorqueException
	 * @throws NotFoundException
	 * @throws IOException
	 */
	public TaskBean addComment(int taskId, TaskCommentBean comment) 
			throws TorqueException,	NotFoundException, IOException {
		// Re-saving the task with its own stored values mostly just stamps a new update date (and
		// re-registers its tags). It also throws NotFoundException before any comment is written
		// if the task is missing.
		TaskBean task = update(getBean(taskId));

		if (comment != null){
			comment.setTaskId(task.getTaskId());
			new TaskCommentManager(con).add(comment);
		}
		
		return task;
	}

	/**
	 * 指定したタスクにファイルを添付する。
	 * 
	 * @param taskId
	 *            タスクのID
	 * @param file
	 *            添付するファイル
	 * @return ファイルを登録したタスク(ファイルが登録されているが、ビーン上には存在しない場合がある)
	 * @throws TorqueException
	 * @throws NotFoundException
	 * @throws IOException
	 */
	public TaskBean addFile(int taskId, FileData file) throws TorqueException, 
			NotFoundException, IOException {
		// Same touch-then-attach order as addComment: a missing task fails before the file is
		// stored.
		TaskBean task = update(getBean(taskId));

		if (file != null){
			new FileManager(con).add(task.getTaskId(), file);
		}

		return task;
	}

	public TaskBean addLinkedTask(int parentTaskId, TaskBean task)
			throws NotFoundException, TorqueException {
		// The new task is stored before linking; if the parent does not exist, link's
		// NotFoundException is swallowed and the task is returned unlinked.
		TaskBean result = add(task);
		try {
			link(parentTaskId, result.getTaskId());
		} catch (NotFoundException e) {
			// 無視する
		}
		
		return result;
	}

	public void link(int parentTaskId, int taskId) throws NotFoundException,
			TorqueException {
		// A task is never linked to itself.
		if (parentTaskId == taskId) {
			return;
		}

		// 関連がすでに存在すれば処理しない
		List<Integer> idList = getLinkedTaskIdList(parentTaskId);
		if (idList.contains(taskId)) {
			return;
		}

		// Both tasks must exist; either lookup throws NotFoundException before any row is
		// inserted.
		Task src = getDBModel(parentTaskId);
		Task dest = getDBModel(taskId);

		TaskRelation relation = new TaskRelation();
		relation.setSrcTaskId(src.getTaskId());
		relation.setDestTaskId(dest.getTaskId());
		TaskRelationPeer.doInsert(relation, con);
	}

	/**
	 * Deletes the link whichever way it was stored, since link may have saved either task as the
	 * source.
	 */
	public void unlink(int parentTaskId, int taskId) throws TorqueException {
		Criteria criteria = new Criteria();
		criteria.add(TaskRelationPeer.SRC_TASK_ID, parentTaskId);
		criteria.add(TaskRelationPeer.DEST_TASK_ID, taskId);
		TaskRelationPeer.doDelete(criteria, con);

		// The same Criteria is reused for the reverse direction after clearing the first pair of
		// conditions.
		criteria.clear();
		criteria.add(TaskRelationPeer.SRC_TASK_ID, taskId);
		criteria.add(TaskRelationPeer.DEST_TASK_ID, parentTaskId);
		TaskRelationPeer.doDelete(criteria, con);
	}

	/**
	 * ファイルを添付して既存のタスクを更新する。
	 * 
	 * @param task
	 *            更新するタスク
	 * @param file
	 *            添付するファイル
	 * @throws TorqueException
	 * @throws NotFoundException
	 * @throws IOException
	 */
	public TaskBean update(TaskBean task, TaskCommentBean comment, FileData file)
			throws TorqueException, NotFoundException, IOException {
		TaskBean taskBean = update(task);

		if (comment != null) {
			comment.setTaskId(taskBean.getTaskId());
			new TaskCommentManager(con).add(comment);
		}

		if (file != null) {
			FileManager fileDAO = new FileManager(con);
			fileDAO.add(taskBean.getTaskId(), file);
		}

		return taskBean;
	}

	public TaskBean update(TaskBean task) throws NotFoundException,
			TorqueException {
		// The requested status is kept so the code can tell whether getValidStatusId replaced it.
		int updateStatusId = task.getStatusId();
		
		task.setStatusId(getValidStatusId(task.getStatusId()));

		// Throws NotFoundException when no task has this id, before anything is written.
		Task dbTask = getDBModel(task.getTaskId());
		
		// ステータスが無効の場合、更新しない
		if (updateStatusId != task.getStatusId()) {
			task.setStatusId(dbTask.getStatusId());
		}
		
		dbTask.setBean(task);
		dbTask.setUpdateDate(new Date());
		TaskPeer.doUpdate(dbTask, con);

		// タグの登録
		TagManager tagDAO = new TagManager(con);
		tagDAO.add(task.getTagAsList());

		return dbTask.getBean();
	}

	/**
	 * Loads the stored task, changes one field and runs the full update, so the update date and
	 * tag registration apply as in update.
	 */
	public TaskBean updateTagList(int taskId, String tagList)
			throws NotFoundException, TorqueException {
		TaskBean task = getBean(taskId);
		task.setTagList(tagList);

		return update(task);
	}

	public TaskBean updateEstimatedManHour(int taskId, double manHour)
			throws NotFoundException, TorqueException {
		TaskBean task = getBean(taskId);
		task.setEstimatedManHour(manHour);

		return update(task);
	}

	public TaskBean updateContents(int taskId, String contents)
			throws NotFoundException, TorqueException {
		TaskBean task = getBean(taskId);
		task.setContents(contents);

		return update(task);
	}

	/**
	 * ステータスが無効な場合、既定のステータスID(7)を返す
	 * 
	 * @param statusId
	 * @return 有効なステータスID
	 */
	protected int getValidStatusId(int statusId) throws TorqueException {
		// The primary-key lookup is used only as an existence check; other Torque errors still
		// propagate to the caller.
		try {
			StatusPeer.retrieveByPK(statusId, con);
			return statusId;
		} catch (NoRowsException e) {
			return 7;
		}
	}

	public TaskBean get(int taskId) throws TorqueException, NotFoundException {
		Task task = getDBModel(taskId);
		// The return values are unused; these calls load the status, comments and files into the
		// Task before getBean builds the bean.
		task.getStatus(con);
		task.getTaskComments(con);
		task.getAttachedFiles(con);

		TaskBean bean = task.getBean();
		bean.setLinkedTaskList(getLinkedTaskList(taskId));

		return bean;
	}

	/**
	 * 関連タスクを取得する。
	 * 
	 * @param taskId
	 *            タスクID
	 * @return 関連タスク
	 */
	private List<TaskBean> getLinkedTaskList(int taskId) throws TorqueException {
		List<Integer> idList = getLinkedTaskIdList(taskId);
		// An empty result is returned without querying, which also avoids an empty IN clause.
		if (idList.size() == 0) {
			return new ArrayList<TaskBean>();
		}

		Criteria criteria = new Criteria();
		criteria.addJoin(TaskPeer.STATUS_ID, StatusPeer.STATUS_ID);
		criteria.addIn(TaskPeer.TASK_ID, idList);
		criteria.addAscendingOrderByColumn(TaskPeer.TASK_ID);

		return toBeanList(TaskPeer.doSelectJoinStatus(criteria, con));
	}

	/**
	 * Collects the id on the other side of each relation that has taskId as source or destination.
	 * Example: rows (5,9) and (12,5) give [9,12] for task 5. The list is new on each call, and
	 * callers may add to it.
	 */
	private List<Integer> getLinkedTaskIdList(int taskId)
			throws TorqueException {
		Criteria criteria = new Criteria();
		Criterion criterion = criteria.getNewCriterion(
				TaskRelationPeer.SRC_TASK_ID, taskId, Criteria.EQUAL);
		criterion.or(criteria.getNewCriterion(TaskRelationPeer.DEST_TASK_ID,
				taskId, Criteria.EQUAL));
		criteria.add(criterion);

		List<TaskRelation> relationList = TaskRelationPeer
				.doSelect(criteria, con);
		List<Integer> result = new ArrayList<Integer>();
		for (TaskRelation relation : relationList) {
			if (relation.getSrcTaskId() != taskId) {
				result.add(relation.getSrcTaskId());
			}
			if (relation.getDestTaskId() != taskId) {
				result.add(relation.getDestTaskId());
			}
		}

		return result;
	}

	protected Task getDBModel(int taskId) throws TorqueException,
			NotFoundException {
		try {
			return TaskPeer.retrieveByPK(taskId, con);
		} catch (NoRowsException e) {
			// Turns Torque's missing-row exception into NotFoundException, with the id in the
			// message.
			throw new NotFoundException(new StringBuilder("指定のタスク(")
					.append(taskId).append(")").toString());
		}
	}

	protected TaskBean getBean(int taskId) throws TorqueException,
			NotFoundException {
		return getDBModel(taskId).getBean();
	}

	/**
	 * Files, comments and links are removed before the task row, so no dependent rows are left
	 * pointing at a deleted task.
	 */
	public void delete(int taskId) throws TorqueException, NotFoundException {
		deleteAttachedFile(taskId);
		deleteComment(taskId);
		deleteLinkedTask(taskId);

		Criteria criteria = new Criteria();
		criteria.add(TaskPeer.TASK_ID, taskId);
		TaskPeer.doDelete(criteria, con);
	}

	private void deleteComment(int taskId) throws TorqueException {
		Criteria criteria = new Criteria();
		criteria.add(TaskCommentPeer.TASK_ID, taskId);
		TaskCommentPeer.doDelete(criteria, con);
	}

	private void deleteAttachedFile(int taskId) throws TorqueException {
		Criteria criteria = new Criteria();
		criteria.add(AttachedFilePeer.TASK_ID, taskId);

		// The file rows are selected first and handed to FileManager, which performs the removal.
		new FileManager(con).deleteAttachedFile(AttachedFilePeer.doSelect(
				criteria, con));
	}

	/**
	 * Both columns are cleared because a task may appear as either the source or the destination
	 * of a link.
	 */
	private void deleteLinkedTask(int taskId) throws TorqueException {
		Criteria criteria = new Criteria();
		criteria.add(TaskRelationPeer.SRC_TASK_ID, taskId);
		TaskRelationPeer.doDelete(criteria, con);

		criteria.clear();
		criteria.add(TaskRelationPeer.DEST_TASK_ID, taskId);
		TaskRelationPeer.doDelete(criteria, con);
	}

	public void updateStatus(int taskId, int statusId) throws TorqueException,
			NotFoundException {
		int validStatusId = getValidStatusId(statusId);
		// Unlike add, an unknown status is not replaced by 7: nothing is written, not even the
		// update date.
		if (validStatusId == statusId) {
			// The task lookup happens only for a known status, so an unknown status with a missing
			// task returns silently.
			Task task = getDBModel(taskId);
			task.setStatusId(statusId);
			task.setUpdateDate(new Date());
			TaskPeer.doUpdate(task, con);
		}
	}

	public void addTag(int taskId, String tag) throws TorqueException,
			NotFoundException {
		// A null, empty or whitespace-only tag is ignored, with no update and no date change.
		if (StringUtils.isBlank(tag)) {
			return;
		}

		Task task = getDBModel(taskId);
		// The formatted tag is appended to the stored list, with null treated as empty; this
		// method does not check whether the tag is already present.
		task.setTagList(new StringBuilder(StringUtils.defaultString(task.getTagList()))
				.append(Tag.format(tag)).toString());
		task.setUpdateDate(new Date());
		TaskPeer.doUpdate(task, con);

		// タグを登録
		new TagManager(con).addIfNotExist(tag);
	}

	/**
	 * Unlike addTag, the tag is not checked for blankness and the tag registry is left unchanged;
	 * only the task's tag list and update date are written.
	 */
	public void deleteTag(int taskId, String tag) throws TorqueException,
			NotFoundException {
		Task task = getDBModel(taskId);
		// A null tag list counts as empty. Every match of the tag pattern is removed.
		task.setTagList(StringUtils.defaultString(task.getTagList()).replaceAll(Tag.formatRegExp(tag), ""));
		task.setUpdateDate(new Date());
		TaskPeer.doUpdate(task, con);
	}

}
