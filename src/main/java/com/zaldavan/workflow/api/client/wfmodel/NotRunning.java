package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.RootException;

/**
 * Declared by the wfmodel interfaces; thrown by the workflow engine that implements them.
 */
public final class NotRunning extends RootException {

	public NotRunning() {
	}

	public NotRunning(String reason) {
		super(reason);
	}

	/**
	 * From a cause alone, the message is that cause's toString, or null if the cause is null.
	 */
	public NotRunning(Throwable t) {
		super(t);
	}

	public NotRunning(String reason, Throwable t) {
		super(reason, t);
	}

}
