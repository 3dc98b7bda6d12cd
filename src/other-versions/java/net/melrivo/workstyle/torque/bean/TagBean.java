/*
 * Concrete serializable tag bean; every field and accessor is inherited from BaseTagBean.
 */
package net.melrivo.workstyle.torque.bean;

import java.io.Serializable;

public class TagBean
    extends BaseTagBean
    implements Serializable
{
}
