package com.zaldavan.workflow.api.client.wfmodel;

/**
 * Sub-state of a closed execution object, from WfExecutionObject.how_closed.
 */
public class how_closedType {

}
