package net.melrivo.workstyle.torque.map;

import java.util.Date;

import org.apache.torque.Torque;
import org.apache.torque.TorqueException;
import org.apache.torque.map.DatabaseMap;
import org.apache.torque.map.MapBuilder;
import org.apache.torque.map.TableMap;

/**
 * Registers TASK_COMMENT in the "workstyle" database map. isBuilt is true only after doBuild has
 * run.
 */
public class TaskCommentMapBuilder
    implements MapBuilder
{

    /**
     * The name of this class
     */
    public static final String CLASS_NAME =
        "net.melrivo.workstyle.torque.map.TaskCommentMapBuilder";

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

        dbMap.addTable("TASK_COMMENT");
        TableMap tMap = dbMap.getTable("TASK_COMMENT");

        // Ids come from the id broker, keyed by the table name.
        tMap.setPrimaryKeyMethod("idbroker");
        tMap.setPrimaryKeyMethodInfo(tMap.getName());

        tMap.addPrimaryKey("TASK_COMMENT.COMMENT_ID" , new Integer(0) );
        // CONTENTS allows 1000 characters and COMMENTATOR 50.
        tMap.addColumn("TASK_COMMENT.CONTENTS" , "", 1000);
        tMap.addColumn("TASK_COMMENT.COMMENTATOR" , "", 50);
        // The new Date only serves as the type sample for UPDATE_DATE.
        tMap.addColumn("TASK_COMMENT.UPDATE_DATE" , new Date() );
        // TASK_ID refers to TASK.TASK_ID. A comment bean with no task stores 0 there.
        tMap.addForeignKey(
            "TASK_COMMENT.TASK_ID" , new Integer(0) , "TASK" ,"TASK_ID");
    }
}
