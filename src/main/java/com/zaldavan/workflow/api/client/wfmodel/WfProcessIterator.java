/*
 * Typed cursor over WfProcess results. It adds to BaseIterator single-step forward and backward
 * fetches and array fetches sized by maxNumber. WfProcessMgr returns it for its processes and
 * WfRequester returns it for its performers, and the query, names and grammar are set through the
 * inherited methods.
 */
package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.WorkflowTransaction;
import com.zaldavan.workflow.api.client.wfbase.BaseException;
import com.zaldavan.workflow.api.client.wfbase.BaseIterator;

public interface WfProcessIterator extends BaseIterator {

	WfProcess get_next_object() throws BaseException;

	WfProcess get_next_object(WorkflowTransaction workflowtransaction) throws BaseException;

	WfProcess get_previous_object() throws BaseException;

	WfProcess get_previous_object(WorkflowTransaction workflowtransaction) throws BaseException;

	WfProcess[] get_next_n_sequence(int maxNumber) throws BaseException;

	WfProcess[] get_next_n_sequence(WorkflowTransaction workflowtransaction, int maxNumber) throws BaseException;

	WfProcess[] get_previous_n_sequence(int maxNumber) throws BaseException;

	WfProcess[] get_previous_n_sequence(WorkflowTransaction workflowtransaction, int maxNumber) throws BaseException;

}
