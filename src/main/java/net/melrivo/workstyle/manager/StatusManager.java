/*
 * Reads task statuses through the connection given to the constructor, which this class only
 * holds.
 */
package net.melrivo.workstyle.manager;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import net.melrivo.workstyle.torque.Status;
import net.melrivo.workstyle.torque.StatusPeer;
import net.melrivo.workstyle.torque.bean.StatusBean;

import org.apache.torque.TorqueException;
import org.apache.torque.util.Criteria;

/**
 * タスク状態への各種アクセスを行うクラス。
 */
public class StatusManager {
    /** Connection */
    private Connection con = null;

    /**
     * コンストラクタ。
     *
     * @param con Connection
     */
    public StatusManager(Connection con) {
        this.con = con;
    }

    /**
     * 状態リストを表示順で取得する。
     *
     * @return 状態リスト
     * @exception TorqueException DBアクセスに失敗した場合
     */
    public List<StatusBean> list() throws TorqueException {
        Criteria criteria = new Criteria();
        // Sorting by SORT_ORDER matches the column TaskManager uses for its status sort options,
        // so this list follows the order of a status-sorted search.
        criteria.addAscendingOrderByColumn(StatusPeer.SORT_ORDER);
        List<StatusBean> beanList = new ArrayList<StatusBean>();
        for (Status status : StatusPeer.doSelect(criteria, con)) {
            beanList.add(status.getBean());
        }
        return beanList;
    }
}
