package net.melrivo.workstyle.torque;

import com.workingdogs.village.DataSetException;
import com.workingdogs.village.QueryDataSet;
import com.workingdogs.village.Record;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.torque.NoRowsException;
import org.apache.torque.TooManyRowsException;
import org.apache.torque.Torque;
import org.apache.torque.TorqueException;
import org.apache.torque.map.MapBuilder;
import org.apache.torque.map.TableMap;
import org.apache.torque.om.ObjectKey;
import org.apache.torque.om.SimpleKey;
import org.apache.torque.util.BasePeer;
import org.apache.torque.util.Criteria;

/**
 * This class performs table based data manipulation for the TASK table.
 */
public abstract class BaseTaskPeer extends BasePeer
{
    /** the default database name for this class */
    public static final String DATABASE_NAME = "workstyle";

    /** the table name for this class */
    public static final String TABLE_NAME = "TASK";

    /** A class that can be returned by this peer. */
    protected static final String CLASSNAME_DEFAULT =
        "net.melrivo.workstyle.torque.Task";

    /** A class that can be returned by this peer. */
    protected static final Class CLASS_DEFAULT;

    /** the column name for the TASK_ID field */
    public static final String TASK_ID;
    /** the column name for the CONTENTS field */
    public static final String CONTENTS;
    /** the column name for the ESTIMATED_MAN_HOUR field */
    public static final String ESTIMATED_MAN_HOUR;
    /** the column name for the TAG_LIST field */
    public static final String TAG_LIST;
    /** the column name for the UPDATE_DATE field */
    public static final String UPDATE_DATE;
    /** the column name for the STATUS_ID field */
    public static final String STATUS_ID;

    /** The number of columns in the table. */
    public static final int numColumns = 6;

  
    /**
     * Column names are assigned before the map builder is loaded or registered.
     */
    static
    {
        TASK_ID = "TASK.TASK_ID";
        CONTENTS = "TASK.CONTENTS";
        ESTIMATED_MAN_HOUR = "TASK.ESTIMATED_MAN_HOUR";
        TAG_LIST = "TASK.TAG_LIST";
        UPDATE_DATE = "TASK.UPDATE_DATE";
        STATUS_ID = "TASK.STATUS_ID";
        // If Torque is already up, the map builder is loaded now; otherwise it is registered and
        // loaded when Torque initialises.
        if (Torque.isInit())
        {
            try
            {
                getMapBuilder("net.melrivo.workstyle.torque.map.TaskMapBuilder");
            }
            catch (Exception e)
            {
                // Rethrowing makes class initialisation fail, so this peer cannot be used without
                // its table map.
                log.error("Could not initialize Peer", e);
                throw new RuntimeException(e);
            }
        }
        else
        {
            Torque.registerMapBuilder("net.melrivo.workstyle.torque.map.TaskMapBuilder");
        }
        // initClass rethrows Errors; for any other failure it logs and returns null.
        CLASS_DEFAULT = initClass(CLASSNAME_DEFAULT);
    }

    /**
     * Returns the map builder for the TASK table.
     */
    public static MapBuilder getMapBuilder()
        throws TorqueException
    {
        // Same builder class name as the static block, so both paths refer to one map.
        return getMapBuilder("net.melrivo.workstyle.torque.map.TaskMapBuilder");
    }

    /**
     * The class that the Peer will make instances of.
     *
     * If the BO is abstract then you must implement this method
     * in the BO.
     */
    public static Class getOMClass() throws TorqueException
    {
         return CLASS_DEFAULT;
    }

    /**
     * Method inserts a Row into the DB
     *
     * @param criteria the information to be inserted into the database
     * @exception TorqueException if the Torque API returns an error
     * @return the primary key of the inserted row
     */
     public static ObjectKey doInsert(Criteria criteria)
        throws TorqueException
     {
        return doInsert(criteria, null);
     }

