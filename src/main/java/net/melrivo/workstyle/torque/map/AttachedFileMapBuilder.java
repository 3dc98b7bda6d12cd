package net.melrivo.workstyle.torque.map;

import org.apache.torque.Torque;
import org.apache.torque.TorqueException;
import org.apache.torque.map.DatabaseMap;
import org.apache.torque.map.MapBuilder;
import org.apache.torque.map.TableMap;

/**
 * Registers the ATTACHED_FILE table in the "workstyle" database map. isBuilt turns true only once
 * doBuild has run.
 */
public class AttachedFileMapBuilder
    implements MapBuilder
{

    /**
     * The name of this class
     */
    public static final String CLASS_NAME =
        "net.melrivo.workstyle.torque.map.AttachedFileMapBuilder";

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

        dbMap.addTable("ATTACHED_FILE");
        TableMap tMap = dbMap.getTable("ATTACHED_FILE");

        // Keys come from the id broker, looked up under this table's name.
        tMap.setPrimaryKeyMethod("idbroker");
        tMap.setPrimaryKeyMethodInfo(tMap.getName());

        // The sample values give each column its type. 256 is the maximum length of NAME and PATH,
        // and the bean setters do not check it.
        tMap.addPrimaryKey("ATTACHED_FILE.FILE_ID" , new Integer(0) );
        tMap.addColumn("ATTACHED_FILE.NAME" , "", 256);
        tMap.addColumn("ATTACHED_FILE.PATH" , "", 256);
        // TASK_ID refers to TASK.TASK_ID.
        tMap.addForeignKey(
            "ATTACHED_FILE.TASK_ID" , new Integer(0) , "TASK" ,"TASK_ID");
    }
}
