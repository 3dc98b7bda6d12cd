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
import org.apache.torque.TorqueException;
import org.apache.torque.map.MapBuilder;
import org.apache.torque.map.TableMap;
import org.apache.torque.om.ObjectKey;
import org.apache.torque.om.SimpleKey;
import org.apache.torque.util.BasePeer;
import org.apache.torque.util.Criteria;

/**
 * Peer for the TAG_TYPE table in the "workstyle" database. It maps rows to TagType objects and
 * sends inserts, updates, deletes and selects through BasePeer. Every path calls correctBooleans
 * and then setDbName before it reaches BasePeer.
 */
public abstract class BaseTagTypePeer extends org.apache.torque.util.BasePeer {

	public static final String DATABASE_NAME = "workstyle";
	public static final String TABLE_NAME = "TAG_TYPE";
	public static final String TAG_TYPE_ID = "TAG_TYPE.TAG_TYPE_ID";
	public static final String NAME = "TAG_TYPE.NAME";
	public static final String STYLE_CLASS = "TAG_TYPE.STYLE_CLASS";
	public static final String SORT_ORDER = "TAG_TYPE.SORT_ORDER";

    /**
     * This must stay equal to the number of columns that addSelectColumns adds and that
     * populateObject reads.
     */
    public static final int numColumns = 4;

            /**
             * If Torque is already initialised, the map is built now. Otherwise the builder is
             * only registered, and Torque builds it when it starts.
             */
            static
    {
        if (org.apache.torque.Torque.isInit())
        {
            try
            {
                getMapBuilder("net.melrivo.workstyle.torque.map.TagTypeMapBuilder");
            }
            catch (Exception e)
            {
              log.error("Could not initialize Peer", e);
              // The error is rethrown unchecked, so loading this class fails outright and no peer
              // exists without its table map.
              throw new RuntimeException(e);
            }
        }
        else
        {
            org.apache.torque.Torque
                .registerMapBuilder("net.melrivo.workstyle.torque.map.TagTypeMapBuilder")
                ;
        }
    }

            protected static final String CLASSNAME_DEFAULT =
        "net.melrivo.workstyle.torque.TagType";

        /**
         * This is resolved once, when the class loads. getOMClass returns it, and row2Object
         * instantiates it for every row.
         */
        protected static final Class CLASS_DEFAULT = initClass(CLASSNAME_DEFAULT);

        public static MapBuilder getMapBuilder()
    
