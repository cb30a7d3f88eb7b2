package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.RootException;

/**
 * Declared by the wfmodel interfaces; thrown by the workflow engine that implements them.
 */
public final class HistoryNotAvailable extends RootException {

	/**
	 * Checked, so each wfmodel method that may throw it has to declare it.
	 */
	public HistoryNotAvailable() {
	}

	public HistoryNotAvailable(String reason) {
		super(reason);
	}

	public HistoryNotAvailable(Throwable t) {
		super(t);
	}

	public HistoryNotAvailable(String reason, Throwable t) {
		super(reason, t);
	}

}
