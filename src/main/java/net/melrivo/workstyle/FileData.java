/*
 * Carries an attachment's file name, the directory it is saved to and its bytes, and derives the
 * extension from the name.
 */
package net.melrivo.workstyle;

/**
 * 添付ファイルの名前、保存先ディレクトリと内容。
 */
public class FileData {

	private String name;

	/** 保存先ディレクトリ(区切り文字で終わる) */
	private String dirPath;

	private byte[] data;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDirPath() {
		return dirPath;
	}

	public void setDirPath(String dirPath) {
		this.dirPath = dirPath;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	/**
	 * ファイル名の拡張子を"."付きで返す。拡張子がなければ空文字。
	 */
	public String getExtension() {
		// Uses the last dot, so "a.tar.gz" gives ".gz". A null name throws NullPointerException.
		int index = name.lastIndexOf('.');
		return index < 0 ? "" : name.substring(index);
	}
}
