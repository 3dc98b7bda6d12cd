/*
 * Drives the web pages over HTTP through the get, post, upload and open helpers of WebTestCase,
 * then checks the returned HTML for expected text. Tasks are added through the add page and their
 * ids are read back from the detail heading, which the other requests then use as parameters.
 * Contents strings differ from test to test and the searches filter on them; checks on stored
 * files compare counts before and after an action instead of assuming an empty directory.
 */
package net.melrivo.workstyle.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The pages, each driven over HTTP as a browser would.
 */
public class PageTest extends WebTestCase {

    /**
     * Fails with the regex as its message when nothing matches; otherwise returns capture group 1
     * of the first match, so every regex passed in needs a capture group.
     */
    private static String find(String regex, String page) {
        Matcher matcher = Pattern.compile(regex).matcher(page);
        assertTrue(regex, matcher.find());
        return matcher.group(1);
    }

    /** Adds a task and returns its detail page. */
    private static String add(String contents, String tagList, String statusId) throws Exception {
        return post("/task/add.do", "contents", contents, "tagList", tagList, "statusId", statusId);
    }

    private static String id(String viewPage) {
        // Reads the task id from the detail page heading.
        return find("<h1>タスク (\\d+)</h1>", viewPage);
    }

    private static String view(String id) throws Exception {
        return get("/task/view.do?taskId=" + id);
    }

    /**
     * listFiles returns null when the directory does not exist, and that counts as zero stored
     * files.
     */
    private static int storedFiles() throws Exception {
        java.io.File[] files = webapp.resolve("WEB-INF/files").toFile().listFiles();
        return files == null ? 0 : files.length;
    }

    @Test
    public void taskListFiltersOrdersAndPages() throws Exception {
        String a = id(add("search one", "[s1]", "1"));
        String b = id(add("search two", "[s1][s2]", "6"));
        String c = id(add("search three", "", "3"));
        // "search one" contains neither "t" nor the text "search t", so it drops out whether the
        // keyword is split at the space or not.
        String page = get("/task/search.do?keyword=search+t");
        assertTrue(page.contains("search two") && page.contains("search three"));
        assertFalse(page.contains("search one"));
        page = get("/task/search.do?keyword=search&status=6");
        // Only b was added with status 6, and the page also shows the label of that status.
        assertTrue(page.contains("search two") && page.contains("完了"));
        assertFalse(page.contains("search three"));
        page = get("/task/search.do?tag=s2");
        // The tag filter keeps only b, whose tags are rendered as spans.
        assertTrue(page.contains("search two") && page.contains("<span class=\"tag\">s2</span>"));
        assertFalse(page.contains("search one"));
        page = get("/task/search.do?keyword=search&excludeTag=s2");
        assertTrue(page.contains("search one") && page.contains("search three"));
        assertFalse(page.contains("search two"));
        // Order 4 with limit 1 and offset 1 shows only the middle task b, while the total still
        // counts all 3 matches.
        page = get("/task/search.do?keyword=search&order=4&limit=1&offset=1");
        assertTrue(page.contains("全 3 件") && page.contains("search two"));
        assertFalse(page.contains("search three") || page.contains("search one"));
        // The list page also carries the add form, recognised by its contents field.
        assertTrue(page.contains("name=\"contents\""));
        // Task ids rise in the order the tasks were added.
        assertTrue(Integer.parseInt(a) < Integer.parseInt(b) && Integer.parseInt(b) < Integer.parseInt(c));
    }

    @Test
    public void addTaskShowsEverythingOnTheDetailPage() throws Exception {
        // A multipart add carries the file along with the fields; the tag longer than twenty
        // characters must come back whole.
        String page = upload("/task/add.do", "memo.txt", "memo".getBytes(), "contents", "新しいタスク",
                "estimatedManHour", "2.5", "statusId", "2", "tagList", "[新規][web][a-tag-longer-than-twenty-chars]",
                "comment", "最初のコメント", "commentator", "山田");
        // The third text is the label expected for status id 2.
        for (String text : new String[] {"新しいタスク", "2.5", "至急", "新規", "a-tag-longer-than-twenty-chars", "最初のコメント", "山田", "memo.txt"}) {
            assertTrue(text, page.contains(text));
        }
        // A tag first used on a task also shows up on the tag list page.
        assertTrue(get("/tag/list.do").contains("<td>新規</td>"));
    }

