/*
 * Checks that the Struts forms report the expected message keys and arguments when validated, and
 * that the unlinked-task search form turns its fields into a TaskQuery. Each test calls
 * reset(null, null) before setting fields and validate(null, null) after, passing no mapping or
 * request. Messages are matched by key plus the exact argument list through assertMessage, so each
 * expected label and limit is checked along with the key.
 */
package net.melrivo.workstyle.action.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Iterator;

import net.melrivo.workstyle.TaskQuery;
import net.melrivo.workstyle.action.task.rest.AddCommentForm;
import net.melrivo.workstyle.action.task.rest.ChangeStatusForm;
import net.melrivo.workstyle.action.task.rest.EditEstimatedManHourForm;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.junit.Test;

/**
 * Forms validated through Validator, and the TaskQuery that SearchForm builds.
 */
public class FormTest {

    /**
     * Passes as soon as one message in errors has the given key and an argument array equal
     * element by element to values, in the same order and length; otherwise throws an
     * AssertionError listing every error. For example, the comment check needs the label followed
     * by Integer 1000, and a message carrying only the label would not match.
     */
    private static void assertMessage(ActionMessages errors, String key, Object... values) {
        // The no-argument get() walks the messages of every property, so the matching message may
        // sit under any property.
        for (Iterator<?> it = errors.get(); it.hasNext();) {
            ActionMessage message = (ActionMessage) it.next();
            if (message.getKey().equals(key) && Arrays.equals(message.getValues(), values)) {
                return;
            }
        }
        throw new AssertionError(key + " " + Arrays.toString(values) + " not in " + errors);
    }

    @Test
    public void idOfZeroFailsAlongWithTheParentFormsCheck() {
        ChangeStatusForm form = new ChangeStatusForm();
        // After reset the task and status ids are expected to be zero, which the first validation
        // must reject.
        form.reset(null, null);
        ActionErrors errors = form.validate(null, null);
        // Exactly two errors means the status check is reported alongside the task id check, not
        // instead of it.
        assertEquals(2, errors.size());
        assertMessage(errors, "errors.invalid", "タスクID");
        assertMessage(errors, "errors.invalid", "状態");

        form.setTaskId(1);
        form.setStatusId(2);
        // Positive ids 1 and 2 clear both errors.
        assertTrue(form.validate(null, null).isEmpty());
    }

    @Test
    public void blankTagFails() {
        SelectTagForm form = new SelectTagForm();
        form.reset(null, null);
        form.setTaskId(1);
        // A lone space counts as missing, so it gives errors.required rather than errors.invalid.
        form.setTag(" ");
        ActionErrors errors = form.validate(null, null);
        assertEquals(1, errors.size());
        assertMessage(errors, "errors.required", "タグ");
    }

    @Test
    public void overLongCommentFails() {
        AddCommentForm form = new AddCommentForm();
        form.reset(null, null);
        form.setTaskId(1);
        form.setCommentator("me");
        // 1000 characters is the inclusive upper bound. Each of these characters is three bytes in
        // UTF-8, so 1000 of them passing shows the limit counts characters, not bytes.
        form.setComment(StringUtils.repeat("あ", 1000));
        assertTrue(form.validate(null, null).isEmpty());

        form.setComment(StringUtils.repeat("あ", 1001));
        ActionErrors errors = form.validate(null, null);
        assertEquals(1, errors.size());
        // The limit itself is the second message argument, after the field label.
        assertMessage(errors, "errors.maxlength", "コメント", 1000);
    }

    @Test
    public void estimateMustBeANumber() {
        EditEstimatedManHourForm form = new EditEstimatedManHourForm();
        form.reset(null, null);
        form.setTaskId(1);
        // With no estimate set, the rest form reports it as required; text that is not a number is
        // invalid, and a grouping comma with a decimal part is accepted.
        assertMessage(form.validate(null, null), "errors.required", "見積工数");
        form.setEstimatedManHour("abc");
        assertMessage(form.validate(null, null), "errors.invalid", "見積工数");
        form.setEstimatedManHour("1,234.5");
        assertTrue(form.validate(null, null).isEmpty());

        AddForm add = new AddForm();
        add.reset(null, null);
        add.setContents("task");
        // On AddForm the estimate is optional, but a number followed by a unit suffix still fails
        // as invalid.
        assertTrue(add.validate(null, null).isEmpty());
        add.setEstimatedManHour("2時間");
        ActionErrors errors = add.validate(null, null);
        assertEquals(1, errors.size());
        assertMessage(errors, "errors.invalid", "見積工数");
    }

    @Test
    public void searchFormBuildsTheQuery() {
        SearchUnlinkedTaskForm form = new SearchUnlinkedTaskForm();
        form.reset(null, null);
        // The keyword mixes a full-width space (U+3000) and a double ASCII space. Both act as
        // separators and no empty words survive, giving exactly three keywords.
        form.setKeyword("foo　bar  baz");
        form.setUnlinkedTaskId(5);
        TaskQuery query = form.getQuery();
        assertEquals(Arrays.asList("foo", "bar", "baz"), query.getKeywordAsList());
        assertEquals(5, query.getUnlinkedTaskId());
    }
}
