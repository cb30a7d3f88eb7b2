/*
 * Typed cursor over WfActivity results. On top of BaseIterator's query and positioning methods, it
 * steps forward or back one activity at a time or fetches arrays of them for a given maxNumber.
 * WfProcess returns it for its steps and for activities in a given state.
 */
package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.WorkflowTransaction;
import com.zaldavan.workflow.api.client.wfbase.BaseException;
import com.zaldavan.workflow.api.client.wfbase.BaseIterator;

public interface WfActivityIterator extends BaseIterator {

	WfActivity get_next_object() throws BaseException;

	WfActivity get_next_object(WorkflowTransaction workflowtransaction) throws BaseException;

	WfActivity get_previous_object() throws BaseException;

	WfActivity get_previous_object(WorkflowTransaction workflowtransaction) throws BaseException;

	WfActivity[] get_next_n_sequence(int maxNumber) throws BaseException;

	WfActivity[] get_next_n_sequence(WorkflowTransaction workflowtransaction, int maxNumber) throws BaseException;

	WfActivity[] get_previous_n_sequence(int maxNumber) throws BaseException;

	WfActivity[] get_previous_n_sequence(WorkflowTransaction workflowtransaction, int maxNumber) throws BaseException;

}
