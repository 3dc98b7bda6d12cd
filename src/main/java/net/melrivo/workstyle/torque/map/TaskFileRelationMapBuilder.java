package net.melrivo.workstyle.torque.map;

import org.apache.torque.Torque;
import org.apache.torque.TorqueException;
import org.apache.torque.map.DatabaseMap;
import org.apache.torque.map.MapBuilder;
import org.apache.torque.map.TableMap;

/**
 * Map for the TASK_FILE_RELATION join table. Its key is the pair of task and file ids.
 */
public class TaskFileRelationMapBuilder implements MapBuilder
{
    /**
     * The name of this class
     */
    public static final String CLASS_NAME =
        "net.melrivo.workstyle.torque.map.TaskFileRelationMapBuilder";

    /**
     * The database map.
     */
    private DatabaseMap dbMap = null;

    /**
     * Tells us if this DatabaseMapBuilder is built so that we
     * don't have to re-build it every time.
     *
     * @return true if this DatabaseMapBuilder is built
     */
    public boolean isBuilt()
    {
        return (dbMap != null);
    }

    /**
     * Gets the databasemap this map builder built.
     *
     * @return the databasemap described by this map builder.
     */
    public DatabaseMap getDatabaseMap()
    {
        return this.dbMap;
    }

    /**
     * The doBuild() method builds the TableMap
     * 
     */
    public void doBuild() throws TorqueException
    {
        // dbMap is set before the table is added, so isBuilt reports true even if a later step
        // fails.
        dbMap = Torque.getDatabaseMap("workstyle");

        dbMap.addTable("TASK_FILE_RELATION");
        TableMap tMap = dbMap.getTable("TASK_FILE_RELATION");

        // No keys are generated here. Both key columns are foreign keys the caller supplies.
        tMap.setPrimaryKeyMethod("none");

        tMap.addForeignPrimaryKey(
                "TASK_FILE_RELATION.TASK_ID" ,
                new Integer(0) ,
                "TASK" ,
                "TASK_ID");

        tMap.addForeignPrimaryKey(
                "TASK_FILE_RELATION.FILE_ID" ,
                new Integer(0) ,
                "FILE_INFO" ,
                "FILE_ID");

    }
}
