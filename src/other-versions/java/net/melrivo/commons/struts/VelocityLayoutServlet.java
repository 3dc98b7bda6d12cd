/*
 * Velocity layout servlet that escapes inserted references as HTML: each new context gets an event
 * cartridge holding an HtmlEscapeHandler.
 */
package net.melrivo.commons.struts;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.velocity.app.event.EventCartridge;
import org.apache.velocity.context.Context;

public class VelocityLayoutServlet extends org.apache.velocity.tools.view.servlet.VelocityLayoutServlet {
	protected Context createContext(HttpServletRequest request, HttpServletResponse response) {
		Context context = super.createContext(request, response);
		EventCartridge eventCartridge = new EventCartridge();
		eventCartridge.addEventHandler(new HtmlEscapeHandler());
		// The handler takes effect only once the cartridge is attached to the context.
		eventCartridge.attachToContext(context);
		return context;
	}
}
