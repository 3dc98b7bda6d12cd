/*
 * Holds one TAG_TYPE row and tracks whether it is new and changed; setters raise the modified flag
 * only when a value really changes. save inserts or updates through TagTypePeer only when the
 * object is modified, either in its own transaction or on a given connection. getBean copies the
 * four columns and both flags into a plain bean, which BaseTag places inside its own bean.
 */
package net.melrivo.workstyle.torque;

import java.sql.Connection;

import net.melrivo.workstyle.torque.bean.TagTypeBean;

import org.apache.commons.lang.ObjectUtils;
import org.apache.torque.TorqueException;
import org.apache.torque.om.BaseObject;
import org.apache.torque.om.NumberKey;
import org.apache.torque.om.ObjectKey;
import org.apache.torque.om.SimpleKey;
import org.apache.torque.util.Transaction;

/**
 * Persistent object for one TAG_TYPE row. Setters mark it modified only when the value changes.
 */
public abstract class BaseTagType extends BaseObject
{
    /** The value for the tagTypeId field */
    private int tagTypeId;

    /** The value for the name field */
    private String name;

    /** The value for the styleClass field */
    private String styleClass;

    /** The value for the sortOrder field */
    private int sortOrder;

    public int getTagTypeId()
    {
        return tagTypeId;
    }

    public void setTagTypeId(int v)
    {
        if (this.tagTypeId != v)
        {
            this.tagTypeId = v;
            setModified(true);
        }
    }

    public String getName()
    {
        return name;
    }

    public void setName(String v)
    {
        // Two nulls count as equal, so setName(null) on a null name does not mark the object
        // modified; setStyleClass behaves the same way.
        if (!ObjectUtils.equals(this.name, v))
        {
            this.name = v;
            setModified(true);
        }
    }

    public String getStyleClass()
    {
        return styleClass;
    }

    public void setStyleClass(String v)
    {
        if (!ObjectUtils.equals(this.styleClass, v))
        {
            this.styleClass = v;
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

    public void save() throws Exception
    {
        save(TagTypePeer.DATABASE_NAME);
    }

    public void save(String dbName) throws TorqueException
    {
        Connection con = null;
        try
        {
            // On a TorqueException the transaction is rolled back and the exception is rethrown,
            // so a failed write is not committed.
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
        // No SQL runs while the object is unmodified. A new object is inserted; otherwise the row
        // is updated.
        if (isModified())
        {
            if (isNew())
            {
                TagTypePeer.doInsert((TagType) this, con);
            }
            else
            {
                TagTypePeer.doUpdate((TagType) this, con);
            }
        }
    }

    public void setPrimaryKey(ObjectKey key)
    {
        // The key must be a NumberKey; any other key type fails the cast.
        setTagTypeId(((NumberKey) key).intValue());
    }

    public ObjectKey getPrimaryKey()
    {
        return SimpleKey.keyFor(getTagTypeId());
    }

    public TagTypeBean getBean()
    {
        TagTypeBean result = new TagTypeBean();
        result.setTagTypeId(getTagTypeId());
        result.setName(getName());
        result.setStyleClass(getStyleClass());
        result.setSortOrder(getSortOrder());
        // The flags are copied as they stand now, so a bean taken before save still shows the
        // object as modified.
        result.setModified(isModified());
        result.setNew(isNew());
        return result;
    }
}
