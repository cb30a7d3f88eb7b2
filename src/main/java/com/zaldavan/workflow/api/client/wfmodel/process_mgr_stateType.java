package com.zaldavan.workflow.api.client.wfmodel;

/**
 * State of a WfProcessMgr, read and set through process_mgr_state.
 */
public class process_mgr_stateType {

}
