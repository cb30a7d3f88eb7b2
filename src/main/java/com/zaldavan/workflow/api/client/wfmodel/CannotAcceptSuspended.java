package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.RootException;

/**
 * Declared by the wfmodel interfaces; thrown by the workflow engine that implements them.
 */
public final class CannotAcceptSuspended extends RootException {

	/**
	 * The no-argument form leaves message and cause null; initCause can set the cause once.
	 */
	public CannotAcceptSuspended() {
	}

	public CannotAcceptSuspended(String reason) {
		super(reason);
	}

	public CannotAcceptSuspended(Throwable t) {
		super(t);
	}

	public CannotAcceptSuspended(String reason, Throwable t) {
		super(reason, t);
	}

}
