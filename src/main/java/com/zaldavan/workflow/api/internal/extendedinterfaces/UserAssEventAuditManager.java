/*
 * Contract for recording an assignment moving from one user to another; Start calls configure
 * first, then the transactional form inside a transaction it commits.
 */
package com.zaldavan.workflow.api.internal.extendedinterfaces;

import com.zaldavan.workflow.api.RootException;
import com.zaldavan.workflow.api.WorkflowTransaction;
import com.zaldavan.workflow.api.internal.working.CallbackUtilities;
import com.cssnet.workflow.WorkflowException;

/**
 * Plug-in that records who an assignment moved from and to.
 */
public interface UserAssEventAuditManager
{
    void configure(CallbackUtilities cus) throws RootException;

    boolean insertIntoUserAssignEventAudit(WorkflowTransaction ti, String olduserid, String newuserid, long eventtime,
            String processid, String preactivity, String backactivityid, long eventtype) throws WorkflowException;

    /**
     * Same record without a transaction argument; both forms report success as a boolean and
     * failure as WorkflowException.
     */
    boolean insertIntoUserAssignEventAudit(String olduserid, String newuserid, long eventtime, String processid,
            String preactivity, String backactivityid, long eventtype) throws WorkflowException;
}
