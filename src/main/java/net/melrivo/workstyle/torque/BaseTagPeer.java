/*
 * Maps Tag objects to and from TAG rows through BasePeer, pointing criteria at the workstyle
 * database when they still name the default one. doSelect reads the four TAG columns into Tag
 * objects with row2Object. doSelectJoinTagType adds the TAG_TYPE columns after the TAG columns and
 * builds both objects from each row. buildCriteria feeds doInsert and doUpdate, which reset the
 * tag's flags afterwards, and doDelete takes either criteria or a key. A null connection lets
 * BasePeer obtain its own connection.
 */
package net.melrivo.workstyle.torque;

import com.workingdogs.village.DataSetException;
import com.workingdogs.village.Record;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.apache.torque.Torque;
import org.apache.torque.TorqueException;
import org.apache.torque.om.ObjectKey;
import org.apache.torque.util.BasePeer;
import org.apache.torque.util.Criteria;

/**
 * Static data access for the TAG table.
 */
public abstract class BaseTagPeer
    extends BasePeer
{
    /** the default database name for this class */
    public static final String DATABASE_NAME = "workstyle";

    /** the table name for this class */
    public static final String TABLE_NAME = "TAG";

    public static final String TAG_ID = "TAG.TAG_ID";
    public static final String NAME = "TAG.NAME";
    public static final String ACTIVE = "TAG.ACTIVE";
    public static final String TAG_TYPE_ID = "TAG.TAG_TYPE_ID";

    /** number of columns */
    public static final int numColumns = 4;

    static
    {
        // When Torque is already running, the map builder is loaded at once, and a failure aborts
        // class initialisation. Otherwise the builder is registered for Torque to build when it
        // starts.
        if (Torque.isInit())
        {
            try
            {
                getMapBuilder("net.melrivo.workstyle.torque.map.TagMapBuilder");
            }
            catch (Exception e)
            {
                log.error("Could not initialize Peer", e);
                throw new RuntimeException(e);
            }
        }
        else
        {
            Torque.registerMapBuilder("net.melrivo.workstyle.torque.map.TagMapBuilder");
        }
    }

    public static ObjectKey doInsert(Criteria criteria, Connection con)
        throws TorqueException
    {
        setDbName(criteria);
        if (con == null)
        {
            return BasePeer.doInsert(criteria);
        }
        return BasePeer.doInsert(criteria, con);
    }

    /**
     * The order must match row2Object.
     */
    public static void addSelectColumns(Criteria criteria)
        throws TorqueException
    {
        criteria.addSelectColumn(TAG_ID);
        criteria.addSelectColumn(NAME);
        criteria.addSelectColumn(ACTIVE);
        criteria.addSelectColumn(TAG_TYPE_ID);
    }

    public static Tag row2Object(Record row, int offset)
        throws TorqueException
    {
        try
        {
            Tag obj = new Tag();
            // With offset 1 the values come from positions 1 to 4 of the record, in the order that
            // addSelectColumns adds them.
            obj.setTagId(row.getValue(offset + 0).asInt());
            obj.setName(row.getValue(offset + 1).asString());
            obj.setActive(row.getValue(offset + 2).asInt());
            obj.setTagTypeId(row.getValue(offset + 3).asInt());
            // The setters above raised the modified flag. Clearing it and the new flag marks the
            // tag as a stored, unchanged row, so saving it right away sends no SQL.
            obj.setModified(false);
            obj.setNew(false);
            return obj;
        }
        catch (DataSetException e)
        {
            throw new TorqueException(e);
        }
    }

    public static List<Tag> doSelect(Criteria criteria, Connection con)
        throws TorqueException
    {
        // Select columns the caller already chose are kept, yet row2Object still reads four
        // positions from each row.
        if (criteria.getSelectColumns().size() == 0)
        {
            addSelectColumns(criteria);
        }
        setDbName(criteria);
        List rows = (con == null) ? BasePeer.doSelect(criteria) : BasePeer.doSelect(criteria, con);
        List<Tag> results = new ArrayList<Tag>(rows.size());
        for (int i = 0; i < rows.size(); i++)
        {
            results.add(row2Object((Record) rows.get(i), 1));
        }
        return results;
    }

    public static void doUpdate(Criteria criteria, Connection con)
        throws TorqueException
    {
        // The key moves into the WHERE criteria, the rest is the SET list.
        Criteria selectCriteria = new Criteria(DATABASE_NAME, 2);
        // The key is removed from the caller's criteria and used as the WHERE part, so TAG_ID is
        // not in the SET list. The criteria passed in is changed by this call.
        selectCriteria.put(TAG_ID, criteria.remove(TAG_ID));
        setDbName(criteria);
        if (con == null)
        {
            BasePeer.doUpdate(selectCriteria, criteria);
        }
        else
        {
            BasePeer.doUpdate(selectCriteria, criteria, con);
        }
    }

    public static void doDelete(Criteria criteria, Connection con)
        throws TorqueException
    {
        setDbName(criteria);
        if (con == null)
        {
            BasePeer.doDelete(criteria);
        }
        else
        {
            BasePeer.doDelete(criteria, con);
        }
    }

    public static void doInsert(Tag obj, Connection con) throws TorqueException
    {
        // setPrimaryKey marks the tag modified when it stores the new key, so both flags are
        // cleared afterwards.
        obj.setPrimaryKey(doInsert(buildCriteria(obj), con));
        obj.setNew(false);
        obj.setModified(false);
    }

    public static void doUpdate(Tag obj, Connection con) throws TorqueException
    {
        doUpdate(buildCriteria(obj), con);
        obj.setModified(false);
    }

    public static void doDelete(ObjectKey pk, Connection con) throws TorqueException
    {
        Criteria criteria = new Criteria();
        // Deletes every TAG row whose TAG_ID equals pk. The criteria starts on the default
        // database, and doDelete switches it to this peer's database.
        criteria.add(TAG_ID, pk);
        doDelete(criteria, con);
    }

    public static Criteria buildCriteria(Tag obj)
    {
        Criteria criteria = new Criteria(DATABASE_NAME);
        // A new object has no key yet; the id broker supplies it on insert.
        if (!obj.isNew())
        {
            criteria.add(TAG_ID, obj.getTagId());
        }
        criteria.add(NAME, obj.getName());
        criteria.add(ACTIVE, obj.getActive());
        criteria.add(TAG_TYPE_ID, obj.getTagTypeId());
        return criteria;
    }

    /**
     * Inner join on TAG_TYPE_ID: each Tag gets its TagType, and tags without one are left out.
     */
    public static List<Tag> doSelectJoinTagType(Criteria criteria, Connection conn)
        throws TorqueException
    {
        setDbName(criteria);
        // Select columns are added here unconditionally, unlike in doSelect, so the TAG columns
        // land at positions 1 to 4 only when the criteria held no select columns before.
        TagPeer.addSelectColumns(criteria);
        // the TagType columns follow the Tag columns
        int offset = numColumns + 1;
        // numColumns is 4, so offset is 5 and the TagType is read from position 5 onward.
        TagTypePeer.addSelectColumns(criteria);
        criteria.addJoin(TagPeer.TAG_TYPE_ID, TagTypePeer.TAG_TYPE_ID);

        List rows = (conn == null) ? BasePeer.doSelect(criteria) : BasePeer.doSelect(criteria, conn);
        List<Tag> results = new ArrayList<Tag>(rows.size());
        for (int i = 0; i < rows.size(); i++)
        {
            Record row = (Record) rows.get(i);
            Tag obj1 = row2Object(row, 1);
            TagType obj2 = TagTypePeer.row2Object(row, offset, TagTypePeer.getOMClass());
            // Because of the join condition, the TagType's row has the same TAG_TYPE_ID as the
            // tag. setTagTypeId therefore sees no change in the id and keeps the TagType that is
            // passed in.
            obj1.setTagType(obj2);
            results.add(obj1);
        }
        return results;
    }

    // use this peer's database when the criteria still has the default one
    private static void setDbName(Criteria crit)
    {
        if (crit.getDbName() == Torque.getDefaultDB())
        {
            crit.setDbName(DATABASE_NAME);
        }
    }
}
