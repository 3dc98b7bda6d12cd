/*
 * Holds a tag type's id, name, style class and sort order, plus a list of TagBean objects, with
 * modified and new flags that start true. The scalar setters mark the bean modified; setTagBeans
 * replaces the list without touching either flag.
 */
package net.melrivo.workstyle.torque.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseTagTypeBean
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



    private int tagTypeId;

    public int getTagTypeId()
    {
        return tagTypeId;
    }


    public void setTagTypeId(int v)
    {

        this.tagTypeId = v;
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



    private String styleClass;

    public String getStyleClass()
    {
        return styleClass;
    }


    public void setStyleClass(String v)
    {

        this.styleClass = v;
        setModified(true);


    }



    /**
     * No initializer, so it reads 0 until set.
     */
    private int sortOrder;

    public int getSortOrder()
    {
        return sortOrder;
    }


    public void setSortOrder(int v)
    {

        this.sortOrder = v;
        setModified(true);


    }




    protected List<TagBean> collTagBeans;

    /**
     * Gives back the held list directly, or null when none has been set.
     */
    public List<TagBean> getTagBeans()
    {
        return collTagBeans;
    }


    public void setTagBeans(List<TagBean> v)
    {
        if (v == null)
        {
            this.collTagBeans = null;
        }
        else
        {
            // Copies the elements into a fresh ArrayList, so later adds or removes on the argument
            // do not reach this bean.
            this.collTagBeans = new ArrayList<TagBean>(v);
        }
    }

}
