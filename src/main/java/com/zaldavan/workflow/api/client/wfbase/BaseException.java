package com.zaldavan.workflow.api.client.wfbase;

import com.zaldavan.workflow.api.RootException;

/**
 * General failure that every wfbase and wfmodel operation declares.
 */
public final class BaseException extends RootException {

	public BaseException() {
	}

	public BaseException(String reason) {
		super(reason);
	}

	/**
	 * With only a cause, the message is the cause's toString, or null.
	 */
	public BaseException(Throwable t) {
		super(t);
	}

	public BaseException(String reason, Throwable t) {
		super(reason, t);
	}

}
