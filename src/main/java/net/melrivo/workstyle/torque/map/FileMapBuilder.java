/*
 * Registers the FILE table in the workstyle database map with Torque: an integer primary key
 * assigned through the id broker, plus NAME and PATH string columns of size 256. isBuilt reports
 * true once doBuild has fetched the map.
 */
package net.melrivo.workstyle.torque.map;

import org.apache.torque.Torque;
import org.apache.torque.TorqueException;
import org.apache.torque.map.DatabaseMap;
import org.apache.torque.map.MapBuilder;
import org.apache.torque.map.TableMap;

public class FileMapBuilder implements MapBuilder {
	public static final String CLASS_NAME = "net.melrivo.workstyle.torque.map.FileMapBuilder";
	private DatabaseMap dbMap = null;

	public boolean isBuilt() {
		if (dbMap != null)
			return true;
		else
			return false;
	}

	public DatabaseMap getDatabaseMap() {
		return dbMap;
	}

	public void doBuild() throws TorqueException {
		dbMap = Torque.getDatabaseMap("workstyle");
		dbMap.addTable("FILE");
		TableMap tMap = dbMap.getTable("FILE");
		tMap.setPrimaryKeyMethod("idbroker");
		// The id broker is keyed by this table's own name.
		tMap.setPrimaryKeyMethodInfo(tMap.getName());
		tMap.addPrimaryKey("FILE.FILE_ID", new Integer(0));
		tMap.addColumn("FILE.NAME", "", 256);
		tMap.addColumn("FILE.PATH", "", 256);
	}
}
