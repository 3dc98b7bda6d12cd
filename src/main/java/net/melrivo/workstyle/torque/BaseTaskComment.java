package net.melrivo.workstyle.torque;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.melrivo.workstyle.torque.bean.TaskBean;
import net.melrivo.workstyle.torque.bean.TaskCommentBean;

import org.apache.commons.collections.map.IdentityMap;
import org.apache.commons.lang.ObjectUtils;
import org.apache.torque.TorqueException;
import org.apache.torque.om.BaseObject;
import org.apache.torque.om.NumberKey;
import org.apache.torque.om.ObjectKey;
import org.apache.torque.om.SimpleKey;
import org.apache.torque.util.Transaction;

/**
 * Persistent object for one TASK_COMMENT row. It tracks changes through the inherited new and
 * modified flags and holds a lazily loaded Task.
 */
public abstract class BaseTaskComment extends BaseObject
{
    /** The Peer class */
    private static final TaskCommentPeer peer =
        new TaskCommentPeer();


    /** The value for the commentId field */
    private int commentId;

    /** The value for the contents field */
    private String contents;

    /** The value for the commentator field */
    private String commentator;

    /** The value for the updateDate field */
    private Date updateDate;

    /** The value for the taskId field */
    private int taskId;

    /** aTask */
    private Task aTask;

    /**
     * Get the CommentId
     *
     * @return int
     */
    public int getCommentId()
    {
        return commentId;
    }


    /**
     * Set the value of CommentId
     *
     * @param v new value
     */
    public void setCommentId(int v) 
    {

        // Setters mark the object modified only when the value actually changes. Assigning an
        // equal value leaves an unchanged object out of save.
        if (this.commentId != v)
        {
            this.commentId = v;
            setModified(true);
        }


    }

    /**
     * Get the Contents
     *
     * @return String
     */
    public String getContents()
    {
        return contents;
    }


    /**
     * Set the value of Contents
     *
     * @param v new value
     */
    public void setContents(String v) 
    {

        if (!ObjectUtils.equals(this.contents, v))
        {
            this.contents = v;
            setModified(true);
        }


    }

    /**
     * Get the Commentator
     *
     * @return String
     */
    public String getCommentator()
    {
        return commentator;
    }


    /**
     * Set the value of Commentator
     *
     * @param v new value
     */
    public void setCommentator(String v) 
    {

        if (!ObjectUtils.equals(this.commentator, v))
        {
            this.commentator = v;
            setModified(true);
        }


    }

    /**
     * Get the UpdateDate
     *
     * @return Date
     */
    public Date getUpdateDate()
    {
        return updateDate;
    }


    /**
     * Set the value of UpdateDate
     *
     * @param v new value
     */
    public void setUpdateDate(Date v) 
    {

        if (!ObjectUtils.equals(this.updateDate, v))
        {
            this.updateDate = v;
            setModified(true);
        }


    }

    /**
     * Get the TaskId
     *
     * @return int
     */
    public int getTaskId()
    {
        return taskId;
    }


    /**
     * Set the value of TaskId
     *
     * @param v new value
     */
    public void setTaskId(int v) throws TorqueException
    {

        if (this.taskId != v)
        {
            this.taskId = v;
            setModified(true);
        }


        // A cached Task whose key no longer matches is dropped so that the next getTask loads the
        // right row. A matching cache is kept even when the id did change.
        if (aTask != null && aTask.getTaskId() != v)
        {
            aTask = null;
        }

    }

    /**
     * Declares an association between this object and a Task object
     *
     * @param v Task
     * @throws TorqueException
     */
    public void setTask(Task v) throws TorqueException
    {
        if (v == null)
        {
            // A null Task is stored as key 0, the value getTask treats as no association.
            setTaskId(0);
        }
        else
        {
            setTaskId(v.getTaskId());
        }
        aTask = v;
    }


    /**
     * Returns the associated Task object.
     * If it was not retrieved before, the object is retrieved from
     * the database.
     * If getTaskId() is 0, this method returns null.
     *
     * @return Task
     * @throws TorqueException
     */
    public Task getTask() throws TorqueException
    {
        // Lazy load. A taskId of 0 means no task and returns null without a query. Once loaded,
        // the Task is reused until taskId changes or setTask replaces it.
        if (aTask == null && (taskId != 0))
        {
            aTask = TaskPeer.retrieveByPK(SimpleKey.keyFor(taskId));
        }
        return aTask;
    }

    /**
     * Returns the associated Task object.
     * If it was not retrieved before, the object is retrieved from
     * the database.
     * If getTaskId() is 0, this method returns null.
     * If this call causes a database access, the object is
     * retrieved using the passed db connection.
     *
     * @param connection a connection to use for db access if
     *        needed.
     * @return Task
     * @throws TorqueException
     */
    public Task getTask(Connection connection) throws TorqueException
    {
        if (aTask == null && (taskId != 0))
        {
            aTask = TaskPeer.retrieveByPK(SimpleKey.keyFor(taskId), connection);
        }
        return aTask;
    }

