/*
 * Describes one step of a process. It is an execution object with state and history, and as a
 * WfRequester it also exposes a set of performer processes. It links back to its containing
 * WfProcess and out to its WfAssignment objects, which can be counted, iterated, fetched as an
 * array for a given maxNumber, or tested for membership. Its result is a Map, and complete
 * declares CannotComplete. Each operation has a twin that takes a WorkflowTransaction.
 */
package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.WorkflowTransaction;
import com.zaldavan.workflow.api.client.wfbase.BaseException;

import java.util.Map;

public interface WfActivity extends WfExecutionObject, WfRequester {

	int how_many_assignment() throws BaseException;

	int how_many_assignment(WorkflowTransaction workflowtransaction) throws BaseException;

	WfAssignmentIterator get_iterator_assignment() throws BaseException;

	WfAssignmentIterator get_iterator_assignment(WorkflowTransaction workflowtransaction) throws BaseException;

	WfAssignment[] get_sequence_assignment(int maxNumber) throws BaseException;

	WfAssignment[] get_sequence_assignment(WorkflowTransaction workflowtransaction, int maxNumber) throws BaseException;

	boolean is_member_of_assignment(WfAssignment wfassignment) throws BaseException;

	boolean is_member_of_assignment(WorkflowTransaction workflowtransaction, WfAssignment wfassignment) throws BaseException;

	/**
	 * Returns the WfProcess that holds this activity; that type's step methods list activities of
	 * this type.
	 */
	WfProcess container() throws BaseException;

	WfProcess container(WorkflowTransaction workflowtransaction) throws BaseException;

	Map result() throws BaseException, ResultNotAvailable;

	Map result(WorkflowTransaction workflowtransaction) throws BaseException, ResultNotAvailable;

	void set_result(Map result) throws BaseException, InvalidData;

	void set_result(WorkflowTransaction workflowtransaction, Map result) throws BaseException, InvalidData;

	void complete() throws BaseException, CannotComplete;

	void complete(WorkflowTransaction workflowtransaction) throws BaseException, CannotComplete;

}
