/*
 * Manages a family of WfProcess instances and creates new ones. It reports a name, description,
 * category and version, plus context and result signatures as Maps. Its typed process_mgr_state
 * can be changed, with TransitionNotAllowed declared for a refused change. create_process takes a
 * WfRequester and declares NotEnabled, InvalidRequester and RequesterRequired. The processes can
 * be counted, iterated, fetched as arrays or tested for membership. Each operation has a twin that
 * takes a WorkflowTransaction.
 */
package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.WorkflowTransaction;
import com.zaldavan.workflow.api.client.wfbase.BaseBusinessObject;
import com.zaldavan.workflow.api.client.wfbase.BaseException;

import java.util.Map;

public interface WfProcessMgr extends BaseBusinessObject {

	int how_many_process() throws BaseException;

	int how_many_process(WorkflowTransaction workflowtransaction) throws BaseException;

	WfProcessIterator get_iterator_process() throws BaseException;

	WfProcessIterator get_iterator_process(WorkflowTransaction workflowtransaction) throws BaseException;

	WfProcess[] get_sequence_process(int maxNumber) throws BaseException;

	WfProcess[] get_sequence_process(WorkflowTransaction workflowtransaction, int maxNumber) throws BaseException;

	boolean is_member_of_process(WfProcess wfprocess) throws BaseException;

	boolean is_member_of_process(WorkflowTransaction workflowtransaction, WfProcess wfprocess) throws BaseException;

	process_mgr_stateType process_mgr_state() throws BaseException;

	process_mgr_stateType process_mgr_state(WorkflowTransaction workflowtransaction) throws BaseException;

	/**
	 * The state goes in and out as the typed process_mgr_stateType, not as a string as in
	 * WfExecutionObject.change_state.
	 */
	void set_process_mgr_state(process_mgr_stateType state) throws BaseException, TransitionNotAllowed;

	void set_process_mgr_state(WorkflowTransaction workflowtransaction, process_mgr_stateType state) throws BaseException, TransitionNotAllowed;

	String name() throws BaseException;

	String name(WorkflowTransaction workflowtransaction) throws BaseException;

	String description() throws BaseException;

	String description(WorkflowTransaction workflowtransaction) throws BaseException;

	String category() throws BaseException;

	String category(WorkflowTransaction workflowtransaction) throws BaseException;

	String version() throws BaseException;

	String version(WorkflowTransaction workflowtransaction) throws BaseException;

	/**
	 * Both signatures are read-only here; no setters are declared.
	 */
	Map context_signature() throws BaseException;

	Map context_signature(WorkflowTransaction workflowtransaction) throws BaseException;

	Map result_signature() throws BaseException;

	Map result_signature(WorkflowTransaction workflowtransaction) throws BaseException;

	WfProcess create_process(WfRequester wfrequester) throws BaseException, NotEnabled, InvalidRequester, RequesterRequired;

	WfProcess create_process(WorkflowTransaction workflowtransaction, WfRequester wfrequester) throws BaseException, NotEnabled, InvalidRequester, RequesterRequired;

}
