/*
 * Static access to the TASK_RELATION table. On class load it sets up the table map, and it
 * provides selecting rows into TaskRelation objects, deleting by criteria and inserting one
 * relation. Each method uses the given connection, or BasePeer's own when it is null.
 */
package net.melrivo.workstyle.torque;

import com.workingdogs.village.DataSetException;
import com.workingdogs.village.Record;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.apache.torque.Torque;
import org.apache.torque.TorqueException;
import org.apache.torque.util.BasePeer;
import org.apache.torque.util.Criteria;

/**
 * Static data access for the TASK_RELATION table. Its keys come from the caller, not the id broker.
 */
public abstract class BaseTaskRelationPeer
    extends BasePeer
{
    /** the default database name for this class */
    public static final String DATABASE_NAME = "workstyle";

    /** the table name for this class */
    public static final String TABLE_NAME = "TASK_RELATION";

    public static final String SRC_TASK_ID = "TASK_RELATION.SRC_TASK_ID";
    public static final String DEST_TASK_ID = "TASK_RELATION.DEST_TASK_ID";

    /** number of columns */
    public static final int numColumns = 2;

    /**
     * If Torque is already initialised the map is built now, and a failure aborts class loading;
     * otherwise the builder is registered for Torque to build at init.
     */
    static
    {
        if (Torque.isInit())
        {
            try
            {
                getMapBuilder("net.melrivo.workstyle.torque.map.TaskRelationMapBuilder");
            }
            catch (Exception e)
            {
                log.error("Could not initialize Peer", e);
                throw new RuntimeException(e);
            }
        }
        else
        {
            Torque.registerMapBuilder("net.melrivo.workstyle.torque.map.TaskRelationMapBuilder");
        }
    }

    public static List<TaskRelation> doSelect(Criteria criteria, Connection con)
        throws TorqueException
    {
        // Default columns are added only when the caller chose none, so row positions 1 and 2 then
        // hold source and destination.
        if (criteria.getSelectColumns().size() == 0)
        {
            criteria.addSelectColumn(SRC_TASK_ID);
            criteria.addSelectColumn(DEST_TASK_ID);
        }
        setDbName(criteria);
        List rows = (con == null) ? BasePeer.doSelect(criteria) : BasePeer.doSelect(criteria, con);
        List<TaskRelation> results = new ArrayList<TaskRelation>(rows.size());
        try
        {
            for (int i = 0; i < rows.size(); i++)
            {
                Record row = (Record) rows.get(i);
                TaskRelation obj = new TaskRelation();
                // Record values are numbered from 1.
                obj.setSrcTaskId(row.getValue(1).asInt());
                obj.setDestTaskId(row.getValue(2).asInt());
                // The setters flagged the object modified, so both flags are reset to mark it as a
                // stored row that save will not insert again.
                obj.setModified(false);
                obj.setNew(false);
                results.add(obj);
            }
        }
        catch (DataSetException e)
        {
            throw new TorqueException(e);
        }
        return results;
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

    public static void doInsert(TaskRelation obj, Connection con) throws TorqueException
    {
        // The Criteria names this peer's database directly, so setDbName is not needed here.
        Criteria criteria = new Criteria(DATABASE_NAME);
        criteria.add(SRC_TASK_ID, obj.getSrcTaskId());
        criteria.add(DEST_TASK_ID, obj.getDestTaskId());
        if (con == null)
        {
            BasePeer.doInsert(criteria);
        }
        else
        {
            BasePeer.doInsert(criteria, con);
        }
        // Marking it stored after the insert means a second save does not insert it again.
        obj.setNew(false);
        obj.setModified(false);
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
