package net.melrivo.workstyle.torque;

import com.workingdogs.village.DataSetException;
import com.workingdogs.village.QueryDataSet;
import com.workingdogs.village.Record;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.torque.NoRowsException;
import org.apache.torque.TooManyRowsException;
import org.apache.torque.Torque;
import org.apache.torque.TorqueException;
import org.apache.torque.map.MapBuilder;
import org.apache.torque.map.TableMap;
import org.apache.torque.om.ObjectKey;
import org.apache.torque.om.SimpleKey;
import org.apache.torque.util.BasePeer;
import org.apache.torque.util.Criteria;

/**
 * Static helpers that read and write FILE rows as File objects through Torque's BasePeer.
 * Overloads without a Connection pass null, and BasePeer then uses the default pool.
 */
public abstract class BaseFilePeer extends BasePeer {

	/** データベース名 (name of the database) */
	public static final String DATABASE_NAME = "workstyle";

	/** このpeerが管理するテーブル (the table managed by this peer) */
	public static final String TABLE_NAME = "FILE";

	// カラム一覧 (column name)
	/** カラム名 : <code>FILE_ID</code> */
	public static final String FILE_ID;

	/** カラム名 : <code>NAME</code> */
	public static final String NAME;

	/** カラム名 : <code>PATH</code> */
	public static final String PATH;

	/** カラム数 (number of columns) */
	public static final int numColumns = 3;

	// デフォルトクラス名 (default class)
	protected static final String CLASSNAME_DEFAULT = "net.melrivo.workstyle.torque.File";

	/** デフォルトクラス (default class) */
	protected static final Class CLASS_DEFAULT;

	static {
		// Column names are qualified with the table name. For example, FILE_ID becomes
		// "FILE.FILE_ID".
		FILE_ID = TABLE_NAME + '.' + "FILE_ID";
		NAME = TABLE_NAME + '.' + "NAME";
		PATH = TABLE_NAME + '.' + "PATH";

		// If Torque is already running, the map builder is built now. Otherwise it is only
		// registered, and Torque builds it during initialisation.
		if (Torque.isInit()) {
			try {
				getMapBuilder("net.melrivo.workstyle.torque.map.FileMapBuilder");
			} catch (Exception e) {
				log.error("Could not initialize Peer", e);
				// Throwing from the static initializer stops this class from loading, so every
				// later use of the peer fails too.
				throw new RuntimeException(e);
			}
		} else {
			Torque.registerMapBuilder("net.melrivo.workstyle.torque.map.FileMapBuilder");
		}

		// Set last. It stays null if the class cannot be loaded and the failure is not an Error.
		CLASS_DEFAULT = initClass(CLASSNAME_DEFAULT);
	}

	/** @return データベースマッピングビルダ (MapBuilder) */
	public static MapBuilder getMapBuilder() throws TorqueException {
		return getMapBuilder("net.melrivo.workstyle.torque.map.FileMapBuilder");
	}

	/** Loads the default class based on the class name. */
	private static Class initClass(String className) {
		Class c = null;
		try {
			c = Class.forName(className);
		} catch (Throwable t) {
			log
					.error(
							"A FATAL ERROR has occurred which should not have happened under any circumstance.  Please notify the Torque developers <torque-dev@db.apache.org> and give as many details as possible (including the error stack trace).",
							t);
			// Errors are rethrown. Any other throwable is only logged, and null is returned.
			if (t instanceof Error) {
				throw (Error) t.fillInStackTrace();
			}
		}
		return c;
	}

	/**
	 * 対象のObject結果をObjectリストに変換する <br>
	 * (result set to Object list).
	 * 
	 * @param results
	 *            ResultSet contents.
	 * @return a <code>List</code> containing the resulting Objects
	 * @throws TorqueException
	 *             Trouble creating the Objects, creating the Village recordset
	 *             on top of the
	 *             ResultSet, or trying to close the resultset.
	 */
	public static List resultSet2Objects(ResultSet results) throws TorqueException {
		// The data set is closed in the finally block even when reading fails. populateObjects
		// runs after the close, on the records already fetched.
		try {
			QueryDataSet qds = null;
			List rows = null;
			try {
				qds = new QueryDataSet(results);
				rows = getSelectResults(qds);
			} finally {
				if (qds != null) {
					qds.close();
				}
			}
			return populateObjects(rows);
		} catch (SQLException e) {
			throw new TorqueException(e);
		} catch (DataSetException e) {
			throw new TorqueException(e);
		}
	}

