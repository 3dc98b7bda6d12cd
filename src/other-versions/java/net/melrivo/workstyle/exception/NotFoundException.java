/*
 * Reports that a named target was not found, as the errors.notFound message with the target as its
 * only argument.
 */
package net.melrivo.workstyle.exception;

/**
 * 指定の情報が存在しないことを表す例外。
 */
public class NotFoundException extends ActionException {
    /** メッセージキーワード */
    public static final String KEYWORD = "errors.notFound";

    /**
     * コンストラクタ。
     *
     * @param target 存在しなかった情報
     */
    public NotFoundException(String target) {
        super(KEYWORD, new Object[]{target});
    }
}
