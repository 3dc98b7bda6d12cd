/*
 * Concrete task-to-file relation bean; its ids and flags come from BaseTaskFileRelationBean.
 */
package net.melrivo.workstyle.torque.bean;

import java.io.Serializable;

public class TaskFileRelationBean extends BaseTaskFileRelationBean implements Serializable {

}
