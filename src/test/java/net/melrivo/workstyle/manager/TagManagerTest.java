/*
 * Exercises TagManager on the Derby database set up by DataBaseTestCase, with each test running
 * inside the transaction that the base class rolls back afterwards. Tags are created either
 * directly through add or as a side effect of adding tasks whose tagList holds bracketed names.
 * The tests cover duplicate refusal, deleting a tag from every task's tag string, activation
 * state, and tag types falling back to the default type when their type is deleted.
 */
package net.melrivo.workstyle.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import net.melrivo.workstyle.DataBaseTestCase;
import net.melrivo.workstyle.exception.DuplicateException;
import net.melrivo.workstyle.torque.Status;
import net.melrivo.workstyle.torque.Tag;
import net.melrivo.workstyle.torque.TagType;
import net.melrivo.workstyle.torque.bean.TagBean;
import net.melrivo.workstyle.torque.bean.TagTypeBean;
import net.melrivo.workstyle.torque.bean.TaskBean;

import org.junit.Before;
import org.junit.Test;

public class TagManagerTest extends DataBaseTestCase {

    private TagManager manager;

    @Before
    public void setUp() {
        manager = new TagManager(con);
    }

    /**
     * Keeps the order of the list, so an index found with indexOf on the names points at the same
     * tag in that list.
     */
    private static List<String> names(List<TagBean> tags) {
        List<String> names = new ArrayList<String>();
        for (TagBean tag : tags) {
            names.add(tag.getName());
        }
        return names;
    }

    @Test
    public void addRefusesDuplicate() throws Exception {
        TagBean tag = manager.add("java");
        // A tag added by name alone lands in the default tag type.
        assertEquals(TagType.DEFAULT_ID, tag.getTagTypeBean().getTagTypeId());
        try {
            // The second add of the same name must throw DuplicateException; fail() is reached
            // only if it returns.
            manager.add("java");
            fail();
        } catch (DuplicateException e) {
            // duplicate
        }
    }

    @Test
    public void deleteStripsTheTagFromEveryTask() throws Exception {
        TaskManager taskManager = new TaskManager(con);
        TaskBean first = new TaskBean();
        // No tag is added through the manager here, yet "java" is found later, so adding a task
        // with this tag list must create its tag rows.
        first.setTagList("[java][web]");
        first.setStatusId(Status.NORMAL);
        int firstId = taskManager.add(first).getTaskId();
        TaskBean second = new TaskBean();
        second.setTagList("[java]");
        second.setStatusId(Status.NORMAL);
        int secondId = taskManager.add(second).getTaskId();

        // Calls listAll twice and relies on both calls returning the tags in the same order, since
        // the index comes from one list and is used on the other.
        int javaId = manager.listAll().get(names(manager.listAll()).indexOf("java")).getTagId();
        manager.delete(javaId);
        assertEquals("[web]", taskManager.get(firstId).getTagList());
        // Removing the only tag leaves an empty string rather than null.
        assertEquals("", taskManager.get(secondId).getTagList());
        assertFalse(names(manager.listAll()).contains("java"));
    }

    @Test
    public void deleteMatchesTheTagNameLiterally() throws Exception {
        TaskManager taskManager = new TaskManager(con);
        TaskBean task = new TaskBean();
        // Both "+" and "." are regex metacharacters. "v1x0" would also match a pattern in which
        // "." stands for any character, so its survival shows the name is matched as plain text.
        task.setTagList("[c++][v1x0][v1.0]");
        task.setStatusId(Status.NORMAL);
        int taskId = taskManager.add(task).getTaskId();

        manager.delete(manager.listAll().get(names(manager.listAll()).indexOf("c++")).getTagId());
        assertEquals("[v1x0][v1.0]", taskManager.get(taskId).getTagList());
        manager.delete(manager.listAll().get(names(manager.listAll()).indexOf("v1.0")).getTagId());
        assertEquals("[v1x0]", taskManager.get(taskId).getTagList());
    }

    @Test
    public void activityChanges() throws Exception {
        int id = manager.add("old").getTagId();
        // A new tag starts active; each toggle flips the state and returns the updated tag.
        assertEquals(Tag.INACTIVE, manager.toggleActivity(id).getActive());
        assertEquals(Tag.ACTIVE, manager.toggleActivity(id).getActive());
        manager.inactivate(id);
        // list() leaves out inactive tags while listAll() keeps them.
        assertFalse(names(manager.list()).contains("old"));
        assertTrue(names(manager.listAll()).contains("old"));
        manager.activate(id);
        assertTrue(names(manager.list()).contains("old"));
    }

    @Test
    public void deletedTagTypeMovesItsTagsToTheDefaultType() throws Exception {
        TagTypeManager typeManager = new TagTypeManager(con);
        TagTypeBean bean = new TagTypeBean();
        bean.setName("project");
        int typeId = typeManager.add(bean).getTagTypeId();
        int tagId = manager.add("moved").getTagId();
        // updateType returns the tag with its new type id.
        assertEquals(typeId, manager.updateType(tagId, typeId).getTagTypeId());

        typeManager.delete(typeId);
        assertEquals(TagType.DEFAULT_ID, manager.get(tagId).getTagTypeId());
        // After the deletion only one type is listed, the default type the tag fell back to.
        assertEquals(1, typeManager.list().size());
    }
}