    /**
     * Method inserts a Row into the DB, using the given connection if any
     *
     * @param criteria the information to be inserted into the database
     * @param con a DB connection to use, or null
     * @exception TorqueException if the Torque API returns an error
     * @return the primary key of the inserted row
     */
     public static ObjectKey doInsert(Criteria criteria, Connection con)
             throws TorqueException
     {
        // Every write goes through correctBooleans then setDbName before it reaches BasePeer.
        correctBooleans(criteria);
        setDbName(criteria);
        // A null connection lets BasePeer get and release its own connection.
        if (con == null)
        {
            return BasePeer.doInsert(criteria);
        }
        return BasePeer.doInsert(criteria, con);
    }

    /**
     * This adds all the select columns to the Criteria
     */
    public static void addSelectColumns(Criteria criteria)
        throws TorqueException
    {
        // This order defines the column positions that populateObject reads, offset + 0 to offset
        // + 5; keep both in step.
        criteria.addSelectColumn(TaskPeer.TASK_ID);
        criteria.addSelectColumn(TaskPeer.CONTENTS);
        criteria.addSelectColumn(TaskPeer.ESTIMATED_MAN_HOUR);
        criteria.addSelectColumn(TaskPeer.TAG_LIST);
        criteria.addSelectColumn(TaskPeer.UPDATE_DATE);
        criteria.addSelectColumn(TaskPeer.STATUS_ID);
    }

    /**
     * Correct boolean values; this table has none to correct.
     */
    public static void correctBooleans(Criteria criteria)
    {
    }

    /**
     * create an object from a row in the database
     */
    public static Task row2Object(Record row, int offset, Class cls)
        throws TorqueException
    {
        try
        {
            // cls must be Task or a subclass with a public no-argument constructor.
            Task obj = (Task) cls.newInstance();
            TaskPeer.populateObject(row, offset, obj);
            // A row just read counts as persisted and unchanged, so a later save updates it rather
            // than inserting.
            obj.setModified(false);
            obj.setNew(false);
            return obj;
        }
        catch (InstantiationException e)
        {
            throw new TorqueException(e);
        }
        catch (IllegalAccessException e)
        {
            throw new TorqueException(e);
        }
    }

    /**
     * populate an object from a row in the database
     */
    public static void populateObject(Record row, int offset, Task obj)
        throws TorqueException
    {
        try
        {
             // Reads the six columns in addSelectColumns order, starting at offset.
             obj.setTaskId(row.getValue(offset + 0).asInt());
             obj.setContents(row.getValue(offset + 1).asString());
             obj.setEstimatedManHour(row.getValue(offset + 2).asDouble());
             obj.setTagList(row.getValue(offset + 3).asString());
             obj.setUpdateDate(row.getValue(offset + 4).asUtilDate());
             obj.setStatusId(row.getValue(offset + 5).asInt());
         }
         catch (DataSetException e)
         {
             throw new TorqueException(e);
         }
    }

    /**
     * Method is for caller that is returning a List of Tasks
     * It binds the selected columns from the query results
     * to the fields of a new instances of Task class.
     *
     * @param records the village records of the query.
     * @return The list of new instances of Task classes.
     */
    public static List<Task> populateObjects(List records)
        throws TorqueException
    {
        List<Task> results = new ArrayList<Task>(records.size());
        for (int i=0; i<records.size(); i++)
        {
            Record row = (Record) records.get(i);
                        // Village record columns are numbered from 1, so the Task columns start at
                        // offset 1.
                        Task obj = TaskPeer.row2Object(row, 1,
                TaskPeer.getOMClass());
            results.add(obj);
        }
        return results;
    }

    /**
     * Selects the Tasks matching the criteria.
     *
     * @param criteria the select criteria.
     * @return The list of matching Tasks.
     */
    public static List<Task> doSelect(Criteria criteria)
        throws TorqueException
    {
        return populateObjects(doSelectVillageRecords(criteria));
    }

    /**
     * Selects the Tasks matching the criteria.
     *
     * @param criteria the select criteria.
     * @param con a DB connection to use, or null
     * @return The list of matching Tasks.
     */
    public static List<Task> doSelect(Criteria criteria, Connection con)
        throws TorqueException
    {
        return populateObjects(doSelectVillageRecords(criteria, con));
    }

