package net.melrivo.workstyle.torque.map;

import org.apache.torque.Torque;
import org.apache.torque.TorqueException;
import org.apache.torque.map.DatabaseMap;
import org.apache.torque.map.MapBuilder;
import org.apache.torque.map.TableMap;

public class FileInfoMapBuilder implements MapBuilder
{
    /**
     * The name of this class
     */
    public static final String CLASS_NAME =
        "net.melrivo.workstyle.torque.map.FileInfoMapBuilder";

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
        // Builds into the shared "workstyle" database map. dbMap is assigned first, so isBuilt
        // reports true even if a later step throws.
        dbMap = Torque.getDatabaseMap("workstyle");

        dbMap.addTable("FILE_INFO");
        TableMap tMap = dbMap.getTable("FILE_INFO");

        // Ids come from Torque's id broker, keyed by the table name set on the next line.
        tMap.setPrimaryKeyMethod("idbroker");

        tMap.setPrimaryKeyMethodInfo( tMap.getName() );

        // The Integer 0 only marks the column as integer-typed.
        tMap.addPrimaryKey("FILE_INFO.FILE_ID", new Integer(0));

        tMap.addColumn("FILE_INFO.NAME", "", 256 );

        tMap.addColumn("FILE_INFO.PATH", "", 256 );

    }
}
