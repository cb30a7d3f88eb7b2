package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.RootException;

/**
 * Declared by the wfmodel interfaces; thrown by the workflow engine that implements them.
 */
public final class CannotStart extends RootException {

	/**
	 * A catch of RootException handles this along with every other wfmodel and wfbase exception.
	 */
	public CannotStart() {
	}

	public CannotStart(String reason) {
		super(reason);
	}

	public CannotStart(Throwable t) {
		super(t);
	}

	public CannotStart(String reason, Throwable t) {
		super(reason, t);
	}

}
