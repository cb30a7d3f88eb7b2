package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.RootException;

/**
 * Declared by the wfmodel interfaces; thrown by the workflow engine that implements them.
 */
public final class UpdateNotAllowed extends RootException {

	public UpdateNotAllowed() {
	}

	public UpdateNotAllowed(String reason) {
		super(reason);
	}

	public UpdateNotAllowed(Throwable t) {
		super(t);
	}

	/**
	 * The reason is the message; the cause is reachable through getCause, not the message.
	 */
	public UpdateNotAllowed(String reason, Throwable t) {
		super(reason, t);
	}

}
