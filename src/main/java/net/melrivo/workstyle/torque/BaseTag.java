/*
 * Holds one TAG row and, optionally, the TagType it refers to, keeping tagTypeId and the cached
 * TagType consistent with each other. setTagType sets both of them, while setTagTypeId drops a
 * cached TagType whose id differs from the new one. save writes only the TAG row through TagPeer,
 * inserting or updating and only when modified. getBean copies the columns, the flags and, when a
 * TagType is held, that TagType's bean.
 */
package net.melrivo.workstyle.torque;

import java.sql.Connection;

import net.melrivo.workstyle.torque.bean.TagBean;

import org.apache.commons.lang.ObjectUtils;
import org.apache.torque.TorqueException;
import org.apache.torque.om.BaseObject;
import org.apache.torque.om.NumberKey;
import org.apache.torque.om.ObjectKey;
import org.apache.torque.om.SimpleKey;
import org.apache.torque.util.Transaction;

/**
 * Persistent object for one TAG row, with the TagType set by TagPeer.doSelectJoinTagType or
 * setTagType.
 */
public abstract class BaseTag extends BaseObject
{
    /** The value for the tagId field */
    private int tagId;

    /** The value for the name field */
    private String name;

    /** The value for the active field */
    private int active = 1;

    /** The value for the tagTypeId field */
    private int tagTypeId;

    /** aTagType */
    private TagType aTagType;

    public int getTagId()
    {
        return tagId;
    }

    public void setTagId(int v)
    {
        if (this.tagId != v)
        {
            this.tagId = v;
            setModified(true);
        }
    }

    public String getName()
    {
        return name;
    }

    public void setName(String v)
    {
        if (!ObjectUtils.equals(this.name, v))
        {
            this.name = v;
            setModified(true);
        }
    }

    public int getActive()
    {
        return active;
    }

    public void setActive(int v)
    {
        // active starts at 1, so calling setActive(1) on a fresh tag leaves the modified flag
        // alone.
        if (this.active != v)
        {
            this.active = v;
            setModified(true);
        }
    }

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

        // A cached TagType whose key no longer matches is dropped.
        if (aTagType != null && aTagType.getTagTypeId() != v)
        {
            aTagType = null;
        }
    }

    public void setTagType(TagType v) throws TorqueException
    {
        if (v == null)
        {
            // A null TagType is stored as tagTypeId 0. Example: a tag holding type 3 that is given
            // setTagType(type 5) gets tagTypeId 5, is marked modified, drops the type 3 object and
            // then holds type 5. After setTagType(null) the tag has tagTypeId 0 and no TagType.
            setTagTypeId(0);
        }
        else
        {
            setTagTypeId(v.getTagTypeId());
        }
        // This runs after setTagTypeId, whose check drops only a TagType with a different id, so v
        // stays held.
        aTagType = v;
    }

    public void save() throws Exception
    {
        save(TagPeer.DATABASE_NAME);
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
        // Only the TAG row is written here; a held TagType is not saved along with it, even if it
        // has changed.
        if (isModified())
        {
            if (isNew())
            {
                TagPeer.doInsert((Tag) this, con);
            }
            else
            {
                TagPeer.doUpdate((Tag) this, con);
            }
        }
    }

    public void setPrimaryKey(ObjectKey key)
    {
        // The key must be a NumberKey; any other key type fails the cast.
        setTagId(((NumberKey) key).intValue());
    }

    public ObjectKey getPrimaryKey()
    {
        return SimpleKey.keyFor(getTagId());
    }

    /**
     * The tag type bean is filled only when a TagType is already held; this never queries.
     */
    public TagBean getBean()
    {
        TagBean result = new TagBean();
        result.setTagId(getTagId());
        result.setName(getName());
        result.setActive(getActive());
        result.setTagTypeId(getTagTypeId());
        if (aTagType != null)
        {
            result.setTagTypeBean(aTagType.getBean());
        }
        result.setModified(isModified());
        result.setNew(isNew());
        return result;
    }
}
