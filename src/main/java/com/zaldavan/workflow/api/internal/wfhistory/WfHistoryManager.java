package com.zaldavan.workflow.api.internal.wfhistory;

import com.zaldavan.workflow.api.RootException;
import com.zaldavan.workflow.api.WorkflowTransaction;
import com.zaldavan.workflow.api.internal.working.CallbackUtilities;
import com.cssnet.workflow.WorkflowException;
import com.cssnet.workflow.entity.WfHistory;

import java.util.List;

/**
 * Plug-in that records who did what in a process and lists a process's history.
 */
public interface WfHistoryManager
{
    /**
     * Receives the engine's callback, which carries its settings and debug output.
     */
    void configure(CallbackUtilities cus) throws RootException;

    /**
     * Records the entry within the given transaction; the overload below takes none.
     */
    boolean insertHistory(WorkflowTransaction ti, WfHistory history) throws WorkflowException;

    boolean insertHistory(WfHistory history) throws WorkflowException;

    /** The WfHistory entries of the process with the given id. */
    List getHistory(String proId) throws WorkflowException;
}
