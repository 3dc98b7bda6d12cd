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
        String tag = post("/tag/rest/add.do", "name", "item1");
        assertEquals("item1", evaluate(tag, "/result/tag/name"));
        assertEquals("0", evaluate(tag, "/result/tag/tagType/@id"));
        assertEquals("標準", evaluate(tag, "/result/tag/tagType"));
        assertEquals("タグ(item1)は既に登録されています。", error(post("/tag/rest/add.do", "name", "item1")));
    }

    @Test
    public void tagChangeTypeToggleActivityAndDelete() throws Exception {
        String tagId = evaluate(post("/tag/rest/add.do", "name", "item2"), "/result/tag/@id");
        String typeId = evaluate(post("/tagType/rest/add.do", "name", "type2"), "/result/tagType/@id");
        assertEquals("type2", evaluate(post("/tag/rest/changeType.do", "tagId", tagId, "tagTypeId", typeId), "/result/tag/tagType"));
        assertEquals("0", evaluate(post("/tag/rest/toggleActivity.do", "tagId", tagId), "/result/tag/@active"));
        String tag = post("/tag/rest/toggleActivity.do", "tagId", tagId);
        assertEquals("1 " + typeId, evaluate(tag, "concat(/result/tag/@active, ' ', /result/tag/tagType/@id)"));

        String id = addTask("item2 task", "tagList", "[item2][keep2]");
        assertTrue(get("/task/search.do?limit=500&tag=item2").contains("view.do?taskId=" + id + "\""));
        ok(post("/tag/rest/delete.do", "tagId", tagId));
        String view = view(id);
        assertFalse(view.contains("value=\"item2\""));
        assertTrue(view.contains("value=\"keep2\""));
        // the saved search, run again, no longer asks for the tag
        assertTrue(post("/task/changeStatusList.do", "taskId", id, "statusId", "1").contains("view.do?taskId=" + id + "\""));
    }

    @Test
    public void tagTypeAddEditChangeStyleAndDelete() throws Exception {
        String added = post("/tagType/rest/add.do", "name", "type3", "styleClass", "s3", "sortOrder", "5");
        String id = evaluate(added, "/result/tagType/@id");
        String stored = "/result/tagTypeList/tagType[@id=" + id + "]";
        String fields = "concat(" + stored + ", ' ', " + stored + "/@styleClass, ' ', " + stored + "/@sortOrder)";
        assertEquals("type3 s3 5", evaluate(added, fields));
        assertEquals("type3b s3 6", evaluate(post("/tagType/rest/edit.do", "tagTypeId", id, "name", "type3b", "sortOrder", "6"), fields));
        assertEquals("type3b s3b 6", evaluate(post("/tagType/rest/changeStyle.do", "tagTypeId", id, "styleClass", "s3b"), fields));

        String tagId = evaluate(post("/tag/rest/add.do", "name", "item3"), "/result/tag/@id");
        post("/tag/rest/changeType.do", "tagId", tagId, "tagTypeId", id);
        ok(post("/tagType/rest/delete.do", "tagTypeId", id));
        assertEquals("0", evaluate(post("/tag/rest/toggleActivity.do", "tagId", tagId), "/result/tag/tagType/@id"));
        assertEquals("指定のタグ種別(" + id + ")が見つかりません。", error(post("/tagType/rest/delete.do", "tagTypeId", id)));
    }

    @Test
    public void taskEditsAnswerTheStoredTask() throws Exception {
        String id = addTask("item4");
        assertEquals("コメントを入力してください。",
                error(post("/task/rest/addComment.do", "taskId", id, "comment", " ", "commentator", "me")));
        String answer = post("/task/rest/addComment.do", "taskId", id, "comment", "note4", "commentator", "me");
        assertEquals("note4 me", evaluate(answer, "concat(/result/task/comments/comment, ' ', /result/task/comments/comment/@commentator)"));
        assertEquals("item4b", evaluate(post("/task/rest/editContents.do", "taskId", id, "contents", "item4b"), "/result/task/contents"));
        assertEquals("2.5", evaluate(post("/task/rest/editEstimatedManHour.do", "taskId", id, "estimatedManHour", "2.5"),
                "/result/task/estimatedManHour"));
        assertEquals("a4 b4", evaluate(post("/task/rest/editTagList.do", "taskId", id, "tagList", "[a4][b4]"),
                "concat(/result/task/tags/tag[1], ' ', /result/task/tags/tag[2])"));
        answer = post("/task/rest/changeStatus.do", "taskId", id, "statusId", "2");
        assertEquals("2 至急", evaluate(answer, "concat(/result/task/status/@id, ' ', /result/task/status)"));
        // the last answer is read afresh, so it shows every earlier change as stored
        assertEquals("item4b 2.5 2 1", evaluate(answer, "concat(/result/task/contents, ' ', /result/task/estimatedManHour, ' ', "
                + "count(/result/task/tags/tag), ' ', count(/result/task/comments/comment))"));
    }

    @Test
    public void linkedTaskAddLinkAndUnlink() throws Exception {
        String parent = addTask("item5 parent");
        String other = addTask("item5 other");
        String child = post("/task/rest/addLinkedTask.do", "taskId", parent, "contents", "item5 child");
        assertEquals("item5 child", evaluate(child, "/result/task/contents"));
        assertEquals(parent, evaluate(child, "/result/task/linkedTasks/task/@id"));
        String childId = evaluate(child, "/result/task/@id");
        assertTrue(linked(parent, childId));
        ok(post("/task/rest/link.do", "srcTaskId", parent, "destTaskId", other));
        assertTrue(linked(parent, other));
        ok(post("/task/rest/unlink.do", "srcTaskId", other, "destTaskId", parent));
        assertFalse(linked(parent, other));
        assertTrue(linked(parent, childId));
    }

    @Test
    public void taskDeleteAndFileDelete() throws Exception {
        String id = addTask("item6");
        upload("/task/addFile.do", "item6.txt", "data6".getBytes("UTF-8"), "taskId", id);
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
        String value = "a<b & \"c\"";
        String answer = post("/task/rest/addComment.do", "taskId", addTask(value), "comment", value, "commentator", value);
        assertEquals(value + value + value, evaluate(answer, "concat(/result/task/contents, /result/task/comments/comment, "
                + "/result/task/comments/comment/@commentator)"));
        assertEquals(value + "<&\"", evaluate(post("/tagType/rest/add.do", "name", value, "styleClass", "<&\""),
                "concat(/result/tagType, /result/tagType/@styleClass)"));
        assertEquals(value, evaluate(post("/tag/rest/add.do", "name", value), "/result/tag/name"));
        assertEquals("タグ(" + value + ")は既に登録されています。", error(post("/tag/rest/add.do", "name", value)));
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

    private static String evaluate(String body, String xpath) throws Exception {
        return XPathFactory.newInstance().newXPath().evaluate(xpath, xml(body));
    }

    private static String error(String body) throws Exception {
        return evaluate(body, "/error/message");
    }

    private static void ok(String body) throws Exception {
        assertEquals(body, "result", xml(body).getDocumentElement().getNodeName());
    }
}
