package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.RootException;

/**
 * Declared by the wfmodel interfaces; thrown by the workflow engine that implements them.
 */
public final class CannotStop extends RootException {

	public CannotStop() {
	}

	/**
	 * A null reason is accepted; getMessage then returns null and the cause stays unset.
	 */
	public CannotStop(String reason) {
		super(reason);
	}

	public CannotStop(Throwable t) {
		super(t);
	}

	public CannotStop(String reason, Throwable t) {
		super(reason, t);
	}

}
