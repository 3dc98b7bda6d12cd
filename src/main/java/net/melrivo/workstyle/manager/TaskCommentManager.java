/*
 * Stores task comments through Torque on the connection given at construction. add fills a new row
 * from the passed bean, stamps its update date with the current time, inserts it and returns a
 * bean built from the saved row.
 */
package net.melrivo.workstyle.manager;

import java.sql.Connection;
import java.util.Date;

import net.melrivo.workstyle.torque.TaskComment;
import net.melrivo.workstyle.torque.TaskCommentPeer;
import net.melrivo.workstyle.torque.bean.TaskCommentBean;

import org.apache.torque.TorqueException;

public class TaskCommentManager {
  private Connection con = null;

  public TaskCommentManager(Connection con) {
    this.con = con;
  }

  protected TaskCommentBean add(TaskCommentBean comment) throws TorqueException {
    TaskComment dbComment = new TaskComment();
    dbComment.setBean(comment);
    dbComment.setUpdateDate(new Date());
    TaskCommentPeer.doInsert(dbComment, con);

    return dbComment.getBean();
  }
}