            throws TorqueException
        {
                                                return getMapBuilder("net.melrivo.workstyle.torque.map.TagTypeMapBuilder");
                        }
                /**
                 * Only an Error is rethrown. Any other failure is logged and leaves the result
                 * null, so CLASS_DEFAULT is then null.
                 */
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
                + "have happened under any circumstance.  Please notify the Torque developers "
                + "<torque-dev@db.apache.org> and give as "
                + "many details as possible (including the error stack trace).", t);
            if (t instanceof Error)
            {
                throw (Error) t.fillInStackTrace();
            }
        }
        return c;
    }
            /**
             * Turns a raw JDBC result into TagType objects. The columns must come in the order
             * that populateObject expects.
             */
            public static List resultSet2Objects(ResultSet results)
        throws TorqueException
    {
        try
        {
            QueryDataSet qds = null;
            List rows = null;
            
            try
            {
                qds = new QueryDataSet(results);
                rows = getSelectResults(qds);
            }
            finally
            {
                // qds stays null if the QueryDataSet constructor threw. The data set is closed
                // even when reading the rows fails.
                if (qds != null)
                {
                    qds.close();
                }
            }
            // Population happens after the data set is closed, because getSelectResults has
            // already copied the rows into a list.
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
    
    public static ObjectKey doInsert(Criteria criteria) 
        throws TorqueException
    {
        return doInsert(criteria, (Connection) null);
    }
        public static ObjectKey doInsert(Criteria criteria, Connection con)  
        throws TorqueException
    {
            correctBooleans(criteria); 
                    setDbName(criteria);

        // With a null connection, BasePeer gets and releases its own connection. With a supplied
        // one, the caller keeps ownership and any transaction.
        if (con == null)
        {
            return org.apache.torque.util.BasePeer.doInsert(criteria);
        }
        else
        {
            return org.apache.torque.util.BasePeer.doInsert(criteria, con);
        }
    }
    
    /**
     * The column order here is what populateObject reads by position: TAG_TYPE_ID, NAME,
     * STYLE_CLASS, SORT_ORDER. Note that this order differs from the STATUS peer, where SORT_ORDER
     * comes third.
     */
    public static void addSelectColumns(Criteria criteria)
        throws TorqueException
    {
                                                                criteria.addSelectColumn(TAG_TYPE_ID);
                                                                criteria.addSelectColumn(NAME);
                                                                criteria.addSelectColumn(STYLE_CLASS);
                                                                criteria.addSelectColumn(SORT_ORDER);
                                    }
    
    
    
    /**
     * TAG_TYPE has no boolean columns, so this does nothing. It is still called on every path so
     * all peers share the same sequence.
     */
    public static void correctBooleans(Criteria criteria)
    {
                        }
    
        
    /**
     * Method to return a single row of the resultset.
     *
     * @param row Resultset row.
     * @param offset an offset to add to all column ids. This is useful
     * if multiple tables have been joined and duplicate column names
     * have been specified in the criteria (using "as" alias clauses).
     * @param cls the class to instanciate the row object of
     *
     * @return an object from the ResultSet row.
     */
    public static TagType row2Object(Record row, int offset, Class cls)
        throws TorqueException
    {
        try
        {
            // cls needs a no-argument constructor that can be reached. Otherwise the failure comes
            // back wrapped in a TorqueException.
            TagType obj = (TagType)cls.newInstance();
            TagTypePeer.populateObject(row, offset, obj);
            // The flags are cleared after population, so the object reads as unchanged and already
            // stored.
            obj.setModified(false);
            obj.setNew(false);
            return obj;
        }
        catch(InstantiationException e)
        {
            throw new TorqueException(e);
        }
        catch(IllegalAccessException e)
        {
            throw new TorqueException(e);
        }
    }

    /**
     * Method to return a single row of the resultset.
     *
     * @param row Resultset row.
     * @param offset an offset to add to all column ids. This is useful
     * if multiple tables have been joined and duplicate column names
     * have been specified in the criteria (using "as" alias clauses).
     * @param obj the object to populate
     *
     */
    public static void populateObject(Record row, int offset, TagType obj)
        throws TorqueException
    {
        try
        {
            // Positions are relative to offset. With offset 1, as populateObjects passes,
            // TAG_TYPE_ID is read from column 1 and SORT_ORDER from column 4.
            obj.setTagTypeId(row.getValue(offset + 0).asInt());
                          obj.setName(row.getValue(offset + 1).asString());
                          obj.setStyleClass(row.getValue(offset + 2).asString());
                          obj.setSortOrder(row.getValue(offset + 3).asInt());
                                                      }
        catch(DataSetException e)
        {
            throw new TorqueException(e);
        }
    }

    public static List<TagType> doSelect(Criteria criteria) 
        throws TorqueException
    {
        return populateObjects(doSelectVillageRecords(criteria));
    }

    public static List<TagType> doSelect(Criteria criteria, Connection con) 
        throws TorqueException
    {
        return populateObjects(doSelectVillageRecords(criteria, con));
    }

    /**
     * Gets the list of village records matching a criteria,
     * but does not create the object.
     *
     *@param Criteria criteria determining which table records to select.
     *@returns List of village records (not objects).
     */    
    public static List doSelectVillageRecords(Criteria criteria)
        throws TorqueException
    {
        return doSelectVillageRecords(criteria, (Connection) null);
    }
    
    /**
     * Gets the list of village records matching a criteria,
     * but does not create the object.
     *
     *@param Criteria criteria determining which table records to select.
     *@param dbcon db connection.
     *@returns List of village records (not objects).
     */    
    public static List doSelectVillageRecords(Criteria criteria, Connection dbcon)
        throws TorqueException
    {
        // Default columns are added only when the caller chose none. A custom select list is
        // passed through as is, but populateObjects still reads it by position.
        if (criteria.getSelectColumns().size() == 0)
        {
            addSelectColumns(criteria);
        }
            correctBooleans(criteria); 
        setDbName(criteria);
      
        if (dbcon == null)
        {
             return BasePeer.doSelect(criteria);
        }
        else
        {
             return BasePeer.doSelect(criteria, dbcon);
        }
    }
        
    /**
     * The returned List contains objects of the type specified in 
     * getOMClass().  This method is to be used in conjuction with doSelectVillageRecords().
     *
     * @param records List of records
     * @see #doSelectVillageRecords(Criteria)
     */
    public static List<TagType> populateObjects(List records)
        throws TorqueException
    {
        // Every record becomes one object, in the same order as the records. An empty list of
        // records gives an empty list.
        List<TagType> results = new ArrayList<TagType>(records.size());
        
            // populate the object(s)
            for (int i = 0; i < records.size(); i++)
            {
                Record row = (Record)records.get(i);
                results.add(TagTypePeer.row2Object(row, 1,
                TagTypePeer.getOMClass()));
            }
        return results;
    }

        public static Class getOMClass()
        throws TorqueException
    {
            return CLASS_DEFAULT;
            }

    public static void doUpdate(Criteria criteria)
        throws TorqueException
    {
          doUpdate(criteria, (Connection) null);
    }
                
    public static void doUpdate(Criteria criteria, Connection dbCon)
        throws TorqueException
    {
            // The key is moved out of the values and into a separate WHERE criteria. That way the
            // update matches on TAG_TYPE_ID and never writes the key column itself.
            Criteria selectCriteria = new Criteria(DATABASE_NAME, 2);
        
                    correctBooleans(criteria); 
                    // This must run before BasePeer.doUpdate. Left in criteria, the key would be
                    // written as a value and nothing would restrict the rows.
                    selectCriteria.put(TAG_TYPE_ID, criteria.remove(TAG_TYPE_ID));
        
                        setDbName(criteria);

        if (dbCon == null)
        {
            org.apache.torque.util.BasePeer.doUpdate(selectCriteria, criteria);
        }
        else
        {
            org.apache.torque.util.BasePeer.doUpdate(selectCriteria, criteria, dbCon);
        }
    }

    
    public static void doDelete(Criteria criteria)
        throws TorqueException
    {
        TagTypePeer.doDelete(criteria, (Connection) null);
    }
        
    public static void doDelete(Criteria criteria, Connection con)
        throws TorqueException
    {
            correctBooleans(criteria); 
                        
            setDbName(criteria);
        
        if (con == null)
        {
            org.apache.torque.util.BasePeer.doDelete(criteria);
        }
        else
        {
            org.apache.torque.util.BasePeer.doDelete(criteria, con);
        }
    }
    
    public static List<TagType> doSelect(TagType obj)
        throws TorqueException
    {
        return doSelect(buildSelectCriteria(obj));
    }
    
    public static void doInsert(TagType obj)
        throws TorqueException
    {
        
        // The key returned by the insert is stored on the object. Clearing isNew afterwards makes
        // later buildCriteria calls include TAG_TYPE_ID.
        obj.setPrimaryKey(doInsert(buildCriteria(obj)));
        obj.setNew(false);
        obj.setModified(false);
    }
    
    public static void doUpdate(TagType obj)
        throws TorqueException
    {
        // The object must not be new. A new object gets no TAG_TYPE_ID in its criteria, so
        // doUpdate has no key to move into the WHERE part.
        Criteria criteria = buildCriteria(obj);
        doUpdate(criteria);
                obj.setModified(false);
    }

    public static void doDelete(TagType obj)
        throws TorqueException
    {
        // This matches on every column, not only the key. A row whose NAME, STYLE_CLASS or
        // SORT_ORDER has changed since loading is not deleted.
        doDelete(buildSelectCriteria(obj));
    }
    
    public static void doInsert(TagType obj, Connection con)
        throws TorqueException
    {
        Criteria criteria = buildCriteria(obj);
                
        
                        
        obj.setPrimaryKey(doInsert(criteria, con));
        obj.setNew(false);
        obj.setModified(false);
    }
    
    public static void doUpdate(TagType obj, Connection con)
        throws TorqueException
    {
        Criteria criteria = buildCriteria(obj);
                
                doUpdate(criteria, con);
        obj.setModified(false);
    }

    public static void doDelete(TagType obj, Connection con)
        throws TorqueException
    {
        doDelete(buildSelectCriteria(obj), con);
    }

    public static void doDelete(ObjectKey pk)
        throws TorqueException
    {
        doDelete(pk, (Connection) null);
    }
    
    public static void doDelete(ObjectKey pk, Connection con)
        throws TorqueException
    {
        Criteria criteria = buildCriteria(pk);
                
                            doDelete(criteria, con);
    }
    
    public static Criteria buildCriteria( ObjectKey pk )
    {
        // The criteria starts without this peer's database name. setDbName fills it in once the
        // criteria reaches doSelect or doDelete.
        Criteria criteria = new Criteria();
                        criteria.add(TAG_TYPE_ID, pk);
                                                return criteria;
    }
    
    public static Criteria buildCriteria( TagType obj )
    {
        Criteria criteria = new Criteria(DATABASE_NAME);
        
                                                                                    // The key is left out while the object is new, so
                                                                                    // the database or id broker assigns it on insert.
                                                                                    if (!obj.isNew()) 
           {
                   criteria.add(TAG_TYPE_ID, obj.getTagTypeId());
                                }
                                criteria.add(NAME, obj.getName());
                                                                criteria.add(STYLE_CLASS, obj.getStyleClass());
                                                                criteria.add(SORT_ORDER, obj.getSortOrder());
                                                return criteria;
    }
    
    
    /**
     * This builds the same criteria as buildCriteria(TagType). For a stored object it matches on
     * the key and all other columns together.
     */
    public static Criteria buildSelectCriteria( TagType obj )
    {
        Criteria criteria = new Criteria(DATABASE_NAME);
        
                                                                                    if (!obj.isNew()) 
           {
                   criteria.add(TAG_TYPE_ID, obj.getTagTypeId());
                                }
                                criteria.add(NAME, obj.getName());
                                                                criteria.add(STYLE_CLASS, obj.getStyleClass());
                                                                criteria.add(SORT_ORDER, obj.getSortOrder());
                                                return criteria;
    }
    
                
    public static TagType retrieveByPK(int pk)
    throws TorqueException, NoRowsException,
        TooManyRowsException
    {
        return retrieveByPK(SimpleKey.keyFor(pk));
    }
        
    public static TagType retrieveByPK(int pk, Connection con)
    throws TorqueException,
        NoRowsException, TooManyRowsException
    {
        return retrieveByPK(SimpleKey.keyFor(pk), con);
    }
        
    /**
     * Retrieve a single object by pk
     *
     * @param pk the primary key.
     */
    public static TagType retrieveByPK(ObjectKey pk)
        throws TorqueException,
        NoRowsException, TooManyRowsException
    {
        Connection db = null;
        TagType retVal = null;
        try
        {
            // The connection is opened here and always closed in the finally block. If
            // getConnection threw, closeConnection receives null.
            db = org.apache.torque.Torque.getConnection(
                    DATABASE_NAME);
            retVal = retrieveByPK(pk, db);
        }
        finally
        {
            org.apache.torque.Torque.closeConnection(db);
        }
        return retVal;
    }

    /**
     * Retrieve a single object by pk
     *
     * @param pk the primary key.
     * @param dbcon the Connection to use.
     * @exception NoRowsException If no object was found.
     * @exception TooManyRowsException If more than one object was found.
     */
    public static TagType retrieveByPK(ObjectKey pk, Connection dbcon)
        throws TorqueException,
        NoRowsException, TooManyRowsException
    {
        Criteria criteria = buildCriteria(pk);
        List v = doSelect(criteria, dbcon);
        // Exactly one row is accepted. Zero rows and more than one row are reported as different
        // exceptions.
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
            return (TagType) v.get(0);
        }
    }

    /**
     * Retrieve a multiple objects by pk
     *
     * @param pks List of primary keys
     * @exception TorqueException Any exceptions caught during processing will be 
     *  rethrown wrapped into a TorqueException.
     */
    public static List retrieveByPKs(List pks)
        throws TorqueException
    {
        Connection db = null;
        List retVal = null;
        try
        {
            db = org.apache.torque.Torque.getConnection(
                    DATABASE_NAME);
            retVal = retrieveByPKs(pks, db);
        }
        finally
        {
            org.apache.torque.Torque.closeConnection(db);
        }
        return retVal;
    }

    /**
     * Retrieve a multiple objects by pk
     *
     * @param pks List of primary keys
     * @param dbcon the Connection to use.
     * @exception TorqueException Any exceptions caught during processing will be 
     *  rethrown wrapped into a TorqueException.
     */
    public static List retrieveByPKs(List pks, Connection dbcon)
        throws TorqueException
    {
        List objs = null;
        // A null or empty key list returns an empty list without querying. This avoids building an
        // IN clause with no values.
        if (pks == null || pks.size() == 0)
        {
            objs = new LinkedList();
        }
        else
        {
            Criteria criteria = new Criteria();
            criteria.addIn(TAG_TYPE_ID, pks);
            objs = doSelect(criteria, dbcon);
        }
        return objs;
    }
        
    
    /** 
     * Returns the TableMap of this peer's table.
     *
     * @return TableMap
     * @throws TorqueException
     */
    protected static TableMap getTableMap()
        throws TorqueException
    {
        return org.apache.torque.Torque.getDatabaseMap(DATABASE_NAME)
                .getTable(TABLE_NAME);
    }

    
                                
                                                /** 
                                                             * If the db name of the criteria is the default one,
     * it is replaced by this peer's database name.
     */
        private static void setDbName(Criteria crit)
            {
                                                                                           // Names are compared by reference. Only a criteria
                                                                                           // still carrying the default name is redirected, and
                                                                                           // one already set to another database keeps it.
                                                                                           if (crit.getDbName() == org.apache.torque.Torque.getDefaultDB()) 
                 {
        crit.setDbName(DATABASE_NAME);
                }                                  }
    
}
