package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.RootException;

/**
 * Declared by the wfmodel interfaces; thrown by the workflow engine that implements them.
 */
public final class ResultNotAvailable extends RootException {

	public ResultNotAvailable() {
	}

	public ResultNotAvailable(String reason) {
		super(reason);
	}

	/**
	 * Giving a cause lets stack traces show the underlying failure after a Caused by line.
	 */
	public ResultNotAvailable(Throwable t) {
		super(t);
	}

	public ResultNotAvailable(String reason, Throwable t) {
		super(reason, t);
	}

}
