/*
 * Holds a tag's id, name, active value, tag type id and an optional TagTypeBean, with modified and
 * new flags that both start true. Every field setter marks the bean modified, and setTagTypeBean
 * keeps the type id in step with the referenced bean.
 */
package net.melrivo.workstyle.torque.bean;

import java.io.Serializable;

public abstract class BaseTagBean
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



    private int tagId;

    public int getTagId()
    {
        return tagId;
    }


    public void setTagId(int v)
    {

        this.tagId = v;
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



    /**
     * Starts at 1 rather than the int default of 0.
     */
    private int active = 1;

    public int getActive()
    {
        return active;
    }


    public void setActive(int v)
    {

        this.active = v;
        setModified(true);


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


    private TagTypeBean aTagTypeBean;

    public void setTagTypeBean(TagTypeBean v)
    {
        // Null clears the type id to 0, else it copies the bean's id; both paths go through
        // setTagTypeId, so the bean turns modified.
        if (v == null)
        {
            setTagTypeId(0);
        }
        else
        {
            setTagTypeId(v.getTagTypeId());
        }
        aTagTypeBean = v;
    }

    public TagTypeBean getTagTypeBean()
    {
        return aTagTypeBean;
    }

}
