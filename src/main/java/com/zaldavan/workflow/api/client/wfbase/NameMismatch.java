/*
 * Exception declared by the iterator's set_names_in_expression methods; each constructor hands its
 * reason and cause to RootException.
 */
package com.zaldavan.workflow.api.client.wfbase;

import com.zaldavan.workflow.api.RootException;

public final class NameMismatch extends RootException {

	public NameMismatch() {
	}

	public NameMismatch(String reason) {
		super(reason);
	}

	public NameMismatch(Throwable t) {
		super(t);
	}

	public NameMismatch(String reason, Throwable t) {
		super(reason, t);
	}
	
}