    /**
     * Sets the TaskId from the given key.
     */
    public void setTaskKey(ObjectKey key) throws TorqueException
    {

        // The key must be a NumberKey; any other ObjectKey fails with ClassCastException.
        setTaskId(((NumberKey) key).intValue());
    }

        
    /** Field names */
    private static List<String> fieldNames = null;
    
    /**
     * Returns a List of the field names
     *
     * @return List<String>
     */
    public static synchronized List getFieldNames()
    {
        // Built once under the class lock and then made unmodifiable. The order matches the
        // positions in getByPosition and the column offsets used when rows are read.
        if (fieldNames == null)
        {
            fieldNames = new ArrayList<String>();
            fieldNames.add("CommentId");
            fieldNames.add("Contents");
            fieldNames.add("Commentator");
            fieldNames.add("UpdateDate");
            fieldNames.add("TaskId");
            fieldNames = Collections.unmodifiableList(fieldNames);
        }
        return fieldNames;
    }
    
    /**
     * Unknown names return null, the same result as a field whose value is null. Int fields are
     * boxed.
     */
    public Object getByName(String name)
    {
        if (name.equals("CommentId"))
        {
            return new Integer(getCommentId());
        }
        if (name.equals("Contents"))
        {
            return getContents();
        }
        if (name.equals("Commentator"))
        {
            return getCommentator();
        }
        if (name.equals("UpdateDate"))
        {
            return getUpdateDate();
        }
        if (name.equals("TaskId"))
        {
            return new Integer(getTaskId());
        }
        return null;
    }

    public Object getByPeerName(String name)
    {
        if (name.equals(TaskCommentPeer.COMMENT_ID))
        {
            return new Integer(getCommentId());
        }
        if (name.equals(TaskCommentPeer.CONTENTS))
        {
            return getContents();
        }
        if (name.equals(TaskCommentPeer.COMMENTATOR))
        {
            return getCommentator();
        }
        if (name.equals(TaskCommentPeer.UPDATE_DATE))
        {
            return getUpdateDate();
        }
        if (name.equals(TaskCommentPeer.TASK_ID))
        {
            return new Integer(getTaskId());
        }
        return null;
    }
    
    /**
     * Positions 0 to 4 follow getFieldNames; any other position returns null.
     */
    public Object getByPosition(int pos)
    {
        if (pos == 0)
        {
            return new Integer(getCommentId());
        }
        if (pos == 1)
        {
            return getContents();
        }
        if (pos == 2)
        {
            return getCommentator();
        }
        if (pos == 3)
        {
            return getUpdateDate();
        }
        if (pos == 4)
        {
            return new Integer(getTaskId());
        }
        return null;
    }

    /**
     * Stores the object in the database.
     */
    public void save() throws Exception
    {
        save(TaskCommentPeer.getMapBuilder()
                    .getDatabaseMap().getName());
    }

    /**
     * Stores the object in the database.
     */
    public void save(String dbName) throws TorqueException
    {
        Connection con = null;
        try
        {
            con = Transaction.begin(dbName);
            save(con);
            Transaction.commit(con);
        }
        catch(TorqueException e)
        {
            // Only TorqueException triggers a rollback here, and it is rethrown unchanged
            // afterwards.
            Transaction.safeRollback(con);
            throw e;
        }
    }

    /** flag to prevent endless save loop, if this object is referenced
        by another object which falls in this transaction. */
    private boolean alreadyInSave = false;
    /**
     * Stores the object in the database. If the object is new, it inserts it;
     * otherwise an update is performed.
     */
    public void save(Connection con) throws TorqueException
    {
        // Reentry guard: a nested save of this same object while it is already saving returns at
        // once without issuing SQL.
        if (!alreadyInSave)
        {
            alreadyInSave = true;
            // An unmodified object issues no SQL, even when it is new.
            if (isModified())
            {
                if (isNew())
                {
                    TaskCommentPeer.doInsert((TaskComment) this, con);
                    // doInsert has already stored the generated key and cleared the new and
                    // modified flags.
                    setNew(false);
                }
                else
                {
                    TaskCommentPeer.doUpdate((TaskComment) this, con);
                }
            }
            alreadyInSave = false;
        }
    }


        /**
     * Set the PrimaryKey using ObjectKey.
     *
     * @param key A ObjectKey.
     */

    public void setPrimaryKey(ObjectKey key)
    {
        // Only a NumberKey is accepted; any other ObjectKey fails with ClassCastException.
        setCommentId(((NumberKey) key).intValue());
    }

        /**
    * Set the PrimaryKey using a String.
     *
     * @param key
     */
     public void setPrimaryKey(String key)
     {
         // A non-numeric string fails with NumberFormatException.
         setCommentId(Integer.parseInt(key));
     }


