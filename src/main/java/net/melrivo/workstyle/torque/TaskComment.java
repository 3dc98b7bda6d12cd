/*
 * Fills a task comment entity from a bean by copying only its commentator, contents and task id;
 * every other field of the entity keeps its current value.
 */
package net.melrivo.workstyle.torque;

import net.melrivo.workstyle.torque.bean.TaskCommentBean;

import org.apache.torque.TorqueException;
import org.apache.torque.om.Persistent;

public class TaskComment
extends net.melrivo.workstyle.torque.BaseTaskComment
implements Persistent
{
    public void setBean(TaskCommentBean bean) throws TorqueException
    {
        setCommentator(bean.getCommentator());
        setContents(bean.getContents());
        setTaskId(bean.getTaskId());
    }
}
