package net.melrivo.workstyle.torque;

import java.sql.Connection;
import java.util.List;

import org.apache.torque.TorqueException;
import org.apache.torque.util.Criteria;

/**
 * You should add additional methods to this class to meet the
 * application requirements.  This class will only be generated as
 * long as it does not already exist in the output directory.
 */
public class TagPeer
    extends net.melrivo.workstyle.torque.BaseTagPeer
{
    public static List<Tag> doSelectByName(List<String> tagList)
        throws TorqueException
    {
        return TagPeer.doSelectByName(tagList, null);
    }
    public static List<Tag> doSelectByName(List<String> tagList, Connection con) 
        throws TorqueException
    {
        Criteria criteria = new Criteria();
        // Returns the tags whose NAME is in tagList; names with no matching row are simply absent.
        criteria.addIn(NAME, tagList);
        return doSelect(criteria, con);
    }
    public static List<Tag> doSelectByName(String tag, Connection con)
        throws TorqueException
    {
        Criteria criteria = new Criteria();
        criteria.add(NAME, tag);
        return doSelect(criteria, con);
    }
}
