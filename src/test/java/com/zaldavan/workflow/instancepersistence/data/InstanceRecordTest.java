/*
 * Round-trips instance-persistence records. The first test builds a process, an activity, a
 * resource, a requester that refers to the activity and the resource, a process state and an
 * and-join entry in one transaction, and commits. It then reads them back with createExisting and
 * a null transaction, following each reference. Next it updates the join count, clears one
 * reference, deletes two records and checks with raw SQL that their rows are gone while the rows
 * they referred to remain. The second test reads a reference to a row saved in a still-open
 * transaction, then rolls everything back.
 */
package com.zaldavan.workflow.instancepersistence.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zaldavan.workflow.TestDatabase;
import com.lutris.appserver.server.sql.CoreDO;
import com.lutris.appserver.server.sql.DBTransaction;

import java.math.BigDecimal;

import org.junit.Test;

public class InstanceRecordTest {
    @Test
    public void recordsAreStoredReadBackThroughTheirReferencesUpdatedAndDeleted() throws Exception {
        DBTransaction t = TestDatabase.transaction();
        ProcessDO process = ProcessDO.createVirgin(t);
        process.setId("instanceTestProcess");
        process.save(t);
        ActivityDO activity = ActivityDO.createVirgin(t);
        activity.setId("instanceTestActivity");
        activity.save(t);
        ResourceDO resource = ResourceDO.createVirgin(t);
        resource.setUsername("instanceTestUser");
        resource.setName("Instance Test User");
        resource.save(t);
        ProcessRequesterDO requester = ProcessRequesterDO.createVirgin(t);
        requester.setId("instanceTestRequester");
        requester.setActivityRequester(activity);
        requester.setResourceRequester(resource);
        requester.save(t);
        ProcessStateDO state = ProcessStateDO.createVirgin(t);
        state.setKeyValue("open.instanceTest");
        state.setName("instanceTestOpen");
        state.save(t);
        AndJoinEntryDO entry = AndJoinEntryDO.createVirgin(t);
        entry.setProcess(process);
        entry.setActivitySetDefinitionId("instanceTestSet");
        entry.setActivityDefinitionId("instanceTestJoin");
        entry.setActivity(activity);
        entry.setCNT(BigDecimal.ONE);
        entry.save(t);
        // The reads below pass a null transaction, so the records are committed first.
        t.commit();
        t.release();

        ProcessRequesterDO readRequester = ProcessRequesterDO.createExisting(id(requester), null);
        assertEquals("instanceTestActivity", readRequester.getActivityRequester().getId());
        assertEquals("instanceTestUser", readRequester.getResourceRequester().getUsername());
        assertEquals("Instance Test User", readRequester.getResourceRequester().getName());
        assertEquals("instanceTestOpen", ProcessStateDO.createExisting(id(state), null).getName());
        AndJoinEntryDO readEntry = AndJoinEntryDO.createExisting(id(entry), null);
        assertEquals("instanceTestProcess", readEntry.getProcess().getId());
        assertEquals("instanceTestActivity", readEntry.getActivity().getId());
        assertEquals("instanceTestSet", readEntry.getActivitySetDefinitionId());
        assertEquals("instanceTestJoin", readEntry.getActivityDefinitionId());

        // Saved with no transaction argument, then read back fresh through createExisting. This
        // confirms the stored values (CNT 2, no resource requester) and not just the objects held
        // in memory.
        readEntry.setCNT(new BigDecimal(2));
        readEntry.save();
        readRequester.setResourceRequester(null);
        readRequester.save();
        assertEquals(new BigDecimal(2), AndJoinEntryDO.createExisting(id(entry), null).getCNT());
        assertNull(ProcessRequesterDO.createExisting(id(requester), null).getResourceRequester());

        // Only the entry and the requester are deleted. The activity and resource they referred to
        // are still readable afterwards.
        readEntry.delete();
        readRequester.delete();
        assertNull(TestDatabase.select("SELECT oid FROM AndJoinEntries WHERE oid = ?", id(entry)));
        assertNull(TestDatabase.select("SELECT oid FROM ProcessRequesters WHERE oid = ?", id(requester)));
        assertEquals("instanceTestActivity", ActivityDO.createExisting(id(activity), null).getId());
        assertEquals("instanceTestUser", ResourceDO.createExisting(id(resource), null).getUsername());
    }

    @Test
    public void aRecordSavedInAnOpenTransactionIsReadThroughItsReferenceBeforeTheCommit() throws Exception {
        DBTransaction t = TestDatabase.transaction();
        try {
            ActivityDO activity = ActivityDO.createVirgin(t);
            activity.setId("openTransactionActivity");
            activity.save(t);
            ProcessRequesterDO requester = ProcessRequesterDO.createVirgin(t);
            requester.setActivityRequester(activity);
            requester.save(t);
            assertEquals("openTransactionActivity", requester.getActivityRequester().getId());
        } finally {
            // Rolling back in finally keeps these rows out of the database even when the assertion
            // fails.
            t.rollback();
            t.release();
        }
    }

    /**
     * Turns a data object's object id into the BigDecimal that createExisting and the SQL
     * parameters take.
     */
    private static BigDecimal id(CoreDO object) {
        return object.get_OId().toBigDecimal();
    }
}
