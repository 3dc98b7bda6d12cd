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
 * Static data access for the TASK_COMMENT table. Every operation either takes a connection or lets
 * BasePeer obtain one.
 */
public abstract class BaseTaskCommentPeer 
    extends BasePeer
{
    /** the default database name for this class */
    public static final String DATABASE_NAME = "workstyle";

    /** the table name for this class */
    public static final String TABLE_NAME = "TASK_COMMENT";

    /**
     * comment_id
     * @return the column name for the CommentId field
     */
    public static final String COMMENT_ID = "TASK_COMMENT.COMMENT_ID";

    /**
     * contents
     * @return the column name for the Contents field
     */
    public static final String CONTENTS = "TASK_COMMENT.CONTENTS";

    /**
     * commentator
     * @return the column name for the Commentator field
     */
    public static final String COMMENTATOR = "TASK_COMMENT.COMMENTATOR";

    /**
     * update_date
     * @return the column name for the UpdateDate field
     */
    public static final String UPDATE_DATE = "TASK_COMMENT.UPDATE_DATE";

    /**
     * task_id
     * @return the column name for the TaskId field
     */
    public static final String TASK_ID = "TASK_COMMENT.TASK_ID";

    /** number of columns */
    public static final int numColumns = 5;

    /** default classname */
    protected static final String CLASSNAME_DEFAULT = "net.melrivo.workstyle.torque.TaskComment";

    /** default class */
    protected static final Class CLASS_DEFAULT;

    /**
     * Initializes or registers the map builder of this peer.
     */
    static
    {
        // If Torque is already initialized, the map is built now and a failure aborts class
        // initialization. Otherwise the builder is registered to run when Torque starts.
        if (Torque.isInit())
        {
            try
            {
                getMapBuilder("net.melrivo.workstyle.torque.map.TaskCommentMapBuilder");
            }
            catch (Exception e)
            {
                log.error("Could not initialize Peer", e);
                throw new RuntimeException(e);
            }
        }
        else
        {
            Torque.registerMapBuilder("net.melrivo.workstyle.torque.map.TaskCommentMapBuilder");
        }

        // A failure that is not an Error is only logged and leaves CLASS_DEFAULT null.
        CLASS_DEFAULT = initClass(CLASSNAME_DEFAULT);
    }

    /**
     * Retrieves the MapBuilder of this peer.
     * @return the MapBuilder associated with this peer
     */
    public static MapBuilder getMapBuilder()
        throws TorqueException
    {
        return getMapBuilder("net.melrivo.workstyle.torque.map.TaskCommentMapBuilder");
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
            log.error("A FATAL ERROR has occurred which should not "
                    + "have happened under any circumstance.  Please notify "
                    + "the Torque developers <torque-dev@db.apache.org> " 
                    + "and give as many details as possible (including the error"
                    + " stack trace).", t);
            // Error objects should always be propagated
            if (t instanceof Error)
            {
                // Errors are rethrown. Any other Throwable is logged and null is returned.
                throw ((Error) t.fillInStackTrace());
            }
    	}

    	return c;
    }

    /**
     * Converts a raw ResultSet into comments. The data set is closed in finally, and SQL and data
     * set errors are wrapped in TorqueException.
     */
    public static List resultSet2Objects(ResultSet results)
		throws TorqueException
    {
		try {
    		QueryDataSet qds = null;
            List rows = null;
    		try
    		{
	    		qds = new QueryDataSet(results);
	    		rows = BasePeer.getSelectResults(qds);
    		}
    		finally
    		{
	    		if (qds != null)
	    		{
	    			qds.close();
	    		}
    		}

		    // Runs after the data set is closed and works only on the records already fetched into
		    // rows.
		    return populateObjects(rows);
		} catch (SQLException e) {
		    throw new TorqueException (e);
		} catch (DataSetException e) {
			throw new TorqueException (e);
		}
    }

    /**
     * Inserts a row described by the given Criteria.
     *
     * @param criteria
     * @return ObjectKey
     * @throws TorqueException Any exceptions caught during processing will be
     *		 rethrown wrapped into a TorqueException.
     */
    public static ObjectKey doInsert(Criteria criteria) throws TorqueException
    {
        return doInsert(criteria, (Connection) null);
    }

    /**
     * Inserts a row described by the given Criteria.
     *
     * @param criteria
     * @param con
     * @return ObjectKey
     * @throws TorqueException Any exceptions caught during processing will be
     *		 rethrown wrapped into a TorqueException.
     */
    public static ObjectKey doInsert(Criteria criteria, Connection con)
        throws TorqueException
    {
        // A null connection lets BasePeer use a connection of its own.
        correctBooleans(criteria);
        setDbName(criteria);
        if (con == null)
        {
            return BasePeer.doInsert(criteria);
        }
        else
        {
            return BasePeer.doInsert(criteria, con);
        }
    }

    /**
     * Adds the select columns for this peer into the given Criteria object.
     *
     * @param criteria
     * @throws TorqueException
     */
    public static void addSelectColumns(Criteria criteria)
        throws TorqueException
    {
        // The order must match populateObject, which reads these five columns at offset + 0 to
        // offset + 4.
        criteria.addSelectColumn(COMMENT_ID);
        criteria.addSelectColumn(CONTENTS);
        criteria.addSelectColumn(COMMENTATOR);
        criteria.addSelectColumn(UPDATE_DATE);
        criteria.addSelectColumn(TASK_ID);
    }

    /**
     * Corrects Boolean values for the current database and table;
     * this table has no boolean columns.
     * 
     * @param criteria
     */
    public static void correctBooleans(Criteria criteria)
    {
    }

    /**
     * offset is the record position of the comment's first column. populateObjects passes 1, so
     * columns 1 to 5 are read, and doSelectJoinTask reads the Task from 6.
     */
    public static TaskComment row2Object(Record row,
                                  int offset,
                                  Class cls) 
    	    throws TorqueException
    {
        try 
        {
	    TaskComment obj = (TaskComment) cls.newInstance();
            TaskCommentPeer.populateObject(row, offset, obj);
            // The setters in populateObject mark the object modified. A freshly loaded row is
            // reset to neither new nor modified so that save issues no SQL for it.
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

    public static void populateObject(Record row,
                               int offset,
                               TaskComment obj)
        throws TorqueException
    {
        try
        {
            obj.setCommentId(row.getValue(offset + 0).asInt());
            obj.setContents(row.getValue(offset + 1).asString());
            obj.setCommentator(row.getValue(offset + 2).asString());
            obj.setUpdateDate(row.getValue(offset + 3).asUtilDate());
            obj.setTaskId(row.getValue(offset + 4).asInt());
            
        }
        catch (DataSetException e)
        {
            throw new TorqueException(e);
        }
    }

	/**
     * The returned List will contain objects of the default type or
     * objects that inherit from the default.
     *
     * @param criteria
     * @return List<TaskComment>
     * @throws TorqueException Any exceptions caught during processing will be
     *		 rethrown wrapped into a TorqueException.

     */
    public static List<TaskComment> doSelect(Criteria criteria) throws TorqueException
    {
        return populateObjects(doSelectVillageRecords(criteria));
    }

    /**
     * The returned List will contain objects of the default type or
     * objects that inherit from the default.
     *
     * @param criteria
     * @param con
     * @return List<TaskComment>
     * @throws TorqueException Any exceptions caught during processing will be
     *		 rethrown wrapped into a TorqueException.
     */
    public static List<TaskComment> doSelect(Criteria criteria, Connection con)
        throws TorqueException
    {
        return populateObjects(doSelectVillageRecords(criteria, con));
    }

    /**
     * The returned List will contain Village Record objects if the
     *  default type is desired.
     *
     * @param criteria
     * @return List
     * @throws TorqueException Any exceptions caught during processing will be
     *		 rethrown wrapped into a TorqueException.
     */
    public static List doSelectVillageRecords(Criteria criteria)
        throws TorqueException
    {
        return doSelectVillageRecords(criteria, (Connection) null);
    }

    /**
     * The returned List will contain Village Record objects if the
     *  default type is desired.
     *
     * @param criteria
     * @param con
     * @return List
     * @throws TorqueException Any exceptions caught during processing will be
     *		 rethrown wrapped into a TorqueException.
     */
    public static List doSelectVillageRecords(Criteria criteria, Connection con)
        throws TorqueException
    {
        // Default columns are added only when the caller chose none. A caller that chooses its own
        // must still supply these five first and in this order if the rows go through
        // populateObjects.
        if (criteria.getSelectColumns().size() == 0)
        {
            addSelectColumns(criteria);
        }
        correctBooleans(criteria);
        setDbName(criteria);

        List rows = null;
        if (con == null)
        {

            rows = BasePeer.doSelect(criteria);
        }
        else
        {
            rows = BasePeer.doSelect(criteria, con);
        }

        return rows;
    }

    /**
     * The returned List will contain objects of the default type or
     * objects that inherit from the default.
     *
     * @param records
     * @return List<TaskComment>
     * @throws TorqueException Any exceptions caught during processing will be
     *		 rethrown wrapped into a TorqueException.
     */
    public static List<TaskComment> populateObjects(List records)
        throws TorqueException
    {
        // Presized to the record count; an empty record list yields an empty result.
        List<TaskComment> results = new ArrayList<TaskComment>(records.size());

        for (int i = 0; i < records.size(); i++)
        {
            Record row = (Record) records.get(i);
            results.add(TaskCommentPeer.row2Object(row, 1, TaskCommentPeer.getOMClass()));
        }
        return results;
    }

    /**
     * The class that the Peer will make instances of.
     *
     *
     * @return Class
     * @throws TorqueException Any exceptions caught during processing will be
     *		 rethrown wrapped into a TorqueException.
     */
    public static Class getOMClass() throws TorqueException
    {
        return CLASS_DEFAULT;
    }

    /**
     * Method to perform updates.
     *
     * @param criteria
     * @throws TorqueException Any exceptions caught during processing will be
     *		 rethrown wrapped into a TorqueException.
     */
    public static void doUpdate(Criteria criteria) throws TorqueException
    {
        doUpdate(criteria, (Connection) null);
    }

    /**
     * Method to perform updates.
     *
     * @param criteria
     * @param con
     * @throws TorqueException Any exceptions caught during processing will be
     *		 rethrown wrapped into a TorqueException.
     */
    public static void doUpdate(Criteria criteria, Connection con)
        throws TorqueException
    {
        // The key is moved out of criteria into the WHERE criteria, and everything left in
        // criteria becomes the SET list. The caller's criteria is changed by this. It must hold
        // COMMENT_ID, which buildCriteria adds only for objects that are not new.
        Criteria selectCriteria = new Criteria(DATABASE_NAME, 2);
        correctBooleans(criteria);
        selectCriteria.put(COMMENT_ID, criteria.remove(COMMENT_ID));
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

    /**
     * Method to perform deletions based on values and keys in a
     * Criteria.
     *
     * @param criteria
     * @throws TorqueException Any exceptions caught during processing will be
     *		 rethrown wrapped into a TorqueException.
     */
    public static void doDelete(Criteria criteria) throws TorqueException
    {
        TaskCommentPeer.doDelete(criteria, (Connection) null);
    }

    /**
     * Method to perform deletions based on values and keys in a
     * Criteria.
     *
     * @param criteria
     * @param con
     * @throws TorqueException Any exceptions caught during processing will be
     *		 rethrown wrapped into a TorqueException.
     */
    public static void doDelete(Criteria criteria, Connection con)
        throws TorqueException
    {
            correctBooleans(criteria);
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

    /**
     * Method to perform selects based on values and keys in a
     * Bean.
     *
     * @param obj The Bean to use to perform the select
     * @throws TorqueException Any exceptions caught during processing will be
     *		 rethrown wrapped into a TorqueException.
     */
    public static List<TaskComment> doSelect(TaskComment obj) throws TorqueException
    {
        return doSelect(buildSelectCriteria(obj));
    }

    /**
     * Method to perform inserts.
     *
     * @param obj The Bean to use to perform the insert
     * @throws TorqueException Any exceptions caught during processing will be
     *		 rethrown wrapped into a TorqueException.
     */
    public static void doInsert(TaskComment obj) throws TorqueException
    {
	// buildCriteria leaves COMMENT_ID out for a new object, so the key comes from the insert, and
	// setPrimaryKey then requires a NumberKey. The flags are cleared afterwards because
	// setPrimaryKey marks the object modified.
	obj.setPrimaryKey(doInsert(buildCriteria(obj)));
        obj.setNew(false);
        obj.setModified(false);
    }

    /**
     * Method to update a single row.
     *
     * @param obj The Bean to use to perform the Update
     * @throws TorqueException Any exceptions caught during processing will be
     *		 rethrown wrapped into a TorqueException.
     */
    public static void doUpdate(TaskComment obj) throws TorqueException
    {
        // Only valid for an object that is not new; otherwise there is no COMMENT_ID for doUpdate
        // to move into the WHERE criteria.
        doUpdate(buildCriteria(obj));
        obj.setModified(false);
    }

    /**
     * Method to delete a single row.
     *
     * @param obj The Bean to use to perform the delete
     * @throws TorqueException Any exceptions caught during processing will be
     *		 rethrown wrapped into a TorqueException.
     */
    public static void doDelete(TaskComment obj) throws TorqueException
    {
        // Deletes by every column, not only the key. For a new object the key is left out, so
        // every row with the same contents, commentator, date and task matches.
        doDelete(buildSelectCriteria(obj));
    }

    /**
     * Method to perform inserts.
     *
     * @param obj The Bean to use to perform the insert
     * @param dbcon The db connection to use.
     * @throws TorqueException Any exceptions caught during processing will be
     *		 rethrown wrapped into a TorqueException.
     */
    public static void doInsert(TaskComment obj, Connection dbcon)
            throws TorqueException
    {
        // Same steps as doInsert(TaskComment), but run on the caller's connection.
        obj.setPrimaryKey(doInsert(buildCriteria(obj), dbcon));
        obj.setNew(false);
        obj.setModified(false);
    }

    /**
     * Method to update a single row.
     *
     * @param obj The Bean to use to perform the Update
     * @param dbcon The db connection to use.
     * @throws TorqueException Any exceptions caught during processing will be
     *		 rethrown wrapped into a TorqueException.
     */
    public static void doUpdate(TaskComment obj, Connection dbcon)
            throws TorqueException
    {
        doUpdate(buildCriteria(obj), dbcon);
        obj.setModified(false);
    }

    /**
     * Method to delete a single row.
     *
     * @param obj The Bean to use to perform the delete
     * @param dbcon The db connection to use.
     * @throws TorqueException Any exceptions caught during processing will be
     *		 rethrown wrapped into a TorqueException.
     */
    public static void doDelete(TaskComment obj, Connection dbcon)
            throws TorqueException
    {
        doDelete(buildSelectCriteria(obj), dbcon);
    }

    /**
     * Method to perform deletions.
     *
     * @param pk The primary key of the row to delete
     * @throws TorqueException Any exceptions caught during processing will be
     *		 rethrown wrapped into a TorqueException.
     */
    public static void doDelete(ObjectKey pk) throws TorqueException
    {
        doDelete(pk, (Connection) null);
    }

    /**
     * Method to perform deletions.
     *
     * @param pk The primary key of the row to delete
     * @param dbcon The db connection to use.
     * @throws TorqueException Any exceptions caught during processing will be
     *		 rethrown wrapped into a TorqueException.
     */
    public static void doDelete(ObjectKey pk, Connection dbcon) throws TorqueException
    {
        doDelete(buildCriteria(pk), dbcon);
    }

    /**
     * Builds a Criteria object from an ObjectKey.  This method is to
     * be used in conjunction with doSelect(Criteria criteria). For
     * example, usage would look like this:
     *
     * <pre>
     * ObjectKey pk = null;
     * Criteria criteria = buildCriteria(pk);
     * List foos = TaskCommentPeer.doSelect(criteria);
     * </pre>
     *
     * @param pk ObjectKey that is used to create the Criteria
     *        Object.
     * @return A Criteria object that can be used to perform a select.
     */
    public static Criteria buildCriteria(ObjectKey pk)
    {
        // Built on the default database name. setDbName in the peer methods switches it to
        // DATABASE_NAME.
        Criteria criteria = new Criteria();
        criteria.add(COMMENT_ID,pk);

	return criteria;
    }

    /**
     * Builds a Criteria object from a bean.  This method is to be used to
     * perform updates, inserts, and deletes by primary key. For example,
     * usage would look like this:
     *
     * <pre>
     * TaskComment obj = new TaskComment();
     * doDelete(buildCriteria(obj));
     * </pre>
     *
     * @param obj TaskComment bean that is used to create the Criteria
     *        object.
     * @return A Criteria object that can be used to perform an update,
     *              insert or delete using the primary key.
     */
    public static Criteria buildCriteria(TaskComment obj)
    {
 
        Criteria criteria = new Criteria(DATABASE_NAME);

        // The key is added only for persisted objects, so inserts let the database supply it.
        if (!obj.isNew())
        {
            criteria.add(COMMENT_ID, obj.getCommentId());
        }

             criteria.add(CONTENTS, obj.getContents());
         criteria.add(COMMENTATOR, obj.getCommentator());
         criteria.add(UPDATE_DATE, obj.getUpdateDate());
         criteria.add(TASK_ID, obj.getTaskId());

        return criteria;
    }

    /**
     * Builds a Criteria object from a bean.  This method is to be used to
     * perform a select.  For example, usage would look like this:
     *
     * <pre>
     * TaskComment obj = new TaskComment();
     * List foos = TaskCommentPeer.doSelect(buildSelectCriteria(obj));
     * </pre>
     *
     * @param obj TaskComment bean that is used to create the Criteria
     *        object.
     * @return A Criteria object that can be used to perform a select.
     */
    public static Criteria buildSelectCriteria(TaskComment obj)
    {
 
        // Builds the same content as buildCriteria: key for persisted objects plus all four other
        // columns.
        Criteria criteria = new Criteria(DATABASE_NAME);

        if (!obj.isNew())
        {
            criteria.add(COMMENT_ID, obj.getCommentId());
        }

             criteria.add(CONTENTS, obj.getContents());
         criteria.add(COMMENTATOR, obj.getCommentator());
         criteria.add(UPDATE_DATE, obj.getUpdateDate());
         criteria.add(TASK_ID, obj.getTaskId());

        return criteria;
    }



    /**
     * Retrieves a single TaskComment by its primary key.
     *
     * @param pk the primary key
     * @return the TaskComment object
     * @throws TorqueException Any exceptions caught during processing will be
     * rethrown wrapped into a TorqueException.
     */
    public static TaskComment retrieveByPK(int pk)
        throws TorqueException, NoRowsException, TooManyRowsException
    {
        return retrieveByPK(SimpleKey.keyFor(pk));
    }

    /**
     * Retrieves a single TaskComment by its primary key.
     *
     * @param pk the primary key
     * @param con Connection to use
     * @return the TaskComment object
     * @throws TorqueException Any exceptions caught during processing will be
     * rethrown wrapped into a TorqueException.
     */
    public static TaskComment retrieveByPK(int pk, Connection con)
        throws TorqueException, NoRowsException, TooManyRowsException
    {
        return retrieveByPK(SimpleKey.keyFor(pk), con);
    }

    /**
     * Retrieves a single TaskComment by its primary key.
     *
     * @param pk the primary key
     * @return the TaskComment object
     * @throws TorqueException Any exceptions caught during processing will be
     * rethrown wrapped into a TorqueException.
     */
    public static TaskComment retrieveByPK(ObjectKey pk)
        throws TorqueException, NoRowsException, TooManyRowsException
    {
        Connection db = null;
        TaskComment retVal = null;
        try
        {
          // The connection opened here is closed in finally, also when no row or several rows are
          // found.
          db = Torque.getConnection(DATABASE_NAME);
          retVal = retrieveByPK(pk, db);
        }
        finally
        {
          Torque.closeConnection(db);
        }
        return (retVal);
    }

    /**
     * Retrieves a single TaskComment by its primary key.
     *
     * @param pk the primary key
     * @param con Connection to use
     * @return the TaskComment object
     * @throws TorqueException Any exceptions caught during processing will be
     * rethrown wrapped into a TorqueException.
     */
    public static TaskComment retrieveByPK(ObjectKey pk, Connection con)
        throws TorqueException, NoRowsException, TooManyRowsException
      {
          Criteria criteria = buildCriteria(pk);
          List v = doSelect(criteria, con);
          // Exactly one row is required; both no row and several rows throw.
          if ( v.size() == 0)
            {
                throw new NoRowsException("Failed to select a row.");
            }
          else if (v.size() > 1)
             {
                 throw new TooManyRowsException("Failed to select only one row.");
              }
          else
            {
                return (TaskComment) v.get(0);
            }
    }

      /**
       * Retrieves a result set of objects, given a list of primary keys.
       * The objects may not be returned in order.
       *
       * @param pks List of primary keys
       * @return List of objects
       * @exception TorqueException if a Torque error occurs.
       */
    public static List retrieveByPKs(List pks) throws TorqueException
    {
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
        return (retVal);
    }
      
    /**
     * Retrieves a result set of objects, given a list of primary keys.
     * The objects may not be returned in order.
     *                                                                                
     * @param pks List of primary keys
     * @param dbcon the connection to use.
     * @return List of objects
     * @exception TorqueException if a Torque error occurs.
     */
    public static List retrieveByPKs(List pks, Connection dbcon)
        throws TorqueException
    {
    	List objs = null;
        // A null or empty list returns an empty list without a query, so no empty IN clause is
        // ever built.
        if (pks == null || pks.size() == 0)
        {
            objs = new LinkedList();
        }
        else 
        {
            Criteria criteria = new Criteria();
            criteria.addIn(COMMENT_ID, pks);
            // The order follows the database, not pks, and a key with no row is simply absent from
            // the result.
            objs = doSelect(criteria, dbcon);
        }                                                                                
        return objs;
    }


    /**
     * selects a collection of TaskComment objects pre-filled with their
     * Task objects.
     * @return List of TaskComment objects.
    */
    public static List<TaskComment> doSelectJoinTask(Criteria criteria)
        throws TorqueException
    {
        return doSelectJoinTask(criteria, null);
    }

    /**
     * selects a collection of TaskComment objects pre-filled with their
     * Task objects.
     * @return List of TaskComment objects.
    */
    public static List<TaskComment> doSelectJoinTask(Criteria criteria, Connection conn)
        throws TorqueException
    {
        setDbName(criteria);
        // Columns are appended without checking for existing ones. A criteria that already selects
        // columns would shift both offsets, so pass one with no select columns.
        TaskCommentPeer.addSelectColumns(criteria);
        // Comment columns come first at positions 1 to 5, so the Task columns start at 5 + 1 = 6.
        int offset = numColumns + 1;
                TaskPeer.addSelectColumns(criteria);

        criteria.addJoin(TaskCommentPeer.TASK_ID, TaskPeer.TASK_ID);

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
        List<TaskComment> results = new ArrayList<TaskComment>();

        for (int i = 0; i < rows.size(); i++)
        {
            Record row = (Record) rows.get(i);
            Class omClass = TaskCommentPeer.getOMClass();

            TaskComment obj1 = TaskCommentPeer.row2Object(row, 1,
                omClass);
            omClass = TaskPeer.getOMClass();

            Task obj2 = TaskPeer.row2Object(row, offset,
                omClass);

            boolean newObject = true;
                        // Each joined row yields a fresh Task. If an earlier result already
                        // reaches a Task with the same key, the comment is added to that instance
                        // and the fresh one is dropped, so the comments of one task collect on one
                        // Task object. The scan is linear for each row, so n rows cost about n*n/2
                        // comparisons.
                        for ( int j=0; j<results.size(); j++)
            {
                TaskComment temp_obj1 = results.get(j);
                Task temp_obj2 = temp_obj1.getTask();
                if (temp_obj2.getPrimaryKey().equals(obj2.getPrimaryKey()))
                {
                    newObject = false;
                    temp_obj2.addTaskComment(obj1);
                    break;
                }
            }
            if (newObject)
            {
                                // Called only for the first row of each task, before its first
                                // comment is added.
                                obj2.initTaskComments();
                obj2.addTaskComment(obj1);
            }
            results.add(obj1);
        }
        return results;
    }

    /**
     * Retrieves the TableMap used by this peer.
     *
     * @return The TableMap.
     * @throws TorqueException if a Torque error occurs.
     */
    protected static TableMap getTableMap()
        throws TorqueException
    {
        return Torque.getDatabaseMap(DATABASE_NAME).getTable(TABLE_NAME);
    }

    /**
     * Compared by reference: only a criteria still holding the very default name instance is
     * switched to DATABASE_NAME, and an explicitly set name is kept.
     */
    private static void setDbName(Criteria crit)
    {
        // Set the correct dbName if it has not been overridden

        if (crit.getDbName() == Torque.getDefaultDB())
        {
            crit.setDbName(DATABASE_NAME);
        }
    }
}
