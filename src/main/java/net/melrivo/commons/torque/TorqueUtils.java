/*
 * Starts Torque once from a properties file found on the classpath. A static flag, guarded by the
 * synchronized method, makes later calls do nothing. A failure is only logged and leaves the flag
 * false, so the next call tries again.
 */
package net.melrivo.commons.torque;

import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.torque.Torque;

/**
 * Torqueを慣例化して使用するためのUtils.
 */
public class TorqueUtils {
	/**
	 * Log
	 */
	static Log log = LogFactory.getLog(TorqueUtils.class);
	
	/**
	 * 初期化したかどうかのフラグ
	 */
	static boolean init = false;

	/**
	 * 初期化<br>
	 * 注意：プロパティファイルが不正な場合について考慮しない<br>
	 * 
	 * @param path クラスパス上のプロパティファイル名
	 */
	synchronized static public void initialize(String path) {
		// Once it succeeds, later calls with a different path are ignored.
		if (!init) {
			try {
				PropertiesConfiguration conf = new PropertiesConfiguration();
				// load(URL) closes the stream it opens
				conf.load(TorqueUtils.class.getClassLoader()
				.getResource(path));
				Torque.init(conf);
				// Set only after Torque.init returns, so a failed load or init leaves the next
				// call free to retry.
				init = true;
			} catch (Exception e) {
				// Only the exception is logged; callers get no sign that initialization failed.
				log.error(e);
			}
		}
	}
}
