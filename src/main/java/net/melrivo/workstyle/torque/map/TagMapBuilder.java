package net.melrivo.workstyle.torque.map;

import org.apache.torque.Torque;
import org.apache.torque.TorqueException;
import org.apache.torque.map.DatabaseMap;
import org.apache.torque.map.MapBuilder;
import org.apache.torque.map.TableMap;

/**
 * Registers TAG in the "workstyle" database map. isBuilt is true only after doBuild has run.
 */
public class TagMapBuilder
    implements MapBuilder
{

    /**
     * The name of this class
     */
    public static final String CLASS_NAME =
        "net.melrivo.workstyle.torque.map.TagMapBuilder";

    /**
     * The database map.
     */
    private DatabaseMap dbMap = null;

    public boolean isBuilt()
    {
        return (dbMap != null);
    }

    public DatabaseMap getDatabaseMap()
    {
        return this.dbMap;
    }

    public void doBuild() throws TorqueException
    {
        dbMap = Torque.getDatabaseMap("workstyle");

        dbMap.addTable("TAG");
        TableMap tMap = dbMap.getTable("TAG");

        // Ids come from the id broker, keyed by the table name.
        tMap.setPrimaryKeyMethod("idbroker");
        tMap.setPrimaryKeyMethodInfo(tMap.getName());

        tMap.addPrimaryKey("TAG.TAG_ID" , new Integer(0) );
        tMap.addColumn("TAG.NAME" , "", 200);
        // ACTIVE is 1 for an active tag and 0 for an inactive one.
        tMap.addColumn("TAG.ACTIVE" , new Integer(0) );
        // TAG_TYPE_ID refers to TAG_TYPE.TAG_TYPE_ID; a new tag gets 0, the default type.
        tMap.addForeignKey(
            "TAG.TAG_TYPE_ID" , new Integer(0) , "TAG_TYPE" ,"TAG_TYPE_ID");
    }
}