    @Test
    public void detailShowsLinkedTasksAndUnknownIdShowsNotFound() throws Exception {
        String parent = id(add("parent task", "", "3"));
        String child = id(add("child task", "", "3"));
        post("/task/rest/link.do", "srcTaskId", parent, "destTaskId", child);
        // The linked task is listed on the parent's page as its id, a colon and its contents.
        assertTrue(view(parent).contains(child + ": child task"));
        String page = view("99999");
        // An unknown id gives a not-found message page with no exception text in it.
        assertTrue(page.contains("指定のタスク(99999)が見つかりません。"));
        assertFalse(page.contains("Exception"));
    }

    @Test
    public void editOpensFilledFormAndSaves() throws Exception {
        String id = id(add("before edit", "[e1]", "3"));
        String form = get("/task/openEditForm.do?taskId=" + id);
        // The edit form is prefilled: contents as the textarea body and the tag list as an input
        // value.
        assertTrue(form.contains(">before edit</textarea>") && form.contains("value=\"[e1]\""));
        String page = upload("/task/edit.do", "edit.txt", "e".getBytes(), "taskId", id,
                "contents", "after edit", "statusId", "4", "tagList", "[e2]",
                "comment", "編集しました", "commentator", "佐藤");
        // The edit replaces contents, status and tags, and also adds a comment and a file; the old
        // contents must be gone.
        assertTrue(page.contains("after edit") && page.contains("保留") && page.contains("e2"));
        assertTrue(page.contains("編集しました") && page.contains("edit.txt"));
        assertFalse(page.contains("before edit"));
    }

    @Test
    public void changeStatusFromDetailAndList() throws Exception {
        String id = id(add("status task", "", "3"));
        // changeStatus answers with the detail page, where the new status is the selected option.
        assertTrue(post("/task/changeStatus.do", "taskId", id, "statusId", "5")
                .contains("selected>レビュー"));
        // changeStatusList answers with the task list page instead; the detail view then confirms
        // the status was saved.
        assertTrue(post("/task/changeStatusList.do", "taskId", id, "statusId", "6").contains("<h1>タスク一覧</h1>"));
        assertTrue(view(id).contains("selected>完了"));
    }

    @Test
    public void deleteRemovesTheTaskWithItsCommentsFilesAndLinks() throws Exception {
        int before = storedFiles();
        String other = id(add("stays", "", "3"));
        String id = id(upload("/task/add.do", "gone.txt", "x".getBytes(), "contents", "to be deleted",
                "statusId", "3", "comment", "c", "commentator", "d"));
        post("/task/rest/link.do", "srcTaskId", other, "destTaskId", id);
        // Exactly one file was stored by the upload, and the count returns to its old value once
        // the task is deleted.
        assertEquals(before + 1, storedFiles());
        assertFalse(post("/task/delete.do", "taskId", id).contains("to be deleted"));
        assertTrue(view(id).contains("が見つかりません。"));
        // The link from the other task must not keep showing the deleted task.
        assertFalse(view(other).contains("to be deleted"));
        assertEquals(before, storedFiles());
    }

    @Test
    public void addAndRemoveTagAndRefuseBlankTag() throws Exception {
        String id = id(add("tagged", "", "3"));
        assertTrue(post("/task/addTag.do", "taskId", id, "tag", "付けたタグ").contains("<li>付けたタグ"));
        assertFalse(post("/task/deleteTag.do", "taskId", id, "tag", "付けたタグ").contains("<li>付けたタグ"));
        post("/task/addTag.do", "taskId", id, "tag", "kept");
        // A blank tag is refused with the required message, and the next checks confirm it was
        // never stored.
        assertTrue(post("/task/addTag.do", "taskId", id, "tag", " ").contains("タグを入力してください。"));
        assertTrue(view(id).contains("<li>kept <form"));
        assertFalse(view(id).contains("[ ]"));
    }

