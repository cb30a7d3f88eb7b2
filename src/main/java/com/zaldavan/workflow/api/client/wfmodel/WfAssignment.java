/*
 * Links one WfActivity to one WfResource assignee and exposes whether the assignment is accepted.
 * The assignee can be replaced, with InvalidResource declared for a refused resource, and the
 * accepted flag can be set, with CannotAcceptSuspended declared. Every operation except the
 * transmit accessors has a twin that takes a WorkflowTransaction.
 */
package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.WorkflowTransaction;
import com.zaldavan.workflow.api.client.wfbase.BaseBusinessObject;
import com.zaldavan.workflow.api.client.wfbase.BaseException;

public interface WfAssignment extends BaseBusinessObject {

	WfActivity activity() throws BaseException;

	WfActivity activity(WorkflowTransaction workflowtransaction) throws BaseException;

	WfResource assignee() throws BaseException;

	WfResource assignee(WorkflowTransaction workflowtransaction) throws BaseException;

	void set_assignee(WfResource wfresource) throws BaseException, InvalidResource;

	void set_assignee(WorkflowTransaction workflowtransaction, WfResource wfresource) throws BaseException, InvalidResource;

	void set_accepted_status(boolean accepted) throws BaseException, CannotAcceptSuspended;

	void set_accepted_status(WorkflowTransaction workflowtransaction, boolean accepted) throws BaseException, CannotAcceptSuspended;
	
	boolean get_accepted_status() throws BaseException;

	boolean get_accepted_status(WorkflowTransaction workflowtransaction) throws BaseException;
	
	/**
	 * A plain string property with no transaction overload and no declared exception.
	 */
	String getTransmit();

	void setTransmit(String transmit);
	
}
