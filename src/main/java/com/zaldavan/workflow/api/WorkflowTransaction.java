package com.zaldavan.workflow.api;

/**
 * Transaction the engine hands to the wfmodel calls and to the plug-ins; no caller calls a
 * member on it.
 */
public interface WorkflowTransaction {

}
