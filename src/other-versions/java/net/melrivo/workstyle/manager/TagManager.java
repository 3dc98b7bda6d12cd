package net.melrivo.workstyle.manager;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import net.melrivo.workstyle.exception.NotFoundException;
import net.melrivo.workstyle.torque.Tag;
import net.melrivo.workstyle.torque.TagPeer;
import net.melrivo.workstyle.torque.TagType;
import net.melrivo.workstyle.torque.TagTypePeer;
import net.melrivo.workstyle.torque.Task;
import net.melrivo.workstyle.torque.TaskPeer;
import net.melrivo.workstyle.torque.bean.TagBean;

import org.apache.torque.NoRowsException;
import org.apache.torque.TorqueException;
import org.apache.torque.util.Criteria;

/**
 * タグへの各種アクセスを行うクラス。
 */
public class TagManager {
    /** Connection */
    private Connection con = null;

    /**
     * コンストラクタ。
     *
     * @param con Connection
     */
    public TagManager(Connection con) {
        this.con = con;
    }

    /**
     * 指定のタグを追加する。
     * 既に存在する場合は何も行わない。
     *
     * @param tagName タグ名
     * @exception TorqueException DBアクセスに失敗した場合
     */
    protected void add(String tagName) throws TorqueException {
        List<String> tagList = new ArrayList<String>();
        tagList.add(tagName);
        // A one-element list is built so the single-name case follows the same existence check as
        // the list case.
        add(tagList);
    }

    /**
     * 指定のタグ名リストで指定されるタグを追加する。
     * 既に存在しているタグ名は追加しない。
     *
     * @param tagNameList タグ名リスト
     * @exception TorqueException DBアクセスに失敗した場合
     */
    protected void add(List<String> tagNameList) throws TorqueException {
        // 追加対象なし
        if (tagNameList.size() == 0) {
            return;
        }
        // 既に存在する分を除く
        List<Tag> dbTagList = TagPeer.doSelectByName(tagNameList, con);
        for (Tag tag : dbTagList) {
            // This modifies the caller's list in place. remove(Object) drops only the first
            // matching entry.
            tagNameList.remove(tag.getName());
        }
        // 存在しないものを追加
        for (String tagName : tagNameList) {
            Tag dbTag = new Tag();
            // New tags start active with tag type 0.
            dbTag.setActive(1);
            dbTag.setName(tagName);
            dbTag.setTagTypeId(0);
            TagPeer.doInsert(dbTag, con);
        }
    }

    /**
     * 指定のタグのタグ区分を変更する。
     *
     * @param tagId タグID
     * @param tagTypeId タグ区分ID
     * @exception NotFoundException タグまたは区分が存在しない場合
     * @exception TorqueException DBアクセスに失敗した場合
     */
    public void updateType(int tagId, int tagTypeId) throws TorqueException,
                                                            NotFoundException {
        Tag tag = getDBModel(tagId);
        // The type is looked up first, so an unknown type ID raises NotFoundException before the
        // tag is changed.
        TagType tagType = new TagTypeManager(con).getDBModel(tagTypeId);
        tag.setTagTypeId(tagType.getTagTypeId());
        TagPeer.doUpdate(tag, con);
    }

    /**
     * 指定IDのタグを有効化する。
     *
     * @param tagId タグID
     * @exception NotFoundException 該当タグが存在しない場合
     * @exception TorqueException DBアクセスに失敗した場合
     */
    public void activate(int tagId) throws TorqueException,
                                           NotFoundException {
        updateActiveStatus(tagId, (short)1);
    }

    /**
     * 指定IDのタグを無効化する。
     *
     * @param tagId タグID
     * @exception NotFoundException 該当タグが存在しない場合
     * @exception TorqueException DBアクセスに失敗した場合
     */
    public void inactivate(int tagId) throws TorqueException,
                                             NotFoundException {
        updateActiveStatus(tagId, (short)0);
    }

    /**
     * 指定IDのタグ状態を変更する。
     *
     * @param tagId タグID
     * @param active 有効状態
     * @exception NotFoundException 該当タグが存在しない場合
     * @exception TorqueException DBアクセスに失敗した場合
     */
    private void updateActiveStatus(int tagId, short active) throws TorqueException,
                                                                      NotFoundException {
        Tag tag = getDBModel(tagId);
        tag.setActive(active);
        TagPeer.doUpdate(tag, con);
    }

    /**
     * タグリストを取得する。
     *
     * @return タグリスト
     * @exception TorqueException DBアクセスに失敗した場合
     */
    public List<TagBean> list() throws TorqueException {
        Criteria criteria = new Criteria();
        // This is a join with the tag type table, so a tag whose type ID has no matching row is
        // not listed.
        criteria.addJoin(TagPeer.TAG_TYPE_ID, TagTypePeer.TAG_TYPE_ID);

        List<Tag> dbTagList = TagPeer.doSelectJoinTagType(criteria, con);
        List<TagBean> beanList = new ArrayList<TagBean>();
        for (Tag tag : dbTagList) {
            beanList.add(tag.getBean());
        }

        return beanList;
    }

    /**
     * 指定のタグを削除する。
     * タスクに存在する場合は、関連タスクからも取り除く。
     *
     * @param tagId タグID
     * @exception NotFoundException 該当タグが存在しない場合
     * @exception TorqueException DBアクセスに失敗した場合
     */
    public void delete(int tagId) throws TorqueException, NotFoundException {
        Tag tag = getDBModel(tagId);

        Criteria criteria = new Criteria();
        // The LIKE on the formatted name only narrows down the candidate tasks. The exact removal
        // is done by the regular expression below.
        String tagKey = "%" + Tag.format(tag.getName()) + "%";
        criteria.add(TaskPeer.TAG_LIST, tagKey, Criteria.LIKE);
        List<Task> taskList = TaskPeer.doSelect(criteria, con);

        tagKey = Tag.formatRegExp(tag.getName());
        for (Task task : taskList) {
            // Every match of the pattern is removed from each task's tag list.
            task.setTagList(task.getTagList().replaceAll(tagKey, ""));
            TaskPeer.doUpdate(task, con);
        }

        // The tag row is deleted only after every task that referenced it has been rewritten.
        TagPeer.doDelete(tag.getPrimaryKey(), con);
    }

    /**
     * 指定のタグのデータベースのデータモデルを取得する。
     *
     * @param tagId タグID
     * @return タグデータモデル
     * @exception TorqueException DBアクセスに失敗した場合
     * @exception NotFoundException 該当タグが存在しない場合
     */
    private Tag getDBModel(int tagId) throws TorqueException, NotFoundException {
        try {
            return TagPeer.retrieveByPK(tagId, con);
        }
        catch (NoRowsException e) {
            throw new NotFoundException("指定のタグ(" + tagId + ")");
        }
    }
}
