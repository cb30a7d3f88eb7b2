package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.RootException;

/**
 * Declared by the wfmodel interfaces; thrown by the workflow engine that implements them.
 */
public final class InvalidData extends RootException {

	public InvalidData() {
	}

	public InvalidData(String reason) {
		super(reason);
	}

	/**
	 * Wrapping a cause alone copies the cause's toString into this exception's message.
	 */
	public InvalidData(Throwable t) {
		super(t);
	}

	public InvalidData(String reason, Throwable t) {
		super(reason, t);
	}

}
