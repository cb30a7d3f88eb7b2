/*
 * Opens and closes workflow transactions on the default logical database of the data layer. Each
 * beginWorkflowTransaction call wraps a new database transaction, and the caller passes that same
 * object to commitWorkflowTransaction, which commits and then releases it.
 */
package com.cssnet.workflow.service.imp.implement;

import com.zaldavan.workflow.api.WorkflowTransaction;
import com.zaldavan.workflow.transaction.WorkflowDODSTransaction;
import com.cssnet.workflow.WorkflowException;
import com.lutris.appserver.server.sql.DatabaseManagerException;

import java.sql.SQLException;

import org.enhydra.dods.DODS;

/**
 * Workflow transactions over DODS transactions of the default logical database.
 */
public class TransactionImp
{
    private static final TransactionImp instance = new TransactionImp();

    public static TransactionImp getInstance()
    {
        return instance;
    }

    public WorkflowDODSTransaction beginWorkflowTransaction() throws WorkflowException
    {
        try
        {
            // Each call creates a fresh transaction; nothing is reused here.
            return new WorkflowDODSTransaction(DODS.getDatabaseManager()
                .findLogicalDatabase(DODS.getDatabaseManager().getDefaultDB()).createTransaction());
        }
        catch (DatabaseManagerException e)
        {
            throw new WorkflowException("Couldn't find the logical database.", e);
        }
    }

    /**
     * Commits the transaction and releases it, also when the commit fails.
     */
    public void commitWorkflowTransaction(WorkflowTransaction t) throws WorkflowException
    {
        // Accepts only WorkflowDODSTransaction; any other WorkflowTransaction throws
        // ClassCastException here, before any commit.
        WorkflowDODSTransaction dt = (WorkflowDODSTransaction) t;
        try
        {
            dt.commit();
        }
        catch (SQLException e)
        {
            throw new WorkflowException("Couldn't commit the transaction.", e);
        }
        finally
        {
            dt.release();
        }
    }
}
