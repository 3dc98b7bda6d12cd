package net.melrivo.workstyle.action.task;

import net.melrivo.workstyle.action.SelectTaskForm;

/**
 * タスクのＩＤを指定するアクションフォーム。
 */
public class SelectForm
	extends SelectTaskForm
{
}
