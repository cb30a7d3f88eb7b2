package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.RootException;

/**
 * Declared by the wfmodel interfaces; thrown by the workflow engine that implements them.
 */
public final class InvalidResource extends RootException {

	/**
	 * Unrelated to BaseException by type; handlers for both must catch each or RootException.
	 */
	public InvalidResource() {
	}

	public InvalidResource(String reason) {
		super(reason);
	}

	public InvalidResource(Throwable t) {
		super(t);
	}

	public InvalidResource(String reason, Throwable t) {
		super(reason, t);
	}

}
