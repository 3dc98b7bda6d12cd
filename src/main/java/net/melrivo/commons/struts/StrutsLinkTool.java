/*
 * Adds a way to print the built link with its ";jsessionid=" path parameter removed.
 */
package net.melrivo.commons.struts;

/**
 * Velocityのlinktoolは基本的にjsessionidがつくので、それを除いた文字列を返すメソッドを追加する。
 */
public class StrutsLinkTool extends org.apache.velocity.tools.struts.StrutsLinkTool {
	/**
	 * セッションをつけない場合のstring
	 * @return jsessionidを除去したリンク文字列
	 */
	public String toStatelessString() {
		String result = this.toString();
		if (result == null) {
			return result;
		} else {
			// Only the first match goes; it runs up to but not including "?", so
			// "/a.do;jsessionid=X1?p=2" becomes "/a.do?p=2".
			result = result.replaceFirst("(\\;jsessionid\\=[^\\?]*)","");
			return result;
		}
	}
	
}
