/*
 * Manages tag rows through Torque peer classes on one JDBC connection given at construction, which
 * every method uses and none opens or closes. Adding inserts active tags of the default type, then
 * re-reads them through the same joined lookup that get, the updates and delete use, so returned
 * beans carry the tag type. Listing orders tags by type sort order, type name and tag name, with
 * or without an active-only filter. Deleting strips the tag from each matching task's tag list
 * string before removing the tag row.
 */
package net.melrivo.workstyle.manager;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import net.melrivo.workstyle.exception.DuplicateException;
import net.melrivo.workstyle.exception.NotFoundException;
import net.melrivo.workstyle.torque.Tag;
import net.melrivo.workstyle.torque.TagPeer;
import net.melrivo.workstyle.torque.TagType;
import net.melrivo.workstyle.torque.TagTypePeer;
import net.melrivo.workstyle.torque.Task;
import net.melrivo.workstyle.torque.TaskPeer;
import net.melrivo.workstyle.torque.bean.TagBean;

import org.apache.torque.TorqueException;
import org.apache.torque.util.Criteria;

public class TagManager {
  private Connection con = null;

  public TagManager(Connection con) {
    this.con = con;
  }

  public TagBean add(String tag) throws DuplicateException, TorqueException {
    // Any row returned by the name lookup makes this a duplicate, so nothing is inserted.
    if (TagPeer.doSelectByName(tag, con).size() > 0) {
      throw new DuplicateException("タグ(" + tag + ")");
    }
    Tag dbTag = insertTag(tag);

    // Re-reading by the id set on dbTag gives a bean with its tag type; the row was just inserted,
    // so a NotFoundException is unexpected and is rewrapped as TorqueException.
    try {
      return get(dbTag.getTagId());
    } catch (NotFoundException e) {
      throw new TorqueException(e);
    }
  }

  private Tag insertTag(String tag) throws TorqueException {
    Tag dbTag = new Tag();
    dbTag.setActive(Tag.ACTIVE);
    dbTag.setName(tag);
    dbTag.setTagTypeId(TagType.DEFAULT_ID);

    TagPeer.doInsert(dbTag, con);
    return dbTag;
  }

  /**
   * Unlike add(String), an existing name is not an error: the first matching row is reused,
   * otherwise a new tag is inserted, and either way the bean is re-read by id.
   */
  protected TagBean addIfNotExist(String tag) throws TorqueException {
    List<Tag> exist = TagPeer.doSelectByName(tag, con);
    Tag dbTag = null;
    if (exist.size() > 0) {
      dbTag = exist.get(0);
    } else {
      dbTag = insertTag(tag);
    }

    try {
      return get(dbTag.getTagId());
    } catch (NotFoundException e) {
      throw new TorqueException(e);
    }
  }

  /**
   * Inserts only names missing from the table; the caller's list is modified, since names found in
   * the database are removed, leaving just the names that get inserted, and an empty list returns
   * before any query.
   */
  protected void add(List<String> tagList) throws TorqueException {
    if (tagList.size() == 0) {
      return;
    }

    List<Tag> dbTagList = TagPeer.doSelectByName(tagList, con);
    for (Tag tag : dbTagList) {
      tagList.remove(tag.getName());
    }

    for (String tagName : tagList) {
      insertTag(tagName);
    }
  }

  public TagBean updateType(int tagId, int tagTypeId) throws TorqueException, NotFoundException {
    Tag tag = getDBModel(tagId);

    TagType tagType = new TagTypeManager(con).getDBModel(tagTypeId);
    tag.setTagType(tagType);
    TagPeer.doUpdate(tag, con);

    return tag.getBean();
  }

  public TagBean toggleActivity(int tagId) throws TorqueException, NotFoundException {
    Tag tag = getDBModel(tagId);

    // Any value other than ACTIVE, not only INACTIVE, is switched to ACTIVE.
    if (tag.getActive() == Tag.ACTIVE) {
      tag.setActive(Tag.INACTIVE);
    } else {
      tag.setActive(Tag.ACTIVE);
    }
    TagPeer.doUpdate(tag, con);

    return tag.getBean();
  }

