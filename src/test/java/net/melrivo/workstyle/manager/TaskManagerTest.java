/*
 * Exercises TaskManager and FileManager against the Derby database of DataBaseTestCase, each test
 * inside a transaction rolled back afterwards. Small helpers build tasks, comments and attached
 * files, and reduce result lists to task ids so that order can be compared. The tests cover each
 * search condition, ordering and paging through Pager, attached files stored both as rows and on
 * disk under the test class's Derby home, status fallback, symmetric links, and the cascade that a
 * task deletion must carry out over comments, files and links.
 */
package net.melrivo.workstyle.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.melrivo.commons.lang.Pager;
import net.melrivo.workstyle.DataBaseTestCase;
import net.melrivo.workstyle.FileData;
import net.melrivo.workstyle.TaskQuery;
import net.melrivo.workstyle.exception.NotFoundException;
import net.melrivo.workstyle.torque.Status;
import net.melrivo.workstyle.torque.TaskCommentPeer;
import net.melrivo.workstyle.torque.bean.AttachedFileBean;
import net.melrivo.workstyle.torque.bean.TaskBean;
import net.melrivo.workstyle.torque.bean.TaskCommentBean;

import org.apache.torque.util.Criteria;
import org.junit.Before;
import org.junit.Test;

public class TaskManagerTest extends DataBaseTestCase {

    private TaskManager manager;

    @Before
    public void setUp() {
        manager = new TaskManager(con);
    }

    /**
     * Adds a task with the given contents, tag string and status id, returning the bean that add
     * gives back, which carries the new task id.
     */
    private TaskBean add(String contents, String tagList, int statusId) throws Exception {
        TaskBean task = new TaskBean();
        task.setContents(contents);
        task.setTagList(tagList);
        task.setStatusId(statusId);
        return manager.add(task);
    }

    /**
     * Keeps the result order, so equality with a list of ids also checks ordering.
     */
    private static List<Integer> ids(List<TaskBean> tasks) {
        List<Integer> ids = new ArrayList<Integer>();
        for (TaskBean task : tasks) {
            ids.add(task.getTaskId());
        }
        return ids;
    }

    /**
     * Passes no pager, so the test sees every match rather than one page.
     */
    private List<Integer> search(TaskQuery query) throws Exception {
        return ids(manager.search(query, null));
    }

    /**
     * The directory sits under this test class's Derby home and ends with a separator, so the
     * stored file name can be appended directly; the data is the text's bytes in the platform
     * charset.
     */
    private static FileData fileData(String name, String text) {
        FileData file = new FileData();
        file.setName(name);
        file.setDirPath(dir.getPath() + File.separator + "files" + File.separator);
        file.setData(text.getBytes());
        return file;
    }

    /**
     * Every comment made here carries the same commentator, so only its contents tell comments
     * apart.
     */
    private static TaskCommentBean comment(String contents) {
        TaskCommentBean comment = new TaskCommentBean();
        comment.setContents(contents);
        comment.setCommentator("tester");
        return comment;
    }

    @Test
    public void searchAppliesEachCondition() throws Exception {
        int a = add("alpha report", "[java][web]", Status.ON_GOING).getTaskId();
        int b = add("beta", "[java]", Status.FINISHED).getTaskId();
        int c = add("gamma alpha", null, Status.PENDING).getTaskId();

        TaskQuery query = new TaskQuery();
        // The default order puts b last though it was added second, so results are not simply in
        // id order.
        assertEquals(Arrays.asList(a, c, b), search(query));
        query.setKeyword("alpha");
        assertEquals(Arrays.asList(a, c), search(query));
        // A full-width space splits the keyword into two words that must both match, and only a
        // holds both "alpha" and "report".
        query.setKeyword("alpha\u3000report");
        assertEquals(Arrays.asList(a), search(query));
        query.setKeyword("web");
        // "web" appears only in a's tag list, so keywords are matched against tags as well as
        // contents.
        assertEquals(Arrays.asList(a), search(query));
        query.setKeyword(String.valueOf(b));
        // A keyword that is a task's id finds that task.
        assertEquals(Arrays.asList(b), search(query));

        query = new TaskQuery();
        query.setTag(new ArrayList<String>(Arrays.asList("java", "web")));
        // Listed tags must all be present: b has java but not web, so only a remains.
        assertEquals(Arrays.asList(a), search(query));
        query = new TaskQuery();
        query.setExcludeTag(Arrays.asList("web"));
        // Excluding web drops only a; c, which has no tags at all, is kept.
        assertEquals(Arrays.asList(c, b), search(query));
        query = new TaskQuery();
        // The listed statuses are alternatives, so tasks in either status match.
        query.setStatus(Arrays.asList(Status.FINISHED, Status.PENDING));
        assertEquals(Arrays.asList(c, b), search(query));
        query = new TaskQuery();
        // A start date one minute ahead excludes all three tasks, which were created just now.
        query.setDateFrom(new Date(System.currentTimeMillis() + 60000));
        assertEquals(0, search(query).size());

        manager.link(a, b);
        query = new TaskQuery();
        query.setUnlinkedTaskId(a);
        // Once a and b are linked, the unlinked search for a leaves out both a itself and b,
        // leaving only c.
        assertEquals(Arrays.asList(c), search(query));
    }

