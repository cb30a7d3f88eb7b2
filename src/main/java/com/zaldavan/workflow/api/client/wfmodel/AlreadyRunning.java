package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.RootException;

/**
 * Declared by the wfmodel interfaces; thrown by the workflow engine that implements them.
 */
public final class AlreadyRunning extends RootException {

	/**
	 * Not a BaseException subtype, so a catch of BaseException alone lets it through.
	 */
	public AlreadyRunning() {
	}

	public AlreadyRunning(String reason) {
		super(reason);
	}

	public AlreadyRunning(Throwable t) {
		super(t);
	}

	public AlreadyRunning(String reason, Throwable t) {
		super(reason, t);
	}

}
