package net.melrivo.workstyle.torque;

/** The Peer class. */
public class FilePeer
    extends net.melrivo.workstyle.torque.BaseFilePeer
{
}
