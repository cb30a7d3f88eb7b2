package com.zaldavan.workflow.api.client.wfmodel;

import com.zaldavan.workflow.api.client.wfbase.BaseBusinessObject;

/**
 * Common supertype of the event audit records; the engine implements it.
 */
public interface WfEventAudit extends BaseBusinessObject {

}
