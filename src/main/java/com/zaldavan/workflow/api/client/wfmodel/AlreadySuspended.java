package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.RootException;

/**
 * Declared by the wfmodel interfaces; thrown by the workflow engine that implements them.
 */
public final class AlreadySuspended extends RootException {

	public AlreadySuspended() {
	}

	public AlreadySuspended(String reason) {
		super(reason);
	}

	/**
	 * Built from a cause alone, its message is the cause's toString, or null.
	 */
	public AlreadySuspended(Throwable t) {
		super(t);
	}

	public AlreadySuspended(String reason, Throwable t) {
		super(reason, t);
	}

}
