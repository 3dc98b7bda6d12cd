/*
 * Holds one STATUS row and tracks whether it is new and changed, writing through StatusPeer only
 * after a change. Setters raise the modified flag only on a real change. save inserts or updates,
 * either in its own transaction or on a given connection. The object also keeps a list of Task
 * objects that addTask links back to this status. save writes only the STATUS row and not those
 * tasks, and getBean copies the columns and flags but not the task list.
 */
package net.melrivo.workstyle.torque;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import net.melrivo.workstyle.torque.bean.StatusBean;

import org.apache.commons.lang.ObjectUtils;
import org.apache.torque.TorqueException;
import org.apache.torque.om.BaseObject;
import org.apache.torque.om.NumberKey;
import org.apache.torque.om.ObjectKey;
import org.apache.torque.om.SimpleKey;
import org.apache.torque.util.Transaction;

/**
 * Persistent object for one STATUS row. Setters mark it modified only when the value changes.
 */
public abstract class BaseStatus extends BaseObject
{
    /** The value for the statusId field */
    private int statusId;

    /** The value for the name field */
    private String name;

    /** The value for the sortOrder field */
    private int sortOrder;

    /** The value for the image field */
    private String image;

    /** Tasks collected by TaskPeer.doSelectJoinStatus */
    protected List<Task> collTasks;

    public int getStatusId()
    {
        return statusId;
    }

    public void setStatusId(int v)
    {
        if (this.statusId != v)
        {
            this.statusId = v;
            setModified(true);
        }
    }

    public String getName()
    {
        return name;
    }

    public void setName(String v)
    {
        // Two nulls count as equal here, so setName(null) on a null name leaves the modified flag
        // untouched; setImage works the same way.
        if (!ObjectUtils.equals(this.name, v))
        {
            this.name = v;
            setModified(true);
        }
    }

    public int getSortOrder()
    {
        return sortOrder;
    }

    public void setSortOrder(int v)
    {
        if (this.sortOrder != v)
        {
            this.sortOrder = v;
            setModified(true);
        }
    }

    public String getImage()
    {
        return image;
    }

    public void setImage(String v)
    {
        if (!ObjectUtils.equals(this.image, v))
        {
            this.image = v;
            setModified(true);
        }
    }

    /**
     * Starts an empty task list unless one is already there.
     */
    public void initTasks()
    {
        // The list stays null until a task is added or initTasks is called. A list that already
        // exists is kept along with its entries.
        if (collTasks == null)
        {
            collTasks = new ArrayList<Task>();
        }
    }

    /**
     * Adds a task to the list and points the task at this status.
     */
    public void addTask(Task l) throws TorqueException
    {
        initTasks();
        collTasks.add(l);
        // Both sides are linked: the task is added to this list and its status is pointed back
        // here. The list does not check for duplicates, so adding the same task twice stores it
        // twice.
        l.setStatus((Status) this);
    }

    public void save() throws Exception
    {
        save(StatusPeer.DATABASE_NAME);
    }

    public void save(String dbName) throws TorqueException
    {
        Connection con = null;
        try
        {
            // On a TorqueException the transaction is rolled back and the exception is rethrown,
            // so a failed insert or update is not committed.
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
        // No SQL runs while the object is unmodified. A new object is inserted; an existing one is
        // updated.
        if (isModified())
        {
            if (isNew())
            {
                StatusPeer.doInsert((Status) this, con);
            }
            else
            {
                StatusPeer.doUpdate((Status) this, con);
            }
        }
    }

    public void setPrimaryKey(ObjectKey key)
    {
        // The key must be a NumberKey; any other key type fails the cast.
        setStatusId(((NumberKey) key).intValue());
    }

    public ObjectKey getPrimaryKey()
    {
        return SimpleKey.keyFor(getStatusId());
    }

    public StatusBean getBean()
    {
        StatusBean result = new StatusBean();
        result.setStatusId(getStatusId());
        result.setName(getName());
        result.setSortOrder(getSortOrder());
        result.setImage(getImage());
        result.setModified(isModified());
        result.setNew(isNew());
        return result;
    }
}
