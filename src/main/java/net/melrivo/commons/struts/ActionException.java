/*
 * Carries a message key and its arguments out of an action, and turns them into one Struts global
 * message for the error display.
 */
package net.melrivo.commons.struts;

import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

//アクションの内部例外を示すクラス.アクション内でエラーメッセージを返したい時に本クラスのインスタンスを
//スローする.本クラスをキャッチしたアクションは「$erros.global-message」としてJSPにエラーを転送すること.
public class ActionException extends java.lang.Exception {
	private String keyword = "";
	/**
	 * Defaults are an empty key and no arguments, but the constructor replaces both with whatever
	 * the caller passes, null included.
	 */
	private Object[] arguments = new Object[]{};

	//keyWord キーとなるワード.ActionResource_〜.propertiesにマッピングして利用.
	//arguments エラーメッセージに渡す引数
	public ActionException(String keyWord, Object[] arguments) {
		this.keyword = keyWord;
		this.arguments = arguments;
	}

	public ActionMessages getActionMessages() {
		// Each call builds a new collection holding exactly one message under GLOBAL_MESSAGE, so
		// callers can add it to the request without it merging into earlier results.
		ActionMessages messages = new ActionMessages();
		messages.add(ActionMessages.GLOBAL_MESSAGE,
				new ActionMessage(keyword, arguments));
		return messages;
	}
}
