/*
 * Audit event for process creation whose accessors return, as strings, an activity key, a process
 * key and name, and a manager name and version.
 */
package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.client.wfbase.BaseException;

public interface WfCreateProcessEventAudit extends WfEventAudit {

	String p_activity_key() throws BaseException;

	String p_process_key() throws BaseException;

	String p_process_name() throws BaseException;

	String p_process_mgr_name() throws BaseException;

	String p_process_mgr_version() throws BaseException;

}
