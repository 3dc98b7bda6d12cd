/*
 * Manages tag types on the caller's connection: listing, adding, renaming, restyling and deleting.
 * update, updateStyle and delete first load the row through getDBModel, which turns a missing key
 * into NotFoundException, then change it and write it back. delete reassigns the type's tags to
 * the default type before removing the type row. TagManager also calls getDBModel when it changes
 * a tag's type.
 */
package net.melrivo.workstyle.manager;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import net.melrivo.workstyle.exception.NotFoundException;
import net.melrivo.workstyle.torque.Tag;
import net.melrivo.workstyle.torque.TagPeer;
import net.melrivo.workstyle.torque.TagType;
import net.melrivo.workstyle.torque.TagTypePeer;
import net.melrivo.workstyle.torque.bean.TagTypeBean;

import org.apache.torque.NoRowsException;
import org.apache.torque.TorqueException;
import org.apache.torque.util.Criteria;

/**
 * All tag type operations run on the caller's connection.
 */
public class TagTypeManager {
  private Connection con = null;

  public TagTypeManager(Connection con) {
    this.con = con;
  }

  public List<TagTypeBean> list() throws TorqueException {
    Criteria criteria = new Criteria();
    // Sort order comes first and name breaks ties. TagManager sorts tags by these same two keys
    // before the tag name.
    criteria.addAscendingOrderByColumn(TagTypePeer.SORT_ORDER);
    criteria.addAscendingOrderByColumn(TagTypePeer.NAME);
    List<TagTypeBean> beanList = new ArrayList<TagTypeBean>();
    for (TagType tagType : TagTypePeer.doSelect(criteria, con)) {
      beanList.add(tagType.getBean());
    }
    return beanList;
  }

  public TagTypeBean add(TagTypeBean bean) throws TorqueException {
    // The bean's tag type ID is not copied; only the name, style class and sort order are set
    // before insert.
    TagType tagType = new TagType();
    tagType.setName(bean.getName());
    tagType.setStyleClass(bean.getStyleClass());
    tagType.setSortOrder(bean.getSortOrder());
    TagTypePeer.doInsert(tagType, con);
    return tagType.getBean();
  }

  /**
   * Updates the name and sort order; the style class is changed by updateStyle.
   */
  public TagTypeBean update(TagTypeBean bean) throws TorqueException, NotFoundException {
    TagType tagType = getDBModel(bean.getTagTypeId());
    tagType.setName(bean.getName());
    tagType.setSortOrder(bean.getSortOrder());
    TagTypePeer.doUpdate(tagType, con);
    return tagType.getBean();
  }

  public TagTypeBean updateStyle(int tagTypeId, String styleClass) throws TorqueException,
      NotFoundException {
    TagType tagType = getDBModel(tagTypeId);
    tagType.setStyleClass(styleClass);
    TagTypePeer.doUpdate(tagType, con);
    return tagType.getBean();
  }

  /**
   * The type's tags fall back to the default type, so they stay listed.
   */
  public TagTypeBean delete(int tagTypeId) throws TorqueException, NotFoundException {
    TagType tagType = getDBModel(tagTypeId);

    Criteria criteria = new Criteria();
    criteria.add(TagPeer.TAG_TYPE_ID, tagTypeId);
    // Each tag is moved before the type row is deleted, so no tag points at a missing type. Such a
    // tag would drop out of TagManager's lists, which join on tag type.
    for (Tag tag : TagPeer.doSelect(criteria, con)) {
      tag.setTagTypeId(TagType.DEFAULT_ID);
      TagPeer.doUpdate(tag, con);
    }

    TagTypePeer.doDelete(tagType.getPrimaryKey(), con);
    return tagType.getBean();
  }

  public TagType getDBModel(int tagTypeId) throws TorqueException, NotFoundException {
    try {
      return TagTypePeer.retrieveByPK(tagTypeId, con);
    } catch (NoRowsException e) {
      throw new NotFoundException("指定のタグ種別(" + tagTypeId + ")");
    }
  }
}
