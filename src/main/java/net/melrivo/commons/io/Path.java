package net.melrivo.commons.io;

/**
 * Path given as a string.
 */
public class Path {
	private String path = null;

	public Path(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}
}
