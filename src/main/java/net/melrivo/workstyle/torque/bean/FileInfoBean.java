/*
 * Concrete file-record bean; its fields and flags come from BaseFileInfoBean.
 */
package net.melrivo.workstyle.torque.bean;

import java.io.Serializable;

public class FileInfoBean extends BaseFileInfoBean implements Serializable {
}
