package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.RootException;

/**
 * Declared by the wfmodel interfaces; thrown by the workflow engine that implements them.
 */
public final class NotAssigned extends RootException {

	/**
	 * Final: it cannot be subclassed, only wrapped by passing it as a cause.
	 */
	public NotAssigned() {
	}

	public NotAssigned(String reason) {
		super(reason);
	}

	public NotAssigned(Throwable t) {
		super(t);
	}

	public NotAssigned(String reason, Throwable t) {
		super(reason, t);
	}

}
