/*
 * Audit event for a state change, giving the old and the new state as strings.
 */
package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.client.wfbase.BaseException;

public interface WfStateEventAudit extends WfEventAudit {

	String old_state() throws BaseException;

	String new_state() throws BaseException;

}
