/*
 * Maps AttachedFile objects to and from ATTACHED_FILE rows through Torque's BasePeer, pointing
 * criteria at the workstyle database when they still name the default one. Reads go through
 * doSelect, which adds the four columns in a fixed order and turns each Village record into an
 * object with row2Object. Writes go through buildCriteria and then doInsert or doUpdate, each of
 * which resets the object's flags. A null connection lets BasePeer use a connection of its own;
 * otherwise the caller's connection and transaction are used.
 */
package net.melrivo.workstyle.torque;

import com.workingdogs.village.DataSetException;
import com.workingdogs.village.Record;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.apache.torque.NoRowsException;
import org.apache.torque.Torque;
import org.apache.torque.TooManyRowsException;
import org.apache.torque.TorqueException;
import org.apache.torque.om.ObjectKey;
import org.apache.torque.util.BasePeer;
import org.apache.torque.util.Criteria;

/**
 * Static data access for the ATTACHED_FILE table.
 */
public abstract class BaseAttachedFilePeer
    extends BasePeer
{
    /** the default database name for this class */
    public static final String DATABASE_NAME = "workstyle";

    /** the table name for this class */
    public static final String TABLE_NAME = "ATTACHED_FILE";

    public static final String FILE_ID = "ATTACHED_FILE.FILE_ID";
    public static final String NAME = "ATTACHED_FILE.NAME";
    public static final String PATH = "ATTACHED_FILE.PATH";
    public static final String TASK_ID = "ATTACHED_FILE.TASK_ID";

    /** number of columns */
    public static final int numColumns = 4;

    static
    {
        // If Torque is already running, the map builder is loaded now, and a failure aborts class
        // initialisation through the RuntimeException. Otherwise the builder is only registered,
        // for Torque to build when it starts.
        if (Torque.isInit())
        {
            try
            {
                getMapBuilder("net.melrivo.workstyle.torque.map.AttachedFileMapBuilder");
            }
            catch (Exception e)
            {
                log.error("Could not initialize Peer", e);
                throw new RuntimeException(e);
            }
        }
        else
        {
            Torque.registerMapBuilder("net.melrivo.workstyle.torque.map.AttachedFileMapBuilder");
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
        criteria.addSelectColumn(FILE_ID);
        criteria.addSelectColumn(NAME);
        criteria.addSelectColumn(PATH);
        criteria.addSelectColumn(TASK_ID);
    }

    public static AttachedFile row2Object(Record row, int offset)
        throws TorqueException
    {
        try
        {
            AttachedFile obj = new AttachedFile();
            // doSelect passes offset 1, so the four values are read from positions 1 to 4 of the
            // record, in the same order that addSelectColumns adds them.
            obj.setFileId(row.getValue(offset + 0).asInt());
            obj.setName(row.getValue(offset + 1).asString());
            obj.setPath(row.getValue(offset + 2).asString());
            obj.setTaskId(row.getValue(offset + 3).asInt());
            // The setters above raised the modified flag. Clearing it and the new flag marks the
            // object as a stored, unchanged row, so a save right after loading sends no SQL.
            obj.setModified(false);
            obj.setNew(false);
            return obj;
        }
        catch (DataSetException e)
        {
            throw new TorqueException(e);
        }
    }

    public static List<AttachedFile> doSelect(Criteria criteria, Connection con)
        throws TorqueException
    {
        // Select columns the caller already chose are kept as they are, yet row2Object still reads
        // four positions from each row.
        if (criteria.getSelectColumns().size() == 0)
        {
            addSelectColumns(criteria);
        }
        setDbName(criteria);
        List rows = (con == null) ? BasePeer.doSelect(criteria) : BasePeer.doSelect(criteria, con);
        List<AttachedFile> results = new ArrayList<AttachedFile>(rows.size());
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
        // remove takes the key out of the caller's criteria, so FILE_ID appears only in the WHERE
        // part and not in the SET list. The criteria passed in is changed by this call.
        selectCriteria.put(FILE_ID, criteria.remove(FILE_ID));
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

    public static void doInsert(AttachedFile obj, Connection con) throws TorqueException
    {
        // The returned key is stored through setPrimaryKey, which marks the object modified; this
        // is why both flags are cleared after it.
        obj.setPrimaryKey(doInsert(buildCriteria(obj), con));
        obj.setNew(false);
        obj.setModified(false);
    }

    public static void doUpdate(AttachedFile obj, Connection con) throws TorqueException
    {
        // buildCriteria includes FILE_ID here only because the object is no longer new, and
        // doUpdate then moves that key into the WHERE criteria.
        doUpdate(buildCriteria(obj), con);
        obj.setModified(false);
    }

    public static Criteria buildCriteria(AttachedFile obj)
    {
        Criteria criteria = new Criteria(DATABASE_NAME);
        // A new object has no key yet; the id broker supplies it on insert.
        if (!obj.isNew())
        {
            criteria.add(FILE_ID, obj.getFileId());
        }
        criteria.add(NAME, obj.getName());
        criteria.add(PATH, obj.getPath());
        criteria.add(TASK_ID, obj.getTaskId());
        return criteria;
    }

    /**
     * Exactly one row must match: none raises NoRowsException, more raise TooManyRowsException.
     */
    public static AttachedFile retrieveByPK(int pk, Connection con)
        throws TorqueException, NoRowsException, TooManyRowsException
    {
        Criteria criteria = new Criteria();
        // The Criteria starts on Torque's default database, and doSelect switches it to this
        // peer's database through setDbName. Example: retrieveByPK(7, null) selects the rows with
        // FILE_ID 7 on a connection that BasePeer obtains itself, then returns the single match or
        // throws.
        criteria.add(FILE_ID, pk);
        List<AttachedFile> v = doSelect(criteria, con);
        if (v.size() == 0)
        {
            throw new NoRowsException("Failed to select a row.");
        }
        else if (v.size() > 1)
        {
            throw new TooManyRowsException("Failed to select only one row.");
        }
        return v.get(0);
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
