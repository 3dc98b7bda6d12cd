/*
 * Concrete file bean that adds nothing to BaseFileBean.
 */
package net.melrivo.workstyle.torque.bean;

import java.io.Serializable;

public class FileBean extends BaseFileBean implements Serializable {
}
