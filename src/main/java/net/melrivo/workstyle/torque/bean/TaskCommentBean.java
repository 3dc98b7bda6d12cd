/*
 * Concrete serializable task comment bean inheriting all state from BaseTaskCommentBean.
 */
package net.melrivo.workstyle.torque.bean;

import java.io.Serializable;

public class TaskCommentBean
    extends BaseTaskCommentBean
    implements Serializable
{
}
