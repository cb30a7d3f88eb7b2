/*
 * Exception declared by the iterator's set_query_grammar methods; its four constructors pass the
 * reason and cause straight to RootException.
 */
package com.zaldavan.workflow.api.client.wfbase;

import com.zaldavan.workflow.api.RootException;

public final class GrammarNotSupported extends RootException {

	public GrammarNotSupported() {
	}

	public GrammarNotSupported(String reason) {
		super(reason);
	}

	public GrammarNotSupported(Throwable t) {
		super(t);
	}

	public GrammarNotSupported(String reason, Throwable t) {
		super(reason, t);
	}
	
}
