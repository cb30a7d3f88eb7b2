package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.RootException;

/**
 * Declared by the wfmodel interfaces; thrown by the workflow engine that implements them.
 */
public final class CannotResume extends RootException {

	public CannotResume() {
	}

	public CannotResume(String reason) {
		super(reason);
	}

	/**
	 * Passing a null cause is allowed here and gives a null message and cause.
	 */
	public CannotResume(Throwable t) {
		super(t);
	}

	public CannotResume(String reason, Throwable t) {
		super(reason, t);
	}

}
