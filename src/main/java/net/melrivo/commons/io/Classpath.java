/*
 * A Path opened as a resource of this class's class loader.
 */
package net.melrivo.commons.io;

import java.io.InputStream;

public class Classpath extends Path {
	public Classpath(String path) {
		super(path);
	}

	public InputStream getInputStream() {
		return this.getClass().getClassLoader().getResourceAsStream(getPath());
	}
}
