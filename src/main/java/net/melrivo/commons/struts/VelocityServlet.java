package net.melrivo.commons.struts;

/**
 * Velocityのテンプレートを出力するサーブレット。
 */
public class VelocityServlet extends org.apache.velocity.tools.view.servlet.VelocityViewServlet {
}
