package net.melrivo.workstyle.torque;

import java.util.regex.Pattern;

import org.apache.torque.om.Persistent;

/** 
 * You should add additional methods to this class to meet the
 * application requirements.  This class will only be generated as
 * long as it does not already exist in the output directory.
 */
public class Tag
extends net.melrivo.workstyle.torque.BaseTag 
implements Persistent {
    /**
     * A stored tag is wrapped in brackets, for example "java" becomes "[java]".
     */
    public static final String SEPARATER_PRE = "[";
    public static final String SEPARATER_POST = "]";
    public static final short INACTIVE = 0;
    public static final short ACTIVE = 1;
    
    // Wrap a tag for query
    public static String format(String aTag) {
        StringBuilder sb = new StringBuilder();
        sb.append(SEPARATER_PRE).append(aTag).append(SEPARATER_POST);
        return sb.toString();
    }
    
    // Regular expression matching a wrapped tag, i.e. [tag]
    public static String formatRegExp(String tag) {
        StringBuilder sb = new StringBuilder();
        // The brackets are regex metacharacters and are escaped here, and the tag text is quoted,
        // so "[c++]" matches only itself.
        sb.append("\\").append(SEPARATER_PRE)
            .append(Pattern.quote(tag))
            .append("\\").append(SEPARATER_POST);
        return sb.toString();
    }
    
}
