/*
 * Concrete serializable tag type bean whose fields and accessors come from BaseTagTypeBean.
 */
package net.melrivo.workstyle.torque.bean;

import java.io.Serializable;

public class TagTypeBean
    extends BaseTagTypeBean
    implements Serializable
{
}
