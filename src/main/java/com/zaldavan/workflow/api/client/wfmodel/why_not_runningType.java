package com.zaldavan.workflow.api.client.wfmodel;

/**
 * Sub-state of an open, not running execution object, from WfExecutionObject.why_not_running.
 */
public class why_not_runningType {

}
