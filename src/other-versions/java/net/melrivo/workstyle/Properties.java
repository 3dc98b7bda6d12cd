package net.melrivo.workstyle;

/**
 * Field names that are passed to the Validator, for example FILE_ID in SelectFileForm.
 */
public class Properties {
	/**
	 * name of the tag field.
	 */
	public static final String TAG = "タグ";

	/**
	 * name of the commentator field.
	 */
	public static final String COMMENTATOR = "コメンテイター";

	/**
	 * name of the comment field.
	 */
	public static final String COMMENT = "コメント";

	/**
	 * name of the task field.
	 */
	public static final String TASK = "タスク";

	/**
	 * name of the status field.
	 */
	public static final String STATUS = "状態";

	/**
	 * name of the task ID field.
	 */
	public static final String TASK_ID = "タスクID";

	/**
	 * name of the file ID field.
	 */
	public static final String FILE_ID = "ファイルID";


	/**
	 * name of the tag ID field.
	 */
	public static final String TAG_ID = "タグID";

	/**
	 * name of the tag type ID field.
	 */
	public static final String TAG_TYPE_ID = "タグ種別ID";
}
