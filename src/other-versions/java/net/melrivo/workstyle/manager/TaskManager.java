/*
 * Searches, creates, updates and deletes tasks through Torque peers on one shared Connection, and
 * keeps the tag table, comments and attachments in step with them. search builds its WHERE clause
 * with setSearchCriteria, optionally counts rows for a pager, then orders by the chosen column
 * followed by fixed tie-breakers. add and update first check the status with verifyStatus, write
 * the task with the current time as its update date, and register its tags with TagManager. Their
 * three-argument forms then attach a comment and a file using the saved task's ID. delete removes
 * attachments and comments before the task row.
 */
package net.melrivo.workstyle.manager;

import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.melrivo.commons.lang.Pager;
import net.melrivo.workstyle.FileData;
import net.melrivo.workstyle.TaskQuery;
import net.melrivo.workstyle.exception.NotFoundException;
import net.melrivo.workstyle.torque.AttachedFilePeer;
import net.melrivo.workstyle.torque.StatusPeer;
import net.melrivo.workstyle.torque.Tag;
import net.melrivo.workstyle.torque.Task;
import net.melrivo.workstyle.torque.TaskCommentPeer;
import net.melrivo.workstyle.torque.TaskPeer;
import net.melrivo.workstyle.torque.bean.TaskBean;
import net.melrivo.workstyle.torque.bean.TaskCommentBean;

import org.apache.commons.lang.StringUtils;
import org.apache.torque.NoRowsException;
import org.apache.torque.TorqueException;
import org.apache.torque.util.Criteria;
import org.apache.torque.util.Criteria.Criterion;

/**
 * タスクへの各種アクセスを行うクラス。
 */
public class TaskManager {
    /** Connection */
    Connection con = null;

    /**
     * コンストラクタ。
     *
     * @param con Connection
     */
    public TaskManager(Connection con) {
        this.con = con;
    }

    /**
     * 指定の条件でタスクを検索して返す。
     *
     * @param query 検索条件
     * @param pager ページャー(nullも許可)
     * @return タスクリスト
     * @exception TorqueException DBアクセスに失敗した場合
     */
    public List<TaskBean> search(TaskQuery query, Pager pager) throws TorqueException {
        // 検索条件設定
        Criteria criteria = new Criteria();
        setSearchCriteria(criteria, query);
        // ページャー設定
        if (pager != null) {
            // The count uses its own Criteria built from the same query, so it carries the filters
            // but no limit, offset or ordering.
            Criteria criteriaPager = new Criteria();
            setSearchCriteria(criteriaPager, query);
            pager.setRowCount(TaskPeer.doSelectCount(criteriaPager, con));
            // Limit and offset are read from the pager only after its row count has been set.
            criteria.setLimit(pager.getLimit());
            criteria.setOffset(pager.getOffset());
        }
        
        // 対象status、task_idはソート項目なしでもよいように常につける
        // 順番未定の場合、以下の順番で各要素を評価していき、同一順番評価の
        // 場合、次の順番での評価を行う
        //    1.状態(sort_order)
        //    2.task_id
        //    3.最終更新日時
        //    4.予定工数
        switch (query.getOrder()) {
            case 1: // 状態 昇順
                criteria.addAscendingOrderByColumn(StatusPeer.SORT_ORDER);
                break;
            case 2: // 状態 降順
                criteria.addDescendingOrderByColumn(StatusPeer.SORT_ORDER);
                break;
            case 3: // task_id 昇順
                criteria.addAscendingOrderByColumn(TaskPeer.TASK_ID);
                break;
            case 4: // task_id 降順
                criteria.addDescendingOrderByColumn(TaskPeer.TASK_ID);
                break;
            case 5: // 予定工数 昇順
                criteria.addAscendingOrderByColumn(TaskPeer.ESTIMATED_MAN_HOUR);
                break;
            case 6: // 予定工数 降順
                criteria.addDescendingOrderByColumn(TaskPeer.ESTIMATED_MAN_HOUR);
                break;
            case 7: // 最終更新日時 昇順
                criteria.addAscendingOrderByColumn(TaskPeer.UPDATE_DATE);
                break;
            case 8: // 最終更新日時 降順
                criteria.addDescendingOrderByColumn(TaskPeer.UPDATE_DATE);
                break;
        }
        // These tie-breakers are always appended after the chosen order: with order 6 the result
        // sorts by estimated hours descending, then by status sort_order, task_id, update date and
        // estimated hours ascending. An order outside 1 to 8 leaves only these four.
        criteria.addAscendingOrderByColumn(StatusPeer.SORT_ORDER);
        criteria.addAscendingOrderByColumn(TaskPeer.TASK_ID);
        criteria.addAscendingOrderByColumn(TaskPeer.UPDATE_DATE);
        criteria.addAscendingOrderByColumn(TaskPeer.ESTIMATED_MAN_HOUR);

        // doSelectJoinStatus loads each task together with its status; the join added in
        // setSearchCriteria is also what makes StatusPeer.SORT_ORDER usable for ordering.
        List<Task> taskList = TaskPeer.doSelectJoinStatus(criteria, con);
        List<TaskBean> beanList = new ArrayList<TaskBean>();
        for (Task task : taskList) {
            beanList.add(task.getBean());
        }

        return beanList;
    }

