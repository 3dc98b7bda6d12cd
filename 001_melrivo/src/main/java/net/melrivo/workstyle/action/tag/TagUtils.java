package net.melrivo.workstyle.action.tag;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;

import net.melrivo.workstyle.manager.TagManager;
import net.melrivo.workstyle.manager.TagTypeManager;

import org.apache.torque.TorqueException;

/**
 * Loads the tag and tag type lists that the tag views read from the request.
 */
public class TagUtils {
	public static final String ATTRIBUITE_TAG_TYPE_LIST = "tagTypeList";

	private Connection con = null;

	public TagUtils(Connection con) {
		this.con = con;
	}

	public void prepare(HttpServletRequest request) throws TorqueException {
		// Each call runs both queries again. The attribute names must match those used in the
		// views.
		request.setAttribute("tagList", new TagManager(con).list());
		request.setAttribute(ATTRIBUITE_TAG_TYPE_LIST, new TagTypeManager(con).list());
	}
}
