/*
 * Sets the derby.system.home system property to a real filesystem path before the inherited
 * filter's initialization runs.
 */
package net.melrivo.workstyle.util;

import javax.servlet.FilterConfig;
import javax.servlet.ServletException;

import net.melrivo.commons.lang.Resource;

/**
 * 初回の初期化時に derby.system.home を設定してから初期化するFilter。
 */
public class TorqueFilter extends net.melrivo.commons.http.TorqueFilter
{

    private boolean init = false;

    @Override
    public void init(FilterConfig config) throws ServletException
    {
        // Only the first init call on this instance sets the property; later calls go straight to
        // super.init.
        if (!init)
        {
            String key = "derby.system.home";
            String path = config.getServletContext().getRealPath(Resource.getString(key));
            System.setProperty(key, path);
            init = true;
        }

        super.init(config);
    }

}
