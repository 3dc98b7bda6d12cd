package net.melrivo.workstyle.torque;

import java.sql.Connection;

import org.apache.torque.TorqueException;
import org.apache.torque.util.Transaction;

/**
 * Persistent object for one TASK_RELATION row: a link between two tasks, keyed by both ids.
 */
public abstract class BaseTaskRelation extends org.apache.torque.om.BaseObject
{
    /** The value for the srcTaskId field */
    private int srcTaskId;

    /** The value for the destTaskId field */
    private int destTaskId;

    public int getSrcTaskId()
    {
        return srcTaskId;
    }

    public void setSrcTaskId(int v)
    {
        if (this.srcTaskId != v)
        {
            this.srcTaskId = v;
            setModified(true);
        }
    }

    public int getDestTaskId()
    {
        return destTaskId;
    }

    public void setDestTaskId(int v)
    {
        if (this.destTaskId != v)
        {
            this.destTaskId = v;
            setModified(true);
        }
    }

    public void save() throws Exception
    {
        save(TaskRelationPeer.DATABASE_NAME);
    }

    public void save(String dbName) throws TorqueException
    {
        Connection con = null;
        try
        {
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

    /**
     * Both columns are the key, so a stored row has nothing to update; only a new one is written.
     */
    public void save(Connection con) throws TorqueException
    {
        if (isModified() && isNew())
        {
            TaskRelationPeer.doInsert((TaskRelation) this, con);
        }
    }
}
