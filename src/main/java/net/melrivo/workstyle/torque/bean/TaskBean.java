/*
 * Adds tag-list parsing and tag lookup on top of BaseTaskBean, plus a linked-task list stored
 * without copying.
 */
package net.melrivo.workstyle.torque.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.melrivo.workstyle.torque.Tag;

import org.apache.commons.lang.StringUtils;

public class TaskBean
    extends BaseTaskBean
    implements Serializable
{
    public List<String> getTagAsList()
    {
        if (StringUtils.isBlank(getTagList())) {
            return new ArrayList<String>();
        }

        // Splits on '[', ']' or space and keeps only non-blank pieces; for example "[a] [b c]"
        // gives a, b, c.
        String[] array = getTagList().split("[\\[\\] ]");
        List<String> result = new ArrayList<String>();
        for (String tag : array) {
            if (StringUtils.isNotBlank(tag)) {
                result.add(tag);
            }
        }
        return result;
    }

    public boolean hasTag(String tag)
    {
        return hasTag(getTagList(), tag);
    }

    public static boolean hasTag(String tagList, String tag)
    {
        // Plain substring search for Tag.format(tag); StringUtils.indexOf returns -1 for a null
        // tagList, so that case yields false.
        if (StringUtils.indexOf(tagList, Tag.format(tag)) >= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Tasks linked to this one; TaskManager.get sets it.
     */
    private List<TaskBean> linkedTaskList;

    public List<TaskBean> getLinkedTaskList()
    {
        return linkedTaskList;
    }

    public void setLinkedTaskList(List<TaskBean> linkedTaskList)
    {
        // Keeps the caller's list itself, unlike the base class's collection setters, which copy.
        this.linkedTaskList = linkedTaskList;
    }

}