    /**
     * 検索条件を設定する。
     *
     * @param criteria 検索条件
     * @param query 検索条件
     */
    private void setSearchCriteria(Criteria criteria, TaskQuery query) {
        // タスク状態
        criteria.addJoin(TaskPeer.STATUS_ID, StatusPeer.STATUS_ID);
        // Only tasks whose status_id is in the query's list are kept; without a status filter the
        // join alone applies.
        if (query.hasStatus()) {
            criteria.addIn(StatusPeer.STATUS_ID, query.getStatus());
        }

        // キーワード(複数の場合は区切って各キーワードを全て含むもの、両項目どこか含むもの)
        if (query.hasKeyword()) {
            // Each keyword must appear in the contents or the tag list: keywords a and b give
            // (contents LIKE %a% OR tag_list LIKE %a%) AND (contents LIKE %b% OR tag_list LIKE
            // %b%).
            List<String> keywordList = query.getKeywordAsList();
            for (String keyword : keywordList) {
                keyword = "%" + keyword + "%";
                // (タスク内容,like,query_keyword)OR(タグリスト,like,query_keyword)
                Criterion criterion = criteria.getNewCriterion(TaskPeer.CONTENTS, keyword, Criteria.LIKE);
                criterion.or(criteria.getNewCriterion(TaskPeer.TAG_LIST, keyword, Criteria.LIKE));
                // The first keyword's criterion is stored under CONTENTS, so each later keyword
                // finds it here and is ANDed onto it instead of replacing it.
                Criterion exist = criteria.getCriterion(TaskPeer.CONTENTS);
                if (exist == null) {
                    criteria.add(criterion);
                }
                else {
                    // 既存があるならANDで連結
                    exist.and(criterion);
                }
            }
        }

        // タグ(N個指定の場合、N個全てを含むもの)
        if (!query.hasTag()) {
            // Returning here skips only the tag filter; the status and keyword conditions are
            // already set.
            return;
        }
        for (String tag : query.getTag()) {
            // Tag.format gives the name the same form that addTag appends to tag_list, so the
            // pattern matches names as they are stored.
            tag = "%" + Tag.format(tag) + "%";
            Criterion criterion = criteria.getNewCriterion(TaskPeer.TAG_LIST, tag, Criteria.LIKE);
            // Each further tag is ANDed onto the first, so a task must contain every tag given.
            Criterion exist = criteria.getCriterion(TaskPeer.TAG_LIST);
            if (exist == null) {
                criteria.add(criterion);
            }
            else {
                // 既存があるならANDで連結
                exist.and(criterion);
            }
        }
    }

    /**
     * タスクを追加する。
     * コメントがある場合は、コメント情報も追加し、返す。
     *
     * @param task タスクデータ
     * @param comment タスクコメントデータ(nullもあり得る)
     * @param file 添付ファイル(nullもあり得る)
     * @return 追加したタスクデータ
     * @exception TorqueException DBアクセスに失敗した場合
     * @exception NotFoundException 指定の状態が存在しない場合
     * @exception IOException ファイルの保存に失敗した場合
     */
    public TaskBean add(TaskBean task,
                        TaskCommentBean comment,
                        FileData file) throws TorqueException,
                                               NotFoundException,
                                               IOException {
        // The task is saved first because its ID is needed for the comment and the attachment; if
        // a later step throws, this method does not undo the task insert.
        TaskBean taskBean = add(task);
        if (comment != null) {
            // コメントがあれば追加
            comment.setTaskId(taskBean.getTaskId());
            new TaskCommentManager(con).add(comment);
        }
        if (file != null) {
            // 添付ファイルがあれば追加
            new FileManager(con).add(taskBean.getTaskId(), file);
        }
        return taskBean;
    }

