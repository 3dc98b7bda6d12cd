package net.melrivo.workstyle.torque.map;

import org.apache.torque.Torque;
import org.apache.torque.TorqueException;
import org.apache.torque.map.DatabaseMap;
import org.apache.torque.map.MapBuilder;
import org.apache.torque.map.TableMap;

/**
 * Registers STATUS in the "workstyle" database map. isBuilt is true only after doBuild has run.
 */
public class StatusMapBuilder
    implements MapBuilder
{

    /**
     * The name of this class
     */
    public static final String CLASS_NAME =
        "net.melrivo.workstyle.torque.map.StatusMapBuilder";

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

        dbMap.addTable("STATUS");
        TableMap tMap = dbMap.getTable("STATUS");

        // Ids come from the id broker, keyed by the table name.
        tMap.setPrimaryKeyMethod("idbroker");
        tMap.setPrimaryKeyMethodInfo(tMap.getName());

        tMap.addPrimaryKey("STATUS.STATUS_ID" , new Integer(0) );
        // NAME holds at most 20 characters and IMAGE at most 256. The Integer samples only set the
        // column type.
        tMap.addColumn("STATUS.NAME" , "", 20);
        tMap.addColumn("STATUS.SORT_ORDER" , new Integer(0) );
        tMap.addColumn("STATUS.IMAGE" , "", 256);
    }
}
