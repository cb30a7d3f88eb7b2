/*
 * Typed cursor over WfEventAudit records. It extends BaseIterator with single-step forward and
 * backward fetches and with array fetches sized by maxNumber. WfExecutionObject returns it from
 * get_iterator_history, which takes a query string and a names map.
 */
package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.WorkflowTransaction;
import com.zaldavan.workflow.api.client.wfbase.BaseException;
import com.zaldavan.workflow.api.client.wfbase.BaseIterator;

public interface WfEventAuditIterator extends BaseIterator {

	WfEventAudit get_next_object() throws BaseException;

	WfEventAudit get_next_object(WorkflowTransaction workflowtransaction) throws BaseException;

	WfEventAudit get_previous_object() throws BaseException;

	WfEventAudit get_previous_object(WorkflowTransaction workflowtransaction) throws BaseException;

	WfEventAudit[] get_next_n_sequence(int maxNumber) throws BaseException;

	WfEventAudit[] get_next_n_sequence(WorkflowTransaction workflowtransaction, int maxNumber) throws BaseException;

	WfEventAudit[] get_previous_n_sequence(int maxNumber) throws BaseException;

	WfEventAudit[] get_previous_n_sequence(WorkflowTransaction workflowtransaction, int maxNumber) throws BaseException;

}
