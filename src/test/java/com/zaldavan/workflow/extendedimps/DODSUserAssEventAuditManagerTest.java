/*
 * Checks that insertIntoUserAssignEventAudit writes its UserAssEventAudits row in the transaction
 * it is given. After a commit, a direct SQL count sees the row; after a rollback it does not. A
 * null transaction makes the call throw WorkflowException.
 */
package com.zaldavan.workflow.extendedimps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldavan.workflow.TestDatabase;
import com.zaldavan.workflow.transaction.WorkflowDODSTransaction;
import com.cssnet.workflow.WorkflowException;

import org.junit.Test;

public class DODSUserAssEventAuditManagerTest {
    /**
     * Counts rows for one process and new user. Each case uses its own new user ("bob", "carl"),
     * so the two counts stay separate.
     */
    private static final String COUNT = "SELECT COUNT(*) FROM UserAssEventAudits WHERE PROCESSID = ? AND NEWUSERID = ?";

    @Test
    public void writesTheAuditInTheCallersTransaction() throws Exception {
        DODSUserAssEventAuditManager manager = new DODSUserAssEventAuditManager();
        manager.configure(TestDatabase.callback());

        WorkflowDODSTransaction kept = new WorkflowDODSTransaction(TestDatabase.transaction());
        assertTrue(manager.insertIntoUserAssignEventAudit(kept, "ann", "bob", 1000L, "audit-p1", "a1", "a0", 2L));
        kept.commit();
        kept.release();
        assertEquals(1L, ((Number) TestDatabase.select(COUNT, "audit-p1", "bob")).longValue());

        WorkflowDODSTransaction undone = new WorkflowDODSTransaction(TestDatabase.transaction());
        // The return value is not checked here; only the effect of the rollback is.
        manager.insertIntoUserAssignEventAudit(undone, "ann", "carl", 1000L, "audit-p1", "a1", "a0", 2L);
        undone.rollback();
        undone.release();
        assertEquals(0L, ((Number) TestDatabase.select(COUNT, "audit-p1", "carl")).longValue());
    }

    @Test(expected = WorkflowException.class)
    public void anAuditThatCannotBeWrittenIsReportedAsAFailure() throws Exception {
        DODSUserAssEventAuditManager manager = new DODSUserAssEventAuditManager();
        manager.configure(TestDatabase.callback());
        // With no transaction to write in, the call must fail with WorkflowException rather than
        // return false.
        manager.insertIntoUserAssignEventAudit(null, "ann", "dan", 1000L, "audit-p2", "a1", "a0", 2L);
    }
}
