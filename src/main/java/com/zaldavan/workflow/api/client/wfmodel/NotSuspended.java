package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.RootException;

/**
 * Declared by the wfmodel interfaces; thrown by the workflow engine that implements them.
 */
public final class NotSuspended extends RootException {

	/**
	 * Checked exception: callers must catch it or declare it or a supertype.
	 */
	public NotSuspended() {
	}

	public NotSuspended(String reason) {
		super(reason);
	}

	public NotSuspended(Throwable t) {
		super(t);
	}

	public NotSuspended(String reason, Throwable t) {
		super(reason, t);
	}

}
