package com.zaldavan.workflow.api;

/**
 * Transaction the engine hands to the UserGroupManager calls; the managers do not use it.
 */
public interface UserTransaction {

}
