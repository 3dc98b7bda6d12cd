package net.melrivo.commons.lang;

import org.apache.commons.lang.StringUtils;

/**
 * 数値計算系ユーティリティ
 * 
 */
public class NumberUtils extends org.apache.commons.lang.math.NumberUtils {
	/**
	 * 小数点以下の記述がなければ正の数か負の数かに関わらずtrue
	 * @param val 
	 * @return 整数解釈可能ならtrue
	 */
	public static boolean isInteger(final String val) {
		// isNumber also accepts forms such as "1e5" or "0x1F"; only a '.' is rejected, so those
		// count as integers here.
		if (isNumber(val) && val.indexOf('.') < 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * 小数点以下のないdoubleは正の数か負の数かに関わらずtrue
	 * @param val 
	 * @return 整数解釈可能時true
	 */
	public static boolean isInteger(final double val) {
		// For NaN and infinity the remainder is NaN, so they return false; -0.0 and large doubles
		// like 1e20 return true.
		if (val%1 == 0) {
			return true;
		}
		return false;
	}
	/**
	 * セキュアParseDouble
	 * @param value 数値表記文字列
	 * @return double型の数字
	 */
	public static double parseDouble(String value) {
		if (StringUtils.isBlank(value)) {
			// Blank and unparseable input both give 0, so callers cannot tell them from a real
			// "0".
			return 0;
		}
		//カンマつきはAPI仕様ではparse出来ないので除去する
		value = value.replaceAll(",", "");
		try {
			return Double.parseDouble(value);
		} catch (final NumberFormatException e){
			return 0;
		}
	}
	/**
	 * 小数点関係ない系のParseInteger
	 * @param value
	 * @return double型の値
	 */
	public static double parseInteger(String value) {
		if (StringUtils.isBlank(value)) {
			return 0;
		}
		//カンマつきはAPI仕様ではparse出来ないので除去する
		value = value.replaceAll(",", "");
		try {
			// Decimal text like "1.5" or values outside the int range fail here and return 0.
			return Integer.parseInt(value);
		} catch (final NumberFormatException e){
			return 0;
		}
	}

}
