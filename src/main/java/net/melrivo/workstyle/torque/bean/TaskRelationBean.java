/*
 * Concrete task-to-task relation bean; its ids and flags come from BaseTaskRelationBean.
 */
package net.melrivo.workstyle.torque.bean;

import java.io.Serializable;

public class TaskRelationBean extends BaseTaskRelationBean implements Serializable {

}
