package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.RootException;

/**
 * Declared by the wfmodel interfaces; thrown by the workflow engine that implements them.
 */
public final class CannotChangeRequester extends RootException {

	public CannotChangeRequester() {
	}

	public CannotChangeRequester(String reason) {
		super(reason);
	}

	public CannotChangeRequester(Throwable t) {
		super(t);
	}

	/**
	 * With both reason and cause, getMessage returns the reason, not the cause's own message.
	 */
	public CannotChangeRequester(String reason, Throwable t) {
		super(reason, t);
	}

}
