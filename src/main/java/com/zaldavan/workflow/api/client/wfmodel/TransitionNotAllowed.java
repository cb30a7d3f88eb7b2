package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.RootException;

/**
 * Declared by the wfmodel interfaces; thrown by the workflow engine that implements them.
 */
public final class TransitionNotAllowed extends RootException {

	/**
	 * No-argument form: message and cause are null; a catch of BaseException does not match it.
	 */
	public TransitionNotAllowed() {
	}

	public TransitionNotAllowed(String reason) {
		super(reason);
	}

	public TransitionNotAllowed(Throwable t) {
		super(t);
	}

	public TransitionNotAllowed(String reason, Throwable t) {
		super(reason, t);
	}

}