  public void activate(int tagId) throws TorqueException, NotFoundException {
    updateActiveStatus(tagId, Tag.ACTIVE);
  }

  public void inactivate(int tagId) throws TorqueException, NotFoundException {
    updateActiveStatus(tagId, Tag.INACTIVE);
  }

  /**
   * Unlike toggleActivity, this sets the given value whatever the current one is, and returns
   * nothing.
   */
  private void updateActiveStatus(int tagId, short active) throws TorqueException,
      NotFoundException {
    Tag tag = getDBModel(tagId);
    tag.setActive(active);
    TagPeer.doUpdate(tag, con);
  }

  public List<TagBean> list() throws TorqueException {
    Criteria criteria = new Criteria();
    criteria.addJoin(TagPeer.TAG_TYPE_ID, TagTypePeer.TAG_TYPE_ID);
    // Only active tags; listAll runs the same query without this filter.
    criteria.add(TagPeer.ACTIVE, Tag.ACTIVE);
    criteria.addAscendingOrderByColumn(TagTypePeer.SORT_ORDER);
    criteria.addAscendingOrderByColumn(TagTypePeer.NAME);
    criteria.addAscendingOrderByColumn(TagPeer.NAME);
    return list(criteria);
  }

  public List<TagBean> listAll() throws TorqueException {
    Criteria criteria = new Criteria();
    criteria.addJoin(TagPeer.TAG_TYPE_ID, TagTypePeer.TAG_TYPE_ID);
    criteria.addAscendingOrderByColumn(TagTypePeer.SORT_ORDER);
    criteria.addAscendingOrderByColumn(TagTypePeer.NAME);
    criteria.addAscendingOrderByColumn(TagPeer.NAME);
    return list(criteria);
  }

  /**
   * Converts each joined row to a bean, returning an empty list when nothing matches.
   */
  private List<TagBean> list(Criteria criteria) throws TorqueException {
    List<Tag> dbTagList = TagPeer.doSelectJoinTagType(criteria, con);
    List<TagBean> beanList = new ArrayList<TagBean>();
    for (Tag tag : dbTagList) {
      beanList.add(tag.getBean());
    }
    return beanList;
  }

  public TagBean delete(int tagId) throws TorqueException, NotFoundException {
    // Get tag. Throws NotFoundException if it does not exist.
    Tag tag = getDBModel(tagId);

    // Find the tasks whose tag list contains the tag.
    Criteria criteria = new Criteria();
    // Wrapping the formatted name in % wildcards lets LIKE match it anywhere in a task's tag list
    // string.
    String tagKey = "%" + Tag.format(tag.getName()) + "%";
    criteria.add(TaskPeer.TAG_LIST, (Object) tagKey, Criteria.LIKE);
    List<Task> taskList = TaskPeer.doSelect(criteria, con);

    // Remove the tag from each task's tag_list.
    tagKey = Tag.formatRegExp(tag.getName());
    for (Task task : taskList) {
      // replaceAll treats tagKey as a regular expression, which is why it comes from formatRegExp
      // rather than format; each task is saved before the tag row is deleted.
      task.setTagList(task.getTagList().replaceAll(tagKey, ""));
      TaskPeer.doUpdate(task, con);
    }

    // Delete the tag at table.
    TagPeer.doDelete(tag.getPrimaryKey(), con);

    // The bean comes from the object read before deletion, so callers still get the removed tag's
    // data.
    return tag.getBean();
  }

  public TagBean get(int tagId) throws TorqueException, NotFoundException {
    return getDBModel(tagId).getBean();
  }

  /**
   * Because of the join on tag type, a tag whose type row is missing is reported as not found,
   * same as an unknown id.
   */
  private Tag getDBModel(int tagId) throws TorqueException, NotFoundException {
    Criteria criteria = new Criteria();
    criteria.addJoin(TagPeer.TAG_TYPE_ID, TagTypePeer.TAG_TYPE_ID);
    criteria.add(TagPeer.TAG_ID, tagId);

    List<Tag> list = TagPeer.doSelectJoinTagType(criteria, con);
    if (list.size() == 0) {
      throw new NotFoundException("指定のタグ(" + tagId + ")");
    }
    return list.get(0);
  }
}
