/*
 * Holds one task row's columns, and each setter marks the object modified only when the value
 * really changes. Given a connection, it loads the task's Status, comments and attached files on
 * first request through their peers and then keeps them. The save methods insert or update the row
 * by isNew, and only once it is modified. getBean and createTask convert to and from TaskBean, and
 * an IdentityMap makes each object map to a single counterpart.
 */
package net.melrivo.workstyle.torque;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.melrivo.workstyle.torque.bean.AttachedFileBean;
import net.melrivo.workstyle.torque.bean.TaskBean;
import net.melrivo.workstyle.torque.bean.TaskCommentBean;

import org.apache.commons.collections.map.IdentityMap;
import org.apache.commons.lang.ObjectUtils;
import org.apache.torque.TorqueException;
import org.apache.torque.om.BaseObject;
import org.apache.torque.om.NumberKey;
import org.apache.torque.om.ObjectKey;
import org.apache.torque.om.SimpleKey;
import org.apache.torque.util.Criteria;
import org.apache.torque.util.Transaction;

/**
 * Persistent object for one TASK row. It holds its Status, comments and attached files once they
 * are loaded, and getBean copies whatever is loaded.
 */
public abstract class BaseTask extends BaseObject
{
    /** The value for the taskId field */
    private int taskId;

    /** The value for the contents field */
    private String contents;

    /** The value for the estimatedManHour field */
    private double estimatedManHour = 0.0d;

    /** The value for the tagList field */
    private String tagList;

    /** The value for the updateDate field */
    private Date updateDate;

    /** The value for the statusId field */
    private int statusId;

    /** aStatus */
    private Status aStatus;

    /** Collection to store aggregation of collTaskComments */
    protected List<TaskComment> collTaskComments;

    /** Collection to store aggregation of collAttachedFiles */
    protected List<AttachedFile> collAttachedFiles;

    public int getTaskId()
    {
        return taskId;
    }

    public void setTaskId(int v)
    {
        // Only a real change sets the modified flag, so save(Connection) skips a task whose values
        // were set back to what they already were.
        if (this.taskId != v)
        {
            this.taskId = v;
            setModified(true);
        }
    }

    public String getContents()
    {
        return contents;
    }

    public void setContents(String v)
    {
        // ObjectUtils.equals treats two nulls as equal, so setting null over null leaves the task
        // unmodified.
        if (!ObjectUtils.equals(this.contents, v))
        {
            this.contents = v;
            setModified(true);
        }
    }

    public double getEstimatedManHour()
    {
        return estimatedManHour;
    }

    public void setEstimatedManHour(double v)
    {
        if (this.estimatedManHour != v)
        {
            this.estimatedManHour = v;
            setModified(true);
        }
    }

    public String getTagList()
    {
        return tagList;
    }

    public void setTagList(String v)
    {
        if (!ObjectUtils.equals(this.tagList, v))
        {
            this.tagList = v;
            setModified(true);
        }
    }

    public Date getUpdateDate()
    {
        return updateDate;
    }

    public void setUpdateDate(Date v)
    {
        if (!ObjectUtils.equals(this.updateDate, v))
        {
            this.updateDate = v;
            setModified(true);
        }
    }

    public int getStatusId()
    {
        return statusId;
    }

    public void setStatusId(int v) throws TorqueException
    {
        if (this.statusId != v)
        {
            this.statusId = v;
            setModified(true);
        }

        // A cached Status whose key no longer matches is dropped.
        if (aStatus != null && aStatus.getStatusId() != v)
        {
            aStatus = null;
        }
    }

    public void setStatus(Status v) throws TorqueException
    {
        if (v == null)
        {
            // A null Status is stored as key 0, which getStatus treats as no status and never
            // looks up.
            setStatusId(0);
        }
        else
        {
            setStatusId(v.getStatusId());
        }
        // The Status is cached after setStatusId, because setStatusId may drop the previous cached
        // Status; caching afterwards keeps v.
        aStatus = v;
    }

    public Status getStatus() throws TorqueException
    {
        return getStatus(null);
    }

    /**
     * Loads the Status on first use (none for statusId 0) and keeps it.
     */
    public Status getStatus(Connection connection) throws TorqueException
    {
        if (aStatus == null && (statusId != 0))
        {
            aStatus = StatusPeer.retrieveByPK(SimpleKey.keyFor(statusId), connection);
        }
        return aStatus;
    }

    public void initTaskComments()
    {
        // An existing list, whether loaded or built by addTaskComment, is kept as it is.
        if (collTaskComments == null)
        {
            collTaskComments = new ArrayList<TaskComment>();
        }
    }

    public void addTaskComment(TaskComment l) throws TorqueException
    {
        // If the comments were never loaded, this starts an empty list, and a later
        // getTaskComments then returns only the added comments without querying.
        initTaskComments();
        collTaskComments.add(l);
        // Points the comment back at this task so both sides refer to each other.
        l.setTask((Task) this);
    }

