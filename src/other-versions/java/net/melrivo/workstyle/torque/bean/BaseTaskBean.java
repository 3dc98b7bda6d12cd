/*
 * Holds a task's id, contents, estimated man-hours, tag list string, update date and status id,
 * plus an optional StatusBean and two child lists of comments and attached files. Modified and new
 * flags both start true; each scalar setter sets modified, while the list setters do not touch it.
 * setStatusBean routes through setStatusId, so right after that call the id matches the given
 * bean, or is 0 for null.
 */
package net.melrivo.workstyle.torque.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class BaseTaskBean
    implements Serializable
{

    /**
     * Only setModified(false) lowers it; every field setter below raises it again.
     */
    private boolean modified = true;

    private boolean isNew = true;


    public void setNew(boolean isNew)
    {
        this.isNew = isNew;
    }


    public boolean isNew()
    {
        return this.isNew;
    }


    public void setModified(boolean isModified)
    {
        this.modified = isModified;
    }


    public boolean isModified()
    {
        return this.modified;
    }



    private int taskId;

    public int getTaskId()
    {
        return taskId;
    }


    public void setTaskId(int v)
    {

        this.taskId = v;
        setModified(true);


    }



    private String contents;

    public String getContents()
    {
        return contents;
    }


    public void setContents(String v)
    {

        this.contents = v;
        setModified(true);


    }



    private double estimatedManHour = 0.0;

    public double getEstimatedManHour()
    {
        return estimatedManHour;
    }


    public void setEstimatedManHour(double v)
    {

        this.estimatedManHour = v;
        setModified(true);


    }



    /**
     * Raw tag text; TaskBean.getTagAsList and hasTag parse and search this string.
     */
    private String tagList;

    public String getTagList()
    {
        return tagList;
    }


    public void setTagList(String v)
    {

        this.tagList = v;
        setModified(true);


    }



    private Date updateDate;

    public Date getUpdateDate()
    {
        return updateDate;
    }


    public void setUpdateDate(Date v)
    {

        this.updateDate = v;
        setModified(true);


    }



    private int statusId;

    public int getStatusId()
    {
        return statusId;
    }


    public void setStatusId(int v)
    {

        this.statusId = v;
        setModified(true);


    }


    private StatusBean aStatusBean;

    public void setStatusBean(StatusBean v)
    {
        if (v == null)
        {
            setStatusId(0);
        }
        else
        {
            setStatusId(v.getStatusId());
        }
        aStatusBean = v;
    }

    public StatusBean getStatusBean()
    {
        return aStatusBean;
    }



    protected List<TaskCommentBean> collTaskCommentBeans;

    public List<TaskCommentBean> getTaskCommentBeans()
    {
        // Returns the internal list or null; no empty list is created here.
        return collTaskCommentBeans;
    }


    public void setTaskCommentBeans(List<TaskCommentBean> v)
    {
        if (v == null)
        {
            this.collTaskCommentBeans = null;
        }
        else
        {
            // Copies into a new ArrayList so the caller's list can change afterwards without
            // affecting this bean; the comment beans themselves are shared, not cloned.
            this.collTaskCommentBeans = new ArrayList<TaskCommentBean>(v);
        }
    }



    protected List<AttachedFileBean> collAttachedFileBeans;

    public List<AttachedFileBean> getAttachedFileBeans()
    {
        return collAttachedFileBeans;
    }


    public void setAttachedFileBeans(List<AttachedFileBean> v)
    {
        if (v == null)
        {
            this.collAttachedFileBeans = null;
        }
        else
        {
            // Same shallow copy as for comments; null stays null rather than becoming an empty
            // list.
            this.collAttachedFileBeans = new ArrayList<AttachedFileBean>(v);
        }
    }

}
