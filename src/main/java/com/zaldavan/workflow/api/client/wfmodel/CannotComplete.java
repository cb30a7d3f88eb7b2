package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.RootException;

/**
 * Declared by the wfmodel interfaces; thrown by the workflow engine that implements them.
 */
public final class CannotComplete extends RootException {

	/**
	 * Final, so a catch of it sees the exact type; it extends RootException directly.
	 */
	public CannotComplete() {
	}

	public CannotComplete(String reason) {
		super(reason);
	}

	public CannotComplete(Throwable t) {
		super(t);
	}

	public CannotComplete(String reason, Throwable t) {
		super(reason, t);
	}

}
