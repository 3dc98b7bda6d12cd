package net.melrivo.workstyle.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class XmlRouteTest extends WebTestCase {

    @Test
    public void tagAddAnswersTheTagAndRejectsADuplicate() throws Exception {
        String tag = post("/tag/rest/add.do", "name", "job1");
        assertEquals("job1", x(tag, "/result/tag/name"));
        assertEquals("0", x(tag, "/result/tag/tagType/@id"));
        assertEquals("標準", x(tag, "/result/tag/tagType"));
        assertEquals("タグ(job1)は既に登録されています。", error(post("/tag/rest/add.do", "name", "job1")));
    }

    @Test
    public void tagChangeTypeToggleActivityAndDelete() throws Exception {
        String tagId = x(post("/tag/rest/add.do", "name", "job2"), "/result/tag/@id");
        String typeId = x(post("/tagType/rest/add.do", "name", "type2"), "/result/tagType/@id");
        assertEquals("type2", x(post("/tag/rest/changeType.do", "tagId", tagId, "tagTypeId", typeId), "/result/tag/tagType"));
        assertEquals("0", x(post("/tag/rest/toggleActivity.do", "tagId", tagId), "/result/tag/@active"));
        String tag = post("/tag/rest/toggleActivity.do", "tagId", tagId);
        assertEquals("1 " + typeId, x(tag, "concat(/result/tag/@active, ' ', /result/tag/tagType/@id)"));

        String id = addTask("job2 task", "tagList", "[job2][keep2]");
        assertTrue(get("/task/search.do?limit=500&tag=job2").contains("view.do?taskId=" + id + "\""));
        ok(post("/tag/rest/delete.do", "tagId", tagId));
        String view = view(id);
        assertFalse(view.contains("value=\"job2\""));
        assertTrue(view.contains("value=\"keep2\""));
        // the saved search, run again, no longer asks for the tag
        assertTrue(post("/task/changeStatusList.do", "taskId", id, "statusId", "1").contains("view.do?taskId=" + id + "\""));
    }

    @Test
    public void tagTypeAddEditChangeStyleAndDelete() throws Exception {
        String added = post("/tagType/rest/add.do", "name", "type3", "styleClass", "s3", "sortOrder", "5");
        String id = x(added, "/result/tagType/@id");
        String stored = "/result/tagTypeList/tagType[@id=" + id + "]";
        String fields = "concat(" + stored + ", ' ', " + stored + "/@styleClass, ' ', " + stored + "/@sortOrder)";
        assertEquals("type3 s3 5", x(added, fields));
        assertEquals("type3b s3 6", x(post("/tagType/rest/edit.do", "tagTypeId", id, "name", "type3b", "sortOrder", "6"), fields));
        assertEquals("type3b s3b 6", x(post("/tagType/rest/changeStyle.do", "tagTypeId", id, "styleClass", "s3b"), fields));

        String tagId = x(post("/tag/rest/add.do", "name", "job3"), "/result/tag/@id");
        post("/tag/rest/changeType.do", "tagId", tagId, "tagTypeId", id);
        ok(post("/tagType/rest/delete.do", "tagTypeId", id));
        assertEquals("0", x(post("/tag/rest/toggleActivity.do", "tagId", tagId), "/result/tag/tagType/@id"));
        assertEquals("指定のタグ種別(" + id + ")が見つかりません。", error(post("/tagType/rest/delete.do", "tagTypeId", id)));
    }

    @Test
    public void taskEditsAnswerTheStoredTask() throws Exception {
        String id = addTask("job4");
        assertEquals("コメントを入力してください。",
                error(post("/task/rest/addComment.do", "taskId", id, "comment", " ", "commentator", "me")));
        String t = post("/task/rest/addComment.do", "taskId", id, "comment", "note4", "commentator", "me");
        assertEquals("note4 me", x(t, "concat(/result/task/comments/comment, ' ', /result/task/comments/comment/@commentator)"));
        assertEquals("job4b", x(post("/task/rest/editContents.do", "taskId", id, "contents", "job4b"), "/result/task/contents"));
        assertEquals("2.5", x(post("/task/rest/editEstimatedManHour.do", "taskId", id, "estimatedManHour", "2.5"),
                "/result/task/estimatedManHour"));
        assertEquals("a4 b4", x(post("/task/rest/editTagList.do", "taskId", id, "tagList", "[a4][b4]"),
                "concat(/result/task/tags/tag[1], ' ', /result/task/tags/tag[2])"));
        t = post("/task/rest/changeStatus.do", "taskId", id, "statusId", "2");
        assertEquals("2 至急", x(t, "concat(/result/task/status/@id, ' ', /result/task/status)"));
        // the last answer is read afresh, so it shows every earlier change as stored
        assertEquals("job4b 2.5 2 1", x(t, "concat(/result/task/contents, ' ', /result/task/estimatedManHour, ' ', "
                + "count(/result/task/tags/tag), ' ', count(/result/task/comments/comment))"));
    }

    @Test
    public void linkedTaskAddLinkAndUnlink() throws Exception {
        String parent = addTask("job5 parent");
        String other = addTask("job5 other");
        String child = post("/task/rest/addLinkedTask.do", "taskId", parent, "contents", "job5 child");
        assertEquals("job5 child", x(child, "/result/task/contents"));
        assertEquals(parent, x(child, "/result/task/linkedTasks/task/@id"));
        String childId = x(child, "/result/task/@id");
        assertTrue(linked(parent, childId));
        ok(post("/task/rest/link.do", "srcTaskId", parent, "destTaskId", other));
        assertTrue(linked(parent, other));
        ok(post("/task/rest/unlink.do", "srcTaskId", other, "destTaskId", parent));
        assertFalse(linked(parent, other));
        assertTrue(linked(parent, childId));
    }

    @Test
    public void taskDeleteAndFileDelete() throws Exception {
        String id = addTask("job6");
        upload("/task/addFile.do", "job6.txt", "data6".getBytes("UTF-8"), "taskId", id);
        String fileId = find(view(id), "name=\"fileId\" value=\"(\\d+)\"");
        Path file = webapp.resolve("WEB-INF/files/" + fileId + ".txt");
        assertTrue(Files.exists(file));
        ok(post("/task/rest/deleteFile.do", "fileId", fileId));
        assertFalse(view(id).contains("fileId"));
        assertFalse(Files.exists(file));
        ok(post("/task/rest/delete.do", "taskId", id));
        assertEquals("指定のタスク(" + id + ")が見つかりません。",
                error(post("/task/rest/editContents.do", "taskId", id, "contents", "x")));
    }

    @Test
    public void valuesAreEscaped() throws Exception {
        String v = "a<b & \"c\"";
        String t = post("/task/rest/addComment.do", "taskId", addTask(v), "comment", v, "commentator", v);
        assertEquals(v + v + v, x(t, "concat(/result/task/contents, /result/task/comments/comment, "
                + "/result/task/comments/comment/@commentator)"));
        assertEquals(v + "<&\"", x(post("/tagType/rest/add.do", "name", v, "styleClass", "<&\""),
                "concat(/result/tagType, /result/tagType/@styleClass)"));
        assertEquals(v, x(post("/tag/rest/add.do", "name", v), "/result/tag/name"));
        assertEquals("タグ(" + v + ")は既に登録されています。", error(post("/tag/rest/add.do", "name", v)));
    }

    @Test
    public void validationErrorAnswersInXmlAndChangesNothing() throws Exception {
        String id = addTask("rule");
        assertEquals("タスクを入力してください。", error(post("/task/rest/editContents.do", "taskId", id, "contents", "")));
        assertEquals("タスクIDが正しくありません。", error(post("/task/rest/editContents.do", "contents", "other")));
        assertTrue(view(id).contains(">rule</td>"));
    }

    private static String addTask(String contents, String... more) throws Exception {
        String[] params = new String[more.length + 2];
        params[0] = "contents";
        params[1] = contents;
        System.arraycopy(more, 0, params, 2, more.length);
        return find(post("/task/add.do", params), "<h1>タスク (\\d+)</h1>");
    }

    private static String view(String taskId) throws Exception {
        return get("/task/view.do?taskId=" + taskId);
    }

    private static boolean linked(String taskId, String other) throws Exception {
        return view(taskId).contains("name=\"destTaskId\" value=\"" + other + "\"");
    }

    private static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        assertTrue(regex, m.find());
        return m.group(1);
    }

    private static Document xml(String body) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(body)));
    }

    private static String x(String body, String xpath) throws Exception {
        return XPathFactory.newInstance().newXPath().evaluate(xpath, xml(body));
    }

    private static String error(String body) throws Exception {
        return x(body, "/error/message");
    }

    private static void ok(String body) throws Exception {
        assertEquals(body, "result", xml(body).getDocumentElement().getNodeName());
    }
}