    /**
     * Loads this task's comments on first use and keeps them.
     */
    public List<TaskComment> getTaskComments(Connection con) throws TorqueException
    {
        // After the first load the list is reused, so rows added in the database later are not
        // seen through this object.
        if (collTaskComments == null)
        {
            Criteria criteria = new Criteria();
            criteria.add(TaskCommentPeer.TASK_ID, getTaskId());
            collTaskComments = TaskCommentPeer.doSelect(criteria, con);
        }
        return collTaskComments;
    }

    /**
     * Loads this task's attached files on first use and keeps them.
     */
    public List<AttachedFile> getAttachedFiles(Connection con) throws TorqueException
    {
        if (collAttachedFiles == null)
        {
            Criteria criteria = new Criteria();
            criteria.add(AttachedFilePeer.TASK_ID, getTaskId());
            collAttachedFiles = AttachedFilePeer.doSelect(criteria, con);
        }
        return collAttachedFiles;
    }

    public void save() throws Exception
    {
        save(TaskPeer.DATABASE_NAME);
    }

    public void save(String dbName) throws TorqueException
    {
        Connection con = null;
        try
        {
            // The row is written and committed in its own transaction; on a TorqueException it is
            // rolled back and the exception is rethrown.
            con = Transaction.begin(dbName);
            save(con);
            Transaction.commit(con);
        }
        catch (TorqueException e)
        {
            Transaction.safeRollback(con);
            throw e;
        }
    }

    public void save(Connection con) throws TorqueException
    {
        // An unmodified task writes nothing, even if it has never been stored.
        if (isModified())
        {
            // isNew picks the statement: for example, a task built with new Task() is inserted,
            // while one read by the peer is updated.
            if (isNew())
            {
                TaskPeer.doInsert((Task) this, con);
            }
            else
            {
                TaskPeer.doUpdate((Task) this, con);
            }
        }
    }

    public void setPrimaryKey(ObjectKey key)
    {
        // The key must be a NumberKey; any other ObjectKey type fails the cast.
        setTaskId(((NumberKey) key).intValue());
    }

    public ObjectKey getPrimaryKey()
    {
        return SimpleKey.keyFor(getTaskId());
    }

    public TaskBean getBean()
    {
        // Each top-level call starts a fresh map, so beans are shared only within one conversion.
        return getBean(new IdentityMap());
    }

    /**
     * Copies the columns and the Status, comments and attached files already loaded; this never
     * queries. createdBeans stops a comment that leads back to this task from recursing.
     */
    public TaskBean getBean(IdentityMap createdBeans)
    {
        // IdentityMap compares by reference, so two distinct Task objects for the same row still
        // get two beans.
        TaskBean result = (TaskBean) createdBeans.get(this);
        if (result != null)
        {
            return result;
        }

        result = new TaskBean();
        // The bean is registered before the children are copied, so a comment that reaches this
        // task again gets this partly filled bean instead of recursing.
        createdBeans.put(this, result);

        result.setTaskId(getTaskId());
        result.setContents(getContents());
        result.setEstimatedManHour(getEstimatedManHour());
        result.setTagList(getTagList());
        result.setUpdateDate(getUpdateDate());
        result.setStatusId(getStatusId());

        // A null list means the comments were never loaded, and the bean's comment list is then
        // left unset, while a loaded empty list gives an empty bean list.
        if (collTaskComments != null)
        {
            List<TaskCommentBean> relatedBeans = new ArrayList<TaskCommentBean>();
            for (TaskComment related : collTaskComments)
            {
                relatedBeans.add(related.getBean(createdBeans));
            }
            result.setTaskCommentBeans(relatedBeans);
        }
        if (collAttachedFiles != null)
        {
            List<AttachedFileBean> relatedBeans = new ArrayList<AttachedFileBean>();
            for (AttachedFile related : collAttachedFiles)
            {
                relatedBeans.add(related.getBean());
            }
            result.setAttachedFileBeans(relatedBeans);
        }
        if (aStatus != null)
        {
            result.setStatusBean(aStatus.getBean());
        }

        // Copying the flags lets a bean converted back through createTask keep the insert or
        // update choice.
        result.setModified(isModified());
        result.setNew(isNew());
        return result;
    }

    /**
     * Creates a Task from the columns of a TaskBean.
     */
    public static Task createTask(TaskBean bean, IdentityMap createdObjects)
        throws TorqueException
    {
        // A bean already converted in this call returns the same Task, so shared beans stay
        // shared.
        Task result = (Task) createdObjects.get(bean);
        if (result != null)
        {
            return result;
        }

        result = new Task();
        createdObjects.put(bean, result);

        result.setTaskId(bean.getTaskId());
        result.setContents(bean.getContents());
        result.setEstimatedManHour(bean.getEstimatedManHour());
        result.setTagList(bean.getTagList());
        result.setUpdateDate(bean.getUpdateDate());
        // setStatusId declares TorqueException, which is why this method throws it.
        result.setStatusId(bean.getStatusId());

        // The setters above marked the new Task modified, and these calls replace that with the
        // bean's own flags.
        result.setModified(bean.isModified());
        result.setNew(bean.isNew());
        return result;
    }
}
