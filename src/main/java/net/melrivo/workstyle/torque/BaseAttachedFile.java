/*
 * Holds the four columns of one attached file row in memory and tracks whether the object is new
 * and whether it has changed, so that save writes only when needed. Each setter raises the
 * modified flag, but only on a real change. save picks insert or update through AttachedFilePeer,
 * which clears both flags afterwards and, on insert, stores the generated key through
 * setPrimaryKey. getBean copies the values and both flags into a plain bean.
 */
package net.melrivo.workstyle.torque;

import java.sql.Connection;

import net.melrivo.workstyle.torque.bean.AttachedFileBean;

import org.apache.commons.lang.ObjectUtils;
import org.apache.torque.TorqueException;
import org.apache.torque.om.BaseObject;
import org.apache.torque.om.NumberKey;
import org.apache.torque.om.ObjectKey;
import org.apache.torque.om.SimpleKey;
import org.apache.torque.util.Transaction;

/**
 * Persistent object for one ATTACHED_FILE row. Setters mark it modified only when the value
 * changes.
 */
public abstract class BaseAttachedFile extends BaseObject
{
    /** The value for the fileId field */
    private int fileId;

    /** The value for the name field */
    private String name;

    /** The value for the path field */
    private String path;

    /** The value for the taskId field */
    private int taskId;

    public int getFileId()
    {
        return fileId;
    }

    public void setFileId(int v)
    {
        if (this.fileId != v)
        {
            this.fileId = v;
            setModified(true);
        }
    }

    public String getName()
    {
        return name;
    }

    public void setName(String v)
    {
        // ObjectUtils.equals treats two nulls as equal, so setName(null) on a name that is already
        // null leaves the modified flag as it was; setPath behaves the same way.
        if (!ObjectUtils.equals(this.name, v))
        {
            this.name = v;
            setModified(true);
        }
    }

    public String getPath()
    {
        return path;
    }

    public void setPath(String v)
    {
        if (!ObjectUtils.equals(this.path, v))
        {
            this.path = v;
            setModified(true);
        }
    }

    public int getTaskId()
    {
        return taskId;
    }

    public void setTaskId(int v)
    {
        if (this.taskId != v)
        {
            this.taskId = v;
            setModified(true);
        }
    }

    public void save() throws Exception
    {
        save(AttachedFilePeer.DATABASE_NAME);
    }

    public void save(String dbName) throws TorqueException
    {
        Connection con = null;
        try
        {
            // The write runs in its own transaction begun on dbName. On a TorqueException it is
            // rolled back and the exception is rethrown, so the caller still sees the failure and
            // nothing from the failed insert or update is committed.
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
        // An unmodified object sends no SQL at all, whether it is new or not.
        if (isModified())
        {
            if (isNew())
            {
                AttachedFilePeer.doInsert((AttachedFile) this, con);
            }
            else
            {
                AttachedFilePeer.doUpdate((AttachedFile) this, con);
            }
        }
    }

    public void setPrimaryKey(ObjectKey key)
    {
        // The key must be a NumberKey; any other ObjectKey type fails the cast.
        setFileId(((NumberKey) key).intValue());
    }

    public ObjectKey getPrimaryKey()
    {
        return SimpleKey.keyFor(getFileId());
    }

    public AttachedFileBean getBean()
    {
        AttachedFileBean result = new AttachedFileBean();
        result.setFileId(getFileId());
        result.setName(getName());
        result.setPath(getPath());
        result.setTaskId(getTaskId());
        // The flags are copied as they are at this moment, so a bean taken before save still
        // reports the object as modified.
        result.setModified(isModified());
        result.setNew(isNew());
        return result;
    }
}
