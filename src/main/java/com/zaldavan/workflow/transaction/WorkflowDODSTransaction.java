/*
 * Wraps a DODS DBTransaction so that workflow code can commit, roll back and release it through
 * the WorkflowTransaction interface. Each of those calls passes straight to the wrapped
 * transaction.
 */
package com.zaldavan.workflow.transaction;

import com.zaldavan.workflow.api.WorkflowTransaction;
import com.lutris.appserver.server.sql.DBTransaction;

import java.sql.SQLException;

/**
 * A workflow transaction carried by a DODS transaction.
 */
public class WorkflowDODSTransaction implements WorkflowTransaction
{
    private DBTransaction transaction;

    public WorkflowDODSTransaction(DBTransaction transaction)
    {
        this.transaction = transaction;
    }

    public DBTransaction getDODSTransaction()
    {
        // Hands data-object code the underlying transaction, to create and load rows in.
        return transaction;
    }

    public void commit() throws SQLException
    {
        transaction.commit();
    }

    public void rollback() throws SQLException
    {
        transaction.rollback();
    }

    public void release()
    {
        transaction.release();
    }
}
