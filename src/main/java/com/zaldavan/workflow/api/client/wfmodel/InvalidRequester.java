package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.RootException;

/**
 * Declared by the wfmodel interfaces; thrown by the workflow engine that implements them.
 */
public final class InvalidRequester extends RootException {

	public InvalidRequester() {
	}

	public InvalidRequester(String reason) {
		super(reason);
	}

	public InvalidRequester(Throwable t) {
		super(t);
	}

	/**
	 * The reason becomes the message; the cause prints as Caused by in stack traces.
	 */
	public InvalidRequester(String reason, Throwable t) {
		super(reason, t);
	}

}
