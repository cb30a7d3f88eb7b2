/*
 * Empty marker interface that the model's business object interfaces extend.
 */
package com.zaldavan.workflow.api.client.wfbase;

public interface BaseBusinessObject {

}
