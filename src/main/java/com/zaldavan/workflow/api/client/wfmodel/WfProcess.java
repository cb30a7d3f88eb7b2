/*
 * A process instance: an execution object that also knows its WfRequester, its WfProcessMgr and
 * the WfActivity steps it contains. Steps can be counted, iterated, fetched as arrays or tested
 * for membership, and get_activities_in_state returns an activity iterator for a given state
 * string, declaring InvalidState. start declares CannotStart and AlreadyRunning. Each operation
 * has a twin that takes a WorkflowTransaction.
 */
package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.WorkflowTransaction;
import com.zaldavan.workflow.api.client.wfbase.BaseException;

import java.util.Map;

public interface WfProcess extends WfExecutionObject {

	WfRequester requester() throws BaseException;

	WfRequester requester(WorkflowTransaction workflowtransaction) throws BaseException;

	/**
	 * Declares CannotChangeRequester for a refused change of requester.
	 */
	void set_requester(WfRequester wfrequester) throws BaseException, CannotChangeRequester;

	void set_requester(WorkflowTransaction workflowtransaction, WfRequester wfrequester) throws BaseException, CannotChangeRequester;

	int how_many_step() throws BaseException;

	int how_many_step(WorkflowTransaction workflowtransaction) throws BaseException;

	WfActivityIterator get_iterator_step() throws BaseException;

	WfActivityIterator get_iterator_step(WorkflowTransaction workflowtransaction) throws BaseException;

	WfActivity[] get_sequence_step(int maxNumber) throws BaseException;

	WfActivity[] get_sequence_step(WorkflowTransaction workflowtransaction, int maxNumber) throws BaseException;

	boolean is_member_of_step(WfActivity wfactivity) throws BaseException;

	boolean is_member_of_step(WorkflowTransaction workflowtransaction, WfActivity wfactivity) throws BaseException;

	WfProcessMgr manager() throws BaseException;

	WfProcessMgr manager(WorkflowTransaction workflowtransaction) throws BaseException;

	/**
	 * Has the same signature as WfActivity.result; both return the result as a Map and declare
	 * ResultNotAvailable.
	 */
	Map result() throws BaseException, ResultNotAvailable;

	Map result(WorkflowTransaction workflowtransaction) throws BaseException, ResultNotAvailable;

	void start() throws BaseException, CannotStart, AlreadyRunning;

	void start(WorkflowTransaction workflowtransaction) throws BaseException, CannotStart, AlreadyRunning;

	WfActivityIterator get_activities_in_state(String state) throws BaseException, InvalidState;

	WfActivityIterator get_activities_in_state(WorkflowTransaction workflowtransaction, String state) throws BaseException, InvalidState;

}
