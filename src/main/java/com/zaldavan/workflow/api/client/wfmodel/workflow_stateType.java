package com.zaldavan.workflow.api.client.wfmodel;

/**
 * State of an execution object as WfExecutionObject.workflow_state returns it.
 */
public class workflow_stateType {

}
