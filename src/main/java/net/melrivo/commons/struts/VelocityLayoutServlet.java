/*
 * Builds each request's Velocity context through the parent servlet and attaches an
 * HtmlEscapeHandler, so template output is escaped under that handler's rules.
 */
package net.melrivo.commons.struts;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.velocity.app.event.EventCartridge;
import org.apache.velocity.context.Context;

public class VelocityLayoutServlet extends
		org.apache.velocity.tools.view.servlet.VelocityLayoutServlet {
	
	@Override
	protected Context createContext(final HttpServletRequest request,
			final HttpServletResponse response) {
		final Context context = super.createContext(request, response);
		// A new cartridge is made for each context, so the handler applies only to this request's
		// rendering.
		final EventCartridge eventCartridge = new EventCartridge();
		eventCartridge.addEventHandler(new HtmlEscapeHandler());
		eventCartridge.attachToContext(context);

		// The context is returned with the cartridge already attached, so merging a template with
		// it runs the handler.
		return context;
	}
}
