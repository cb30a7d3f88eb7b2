/*
 * Typed cursor over WfAssignment results. On top of BaseIterator's query and positioning methods,
 * it steps forward or back one assignment or fetches arrays of them for a given maxNumber.
 * WfActivity returns it for its assignments and WfResource returns it for its work items.
 */
package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.WorkflowTransaction;
import com.zaldavan.workflow.api.client.wfbase.BaseException;
import com.zaldavan.workflow.api.client.wfbase.BaseIterator;

public interface WfAssignmentIterator extends BaseIterator {

	WfAssignment get_next_object() throws BaseException;

	WfAssignment get_next_object(WorkflowTransaction workflowtransaction) throws BaseException;

	WfAssignment get_previous_object() throws BaseException;

	WfAssignment get_previous_object(WorkflowTransaction workflowtransaction) throws BaseException;

	WfAssignment[] get_next_n_sequence(int maxNumber) throws BaseException;

	WfAssignment[] get_next_n_sequence(WorkflowTransaction workflowtransaction, int maxNumber) throws BaseException;

	WfAssignment[] get_previous_n_sequence(int maxNumber) throws BaseException;

	WfAssignment[] get_previous_n_sequence(WorkflowTransaction workflowtransaction, int maxNumber) throws BaseException;

}
