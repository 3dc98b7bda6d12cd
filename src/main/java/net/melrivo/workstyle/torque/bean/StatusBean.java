/*
 * Concrete serializable status bean; everything it holds comes from BaseStatusBean.
 */
package net.melrivo.workstyle.torque.bean;

import java.io.Serializable;

public class StatusBean
    extends BaseStatusBean
    implements Serializable
{
}
