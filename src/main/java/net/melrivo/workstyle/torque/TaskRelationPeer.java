package net.melrivo.workstyle.torque;

/**
 * You should add additional methods to this class to meet the
 * application requirements.  This class will only be generated as
 * long as it does not already exist in the output directory.
 */
public class TaskRelationPeer
    extends net.melrivo.workstyle.torque.BaseTaskRelationPeer
{
}
