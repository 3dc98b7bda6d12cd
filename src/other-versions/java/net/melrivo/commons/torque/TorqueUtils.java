/*
 * Initializes Torque from a classpath properties resource at most once; the synchronized method
 * and the flag make later calls do nothing after a success.
 */
package net.melrivo.commons.torque;

import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.torque.Torque;

public class TorqueUtils {
	static Log log = LogFactory.getLog(TorqueUtils.class);

	static boolean init = false;

	public static synchronized void initialize(String path) {
		if (!init) {
			try {
				PropertiesConfiguration conf = new PropertiesConfiguration();
				// load(URL) closes the stream it opens.
				conf.load(TorqueUtils.class.getClassLoader().getResource(path));
				Torque.init(conf);
				init = true;
			} catch (Exception e) {
				// A failure is only logged and init stays false, so a later call tries again.
				log.error(e);
			}
		}
	}
}
