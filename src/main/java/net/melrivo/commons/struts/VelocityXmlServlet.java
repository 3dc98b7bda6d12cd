/*
 * Builds each request's context through the parent VelocityServlet and attaches an
 * XmlEscapeHandler, so references in XML output are escaped for XML rather than HTML.
 */
package net.melrivo.commons.struts;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.velocity.app.event.EventCartridge;
import org.apache.velocity.context.Context;

/**
 * XML出力のVelocity処理用サーブレット<br>
 */
public class VelocityXmlServlet extends VelocityServlet {
	
	@Override
	protected Context createContext(final HttpServletRequest request,
			final HttpServletResponse response) {
		final Context context = super.createContext(request, response);
		// A fresh cartridge per context keeps the XML handler tied to this request only.
		final EventCartridge eventCartridge = new EventCartridge();
		eventCartridge.addEventHandler(new XmlEscapeHandler());
		eventCartridge.attachToContext(context);

		// The context goes back with the cartridge attached, so template merging runs the XML
		// escaping.
		return context;
	}
}
