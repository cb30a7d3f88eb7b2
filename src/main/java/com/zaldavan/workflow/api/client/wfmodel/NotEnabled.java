package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.RootException;

/**
 * Declared by the wfmodel interfaces; thrown by the workflow engine that implements them.
 */
public final class NotEnabled extends RootException {

	public NotEnabled() {
	}

	/**
	 * With only a reason, getCause returns null until initCause sets it once.
	 */
	public NotEnabled(String reason) {
		super(reason);
	}

	public NotEnabled(Throwable t) {
		super(t);
	}

	public NotEnabled(String reason, Throwable t) {
		super(reason, t);
	}

}