	/**
	 * デフォルトのデータベースにINSERTする <br>
	 * (insert a row).
	 * 
	 * @exception throws TorqueException if the database cannot be connected to.
	 */
	public static ObjectKey doInsert(Criteria criteria) throws TorqueException {
		// A null connection makes BasePeer use the default pool.
		return doInsert(criteria, (Connection) null);
	}

	/**
	 * 挿入して作成された行のキーを返す <br>
	 * if the connection object is null, then it is retrieved from the default
	 * pool.
	 * 
	 * @param criteria
	 *            Objectが保持するデータをあらわすオブジェクト <br>
	 *            (criteria object containing data that is to be used to create a
	 *            row.)
	 * @param con
	 *            使用したいデータベース接続 <br>
	 *            (the connection object to use)
	 * @return <code>ObjectKey</code> created Row ObjectKey
	 * @throws TorqueException
	 *             Trouble performing the insert, getting the id, or closing the
	 *             connection.
	 */
	public static ObjectKey doInsert(Criteria criteria, Connection con) throws TorqueException {
		// correct for booleans
		correctBooleans(criteria);
		// Runs before the insert so that a criteria naming the default database is sent to
		// "workstyle".
		setDbName(criteria);
		return con == null ? BasePeer.doInsert(criteria) : BasePeer.doInsert(
				criteria, con);
	}

	/**
	 * criteria にselectするカラムを追加する
	 * 
	 * @param criteria
	 *            Criteria object
	 * @throws TorqueException
	 *             Any exceptions caught during processing will be rethrown
	 *             wrapped into a
	 *             TorqueException.
	 */
	public static void addSelectColumns(Criteria criteria) throws TorqueException {

		// The order must match populateObject. FILE_ID, NAME and PATH are read at offset, offset+1
		// and offset+2.
		criteria.addSelectColumn(FILE_ID);

		criteria.addSelectColumn(NAME);

		criteria.addSelectColumn(PATH);
	}

	/**
	 * boolean型の値をtrue/falseから1/0に変更する
	 * 
	 * @param criteria
	 *            このcriteriaの条件を元に
	 */
	public static void correctBooleans(Criteria criteria) {
	}

	/**
	 * Rowから取得した値をOMタイプの値にセットする <br>
	 * (Method to convert a Row into an OM object).
	 * 
	 * @param row
	 *            row containing the values to fill in.
	 * @param offset
	 *            開始カラムのオフセット
	 * 
	 * @param cls
	 *            Class for the OM object.
	 * 
	 * @exception throws TorqueException if the new instance cannot be created.
	 */
	public static File row2Object(Record row, int offset, Class cls) throws TorqueException {
		try {
			// cls must be File or a subclass with a public no-argument constructor, or this
			// throws.
			File obj = (File) cls.newInstance();
			populateObject(row, offset, obj);
			// Rows read from the database are marked as existing and unchanged, unlike objects
			// created in code.
			obj.setModified(false);
			obj.setNew(false);
			return obj;
		} catch (InstantiationException e) {
			throw new TorqueException(e);
		} catch (IllegalAccessException e) {
			throw new TorqueException(e);
		}
	}

	/**
	 * Rowから取得した値をFileタイプの値にセットする <br>
	 * (Method to fill in the values of the OM object from the row).
	 * 
	 * @param row
	 *            row containing the values to fill in.
	 * @param offset
	 *            開始カラムのオフセット
	 * 
	 * @param obj
	 *            set values to this object.
	 * 
	 * @exception throws TorqueException if something goes wrong.
	 */
	public static void populateObject(Record row, int offset, File obj) throws TorqueException {
		try {
			// populateObjects passes offset 1, so these read columns 1, 2 and 3.
			obj.setFileId(row.getValue(offset + 0).asInt());
			obj.setName(row.getValue(offset + 1).asString());
			obj.setPath(row.getValue(offset + 2).asString());
		} catch (DataSetException e) {
			throw new TorqueException(e);
		}
	}

