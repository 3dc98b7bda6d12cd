/*
 * Holds fixed Japanese display labels used as property names, such as task, status, comment, tag
 * and file identifiers, and estimated man-hours.
 */
package net.melrivo.workstyle;

/**
 * プロパティー名クラス。<br>
 */
public class Properties {
	/**
	 * Label for a tag; TAG_ID and TAG_TYPE below are separate labels for its identifier and its
	 * type.
	 */
	public static final String TAG = "タグ";
	
	/**
	 * コメントを書くユーザ名(表示名)
	 */
	public static final String COMMENTATOR = "コメンテイター";

	/**
	 * コメントを示す
	 */
	public static final String COMMENT = "コメント";

	/**
	 * タスク名
	 */
	public static final String TASK = "タスク";

	/**
	 * タスク状態
	 */
	public static final String STATUS = "状態";

	/**
	 * タスクID
	 */
	public static final String TASK_ID = "タスクID";

	/**
	 * ファイルID
	 */
	public static final String FILE_ID = "ファイルID";

	/**
	 * タグID
	 */
	public static final String TAG_ID = "タグID";

	/**
	 * タグ種別IDを意味する.
	 */
	public static final String TAG_TYPE_ID = "タグ種別ID";

	/**
	 * スタイルを意味する.
	 */
	public static final String STYLE = "スタイル";

	/**
	 * タグ種別を解釈する
	 */
	public static final String TAG_TYPE = "タグ種別";

	/**
	 * 見積工数
	 */
	public static final String ESTIMATED_MAN_HOUR = "見積工数";
	
}
