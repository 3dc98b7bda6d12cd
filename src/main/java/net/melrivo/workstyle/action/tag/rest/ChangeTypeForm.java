package net.melrivo.workstyle.action.tag.rest;

/**
 * タグのタイプを変更するアクションフォーム。
 */
public class ChangeTypeForm
	extends net.melrivo.workstyle.action.tag.ChangeTypeForm
{
}
