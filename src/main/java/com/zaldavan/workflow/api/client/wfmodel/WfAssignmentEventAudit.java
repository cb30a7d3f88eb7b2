/*
 * Audit event for an assignment change, giving the key and name of the old and new resource and
 * whether the assignment is accepted.
 */
package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.client.wfbase.BaseException;

public interface WfAssignmentEventAudit extends WfEventAudit {

	String old_resource_key() throws BaseException;

	String old_resource_name() throws BaseException;

	String new_resource_key() throws BaseException;

	String new_resource_name() throws BaseException;

	boolean is_accepted() throws BaseException;

}