    @Test
    public void attachDownloadAndDeleteFile() throws Exception {
        String id = id(add("with file", "", "3"));
        // The bytes include 0 and 255, so the download must round-trip binary data unchanged.
        byte[] data = {0, 1, 2, (byte) 255};
        String page = upload("/task/addFile.do", "資料.bin", data, "taskId", id);
        String fileId = find("fileId=(\\d+)", page);
        HttpURLConnection download = open("/downloadFile.do?fileId=" + fileId);
        assertArrayEquals(data, readBytes(download));
        // HttpURLConnection decodes header values as ISO-8859-1, so re-encoding to those bytes and
        // reading them as UTF-8 recovers a file name that the server sent as raw UTF-8.
        String disposition = new String(download.getHeaderField("Content-Disposition")
                .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        assertEquals("attachment; filename=\"資料.bin\"", disposition);
        assertFalse(post("/task/deleteFile.do", "taskId", id, "fileId", fileId).contains("資料.bin"));
        // After deletion the download link gives the not-found message instead of the file.
        assertTrue(get("/downloadFile.do?fileId=" + fileId).contains("が見つかりません。"));
    }

    @Test
    public void tagPageActivatesChangesTypeAndDeletes() throws Exception {
        String id = id(add("tag page", "[管理タグ]", "3"));
        String page = get("/tag/list.do");
        // Takes the id from the table cell just before the tag's name cell.
        String tagId = find("<td>(\\d+)</td>\\s*<td>管理タグ</td>", page);
        // (?s) lets "." cross line breaks, and the lazy .*? ties the status cell to the nearest
        // one after the tag's name.
        assertTrue(post("/tag/inactivate.do", "tagId", tagId).matches("(?s).*<td>管理タグ</td>.*?<td>無効.*"));
        assertTrue(post("/tag/activate.do", "tagId", tagId).matches("(?s).*<td>管理タグ</td>.*?<td>有効.*"));
        // The rest endpoint's response carries the new type's id in an attribute.
        String typeId = find("tagType id=\"(\\d+)\"", post("/tagType/rest/add.do", "name", "工程", "styleClass", "p", "sortOrder", "1"));
        page = post("/tag/changeType.do", "tagId", tagId, "tagTypeId", typeId);
        assertTrue(page.matches("(?s).*<td>管理タグ</td>\\s*<td>工程.*"));

        get("/task/search.do?tag=" + java.net.URLEncoder.encode("管理タグ", "UTF-8"));
        // Deleting the tag removes it from the tag list and from the task's detail page.
        assertFalse(post("/tag/delete.do", "tagId", tagId).contains("管理タグ"));
        assertFalse(view(id).contains("管理タグ"));
        // The list page after a status change no longer offers the deleted tag as an input value.
        assertFalse(post("/task/changeStatusList.do", "taskId", id, "statusId", "3").contains("value=\"管理タグ\""));
    }

    @Test
    public void tagTypePageListsTypes() throws Exception {
        post("/tagType/rest/add.do", "name", "種別一覧", "styleClass", "s", "sortOrder", "2");
        String page = get("/tagType/list.do");
        // The default type is listed alongside the newly added one.
        assertTrue(page.contains("<td>標準</td>") && page.contains("<td>種別一覧</td>"));
    }

    @Test
    public void unlinkedListLeavesOutTheTaskAndItsLinks() throws Exception {
        String a = id(add("unlinked parent", "", "3"));
        String b = id(add("unlinked linked", "", "3"));
        add("unlinked free", "", "3");
        // The link is made from b to a, yet the unlinked search for a still leaves b out, along
        // with a itself.
        post("/task/rest/link.do", "srcTaskId", b, "destTaskId", a);
        String page = get("/task/searchUnlinked.do?unlinkedTaskId=" + a);
        assertTrue(page.contains("unlinked free"));
        assertFalse(page.contains("unlinked linked") || page.contains("unlinked parent"));
    }

    @Test
    public void contentsAreEscapedOnListAndDetail() throws Exception {
        // The markup and the ampersand must reach both the list page and the detail page as
        // escaped text, never as live tags.
        String id = id(add("<b>bold</b> & more", "", "3"));
        String escaped = "&lt;b&gt;bold&lt;/b&gt; &amp; more";
        for (String page : new String[] {get("/task/search.do?keyword=bold"), view(id)}) {
            assertTrue(page.contains(escaped));
            assertFalse(page.contains("<b>bold"));
        }
    }
}
