/*
 * Velocity helper that builds size-specific image names by inserting the size, plus "-off" when
 * inactive, just before the file extension.
 */
package net.melrivo.workstyle.util;

import org.apache.commons.lang.StringUtils;

/**
 * velocity用共通ツール
 * 
 */
public class VelocityTool extends net.melrivo.commons.velocity.VelocityTool
{

    public String image(String imgFile, int size)
    {
        return image(imgFile, size, true);
    }

    public String image(String imgFile, int size, boolean active)
    {
        if (StringUtils.isBlank(imgFile))
        {
            return "";
        }

        String[] filename = imgFile.split("\\.");
        // Names without exactly one dot, such as "a.b.png" or "logo", are returned unchanged.
        if (filename.length != 2)
        {
            return imgFile;
        }

        // For example, "icon.png" with size 16 and active false gives "icon16-off.png".
        String suffix = Integer.toString(size) + (active ? "" : "-off");
        return imgFile.replaceFirst("\\.", suffix + ".");
    }

}
