package com.zaldavan.workflow.api;

/**
 * Checked exception that the engine's API and its plug-ins throw; the wfbase and wfmodel
 * exceptions extend it.
 */
public class RootException extends Exception {

	/**
	 * Leaves message and cause null; getMessage returns null and toString returns just the class
	 * name.
	 */
	public RootException() {
	}

	public RootException(String message) {
		super(message);
	}

	public RootException(Throwable cause) {
		super(cause);
	}

	public RootException(String message, Throwable cause) {
		super(message, cause);
	}

}
