/*
 * Exposes a set of performer WfProcess instances through count, iterator, array and membership
 * calls, and takes WfEventAudit objects through receive_event, which declares InvalidPerformer. It
 * extends Serializable, so WfActivity, which extends it, is Serializable too. Each operation has a
 * twin that takes a WorkflowTransaction.
 */
package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.WorkflowTransaction;
import com.zaldavan.workflow.api.client.wfbase.BaseBusinessObject;
import com.zaldavan.workflow.api.client.wfbase.BaseException;

import java.io.Serializable;

public interface WfRequester extends BaseBusinessObject, Serializable {

	int how_many_performer() throws BaseException;

	int how_many_performer(WorkflowTransaction workflowtransaction) throws BaseException;

	WfProcessIterator get_iterator_performer() throws BaseException;

	WfProcessIterator get_iterator_performer(WorkflowTransaction workflowtransaction) throws BaseException;

	WfProcess[] get_sequence_performer(int maxNumber) throws BaseException;

	WfProcess[] get_sequence_performer(WorkflowTransaction workflowtransaction, int maxNumber) throws BaseException;

	boolean is_member_of_performer(WfProcess wfprocess) throws BaseException;

	boolean is_member_of_performer(WorkflowTransaction workflowtransaction, WfProcess wfprocess) throws BaseException;

	/**
	 * WfProcessMgr.create_process and WfProcess.set_requester take this type.
	 */
	void receive_event(WfEventAudit wfeventaudit) throws BaseException, InvalidPerformer;

	void receive_event(WorkflowTransaction workflowtransaction, WfEventAudit wfeventaudit) throws BaseException, InvalidPerformer;

}
