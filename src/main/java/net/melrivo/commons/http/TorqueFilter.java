/*
 * Initializes Torque once, when the container starts the filter, from the classpath properties
 * file named by the init parameter path. After that it passes every request down the chain
 * unchanged.
 */
package net.melrivo.commons.http;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import net.melrivo.commons.torque.TorqueUtils;

/**
 * 初期化時に、初期化パラメータ path で指定したクラスパス上のプロパティファイルでTorqueを初期化するFilter。
 */
public class TorqueFilter implements Filter
{

    public void init(FilterConfig config) throws ServletException
    {
        // TorqueUtils.initialize acts only until one call succeeds, and it logs failures instead
        // of throwing, so a bad path does not stop the filter from starting.
        TorqueUtils.initialize(config.getInitParameter("path"));
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
        throws IOException, ServletException
    {
        chain.doFilter(request, response);
    }

    public void destroy()
    {
    }

}
