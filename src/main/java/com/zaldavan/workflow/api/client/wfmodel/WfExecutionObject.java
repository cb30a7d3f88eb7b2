/*
 * Common contract for the objects that run in the workflow, shared by WfProcess and WfActivity. It
 * exposes state in two forms: typed values from workflow_state, while_open, why_not_running and
 * how_closed, and plain strings through state, valid_states and change_state. The lifecycle calls
 * resume, suspend, terminate and abort each declare their own exceptions for refusal or a wrong
 * starting state. It also carries a name, a key, a description, a priority, a Map process context
 * and an event history. Each operation has a twin that takes a WorkflowTransaction as its first
 * argument.
 */
package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.WorkflowTransaction;
import com.zaldavan.workflow.api.client.timebase.UtcT;
import com.zaldavan.workflow.api.client.wfbase.BaseBusinessObject;
import com.zaldavan.workflow.api.client.wfbase.BaseException;

import java.util.Map;

public interface WfExecutionObject extends BaseBusinessObject {

	workflow_stateType workflow_state() throws BaseException;

	workflow_stateType workflow_state(WorkflowTransaction workflowtransaction) throws BaseException;

	while_openType while_open() throws BaseException;

	while_openType while_open(WorkflowTransaction workflowtransaction) throws BaseException;

	why_not_runningType why_not_running() throws BaseException;

	why_not_runningType why_not_running(WorkflowTransaction workflowtransaction) throws BaseException;

	how_closedType how_closed() throws BaseException;

	how_closedType how_closed(WorkflowTransaction workflowtransaction) throws BaseException;

	/**
	 * Returns String names, the same type that state returns and change_state takes.
	 */
	String[] valid_states() throws BaseException;

	String[] valid_states(WorkflowTransaction workflowtransaction) throws BaseException;

	String state() throws BaseException;

	String state(WorkflowTransaction workflowtransaction) throws BaseException;

	/**
	 * Declares InvalidState and TransitionNotAllowed as separate exceptions beside BaseException,
	 * so callers can catch each one on its own.
	 */
	void change_state(String newState) throws BaseException, InvalidState, TransitionNotAllowed;

	void change_state(WorkflowTransaction workflowtransaction, String newState) throws BaseException, InvalidState, TransitionNotAllowed;

	String name() throws BaseException;

	String name(WorkflowTransaction workflowtransaction) throws BaseException;

	void set_name(String name) throws BaseException;

	void set_name(WorkflowTransaction workflowtransaction, String name) throws BaseException;

	/**
	 * The key has a getter but no setter here, unlike name and description.
	 */
	String key() throws BaseException;

	String key(WorkflowTransaction workflowtransaction) throws BaseException;

	String description() throws BaseException;

	String description(WorkflowTransaction workflowtransaction) throws BaseException;

	void set_description(String description) throws BaseException;

	void set_description(WorkflowTransaction workflowtransaction, String description) throws BaseException;

	Map process_context() throws BaseException;

	Map process_context(WorkflowTransaction workflowtransaction) throws BaseException;

	/**
	 * Unlike set_name and set_description, setting the context declares InvalidData and
	 * UpdateNotAllowed.
	 */
	void set_process_context(Map context) throws BaseException, InvalidData, UpdateNotAllowed;

	void set_process_context(WorkflowTransaction workflowtransaction, Map context) throws BaseException, InvalidData, UpdateNotAllowed;

	/**
	 * Priority is a short, and neither accessor declares anything beyond BaseException.
	 */
	short priority() throws BaseException;

	short priority(WorkflowTransaction workflowtransaction) throws BaseException;

	void set_priority(short priority) throws BaseException;

	void set_priority(WorkflowTransaction workflowtransaction, short priority) throws BaseException;

	/**
	 * Suspend adds NotRunning and AlreadySuspended to its own CannotSuspend, while terminate and
	 * abort share CannotStop and NotRunning.
	 */
	void resume() throws BaseException, CannotResume, NotSuspended;

	void resume(WorkflowTransaction workflowtransaction) throws BaseException, CannotResume, NotSuspended;

	void suspend() throws BaseException, CannotSuspend, NotRunning, AlreadySuspended;

	void suspend(WorkflowTransaction workflowtransaction) throws BaseException, CannotSuspend, NotRunning, AlreadySuspended;

	void terminate() throws BaseException, CannotStop, NotRunning;

	void terminate(WorkflowTransaction workflowtransaction) throws BaseException, CannotStop, NotRunning;

	void abort() throws BaseException, CannotStop, NotRunning;

	void abort(WorkflowTransaction workflowtransaction) throws BaseException, CannotStop, NotRunning;

	/**
	 * Every history method here declares HistoryNotAvailable except is_member_of_history.
	 */
	int how_many_history() throws BaseException, HistoryNotAvailable;

	int how_many_history(WorkflowTransaction workflowtransaction) throws BaseException, HistoryNotAvailable;

	/**
	 * Unlike the other get_iterator_ methods in this package, this one takes a query string and a
	 * names map directly.
	 */
	WfEventAuditIterator get_iterator_history(String query, Map names) throws BaseException, HistoryNotAvailable;

	WfEventAuditIterator get_iterator_history(WorkflowTransaction workflowtransaction, String query, Map names) throws BaseException, HistoryNotAvailable;

	WfEventAudit[] get_sequence_history(int maxNumber) throws BaseException, HistoryNotAvailable;

	WfEventAudit[] get_sequence_history(WorkflowTransaction workflowtransaction, int maxNumber) throws BaseException, HistoryNotAvailable;

	boolean is_member_of_history(WfExecutionObject wfexecutionobject) throws BaseException;

	boolean is_member_of_history(WorkflowTransaction workflowtransaction, WfExecutionObject wfexecutionobject) throws BaseException;

	/**
	 * Returns a UtcT, whose getTimestamp turns its time field into a java.sql.Timestamp.
	 */
	UtcT last_state_time() throws BaseException;

	UtcT last_state_time(WorkflowTransaction workflowtransaction) throws BaseException;

}
