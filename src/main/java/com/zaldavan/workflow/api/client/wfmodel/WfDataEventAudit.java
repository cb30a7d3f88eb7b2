/*
 * Audit event carrying the data before and after a change, each as a Map.
 */
package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.client.wfbase.BaseException;

import java.util.Map;

public interface WfDataEventAudit extends WfEventAudit {

	Map old_data() throws BaseException;

	Map new_data() throws BaseException;

}
