package net.melrivo.workstyle.torque;

import net.melrivo.workstyle.torque.bean.TaskBean;

import org.apache.torque.TorqueException;
import org.apache.torque.om.Persistent;

/** 
 * You should add additional methods to this class to meet the
 * application requirements.  This class will only be generated as
 * long as it does not already exist in the output directory.
 */
public class Task
    extends net.melrivo.workstyle.torque.BaseTask
    implements Persistent
{
    public void setBean(TaskBean taskBean) throws TorqueException {
        // Copies only the editable fields; task id and update date are left as they are.
        setContents(taskBean.getContents());
        setEstimatedManHour(taskBean.getEstimatedManHour());
        setStatusId(taskBean.getStatusId());
        setTagList(taskBean.getTagList());
    }
}
