/*
 * Holds a status row's id, name, sort order and image string, plus a list of TaskBean objects,
 * with modified and new flags that both start true. Every scalar setter marks the bean modified;
 * the list setter does not.
 */
package net.melrivo.workstyle.torque.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseStatusBean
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



    private int sortOrder = 0;

    public int getSortOrder()
    {
        return sortOrder;
    }


    public void setSortOrder(int v)
    {

        this.sortOrder = v;
        setModified(true);


    }



    private String image;

    public String getImage()
    {
        return image;
    }


    public void setImage(String v)
    {

        this.image = v;
        setModified(true);


    }




    protected List<TaskBean> collTaskBeans;

    /**
     * Returns the stored list itself, or null if it was never set or was set to null, so edits
     * through it change this bean's list.
     */
    public List<TaskBean> getTaskBeans()
    {
        return collTaskBeans;
    }


    public void setTaskBeans(List<TaskBean> v)
    {
        if (v == null)
        {
            this.collTaskBeans = null;
        }
        else
        {
            // Shallow copy: later changes to the caller's list are not seen here, but the TaskBean
            // objects are shared.
            this.collTaskBeans = new ArrayList<TaskBean>(v);
        }
    }

}