	/**
	 * Criteria の条件にマッチする<code>File</code>のリスト
	 * 
	 * @param criteria criteria
	 * @exception TorqueException
	 */
	public static List<File> doSelect(Criteria criteria) throws TorqueException {
		return populateObjects(doSelectVillageRecords(criteria));
	}

	/**
	 * Criteria の条件にマッチする<code>File</code>のリスト
	 * 
	 * @param criteria
	 *            criteria
	 * @param con
	 *            the connection to use
	 * @exception TorqueException
	 *                Any exceptions caught during processing will be rethrown
	 *                wrapped into a
	 *                TorqueException.
	 */
	public static List<File> doSelect(Criteria criteria, Connection con) throws TorqueException {
		return populateObjects(doSelectVillageRecords(criteria, con));
	}

	/**
	 * デフォルトデータベースに対するcriteriaの条件にマッチするrecordのリスト。 <br>
	 * This does not put the resultset contents into File objects.
	 * 
	 * @param criteria
	 *            指定したcriteria
	 * @return list of File Record objects matching a criteria for
	 *         the default database.
	 * @throws TorqueException
	 *             Any exceptions caught during processing will be rethrown
	 *             wrapped into a
	 *             TorqueException.
	 */
	public static List doSelectVillageRecords(Criteria criteria) throws TorqueException {
		return doSelectVillageRecords(criteria, (Connection) null);
	}

	/**
	 * 指定したデータベースに対するcriteriaの条件にマッチするrecordのリスト。 <br>
	 * This does not put the resultset contents into File objects.
	 * 
	 * @param criteria
	 *            指定したcriteria
	 * @param con
	 *            使用したいconnection
	 * @return list of File Record objects matching a criteria for
	 *         a specific database.
	 * @throws TorqueException
	 *             Any exceptions caught during processing will be rethrown
	 *             wrapped into a
	 *             TorqueException.
	 */
	public static List doSelectVillageRecords(Criteria criteria, Connection con) throws TorqueException {
		// Columns are added only when the caller chose none. Custom columns must still follow the
		// FILE_ID, NAME, PATH layout, because populateObjects reads by position.
		if (criteria.getSelectColumns().size() == 0) {
			addSelectColumns(criteria);
		}

		// BasePeer returns a List of Record objects
		List rows;
		correctBooleans(criteria);
		setDbName(criteria);
		rows = (con == null) ? BasePeer.doSelect(criteria) : BasePeer.doSelect(criteria, con);
		return rows;
	}

	/**
	 * レコードのリストからOMタイプのリストにセットする
	 * 
	 * @param records
	 *            List of Records (Torque)
	 * @return List of OM objects (Torque)
	 * @throws TorqueException
	 *             Error generating objects.
	 */
	public static List<File> populateObjects(List records)
			throws TorqueException {
		// An empty record list gives an empty result list.
		List<File> results = new ArrayList<File>(records.size());
		// populate the object(s)
		for (int i = 0; i < records.size(); i++) {
			Record row = (Record) records.get(i);
			// The calls go through FilePeer, so a static row2Object or getOMClass declared there
			// would be used instead of this one.
			results.add(FilePeer.row2Object(row, 1, FilePeer.getOMClass()));
		}
		return results;
	}

	/**
	 * Fileにマッピングされていたクラスを取得する
	 * 
	 * @return the type of the OM class that represents a row of the File
	 *         table.
	 */
	public static Class getOMClass() throws TorqueException {
		// Null if initClass could not load the class.
		return FilePeer.CLASS_DEFAULT;
	}

	/**
	 * Criteria の条件にマッチするレコードを更新する <br>
	 * (update rows in the DB for default db). It is people's responsibility to
	 * make sure the criteria and update attributes are correct!
	 * 
	 * @param criteria
	 *            criteria
	 * @exception TorqueException
	 */
	public static void doUpdate(Criteria criteria) throws TorqueException {
		doUpdate(criteria, (Connection) null);
	}

