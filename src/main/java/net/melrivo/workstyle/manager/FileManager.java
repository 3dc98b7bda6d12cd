/*
 * Stores each task attachment as a database row plus a file on disk, and reads, adds and deletes
 * them as a pair. The row's path column holds the full file path. add inserts the row first so
 * that its new ID can name the file, and only then writes the bytes. getFile loads the row through
 * getDBModel and reads the file back into memory. Deletion removes the rows in one query and then
 * their files. All database calls share the Connection passed to the constructor.
 */
package net.melrivo.workstyle.manager;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import net.melrivo.workstyle.FileData;
import net.melrivo.workstyle.exception.NotFoundException;
import net.melrivo.workstyle.torque.AttachedFile;
import net.melrivo.workstyle.torque.AttachedFilePeer;
import net.melrivo.workstyle.torque.bean.AttachedFileBean;

import org.apache.torque.NoRowsException;
import org.apache.torque.TorqueException;
import org.apache.torque.util.Criteria;

/**
 * 添付ファイルへの各種アクセスを行うクラス。
 */
public class FileManager {
    /** Connection */
    private Connection con = null;

    /**
     * コンストラクタ。
     *
     * @param con Connection
     */
    public FileManager(Connection con) {
        this.con = con;
    }

    /**
     * 指定のIDのファイルを取得する。
     *
     * @param fileId 添付ファイルID
     * @return 添付ファイルデータ
     * @exception NotFoundException 添付ファイル情報が存在しない場合
     * @exception TorqueException DBアクセスに失敗した場合
     * @exception IOException ファイルアクセスに失敗した場合
     */
    public FileData getFile(int fileId) throws NotFoundException, TorqueException,
                                               IOException {
        try {
            AttachedFile dbFile = getDBModel(fileId);

            File sysFile = new File(dbFile.getPath());

            FileData file = new FileData();
            file.setName(dbFile.getName());
            // The directory part is the stored path minus the file name: for "/data/files/12.txt"
            // the name "12.txt" is 6 characters long, which leaves "/data/files/".
            file.setDirPath(dbFile.getPath().substring(0, dbFile.getPath().length() - 
                                                                    sysFile.getName().length()));

            BufferedInputStream input = new BufferedInputStream(new FileInputStream(sysFile));
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try {
                // Bytes are copied in 256-byte chunks until read returns -1 at end of file; the
                // input is closed in finally even if a read throws.
                byte[] buf = new byte[256];
                int len;
                while ((len = input.read(buf)) != -1) {
                    output.write(buf, 0, len);
                }
                output.flush();
                output.close();
            } finally {
                input.close();
            }

            file.setData(output.toByteArray());

            return file;
        }
        catch (FileNotFoundException e) {
            // A row whose file is missing on disk is reported the same way as a missing row.
            throw new NotFoundException("指定のファイル(" + fileId + ")");
        }
    }

    /**
     * 指定の添付ファイルを追加する。
     *
     * @param taskId タスクID
     * @param file 添付ファイルデータ
     * @return 追加した添付ファイルデータ
     * @exception TorqueException DBアクセスに失敗した場合
     * @exception IOException ファイルの保存に失敗した場合
     */
    protected AttachedFileBean add(int taskId, FileData file) throws TorqueException,
                                                                     IOException {
        // DBに追加(パスはディレクトリパス+ファイルID+拡張子に変換される)
        AttachedFile dbFile = new AttachedFile();
        dbFile.setName(file.getName());
        dbFile.setPath(file.getDirPath());
        dbFile.setTaskId(taskId);
        // The row is first inserted with only the directory path, because the file ID that forms
        // the file name exists only after the insert. The update then stores the full path, e.g.
        // "/data/files/" + 12 + ".txt" if getExtension returns ".txt".
        AttachedFilePeer.doInsert(dbFile, con);
        dbFile.setPath(dbFile.getPath() + dbFile.getFileId() + file.getExtension());
        AttachedFilePeer.doUpdate(dbFile, con);

        // ディレクトリがない場合には作成する
        File dir = new File(file.getDirPath());
        // The result of mkdirs is not checked; a directory that cannot be created surfaces as an
        // IOException when the output stream is opened.
        dir.mkdirs();

        // 該当ファイルを作成する
        File systemFile = new File(dbFile.getPath());

        // 書き込む
        FileOutputStream out = new FileOutputStream(systemFile);
        try {
            out.write(file.getData());
            out.flush();
        } finally {
            out.close();
        }

        return dbFile.getBean();
    }

    /**
     * 指定の添付ファイルを削除する。
     *
     * @param fileId 添付ファイルID
     * @exception TorqueException DBアクセスに失敗した場合
     */
    public void delete(int fileId) throws TorqueException {
        try {
            AttachedFile dbFile = getDBModel(fileId);
            List<AttachedFile> fileList = new ArrayList<AttachedFile>();
            fileList.add(dbFile);
            deleteAttachedFile(fileList);
        }
        catch (NotFoundException e) {
            // Deleting an ID that has no row does nothing and throws nothing.
            return;
        }
    }

    /**
     * 指定の添付ファイルリストを削除する。
     *
     * @param fileList 添付ファイルリスト
     * @exception TorqueException DBアクセスに失敗した場合
     */
    protected void deleteAttachedFile(List<AttachedFile> fileList) throws TorqueException {
        // An empty list returns before an IN clause with no values is built.
        if (fileList.size() == 0) {
            return;
        }

        // DBから削除
        List<Integer> fileIdList = new ArrayList<Integer>();
        for (AttachedFile file : fileList) {
            fileIdList.add(file.getFileId());
        }
        Criteria criteria = new Criteria();
        criteria.addIn(AttachedFilePeer.FILE_ID, fileIdList);
        // Rows are deleted in one query before any file is touched, so if this delete throws,
        // every file stays on disk.
        AttachedFilePeer.doDelete(criteria, con);

        // システムから削除
        for (AttachedFile file : fileList) {
            File sysFile = new File(file.getPath());
            // The boolean from File.delete is not checked, so a file that is already gone does not
            // stop the loop.
            sysFile.delete();
        }
    }

    /**
     * 指定の添付ファイルのデータベースのデータモデルを取得する。
     *
     * @param fileId 添付ファイルID
     * @return 添付ファイルデータモデル
     * @exception NotFoundException 添付ファイル情報が存在しない場合
     * @exception TorqueException DBアクセスに失敗した場合
     */
    protected AttachedFile getDBModel(int fileId) throws NotFoundException, TorqueException {
        try {
            return AttachedFilePeer.retrieveByPK(fileId, con);
        }
        catch (NoRowsException e) {
            // Torque's NoRowsException becomes NotFoundException, so callers get a message key
            // naming the file ID.
            throw new NotFoundException("指定のファイル(" + fileId + ")");
        }
    }
}
