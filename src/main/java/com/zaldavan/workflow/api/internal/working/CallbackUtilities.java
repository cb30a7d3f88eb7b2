package com.zaldavan.workflow.api.internal.working;

import java.util.Properties;

/**
 * The engine's callback, handed to every plug-in's configure: the engine's settings and its
 * debug output.
 */
public interface CallbackUtilities {

	Properties getProperties();

	/**
	 * The named setting, with defaultValue given as the fallback.
	 */
	String getProperty(String name, String defaultValue);

	void debug(String msg);

}