	/**
	 * 指定した接続で Criteria の条件にマッチするレコードを更新する <br>
	 * FILE_ID を更新対象の条件として使用する。
	 * 
	 * @param criteria
	 *            update values criteria object
	 * @param con
	 *            database connection
	 * @exception TorqueException
	 */
	public static void doUpdate(Criteria criteria, Connection con) throws TorqueException {
		// The second argument only sizes the criteria. It holds just the FILE_ID condition.
		Criteria selectCriteria = new Criteria(DATABASE_NAME, 2);

		correctBooleans(criteria);

		// FILE_ID is moved out of the values into the WHERE criteria. The key is therefore never
		// updated, and the caller's criteria loses its FILE_ID entry.
		selectCriteria.put(FilePeer.FILE_ID, criteria.remove(FilePeer.FILE_ID));
		setDbName(criteria);
		if (con == null) {
			BasePeer.doUpdate(selectCriteria, criteria);
		} else {
			BasePeer.doUpdate(selectCriteria, criteria, con);
		}
	}

	/**
	 * Criteria の条件にマッチするレコードを削除する
	 * 
	 * @param criteria
	 *            criteria object used to create the delete statement.
	 * @exception throws TorqueException if the database is not reachable.
	 */
	public static void doDelete(Criteria criteria) throws TorqueException {
		// A null connection makes BasePeer use the default pool.
		doDelete(criteria, (Connection) null);
	}

	/**
	 * 指定した接続で criteria の条件にマッチするレコードを削除する
	 * 
	 * @param criteria
	 *            object used to create the delete statement.
	 * @param con
	 *            the connection to use
	 * @exception throws TorqueException if the database is not reachable.
	 */
	public static void doDelete(Criteria criteria, Connection con) throws TorqueException {
		correctBooleans(criteria);
		setDbName(criteria);

		if (con == null) {
			BasePeer.doDelete(criteria);
		} else {
			BasePeer.doDelete(criteria, con);
		}
	}

	/**
	 * Matches on NAME and PATH always, and on FILE_ID only when obj is not new.
	 */
	public static List<File> doSelect(File obj) throws TorqueException {
		return doSelect(buildSelectCriteria(obj));
	}

	/**
	 * デフォルトデータベースの「obj」に対するデータを挿入する <br>
	 * (insert an Object into the database for the default db).
	 * It creates a new row.
	 * 
	 * @param obj
	 *            obj Object.
	 * @exception TorqueException
	 *                Any exceptions caught during processing will be rethrown
	 *                wrapped into a
	 *                TorqueException.
	 */
	public static void doInsert(File obj) throws TorqueException {
		// The key created by the insert is stored in obj. The flags are cleared afterwards, so obj
		// then counts as stored and unchanged.
		obj.setPrimaryKey(doInsert(buildCriteria(obj)));
		obj.setNew(false);
		obj.setModified(false);
	}

	/**
	 * 「obj」のレコードを更新する <br>
	 * (update the Object in the database for the default db). It is people's
	 * responsibility to make sure the primary key of the
	 * Object<code>obj</code> has the right value.
	 * 
	 * @param obj
	 *            obj Object.
	 * @exception TorqueException
	 *                Any exceptions caught during processing will be rethrown
	 *                wrapped into a
	 *                TorqueException.
	 */
	public static void doUpdate(File obj) throws TorqueException {
		// obj must not be new. buildCriteria adds FILE_ID only for stored objects, and doUpdate
		// takes its WHERE key from it.
		doUpdate(buildCriteria(obj));
		obj.setModified(false);
	}

	/**
	 * 条件「obj」 にマッチするレコードを削除する
	 * 
	 * @param obj
	 *            Object whose values select the rows to be deleted.
	 * @exception TorqueException
	 *                if the database is not reachable.
	 */
	public static void doDelete(File obj) throws TorqueException {
		// Deletes every row matching obj's NAME and PATH, plus its FILE_ID when obj is not new.
		// For a new obj this can remove several rows.
		doDelete(buildSelectCriteria(obj));
	}

	/**
	 * 指定した接続で「obj」に対するデータを挿入する <br>
	 * (insert an Object into the database for the specified db).
	 * 
	 * @param obj
	 *            obj Object.
	 * @param con
	 *            database connection
	 * @exception TorqueException
	 *                Any exceptions caught during processing will be rethrown
	 *                wrapped into a
	 *                TorqueException.
	 */
	public static void doInsert(File obj, Connection con) throws TorqueException {
		obj.setPrimaryKey(doInsert(buildCriteria(obj), con));
		obj.setNew(false);
		obj.setModified(false);
	}

