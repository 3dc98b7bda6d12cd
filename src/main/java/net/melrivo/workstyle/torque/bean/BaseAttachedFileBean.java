/*
 * Holds one attached file's id, name, path and owning task id, plus an optional TaskBean
 * reference, with two flags: modified and new. Each field setter raises the modified flag, and
 * nothing here lowers either flag, so callers must reset them.
 */
package net.melrivo.workstyle.torque.bean;

import java.io.Serializable;

public abstract class BaseAttachedFileBean
    implements Serializable
{

    /**
     * Starts true, so a freshly built bean already counts as changed until setModified(false) is
     * called.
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



    private int fileId;

    public int getFileId()
    {
        return fileId;
    }


    public void setFileId(int v)
    {

        this.fileId = v;
        setModified(true);


    }



    private String name;

    public String getName()
    {
        return name;
    }


    public void setName(String v)
    {

        this.name = v;
        setModified(true);


    }



    private String path;

    public String getPath()
    {
        return path;
    }


    public void setPath(String v)
    {

        this.path = v;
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
        // A null bean clears the id to 0; otherwise the id is copied from it; either way this goes
        // through setTaskId, so the bean becomes modified.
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
