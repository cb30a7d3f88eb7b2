package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.RootException;

/**
 * Declared by the wfmodel interfaces; thrown by the workflow engine that implements them.
 */
public final class InvalidState extends RootException {

	public InvalidState() {
	}

	public InvalidState(String reason) {
		super(reason);
	}

	public InvalidState(Throwable t) {
		super(t);
	}

	/**
	 * Both arguments may be null; the result then carries neither message nor cause.
	 */
	public InvalidState(String reason, Throwable t) {
		super(reason, t);
	}

}
