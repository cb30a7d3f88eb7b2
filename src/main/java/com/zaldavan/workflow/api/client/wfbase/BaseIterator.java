/*
 * Declares a cursor over query results. Callers set a query expression, its grammar and a map of
 * names used in it, then count the matches or move to the start or end. Each operation has a twin
 * that takes a WorkflowTransaction as its first argument. Typed subinterfaces add the fetch
 * methods that walk the results one object or one array at a time.
 */
package com.zaldavan.workflow.api.client.wfbase;

import com.zaldavan.workflow.api.WorkflowTransaction;

import java.util.Map;

public interface BaseIterator {

	String query_expression() throws BaseException;

	String query_expression(WorkflowTransaction workflowtransaction) throws BaseException;

	/**
	 * Setting the expression declares InvalidQuery, setting the names map declares NameMismatch,
	 * and setting the grammar declares GrammarNotSupported, all from this package.
	 */
	void set_query_expression(String expression) throws BaseException, InvalidQuery;

	void set_query_expression(WorkflowTransaction workflowtransaction, String expression) throws BaseException, InvalidQuery;

	Map names_in_expression() throws BaseException;

	Map names_in_expression(WorkflowTransaction workflowtransaction) throws BaseException;

	void set_names_in_expression(Map names) throws BaseException, NameMismatch;

	void set_names_in_expression(WorkflowTransaction workflowtransaction, Map names) throws BaseException, NameMismatch;

	String query_grammar() throws BaseException;

	String query_grammar(WorkflowTransaction workflowtransaction) throws BaseException;

	void set_query_grammar(String grammar) throws BaseException, GrammarNotSupported;

	void set_query_grammar(WorkflowTransaction workflowtransaction, String grammar) throws BaseException, GrammarNotSupported;

	int how_many() throws BaseException;

	int how_many(WorkflowTransaction workflowtransaction) throws BaseException;

	void goto_start() throws BaseException;

	void goto_start(WorkflowTransaction workflowtransaction) throws BaseException;

	void goto_end() throws BaseException;

	void goto_end(WorkflowTransaction workflowtransaction) throws BaseException;

}
