/*
 * Concrete serializable attached-file bean; all state and accessors come from
 * BaseAttachedFileBean.
 */
package net.melrivo.workstyle.torque.bean;

import java.io.Serializable;

public class AttachedFileBean
    extends BaseAttachedFileBean
    implements Serializable
{
}
