package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.RootException;

/**
 * Declared by the wfmodel interfaces; thrown by the workflow engine that implements them.
 */
public final class InvalidPerformer extends RootException {

	/**
	 * No-argument form: getMessage returns null, so toString shows only the class name.
	 */
	public InvalidPerformer() {
	}

	public InvalidPerformer(String reason) {
		super(reason);
	}

	public InvalidPerformer(Throwable t) {
		super(t);
	}

	public InvalidPerformer(String reason, Throwable t) {
		super(reason, t);
	}

}
