/*
 * Reads a string from Resource.properties on the classpath. A missing key throws
 * MissingResourceException.
 */
package net.melrivo.commons.lang;

import java.util.ResourceBundle;

/**
 * クラスパス上の Resource.properties の値を取得する。
 */
public class Resource {
	public static String getString(String key) {
		return ResourceBundle.getBundle("Resource").getString(key);
	}
}
