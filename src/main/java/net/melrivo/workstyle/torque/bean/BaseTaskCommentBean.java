/*
 * Holds one comment on a task: id, contents, commentator, update date and the task id, plus an
 * optional TaskBean reference and modified and new flags that start true. Each setter marks the
 * bean modified; setTaskBean derives the task id from the bean it is given before storing it.
 */
package net.melrivo.workstyle.torque.bean;

import java.io.Serializable;
import java.util.Date;

public abstract class BaseTaskCommentBean
    implements Serializable
{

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



    private int commentId;

    public int getCommentId()
    {
        return commentId;
    }


    public void setCommentId(int v)
    {

        this.commentId = v;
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



    private String commentator;

    public String getCommentator()
    {
        return commentator;
    }


    public void setCommentator(String v)
    {

        this.commentator = v;
        setModified(true);


    }



    private Date updateDate;

    public Date getUpdateDate()
    {
        return updateDate;
    }


    /**
     * Stores the given Date object as is, so changing that Date later also changes this bean's
     * value without marking it modified.
     */
    public void setUpdateDate(Date v)
    {

        this.updateDate = v;
        setModified(true);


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


    private TaskBean aTaskBean;

    public void setTaskBean(TaskBean v)
    {
        // A null TaskBean resets the task id to 0; otherwise the id comes from v.getTaskId().
        if (v == null)
        {
            setTaskId(0);
        }
        else
        {
            setTaskId(v.getTaskId());
        }
        aTaskBean = v;
    }

    public TaskBean getTaskBean()
    {
        return aTaskBean;
    }

}