	/**
	 * 指定した接続で「obj」のレコードを更新する <br>
	 * (update the Object in the database for the specified db).
	 * 
	 * @param obj
	 *            obj Object.
	 * @param con
	 *            database connection
	 * @exception TorqueException
	 *                Any exceptions caught during processing will be rethrown
	 *                wrapped into a
	 *                TorqueException.
	 */
	public static void doUpdate(File obj, Connection con) throws TorqueException {
		doUpdate(buildCriteria(obj), con);
		obj.setModified(false);
	}

	/**
	 * 指定した接続で条件「obj」 にマッチするレコードを削除する
	 * 
	 * @see #doDelete(File)
	 * @param obj
	 *            Object whose values select the rows to be deleted.
	 * @param con
	 *            database connection
	 * @exception throws TorqueException if the database is not reachable.
	 */
	public static void doDelete(File obj, Connection con) throws TorqueException {
		doDelete(buildSelectCriteria(obj), con);
	}

	/**
	 * Delete the specified object based on the primary key (i.e. only the row
	 * that matches the <code>pk</code> primary key will be deleted) on the
	 * default connection pool.
	 * 
	 * @param pk
	 *            primary ObjectKey, referencing the row to be deleted
	 * @exception throws TorqueException if the database is not reachable.
	 */
	public static void doDelete(ObjectKey pk) throws TorqueException {
		doDelete(pk, (Connection) null);
	}

	/**
	 * 条件「pk」 にマッチするレコードを削除する <br>
	 * Delete the specified object based on the primary key. (i.e. only the row
	 * that matches the <code>pk</code> primary key will be deleted)
	 * 
	 * @param pk
	 *            primary ObjectKey, referencing the row to be deleted
	 * @param con
	 *            the connection to use
	 * @exception TorqueException
	 *                Any exceptions caught during processing will be rethrown
	 *                wrapped into a
	 *                TorqueException.
	 */
	public static void doDelete(ObjectKey pk, Connection con) throws TorqueException {
		// The key-only criteria uses the default database name, which doDelete then replaces with
		// "workstyle".
		doDelete(buildCriteria(pk), con);
	}

	/**
	 * 条件「pk」 にマッチするcriteriaを構築する <br>
	 * (build a Criteria object from the primary key).
	 * 
	 * @param pk
	 *            primary ObjectKey
	 */
	public static Criteria buildCriteria(ObjectKey pk) {
		// Holds only the key condition. No NAME or PATH condition is added.
		Criteria criteria = new Criteria();

		criteria.add(FILE_ID, pk);

		return criteria;
	}

	/**
	 * objに対するcriteriaを構築する <br>
	 * (build a Criteria object from an Object).
	 * 
	 * @param obj
	 *            Object
	 */
	public static Criteria buildCriteria(File obj) {
		Criteria criteria = new Criteria(DATABASE_NAME);
		// New objects leave out FILE_ID. The insert then produces the key, which doInsert returns.
		if (!obj.isNew()) {
			criteria.add(FilePeer.FILE_ID, obj.getFileId());
		}
		criteria.add(FilePeer.NAME, obj.getName());
		criteria.add(FilePeer.PATH, obj.getPath());
		return criteria;
	}

	/**
	 * object「obj」に対するcriteriaを構築する <br>
	 * (build a Criteria object from an Object). This is used for selects.
	 * 
	 * @param obj
	 *            Object.
	 */
	public static Criteria buildSelectCriteria(File obj) {
		// Builds the same conditions as buildCriteria(File). It is used for select and delete.
		Criteria criteria = new Criteria(DATABASE_NAME);
		if (!obj.isNew()) {
			criteria.add(FilePeer.FILE_ID, obj.getFileId());
		}
		criteria.add(FilePeer.NAME, obj.getName());
		criteria.add(FilePeer.PATH, obj.getPath());
		return criteria;
	}

	/**
	 * 主キーで1件取得する <br>
	 * (Retrieve a single object by pk).
	 * 
	 * @param pk
	 *            the primary key.
	 * @return a File
	 * @throws TorqueException
	 *             Any exceptions caught during processing will be rethrown
	 *             wrapped into a
	 *             TorqueException.
	 */
	public static File retrieveByPK(int pk)
			throws TorqueException, NoRowsException, TooManyRowsException {
		return retrieveByPK(SimpleKey.keyFor(pk));
	}