    /**
     * returns an id that differentiates this object from others
     * of its class.
     */
    public ObjectKey getPrimaryKey()
    {
        return SimpleKey.keyFor(getCommentId());
    }

     /**
     * Makes a copy of this object.
     * It creates a new object filling in the simple attributes
     * and resets the primary key.
     */
    public TaskComment copy() throws TorqueException
    {
        return copyInto(new TaskComment());
    }


    protected TaskComment copyInto(TaskComment copyObj) throws TorqueException
    {
        copyObj.setCommentId(commentId);
        copyObj.setContents(contents);
        copyObj.setCommentator(commentator);
        copyObj.setUpdateDate(updateDate);
        copyObj.setTaskId(taskId);

        // The key is cleared after the field copy so the copy does not carry this row's identity.
        // The Task link is not copied; the copy reloads it lazily from taskId.
        copyObj.setCommentId(0);

        return copyObj;
    }

    /**
     * returns a peer instance associated with this om.  Since Peer classes
     * are not to have any instance attributes, this method returns the
     * same instance for all member of this class. The method could therefore
     * be static, but this would prevent one from overriding the behavior.
     */
    public TaskCommentPeer getPeer()
    {
        return peer;
    }

    /**
     * Retrieves a TURBINE bean capturing the state of this object and any related
     * objects.
     *
     * @return a TURBINE bean representing this object.
     */
    public TaskCommentBean getBean()
    {
        return getBean(new IdentityMap());
    }

    /**
     * Retrieves a TURBINE bean capturing the state of this object and any related
     * objects.  Takes an IdentityMap as parameter for reuse across graphs.
     *
     * @param createdBeans an IdentityMap of any beans that are already created in the tree
     * @return a TURBINE bean representing this object.
     */
    public TaskCommentBean getBean(IdentityMap createdBeans)
    {
        // Keyed by identity, so one object yields one bean per conversion even when it is reached
        // by several paths.
        TaskCommentBean result = (TaskCommentBean) createdBeans.get(this);
        if(result != null)
        {
        	return result;
        }
        
        result = new TaskCommentBean();
        // The bean is registered before related objects are converted, so a cycle that leads back
        // to this comment through its Task returns this partly filled bean instead of recursing
        // without end.
        createdBeans.put(this, result);
        
        result.setCommentId(getCommentId()); 
        result.setContents(getContents()); 
        result.setCommentator(getCommentator()); 
        result.setUpdateDate(getUpdateDate()); 
        result.setTaskId(getTaskId()); 
        
        // Only an already loaded Task is converted, so this step never reaches the database.
        if (aTask != null)
        {
        	TaskBean relatedBean = aTask.getBean(createdBeans);
            result.setTaskBean(relatedBean); 
        }

        result.setModified(isModified());
        result.setNew(isNew());
        return result;
    }
    
    /**
     * Creates a TaskComment object from a TaskCommentBean.
     *
     * @param bean a TaskCommentBean object.
     * @return a TaskComment object representing the bean data.
     */
    public static TaskComment createTaskComment(TaskCommentBean bean)
            throws TorqueException 
    {
        return createTaskComment(bean, new IdentityMap());
    }
    
    /**
     * Creates a TaskComment object from a TaskCommentBean.
     *
     * @param bean a TaskCommentBean object.
     * @return a TaskComment object representing the bean data.
     */
    public static TaskComment createTaskComment(TaskCommentBean bean, IdentityMap createdObjects)
            throws TorqueException 
    {
        // Same identity lookup as getBean, which keeps a bean graph with cycles from producing
        // duplicate objects.
        TaskComment result = (TaskComment) createdObjects.get(bean);
        if(result != null)
        {
        	return result;
        }
        
        result = new TaskComment();
        createdObjects.put(bean, result);
        
        result.setCommentId(bean.getCommentId());
        result.setContents(bean.getContents());
        result.setCommentator(bean.getCommentator());
        result.setUpdateDate(bean.getUpdateDate());
        result.setTaskId(bean.getTaskId());

		TaskBean relatedBean = bean.getTaskBean();
		if(relatedBean != null)
		{
			Task relatedObject = Task.createTask(relatedBean, createdObjects);
            // setTask runs after setTaskId above and overwrites taskId with the related object's
            // id, so an attached TaskBean wins over the bean's plain TaskId.
            result.setTask(relatedObject);
		}
        // Flags are restored last because the setters above mark the object modified. The result
        // then reports exactly the new and modified state recorded in the bean.
        result.setModified(bean.isModified());
        result.setNew(bean.isNew());
		return result;
    }

     
    public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("TaskComment:\n");
		buffer.append("CommentId = ").append(getCommentId()).append("\n");
		buffer.append("Contents = ").append(getContents()).append("\n");
		buffer.append("Commentator = ").append(getCommentator()).append("\n");
		buffer.append("UpdateDate = ").append(getUpdateDate()).append("\n");
		buffer.append("TaskId = ").append(getTaskId()).append("\n");
		return(buffer.toString());
	}
	

}
