package net.melrivo.workstyle.torque;

import org.apache.torque.om.Persistent;

/**
 * You should add additional methods to this class to meet the
 * application requirements.  This class will only be generated as
 * long as it does not already exist in the output directory.
 */
public class Status
    extends net.melrivo.workstyle.torque.BaseStatus
    implements Persistent
{
    /**
     * Fixed status ids, 1 to 6; none uses 0.
     */
    public static final int ON_GOING    = 1;
    public static final int RAPID       = 2;
    public static final int NORMAL      = 3;
    public static final int PENDING     = 4;
    public static final int REVIEW      = 5;
    public static final int FINISHED    = 6;
}