    @Test
    public void searchOrdersAndPages() throws Exception {
        int a = add("a", null, Status.FINISHED).getTaskId();
        int b = add("b", null, Status.ON_GOING).getTaskId();
        int c = add("c", null, Status.NORMAL).getTaskId();
        TaskQuery query = new TaskQuery();
        query.setOrder(4);
        Pager pager = new Pager();
        pager.setLimit(2);
        pager.setOffset(1);
        // With offset 1 and limit 2 the page skips the first row and returns b then a, so order 4
        // puts c first out of the three; the pager's row count still reports all 3 matches.
        assertEquals(Arrays.asList(b, a), ids(manager.search(query, pager)));
        assertEquals(3, pager.getRowCount());
        query.setOrder(2);
        // Order 2 sorts the same three tasks as a, c, b.
        assertEquals(Arrays.asList(a, c, b), search(query));
    }

    @Test
    public void addWithFileStoresItAndDeleteRemovesEverything() throws Exception {
        TaskBean task = new TaskBean();
        task.setContents("with file");
        task.setStatusId(Status.NORMAL);
        int id = manager.add(task, fileData("memo.txt", "hello")).getTaskId();
        int other = add("other", null, Status.NORMAL).getTaskId();
        // Adds the comment "first" through update, with null as the third argument.
        manager.update(manager.get(id), comment("first"), null);
        manager.link(other, id);

        TaskBean stored = manager.get(id);
        // The status name is read through the related status bean.
        assertEquals("通常", stored.getStatusBean().getName());
        assertEquals("first", stored.getTaskCommentBeans().get(0).getContents());
        // The link was made from other to id, yet it shows on id's side as well.
        assertEquals(Arrays.asList(other), ids(stored.getLinkedTaskList()));
        AttachedFileBean attached = stored.getAttachedFileBeans().get(0);
        assertEquals("memo.txt", attached.getName());
        File onDisk = new File(attached.getPath());
        // The file on disk is named by its file id plus the extension of the uploaded name, e.g. a
        // file id of 3 with "memo.txt" gives "3.txt".
        assertEquals(attached.getFileId() + ".txt", onDisk.getName());
        assertArrayEquals("hello".getBytes(),
                new FileManager(con).getFile(attached.getFileId()).getData());

        manager.delete(id);
        try {
            manager.get(id);
            fail();
        } catch (NotFoundException e) {
            // deleted
        }
        // Deletion must also remove the stored file, the comment rows and the link seen from the
        // other task, each checked below.
        assertFalse(onDisk.exists());
        Criteria criteria = new Criteria();
        criteria.add(TaskCommentPeer.TASK_ID, id);
        assertEquals(0, TaskCommentPeer.doSelect(criteria, con).size());
        assertEquals(0, manager.get(other).getLinkedTaskList().size());
    }

    @Test
    public void getFileOfMissingRowOrMissingFileIsNotFound() throws Exception {
        TaskBean task = new TaskBean();
        task.setStatusId(Status.NORMAL);
        int id = manager.add(task, fileData("gone.bin", "x")).getTaskId();
        AttachedFileBean attached = manager.get(id).getAttachedFileBeans().get(0);
        // The row stays while its file is removed from disk, so the first lookup hits a row whose
        // file is missing.
        assertTrue(new File(attached.getPath()).delete());
        // The second id, 100 above the real one, is expected to have no row; both cases must end
        // in NotFoundException.
        for (int fileId : new int[] {attached.getFileId(), attached.getFileId() + 100}) {
            try {
                new FileManager(con).getFile(fileId);
                fail();
            } catch (NotFoundException e) {
                // missing
            }
        }
    }

    @Test
    public void unknownStatusFallsBackOnAddAndIsIgnoredOnUpdateStatus() throws Exception {
        int id = add("x", null, 99).getTaskId();
        // An unknown status id on add is stored as status id 7.
        assertEquals(7, manager.get(id).getStatusId());
        manager.updateStatus(id, Status.REVIEW);
        // An unknown status on updateStatus leaves the previous status in place instead of
        // applying a fallback.
        manager.updateStatus(id, 99);
        assertEquals(Status.REVIEW, manager.get(id).getStatusId());
    }

    @Test
    public void linkIgnoresSelfAndExistingLinksAndUnlinkEitherDirection() throws Exception {
        int a = add("a", null, Status.NORMAL).getTaskId();
        int b = add("b", null, Status.NORMAL).getTaskId();
        // Linking a task to itself adds nothing.
        manager.link(a, a);
        assertEquals(0, manager.get(a).getLinkedTaskList().size());
        manager.link(a, b);
        manager.link(b, a);
        // The reverse link b to a is not stored a second time, so a still has a single linked
        // task.
        assertEquals(Arrays.asList(b), ids(manager.get(a).getLinkedTaskList()));
        // Unlinking with the ids in the opposite order still removes the link.
        manager.unlink(b, a);
        assertEquals(0, manager.get(a).getLinkedTaskList().size());
    }

    @Test
    public void searchDetailAttachesCommentsOldestFirst() throws Exception {
        int a = add("detail", null, Status.NORMAL).getTaskId();
        add("detail too", null, Status.NORMAL);
        manager.addComment(a, comment("first"));
        // The pause gives the two comments distinct timestamps, so oldest-first order is decided
        // by the clock.
        Thread.sleep(20);
        manager.addComment(a, comment("second"));
        TaskQuery query = new TaskQuery();
        query.setKeyword("detail");
        List<TaskBean> tasks = manager.searchDetail(query, null);
        List<TaskCommentBean> comments = tasks.get(0).getTaskCommentBeans();
        assertEquals("first", comments.get(0).getContents());
        assertEquals("second", comments.get(1).getContents());
        // A task with no comments gets an empty list rather than null.
        assertEquals(0, tasks.get(1).getTaskCommentBeans().size());
    }
}
