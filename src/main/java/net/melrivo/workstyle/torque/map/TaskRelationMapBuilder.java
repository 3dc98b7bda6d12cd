package net.melrivo.workstyle.torque.map;

import org.apache.torque.Torque;
import org.apache.torque.TorqueException;
import org.apache.torque.map.DatabaseMap;
import org.apache.torque.map.MapBuilder;
import org.apache.torque.map.TableMap;

public class TaskRelationMapBuilder implements MapBuilder
{
    /**
     * The name of this class
     */
    public static final String CLASS_NAME =
        "net.melrivo.workstyle.torque.map.TaskRelationMapBuilder";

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
        // dbMap is set first, so isBuilt reports true even if a later step throws.
        dbMap = Torque.getDatabaseMap("workstyle");

        dbMap.addTable("TASK_RELATION");
        TableMap tMap = dbMap.getTable("TASK_RELATION");

        // No keys are generated here. Both ids come from the caller.
        tMap.setPrimaryKeyMethod("none");

        tMap.addForeignPrimaryKey(
                "TASK_RELATION.SRC_TASK_ID" ,
                new Integer(0) ,
                "TASK" ,
                "TASK_ID");

        // Unlike SRC_TASK_ID, DEST_TASK_ID is mapped as a plain key column with no foreign key to
        // TASK.
        tMap.addPrimaryKey("TASK_RELATION.DEST_TASK_ID", new Integer(0));

    }
}
