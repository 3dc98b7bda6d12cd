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
	public static final String ATTRIBUTE_TAG_TYPE_LIST = "tagTypeList";

	private HttpServletRequest request = null;

	private Connection con = null;

	public TagUtils(HttpServletRequest request, Connection con) {
		this.request = request;
		this.con = con;
	}

	public void prepare() throws TorqueException {
		// Each call runs both queries again. The attribute names must match those used in the
		// views.
		// Inactive tags are listed too, so that they can be activated again.
		request.setAttribute("tagList", new TagManager(con).listAll());
		request.setAttribute(ATTRIBUTE_TAG_TYPE_LIST, new TagTypeManager(con).list());
	}
}
