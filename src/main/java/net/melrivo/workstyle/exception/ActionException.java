/*
 * Exception that carries a message key and its arguments and turns them into a Struts
 * ActionMessages holding one global message, so an Action can show the error without building the
 * message itself.
 */
package net.melrivo.workstyle.exception;

import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

/**
 * Actionで発生する例外のベースクラス。
 */
public class ActionException extends Exception {
    /** キーワード */
    private String keyword = "";

    /** 引数 */
    private Object[] arguments = new Object[]{};

    /**
     * コンストラクタ。
     *
     * @param keyword エラーメッセージのキーワード
     * @param arguments エラーメッセージのレコードに渡す引数
     */
    public ActionException(String keyword, Object[] arguments) {
        this.keyword = keyword;
        this.arguments = arguments;
    }

    /**
     * Actionに通知するためのActionMessagesを取得する。
     *
     * @return ActionMessages
     */
    public ActionMessages getActionMessages() {
        ActionMessages messages = new ActionMessages();
        // The arguments fill the placeholders of the message found under keyword, in the order
        // given.
        messages.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage(keyword, arguments));
        return messages;
    }
}
