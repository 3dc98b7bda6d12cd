package net.melrivo.workstyle.torque.map;

import java.util.Date;

import org.apache.torque.Torque;
import org.apache.torque.TorqueException;
import org.apache.torque.map.DatabaseMap;
import org.apache.torque.map.MapBuilder;
import org.apache.torque.map.TableMap;

/**
 * Registers TASK in the "workstyle" database map. isBuilt is true only after doBuild has run.
 */
public class TaskMapBuilder
    implements MapBuilder
{

    /**
     * The name of this class
     */
    public static final String CLASS_NAME =
        "net.melrivo.workstyle.torque.map.TaskMapBuilder";

    /**
     * The database map.
     */
    private DatabaseMap dbMap = null;

    /**
     * Tells us if this DatabaseMapBuilder is built so
     * that we don't have to re-build it every time.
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
     * @return the databasemap
     */
    public DatabaseMap getDatabaseMap()
    {
        return this.dbMap;
    }

    /**
     * The doBuild() method builds the DatabaseMap
     *
     * @throws TorqueException
     */
    public void doBuild() throws TorqueException
    {
        dbMap = Torque.getDatabaseMap("workstyle");

        dbMap.addTable("TASK");
        TableMap tMap = dbMap.getTable("TASK");

        // Ids come from the id broker, keyed by the table name.
        tMap.setPrimaryKeyMethod("idbroker");
        tMap.setPrimaryKeyMethodInfo(tMap.getName());

        tMap.addPrimaryKey("TASK.TASK_ID" , new Integer(0) );
        // CONTENTS allows 7000 characters and TAG_LIST 200, so the whole tag string that TaskBean
        // parses must fit in 200.
        tMap.addColumn("TASK.CONTENTS" , "", 7000);
        tMap.addColumn("TASK.ESTIMATED_MAN_HOUR" , new Double(0.0) );
        tMap.addColumn("TASK.TAG_LIST" , "", 200);
        // The new Date only serves as the type sample for UPDATE_DATE.
        tMap.addColumn("TASK.UPDATE_DATE" , new Date() );
        // STATUS_ID refers to STATUS.STATUS_ID. A task bean with no status stores 0 there.
        tMap.addForeignKey(
            "TASK.STATUS_ID" , new Integer(0) , "STATUS" ,"STATUS_ID");
    }
}