	/**
	 * 主キーで1件取得する <br>
	 * (Retrieve a single object by pk).
	 * 
	 * @param pk
	 *            the primary key.
	 * @param con
	 *            the connection to use.
	 * @return a File
	 * @throws TorqueException
	 *             Any exceptions caught during processing will be rethrown
	 *             wrapped into a
	 *             TorqueException.
	 */
	public static File retrieveByPK(int pk, Connection con)
			throws TorqueException, NoRowsException, TooManyRowsException {
		return retrieveByPK(SimpleKey.keyFor(pk), con);
	}

	/**
	 * 主キーで1件取得する <br>
	 * (Retrieve a single object by pk).
	 * 
	 * @param pk
	 *            ObjectKey, primary key.
	 * @return a File
	 * @throws TorqueException
	 *             Any exceptions caught during processing will be rethrown
	 *             wrapped into a TorqueException.
	 */
	public static File retrieveByPK(ObjectKey pk)
			throws TorqueException, NoRowsException,
			TooManyRowsException {
		Connection db = null;
		File retVal = null;
		try {
			// Opens its own connection and closes it in finally, even when the lookup throws.
			db = Torque.getConnection(DATABASE_NAME);
			retVal = retrieveByPK(pk, db);
		} finally {
			Torque.closeConnection(db);
		}
		return retVal;
	}

	/**
	 * 主キーで1件取得する <br>
	 * (Retrieve a single object by pk).
	 * 
	 * @param pk
	 *            the primary key.
	 * @param con
	 *            the connection to use.
	 * @return a File
	 * @throws TorqueException
	 *             Any exceptions caught during processing will be rethrown
	 *             wrapped into a
	 *             TorqueException.
	 */
	public static File retrieveByPK(ObjectKey pk, Connection con)
			throws TorqueException, NoRowsException, TooManyRowsException {
		Criteria criteria = buildCriteria(pk);
		List v = doSelect(criteria, con);
		// Exactly one row must match the key. No row or several rows are both errors.
		if (v.size() == 0) {
			throw new NoRowsException("Failed to select a row.");
		} else if (v.size() > 1) {
			throw new TooManyRowsException("Failed to select only one row.");
		} else {
			return (File) v.get(0);
		}
	}

	/**
	 * 主キーのリストで複数件取得する
	 * 
	 * @param pks
	 *            List of primary keys.
	 * @return a List of File
	 * @throws TorqueException Any exceptions caught during processing will be
	 *         rethrown wrapped into a TorqueException.
	 */
	public static List retrieveByPKs(List pks) throws TorqueException {
		Connection db = null;
		List retVal = null;
		try {
			db = Torque.getConnection(DATABASE_NAME);
			retVal = retrieveByPKs(pks, db);
		} finally {
			Torque.closeConnection(db);
		}
		return retVal;
	}

	/**
	 * 主キーのリストで複数件取得する <br>
	 * キーが無い場合は空のリストを返す。
	 * 
	 * @param pks
	 *            List of primary keys.
	 * @param dbcon
	 *            the connection to use.
	 * @return a List of File
	 * @throws TorqueException Any exceptions caught during processing will be
	 *         rethrown wrapped into a TorqueException.
	 */
	public static List retrieveByPKs(List pks, Connection dbcon)
			throws TorqueException {
		List objs = null;
		// A null or empty key list returns an empty list without querying. An IN condition with no
		// values is never built.
		if (pks == null || pks.size() == 0) {
			objs = new LinkedList();
		} else {
			Criteria criteria = new Criteria();
			criteria.addIn(FilePeer.FILE_ID, pks);
			objs = doSelect(criteria, dbcon);
		}
		return objs;
	}

	/**
	 * Returns the TableMap related to this peer.
	 * @return TableMap
	 * @throws TorqueException Any exceptions caught during processing will be
	 *         rethrown wrapped into a TorqueException.
	 */
	protected static TableMap getTableMap() throws TorqueException {
		return Torque.getDatabaseMap(DATABASE_NAME).getTable(FilePeer.TABLE_NAME);
	}

	private static void setDbName(Criteria crit) {
		// Set the correct dbName
		if (crit.getDbName() == Torque.getDefaultDB()) {
			crit.setDbName(DATABASE_NAME);
		}
	}

}