    /**
     * Method is for caller that is returning a List of columns
     * from a query other than the full complement of all columns in this
     * table or view.
     *
     * @param criteria the select criteria.
     * @return The list of village records selected by the query.
     */
    public static List doSelectVillageRecords(Criteria criteria)
        throws TorqueException
    {
        return doSelectVillageRecords(criteria, (Connection) null);
    }

    /**
     * Method is for caller that is returning a List of columns
     * from a query other than the full complement of all columns in this
     * table or view.
     *
     * @param criteria the select criteria.
     * @param con a DB connection to use, or null
     * @return The list of village records selected by the query.
     */
    public static List doSelectVillageRecords(Criteria criteria, Connection con)
        throws TorqueException
    {
        // select all columns of the table when none are given
        if (criteria.getSelectColumns().size() == 0)
        {
            addSelectColumns(criteria);
        }
        correctBooleans(criteria);

        // Set after the columns are added, just before the query runs.
        setDbName(criteria);
        if (con == null)
        {
            return BasePeer.doSelect(criteria);
        }
        else
        {
            return BasePeer.doSelect(criteria, con);
        }
    }

    /**
     * method to do an update with Criteria object
     */

    public static void doUpdate(Criteria criteria) throws TorqueException
    {
        doUpdate (criteria, (Connection) null);
    }