    /**
     * タスクを追加する。
     * (contentsのタグは取り込まない)
     * 合わせて、更新日時を現在時刻で設定する。
     *
     * @param task タスクデータ
     * @return 追加したタスクデータ
     * @exception TorqueException DBアクセスに失敗した場合
     * @exception NotFoundException 指定の状態が存在しない場合
     */
    public TaskBean add(TaskBean task) throws NotFoundException, TorqueException {
        // The status is checked before the insert, so an unknown status ends the call with no task
        // row written.
        verifyStatus(task.getStatusId());

        Task dbTask = new Task();
        dbTask.setBean(task);
        dbTask.setUpdateDate(new Date());
        // After the insert, the task's tag names go to TagManager.add, which inserts only names
        // not yet in the tag table, as active and with tag type 0.
        TaskPeer.doInsert(dbTask, con);

        // TagテーブルへのTag追加
        new TagManager(con).add(task.getTagAsList());

        return dbTask.getBean();
    }

    /**
     * タスクを更新する。
     * コメントがある場合は、コメント情報も追加し、返す。
     *
     * @param task タスクデータ
     * @param comment タスクコメントデータ(nullもあり得る)
     * @param file 添付ファイル(nullもあり得る)
     * @return 更新したタスクデータ
     * @exception TorqueException DBアクセスに失敗した場合
     * @exception NotFoundException 指定のタスクや状態が存在しない場合
     * @exception IOException ファイルの保存に失敗した場合
     */
    public TaskBean update(TaskBean task,
                           TaskCommentBean comment,
                           FileData file) throws TorqueException,
                                                  NotFoundException,
                                                  IOException {
        TaskBean taskBean = null;
        // Unlike add, this also throws NotFoundException when the task ID has no row.
        taskBean = update(task);
        if (comment != null) {
            // コメントがあれば追加
            comment.setTaskId(taskBean.getTaskId());
            new TaskCommentManager(con).add(comment);
        }
        if (file != null) {
            // 添付ファイルがあれば追加
            new FileManager(con).add(taskBean.getTaskId(), file);
        }
        return taskBean;
    }

    /**
     * タスクを更新する。
     * (contentsからのtagのTaskへの取り込みはしない)
     * 合わせて、更新日時を現在時刻で設定する。
     *
     * @param task タスクデータ
     * @return 更新したタスクデータ
     * @exception TorqueException DBアクセスに失敗した場合
     * @exception NotFoundException 指定のタスクや状態が存在しない場合
     */
    public TaskBean update(TaskBean task) throws NotFoundException, TorqueException {
        // The status is checked before the task is loaded, so a bad status is reported even when
        // the task is also missing.
        verifyStatus(task.getStatusId());

        Task dbTask = getDBModel(task.getTaskId());
        // setBean copies the bean's values onto the loaded model; the update date is then
        // overwritten with the current time, whatever the bean held.
        dbTask.setBean(task);
        dbTask.setUpdateDate(new Date());
        TaskPeer.doUpdate(dbTask, con);

        // TagテーブルへのTag追加
        new TagManager(con).add(task.getTagAsList());

        return dbTask.getBean();
    }

    /**
     * 指定の状態ID(statusId)が存在するかを確認する。
     *
     * @param statusId 状態ID
     * @exception NotFoundException 指定の状態が存在しない場合
     * @exception TorqueException DBアクセスに失敗した場合
     */
    private void verifyStatus(int statusId) throws NotFoundException, TorqueException {
        try {
            // The retrieved status is discarded; the call is made only to learn whether the row
            // exists.
            StatusPeer.retrieveByPK(statusId, con);
        }
        catch (NoRowsException e) {
            throw new NotFoundException("指定の状態(" + statusId + ")");
        }
    }

