package net.melrivo.workstyle.torque.bean;

import java.io.Serializable;

public class TagBean extends BaseTagBean implements Serializable {

	/**
	 * 1 -> true
	 * 1以外 -> false
	 *
	 */
	public boolean isActiveAsBoolean() {
		// Any value other than exactly 1 gives false.
		if (this.getActive() == 1) {
			return true;
		} else {
			return false;
		}
	}
}
