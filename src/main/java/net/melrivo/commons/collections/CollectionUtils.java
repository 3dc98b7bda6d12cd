/*
 * Adds to Commons CollectionUtils a join of elements, by their toString, into one comma-separated
 * string.
 */
package net.melrivo.commons.collections;

import java.util.Collection;
import java.util.Iterator;

public class CollectionUtils extends org.apache.commons.collections.CollectionUtils {
	public static String toCsv(Collection collection) {
		if ((collection == null) || (collection.size() == 0)) {
			return "";
		}

		String result = "";
		for (Iterator it = collection.iterator(); it.hasNext(); ) {
			result += it.next() + ",";
		}

		// Cuts the last comma: "a,b," becomes "a,b".
		return result.substring(0, result.length() - 1);
	}
}
