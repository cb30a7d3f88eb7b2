package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.RootException;

/**
 * Declared by the wfmodel interfaces; thrown by the workflow engine that implements them.
 */
public final class RequesterRequired extends RootException {

	public RequesterRequired() {
	}

	/**
	 * The reason text is kept as given and returned unchanged by getMessage and
	 * getLocalizedMessage.
	 */
	public RequesterRequired(String reason) {
		super(reason);
	}

	public RequesterRequired(Throwable t) {
		super(t);
	}

	public RequesterRequired(String reason, Throwable t) {
		super(reason, t);
	}

}
