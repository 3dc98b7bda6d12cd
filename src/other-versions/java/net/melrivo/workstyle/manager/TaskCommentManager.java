/*
 * Inserts a task comment through the Torque peer on the connection it was given, and stamps the
 * comment's update date with the current time.
 */
package net.melrivo.workstyle.manager;

import java.sql.Connection;
import java.util.Date;

import net.melrivo.workstyle.torque.TaskComment;
import net.melrivo.workstyle.torque.TaskCommentPeer;
import net.melrivo.workstyle.torque.bean.TaskCommentBean;

import org.apache.torque.TorqueException;

/**
 * タスクコメントに対する各種処理を行うクラス。
 */
public class TaskCommentManager {
    /** Connection */
    private Connection con = null;

    /**
     * コンストラクタ。
     *
     * @param con Connection
     */
    public TaskCommentManager(Connection con) {
        this.con = con;
    }

    /**
     * タスクコメントを追加する。
     *
     * @param comment タスクコメントデータ
     * @return 追加したタスクコメントデータ
     * @exception TorqueException DBアクセスに失敗した場合
     */
    protected TaskCommentBean add(TaskCommentBean comment) throws TorqueException {
        TaskComment dbComment = new TaskComment();
        dbComment.setBean(comment);
        dbComment.setUpdateDate(new Date());
        TaskCommentPeer.doInsert(dbComment, con);
        // The returned bean is read from the model after the insert, so it reflects the row as
        // saved rather than the bean passed in.
        return dbComment.getBean();
    }
}
