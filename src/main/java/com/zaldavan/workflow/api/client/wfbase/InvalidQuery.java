/*
 * Exception declared by the iterator's set_query_expression methods; each constructor forwards its
 * reason and cause to RootException.
 */
package com.zaldavan.workflow.api.client.wfbase;

import com.zaldavan.workflow.api.RootException;

public final class InvalidQuery extends RootException {

	public InvalidQuery() {
	}

	public InvalidQuery(String reason) {
		super(reason);
	}

	public InvalidQuery(Throwable t) {
		super(t);
	}

	public InvalidQuery(String reason, Throwable t) {
		super(reason, t);
	}
	
}
