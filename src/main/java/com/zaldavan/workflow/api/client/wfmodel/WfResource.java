/*
 * Represents an assignee whose work items are WfAssignment objects, reachable by count, iterator,
 * array or membership test. It has a key and a name, and release takes an assignment plus a string
 * and declares NotAssigned. WfAssignment.assignee returns this type. Each operation has a twin
 * that takes a WorkflowTransaction.
 */
package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.WorkflowTransaction;
import com.zaldavan.workflow.api.client.wfbase.BaseBusinessObject;
import com.zaldavan.workflow.api.client.wfbase.BaseException;

public interface WfResource extends BaseBusinessObject {

	int how_many_work_item() throws BaseException;

	int how_many_work_item(WorkflowTransaction workflowtransaction) throws BaseException;

	WfAssignmentIterator get_iterator_work_item() throws BaseException;

	WfAssignmentIterator get_iterator_work_item(WorkflowTransaction workflowtransaction) throws BaseException;

	WfAssignment[] get_sequence_work_item(int maxNumber) throws BaseException;

	WfAssignment[] get_sequence_work_item(WorkflowTransaction workflowtransaction, int maxNumber) throws BaseException;

	boolean is_member_of_work_items(WfAssignment wfassignment) throws BaseException;

	boolean is_member_of_work_items(WorkflowTransaction workflowtransaction, WfAssignment wfassignment) throws BaseException;

	/**
	 * The key and name are read-only here; no setters are declared.
	 */
	String resource_key() throws BaseException;

	String resource_key(WorkflowTransaction workflowtransaction) throws BaseException;

	String resource_name() throws BaseException;

	String resource_name(WorkflowTransaction workflowtransaction) throws BaseException;

	void release(WfAssignment wfassignment, String s) throws BaseException, NotAssigned;

	void release(WorkflowTransaction workflowtransaction, WfAssignment wfassignment, String s) throws BaseException, NotAssigned;

}
