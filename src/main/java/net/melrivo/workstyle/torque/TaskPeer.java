package net.melrivo.workstyle.torque;

import com.workingdogs.village.DataSetException;
import com.workingdogs.village.Record;

import java.sql.Connection;
import java.util.List;

import org.apache.torque.TorqueException;
import org.apache.torque.util.Criteria;

/**
 * You should add additional methods to this class to meet the
 * application requirements.  This class will only be generated as
 * long as it does not already exist in the output directory.
 */
public class TaskPeer
    extends net.melrivo.workstyle.torque.BaseTaskPeer
{
    public static int doSelectCount(Criteria criteria, Connection con)
        throws TorqueException
    {
        try {
            // A null criteria counts all tasks.
            if (criteria == null) {
                criteria = new Criteria();
            }
            // This mutates the caller's criteria. Adding this column stops doSelectVillageRecords
            // from adding the full column list.
            criteria.addSelectColumn("COUNT(" + TASK_ID + ")");
            List rows = doSelectVillageRecords(criteria, con);
            // Reads column 1 of the first row, which is the count only when the criteria had no
            // select columns of its own.
            return ((Record)rows.get(0)).getValue(1).asInt();
        }
        catch (DataSetException e) {
            throw new TorqueException(e);
        }
    }
}
