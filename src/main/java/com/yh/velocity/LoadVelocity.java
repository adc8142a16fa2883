package com.yh.velocity;

import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

public class LoadVelocity {

	/**
	 * 加载Velocity引擎配置文件
	 * 
	 * @return Properties 所需配置参数
	 */
	public Properties loadVelocity() {
		// A missing file yields an empty Properties and a read failure is logged, so the engine
		// still initializes with its defaults.
		Properties properties = new Properties();
		ClassLoader classLoader = this.getClass().getClassLoader();
		// use the default config file name
		try {
			URL url = classLoader.getResource("velocity.properties");
			if (url != null) {
				InputStream in = url.openStream();
				try {
					properties.load(in);
				} finally {
					in.close();
				}
				System.out.println("Loading " + url);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return properties;
	}
}
