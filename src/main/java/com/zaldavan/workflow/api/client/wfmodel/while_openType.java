package com.zaldavan.workflow.api.client.wfmodel;

/**
 * Sub-state of an open execution object, from WfExecutionObject.while_open.
 */
public class while_openType {

}
