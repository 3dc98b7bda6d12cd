/*
 * Extends Commons Lang NumberUtils with integer checks, and parsers that strip commas first so
 * grouped text such as "1,234" parses.
 */
package net.melrivo.commons.lang;

public class NumberUtils extends org.apache.commons.lang.math.NumberUtils {
	public static boolean isInteger(String val) {
		// Text such as "1e3" passes, since only a dot is excluded.
		if (isNumber(val) && val.indexOf('.') < 0) {
			return true;
		}

		return false;
	}

	public static boolean isInteger(double val) {
		if ((val % 1) == 0) {
			return true;
		}

		return false;
	}

	public static double parseDouble(String value) {
		value = value.replaceAll(",", "");
		return Double.parseDouble(value);
	}

	public static double parseInteger(String value) {
		value = value.replaceAll(",", "");
		return Integer.parseInt(value);
	}
}
