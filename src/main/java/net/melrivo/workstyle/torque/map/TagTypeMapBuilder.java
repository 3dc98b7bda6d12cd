package net.melrivo.workstyle.torque.map;

import org.apache.torque.Torque;
import org.apache.torque.TorqueException;
import org.apache.torque.map.DatabaseMap;
import org.apache.torque.map.MapBuilder;
import org.apache.torque.map.TableMap;

/**
 * Registers TAG_TYPE in the "workstyle" database map. isBuilt is true only after doBuild has run.
 */
public class TagTypeMapBuilder
    implements MapBuilder
{

    /**
     * The name of this class
     */
    public static final String CLASS_NAME =
        "net.melrivo.workstyle.torque.map.TagTypeMapBuilder";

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

        dbMap.addTable("TAG_TYPE");
        TableMap tMap = dbMap.getTable("TAG_TYPE");

        // Ids come from the id broker, keyed by the table name.
        tMap.setPrimaryKeyMethod("idbroker");
        tMap.setPrimaryKeyMethodInfo(tMap.getName());

        tMap.addPrimaryKey("TAG_TYPE.TAG_TYPE_ID" , new Integer(0) );
        // NAME allows 20 characters and STYLE_CLASS only 10. Longer values set on the bean are not
        // cut here.
        tMap.addColumn("TAG_TYPE.NAME" , "", 20);
        tMap.addColumn("TAG_TYPE.STYLE_CLASS" , "", 10);
        tMap.addColumn("TAG_TYPE.SORT_ORDER" , new Integer(0) );
    }
}
