package net.melrivo.workstyle.torque;

import org.apache.torque.om.Persistent;

/**
 * FILEテーブルに対応するオブジェクト
 */
public class File
	extends net.melrivo.workstyle.torque.BaseFile
	implements Persistent
{
}