    public static void doUpdate(Criteria criteria, Connection con)
            throws TorqueException
    {
        // selectCriteria holds only the key, which becomes the WHERE clause; the capacity of 2 is
        // just a size hint.
        Criteria selectCriteria = new Criteria(DATABASE_NAME, 2);
        correctBooleans(criteria);
            // Removing TASK_ID from criteria keeps the key out of the SET list, so the key is
            // never rewritten.
            selectCriteria.put(TaskPeer.TASK_ID, criteria.remove(TaskPeer.TASK_ID));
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


     public static void doDelete(Criteria criteria) throws TorqueException
     {
        doDelete(criteria, (Connection) null);
     }

     public static void doDelete(Criteria criteria, Connection con)
     throws TorqueException
    {
        {
            correctBooleans(criteria);
            setDbName(criteria);

            if (con == null)
                BasePeer.doDelete(criteria);
            else
                BasePeer.doDelete(criteria, con);
        }
    }

    public static void doDelete(ObjectKey pk) throws TorqueException 
    {
        doDelete(pk, null);
    }

    public static void doDelete(ObjectKey pk, Connection con) throws TorqueException 
    {
            // Deletes the rows whose TASK_ID equals pk.
            doDelete(buildCriteria(pk), con);
    }

    public static List<Task> doSelect(Task value) throws TorqueException 
    {
        return doSelect(buildSelectCriteria(value));
    }

    public static void doInsert(Task value) throws TorqueException 
    {
        // Stores the key returned by the insert, for example a generated id, on the object before
        // marking it persisted.
        value.setPrimaryKey(doInsert(buildCriteria(value)));
        value.setNew(false);
        value.setModified(false);
    }

    public static void doUpdate(Task value) throws TorqueException 
    {
        doUpdate(buildCriteria(value));
        // Only the modified flag changes; an updated object was already not new.
        value.setModified(false);
    }

    public static void doDelete(Task value) throws TorqueException 
    {
        // Matches on every column value, and also on TASK_ID only when the object is not new.
        doDelete(buildSelectCriteria(value));
    }

    public static void doInsert(Task value, Connection con) throws TorqueException 
    {
        value.setPrimaryKey(doInsert(buildCriteria(value), con));
        value.setNew(false);
        value.setModified(false);
    }

    public static void doUpdate(Task value, Connection con) throws TorqueException 
    {
        doUpdate(buildCriteria(value), con);
        value.setModified(false);
    }

    public static void doDelete(Task value, Connection con) throws TorqueException 
    {
        doDelete(buildSelectCriteria(value), con);
    }

    /**
     * Create a Criteria object from the primary key.
     */
    public static Criteria buildCriteria(ObjectKey pk)
    {
        // Uses the default database; setDbName later switches it to this peer's database.
        Criteria criteria = new Criteria();
        criteria.add(TASK_ID, pk);
        return criteria;
    }

    /**
     * create a Criteria object from the column data.
     */
    public static Criteria buildCriteria(Task obj)
    {
        Criteria criteria = new Criteria(DATABASE_NAME);
        // A new object has no key yet, so TASK_ID is left out and the insert supplies it.
        if (!obj.isNew())
        {
            criteria.add(TASK_ID, obj.getTaskId());
        }
        criteria.add(CONTENTS, obj.getContents());
        criteria.add(ESTIMATED_MAN_HOUR, obj.getEstimatedManHour());
        criteria.add(TAG_LIST, obj.getTagList());
        criteria.add(UPDATE_DATE, obj.getUpdateDate());
        criteria.add(STATUS_ID, obj.getStatusId());

        return criteria;
    }

    /**
     * create a Criteria object from the column data.
     */
    public static Criteria buildSelectCriteria(Task obj)
    {
        // Builds the same conditions as buildCriteria(Task): every column, plus TASK_ID once the
        // object is persisted.
        Criteria criteria = new Criteria(DATABASE_NAME);
        if (!obj.isNew())
        {
            criteria.add(TASK_ID, obj.getTaskId());
        }
        criteria.add(CONTENTS, obj.getContents());
        criteria.add(ESTIMATED_MAN_HOUR, obj.getEstimatedManHour());
        criteria.add(TAG_LIST, obj.getTagList());
        criteria.add(UPDATE_DATE, obj.getUpdateDate());
        criteria.add(STATUS_ID, obj.getStatusId());

        return criteria;
    }

    /**
     * Method to return an object associated with the
     * primary key.
     */
    public static Task retrieveByPK(int pk)
         throws TorqueException, NoRowsException, TooManyRowsException 
    {
        return
        retrieveByPK(SimpleKey.keyFor(pk));
    }

    public static Task retrieveByPK(int pk, Connection con)
         throws TorqueException, NoRowsException, TooManyRowsException 
    {
        return retrieveByPK(SimpleKey.keyFor(pk), con);
    }
     
    /**
     * Method to return an object associated with the
     * primary key.
     */
    public static Task retrieveByPK(ObjectKey pk)
         throws TorqueException, NoRowsException, TooManyRowsException 
    {
        // Opens its own connection and closes it in finally, even when the lookup throws.
        Connection db = null;
        Task retVal = null;
        try
        {
            db = Torque.getConnection(DATABASE_NAME);
            retVal = retrieveByPK(pk, db);
        }
        finally
        {
            Torque.closeConnection(db);
        }
        return retVal;
    }

    /**
     * Method to return an object associated with the
     * primary key.
     */
     public static Task retrieveByPK(ObjectKey pk, Connection con)
         throws TorqueException, NoRowsException, TooManyRowsException 
    {
        Criteria criteria = buildCriteria(pk);
        List v = doSelect(criteria, con);
        // Exactly one row must match: none raises NoRowsException, and more than one raises
        // TooManyRowsException.
        if (v.size() == 0)
        {
           throw new NoRowsException("Failed to select a row.");
        }
        else if (v.size() > 1)
        {
           throw new TooManyRowsException("Failed to select only one row.");
        }
        else
        {
           return (Task)v.get(0);
        }
    }

    /**
     * Method to return a list of objects
     * from a list of primary keys
     */
    public static List retrieveByPKs(List pks) throws TorqueException
    {
        // Opens its own connection and closes it in finally.
        Connection db = null;
        List retVal = null;
        try
        {
            db = Torque.getConnection(DATABASE_NAME);
            retVal = retrieveByPKs(pks, db);
        }
        finally
        {
            Torque.closeConnection(db);
        }
        return retVal;
    }

    public static List retrieveByPKs(List pks, Connection dbcon) throws TorqueException
    {
        List objs = null;
        // A null or empty key list returns an empty list without running a query with an empty IN
        // list.
        if (pks == null || pks.size() == 0)
        {
            objs = new LinkedList();
        }
        else
        {
        Criteria criteria = new Criteria();
        criteria.addIn(TASK_ID, pks);
            objs = doSelect(criteria, dbcon);
        }
        return objs;
    }

    public static List<Task> doSelectJoinStatus(Criteria criteria)
        throws TorqueException
    {
        return doSelectJoinStatus(criteria, null);
    }

    public static List<Task> doSelectJoinStatus(
            Criteria criteria, Connection conn)
        throws TorqueException
    {
        setDbName(criteria);
        // Task columns are always added here, even if the criteria already selects columns.
        TaskPeer.addSelectColumns(criteria);
        // the Status columns follow the six Task columns
        int offset = numColumns + 1;
        StatusPeer.addSelectColumns(criteria);

        // This is an inner join on STATUS_ID, so tasks with no matching status row are not
        // returned.
        criteria.addJoin(TaskPeer.STATUS_ID, StatusPeer.STATUS_ID);

        correctBooleans(criteria);
        List rows;
        if (conn == null)
        {
            rows = BasePeer.doSelect(criteria);
        }
        else
        {
            rows = BasePeer.doSelect(criteria, conn);
        }

        List<Task> results = new ArrayList<Task>();

        for (int i = 0; i < rows.size(); i++)
        {
            Record row = (Record) rows.get(i);
            Class omClass = TaskPeer.getOMClass();
            Task obj1 = TaskPeer
                .row2Object(row, 1, omClass);
            omClass = StatusPeer.getOMClass();
            Status obj2 = StatusPeer
                .row2Object(row, offset, omClass);
            boolean newObject = true;
            // Tasks sharing a status key are attached to the Status built for the first such row,
            // so each status is collected once. The scan over results is quadratic in the row
            // count.
            for (int j = 0; j < results.size(); j++)
            {
                Task temp_obj1 = results.get(j);
                Status temp_obj2 = temp_obj1.getStatus();
                if (temp_obj2.getPrimaryKey().equals(obj2.getPrimaryKey()))
                {
                    newObject = false;
                    temp_obj2.addTask(obj1);
                    break;
                }
            }
            if (newObject)
            {
                // The first Task for a status starts a fresh task list on the new Status.
                obj2.initTasks();
                obj2.addTask(obj1);
            }
            // Every row adds its Task in row order, whether or not its Status was new.
            results.add(obj1);
        }
        return results;
    }


    protected static TableMap getTableMap()
        throws TorqueException
    {
        // Looks up the TASK table in the workstyle database map, so Torque must be initialised
        // first.
        return Torque
            .getDatabaseMap(DATABASE_NAME)
            .getTable(TABLE_NAME);
    }

    // use this peer's database when the criteria still has the default one
    private static void setDbName(Criteria crit)
    {
        // This is a reference comparison, so only the exact default name object from Torque is
        // replaced; a criteria naming another database keeps it.
        if (crit.getDbName() == Torque.getDefaultDB())
        {
            crit.setDbName(DATABASE_NAME);
        }
    }

    private static Class initClass(String className)
    {
        Class c = null;

        try
        {
             c = Class.forName(className);
        }
        catch (Throwable t)
        {
            log.error("A FATAL ERROR has occurred which should not have "
                      + "happened under any circumstance.  Please notify "
                      + "the Torque developers "
                      + "<torque-dev@db.apache.org> "
                      + "and give as many details as possible "
                      + "(including the error stack trace).", t);
            /* Error objects should always be propagated */
            if (t instanceof java.lang.Error)
            {
                // Errors are rethrown; any other failure falls through and returns null.
                throw (Error)t.fillInStackTrace();
            }
        }

        return c;
    }

    public static List resultSet2Objects(ResultSet results)
        throws TorqueException
    {
        try
        {
            QueryDataSet qds = null;
            List rows = null;

            try
            {
                // The data set is closed in finally even if reading the rows fails.
                qds = new QueryDataSet(results);
                rows = getSelectResults(qds);
            }
            finally
            {
                if (qds != null)
                {
                    qds.close();
                }
            }

            // The rows must use the full six-column layout starting at column 1.
            return populateObjects(rows);
        }
        catch (SQLException e)
        {
            throw new TorqueException(e);
        }
        catch (DataSetException e)
        {
            throw new TorqueException(e);
        }
    }

}