    /**
     * 指定のタスク情報（関連情報を含む）を取得する。
     *
     * @param taskId タスクID
     * @return タスクデータ
     * @exception TorqueException DBアクセスに失敗した場合
     * @exception NotFoundException タスクが存在しない場合
     */
    public TaskBean get(int taskId) throws TorqueException, NotFoundException {
        Task task = getDBModel(taskId);
        // These three calls load the task's status, comments and attachments onto the model before
        // getBean is called; their return values are discarded.
        task.getStatus(con);
        task.getTaskComments(con);
        task.getAttachedFiles(con);
        return task.getBean();
    }

    /**
     * 指定のタスクを含むデータベースのデータモデルを取得する。
     *
     * @param taskId タスクID
     * @return タスクデータモデル
     * @exception TorqueException DBアクセスに失敗した場合
     * @exception NotFoundException タスクが存在しない場合
     */
    protected Task getDBModel(int taskId) throws TorqueException, NotFoundException {
        try {
            return TaskPeer.retrieveByPK(taskId, con);
        }
        catch (NoRowsException e) {
            throw new NotFoundException("指定のタスク(" + taskId + ")");
        }
    }

    /**
     * 指定IDのタスクを削除する。
     * コメント・添付ファイルも合わせて削除される。
     *
     * @param taskId タスクID
     * @exception TorqueException DBアクセスに失敗した場合
     * @exception NotFoundException 該当タスクが存在しない場合
     */
    public void delete(int taskId) throws TorqueException, NotFoundException {
        // One Criteria serves three deletes: clear() between them drops the previous TASK_ID
        // condition, so each delete sees only its own table's column. Attachments and comments are
        // removed before the task row they refer to.
        Criteria criteria = new Criteria();

        // 添付ファイルに関するものを削除
        criteria.add(AttachedFilePeer.TASK_ID, taskId);
        new FileManager(con).delete(AttachedFilePeer.doSelect(criteria, con));

        criteria.clear();

        // タスクコメントに関するものを削除
        criteria.add(TaskCommentPeer.TASK_ID, taskId);
        TaskCommentPeer.doDelete(criteria, con);

        criteria.clear();

        // タスク本体を削除
        criteria.add(TaskPeer.TASK_ID, taskId);
        TaskPeer.doDelete(criteria, con);
    }

    /**
     * 指定IDのタスクの状態を変更する。
     *
     * @param taskId タスクID
     * @param statusId 状態ID
     * @exception TorqueException DBアクセスに失敗した場合
     * @exception NotFoundException 該当タスク・状態が存在しない場合
     */
    public void updateStatus(int taskId, int statusId) throws TorqueException,
                                                              NotFoundException {
        // The task is loaded before the status is checked, so a missing task is reported first.
        Task task = getDBModel(taskId);

        verifyStatus(statusId);

        // Only status_id changes here; unlike update, the update date keeps its old value.
        task.setStatusId(statusId);
        TaskPeer.doUpdate(task, con);
    }

    /**
     * 指定IDのタスクに対して、指定のタグ名を追加する。
     *
     * @param taskId タスクID
     * @param tag タグ名
     * @exception TorqueException DBアクセスに失敗した場合
     * @exception NotFoundException 該当タスクが存在しない場合
     */
    public void addTag(int taskId, String tag) throws TorqueException,
                                                      NotFoundException {
        Task task = getDBModel(taskId);
        // 新たなタグ追加
        task.setTagList(task.getTagList() + Tag.format(tag));
        // The formatted name was appended to the end of the stored tag list; the update date is
        // left unchanged.
        TaskPeer.doUpdate(task, con);


        // TagテーブルへのTag追加
        new TagManager(con).add(tag);
    }

    /**
     * 指定のタグ名を、指定IDのタスクから削除する。
     * タスクのタグリスト上の該当タグを除去する。
     * タグテーブルは変更しない。
     *
     * @param taskId タスクID
     * @param tag タグ名
     * @exception TorqueException DBアクセスに失敗した場合
     * @exception NotFoundException 該当タスクが存在しない場合
     */
    public void deleteTag(int taskId, String tag) throws TorqueException,
                                                         NotFoundException {
        Task task = getDBModel(taskId);
        // 対象タグを除く(タグリストがnullなら空として扱う)
        task.setTagList(StringUtils.defaultString(task.getTagList()).replaceAll(Tag.formatRegExp(tag), ""));
        // formatRegExp gives a regular expression for the tag, and replaceAll removes every match
        // from the list saved here. A null tag list is treated as empty, so replaceAll always has
        // a string to work on.
        TaskPeer.doUpdate(task, con);
    }
}
