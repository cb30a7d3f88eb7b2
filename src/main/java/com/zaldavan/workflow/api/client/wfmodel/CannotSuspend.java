package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.RootException;

/**
 * Declared by the wfmodel interfaces; thrown by the workflow engine that implements them.
 */
public final class CannotSuspend extends RootException {

	public CannotSuspend() {
	}

	public CannotSuspend(String reason) {
		super(reason);
	}

	public CannotSuspend(Throwable t) {
		super(t);
	}

	/**
	 * The cause given here cannot be replaced later; initCause would throw IllegalStateException.
	 */
	public CannotSuspend(String reason, Throwable t) {
		super(reason, t);
	}

}
