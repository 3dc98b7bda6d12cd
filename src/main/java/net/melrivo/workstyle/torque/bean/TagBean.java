/*
 * Tag bean that adds a boolean view of its active field.
 */
package net.melrivo.workstyle.torque.bean;

import java.io.Serializable;

import net.melrivo.workstyle.torque.Tag;

public class TagBean extends BaseTagBean implements Serializable {

	/**
	 * 1 -> true
	 * 1以外 -> false
	 *
	 */
	public boolean isActiveAsBoolean() {
		// Only an exact match with Tag.ACTIVE gives true; any other value gives false.
		if (this.getActive() == Tag.ACTIVE) {
			return true;
		} else {
			return false;
		}
	}
}
