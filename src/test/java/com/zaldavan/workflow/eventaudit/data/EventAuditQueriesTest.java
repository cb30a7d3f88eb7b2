/*
 * Tests the event-audit data objects and their queries against the test database. Small helpers
 * create and save event types, process and activity state rows, state audits and process-creation
 * audits, and then query them back by process id, event type or key. The helpers pass a null
 * transaction, so their saves and queries do not run inside any transaction a test holds. Each
 * test except the last begins with TestDatabase.callback(). The last test opens an explicit
 * transaction and checks that rows deleted or inserted in it are seen only as that transaction and
 * its rollback allow.
 */
package com.zaldavan.workflow.eventaudit.data;

import static org.junit.Assert.assertEquals;

import com.zaldavan.workflow.TestDatabase;
import com.lutris.appserver.server.sql.DBTransaction;

import org.junit.Test;

public class EventAuditQueriesTest {

    private static EventTypeDO type(String key) throws Exception {
        EventTypeDO t = EventTypeDO.createVirgin(null);
        t.setKeyValue(key);
        t.save();
        return t;
    }

    private static ActivityStateEventAuditDO activityState(String key, String name) throws Exception {
        ActivityStateEventAuditDO s = ActivityStateEventAuditDO.createVirgin(null);
        s.setKeyValue(key);
        s.setName(name);
        s.save();
        return s;
    }

    private static ProcessStateEventAuditDO processState() throws Exception {
        ProcessStateEventAuditDO s = ProcessStateEventAuditDO.createVirgin(null);
        s.save();
        return s;
    }

    /**
     * Returns the audit unsaved, so the caller can set process or activity states before calling
     * save itself.
     */
    private static StateEventAuditDO stateAudit(String process, String time, EventTypeDO type) throws Exception {
        StateEventAuditDO a = StateEventAuditDO.createVirgin(null);
        a.setProcessId(process);
        a.setUTCTime(time);
        a.setTheType(type);
        return a;
    }

    /**
     * Saves at once; parent may be null, as for the first process below.
     */
    private static void created(String process, String parent, EventTypeDO type) throws Exception {
        CreateProcessEventAuditDO a = CreateProcessEventAuditDO.createVirgin(null);
        a.setProcessId(process);
        a.setPProcessId(parent);
        a.setTheType(type);
        a.save();
    }

    /**
     * A null argument leaves that condition off, so stateAudits(null, type) matches every state
     * audit of that type, across all processes.
     */
    private static StateEventAuditDO[] stateAudits(String process, EventTypeDO type) throws Exception {
        StateEventAuditQuery q = new StateEventAuditQuery(null);
        if (process != null) {
            q.setQueryProcessId(process);
        }
        if (type != null) {
            q.setQueryTheType(type);
        }
        return q.getDOArray();
    }

    private static CreateProcessEventAuditDO[] createAudits(String process, EventTypeDO type) throws Exception {
        CreateProcessEventAuditQuery q = new CreateProcessEventAuditQuery(null);
        if (process != null) {
            q.setQueryProcessId(process);
        }
        if (type != null) {
            q.setQueryTheType(type);
        }
        return q.getDOArray();
    }

    /**
     * Matches on the key only; rows with the same key but different names are all returned.
     */
    private static ActivityStateEventAuditDO[] activityStates(String key) throws Exception {
        ActivityStateEventAuditQuery q = new ActivityStateEventAuditQuery(null);
        q.setQueryKeyValue(key);
        return q.getDOArray();
    }

    @Test
    public void recordsEventAuditsOfTwoProcessesAndFindsThemByProcessAndType() throws Exception {
        TestDatabase.callback();
        EventTypeDO stateChanged = type("eaqt.stateChanged");
        EventTypeDO processCreated = type("eaqt.processCreated");
        ProcessStateEventAuditDO notStarted = processState();
        ProcessStateEventAuditDO running = processState();
        ActivityStateEventAuditDO open = activityState("eaqt.open.running", "running");
        ActivityStateEventAuditDO closed = activityState("eaqt.closed.completed", "completed");

        // Three state audits are saved: p1 at "1000" with a process-state change, p1 at "2000"
        // with an activity-state change, and p2 at "1500" with neither.
        StateEventAuditDO started = stateAudit("eaqt-p1", "1000", stateChanged);
        started.setOldProcessState(notStarted);
        started.setNewProcessState(running);
        started.save();
        StateEventAuditDO done = stateAudit("eaqt-p1", "2000", stateChanged);
        done.setActivityId("eaqt-a1");
        done.setOldActivityState(open);
        done.setNewActivityState(closed);
        done.save();
        stateAudit("eaqt-p2", "1500", stateChanged).save();
        created("eaqt-p1", null, processCreated);
        created("eaqt-p2", "eaqt-p1", processCreated);

        StateEventAuditQuery q = new StateEventAuditQuery(null);
        q.setQueryProcessId("eaqt-p1");
        // Ordering by UTC time puts the "1000" row before the "2000" row, so p1[0] is the
        // process-state change and p1[1] is the activity change.
        q.addOrderByUTCTime();
        StateEventAuditDO[] p1 = q.getDOArray();
        assertEquals(2, p1.length);
        assertEquals("eaqt.stateChanged", p1[0].getTheType().getKeyValue());
        assertEquals(notStarted.get_OId(), p1[0].getOldProcessState().get_OId());
        assertEquals(running.get_OId(), p1[0].getNewProcessState().get_OId());
        // The old activity state is read through the reference by its name ("running"), and the
        // new one by its key, so both the reference and its columns are checked.
        assertEquals("running", p1[1].getOldActivityState().getName());
        assertEquals("eaqt.closed.completed", p1[1].getNewActivityState().getKeyValue());
        // Two rows for p1 plus one for p2 share stateChanged, giving 3.
        assertEquals(3, stateAudits(null, stateChanged).length);
        // p1's processCreated audit is a CreateProcessEventAudit row, not a state audit, so this
        // query finds none.
        assertEquals(0, stateAudits("eaqt-p1", processCreated).length);

        CreateProcessEventAuditDO[] p2 = createAudits("eaqt-p2", null);
        assertEquals(1, p2.length);
        assertEquals("eaqt-p1", p2[0].getPProcessId());
        assertEquals("eaqt.processCreated", p2[0].getTheType().getKeyValue());
        // The p1 and p2 creation audits both use processCreated, so the count is 2.
        assertEquals(2, createAudits(null, processCreated).length);

        ActivityStateEventAuditDO[] found = activityStates("eaqt.open.running");
        assertEquals(1, found.length);
        assertEquals("running", found[0].getName());
    }

    @Test
    public void aCachedAnswerIsDroppedWhenARowMeetingItsConditionsIsSaved() throws Exception {
        TestDatabase.callback();
        EventTypeDO type = type("eaqt.cached");
        stateAudit("eaqt-p3", "1", type).save();
        created("eaqt-p3", null, type);
        activityState("eaqt.cached.state", "one");
        assertEquals(1, stateAudits("eaqt-p3", type).length);
        assertEquals(1, createAudits("eaqt-p3", type).length);
        assertEquals(1, activityStates("eaqt.cached.state").length);

        // Each of the three queries has already run once with the same conditions. Getting 2
        // rather than 1 here shows that saving a matching row discards the earlier answer.
        stateAudit("eaqt-p3", "2", type).save();
        created("eaqt-p3", null, type);
        activityState("eaqt.cached.state", "two");
        assertEquals(2, stateAudits("eaqt-p3", type).length);
        assertEquals(2, createAudits("eaqt-p3", type).length);
        assertEquals(2, activityStates("eaqt.cached.state").length);
    }

    @Test
    public void anOrderedQueryIsCounted() throws Exception {
        TestDatabase.callback();
        EventTypeDO type = type("eaqt.ordered");
        stateAudit("eaqt-p4", "2", type).save();
        stateAudit("eaqt-p4", "1", type).save();
        StateEventAuditQuery q = new StateEventAuditQuery(null);
        q.setQueryProcessId("eaqt-p4");
        q.addOrderByUTCTime();
        // The order-by clause must not stop the count from working: both p4 rows are counted.
        assertEquals(2, q.getCount());
    }

    @Test
    public void aRowDeletedInTheAskingTransactionOrRolledBackIsNotFoundByItsId() throws Exception {
        DBTransaction t = TestDatabase.transaction();
        // The type and this audit are saved with a null transaction, outside t; only the delete
        // below goes through t.
        StateEventAuditDO kept = stateAudit("eaqt-p5", "1", type("eaqt.undone"));
        kept.save();
        // The row is loaded and deleted through t. The lookup by id through the same t then finds
        // nothing, even though the delete is not committed.
        StateEventAuditDO.createExisting(kept.get_OId().toBigDecimal(), t).delete(t);
        assertEquals(0, byId(kept, t).length);
        t.rollback();

        // This row exists only inside t. A query through t finds it, but after the rollback a
        // lookup with a null transaction finds no row.
        StateEventAuditDO undone = StateEventAuditDO.createVirgin(t);
        undone.setProcessId("eaqt-p6");
        undone.save(t);
        StateEventAuditQuery q = new StateEventAuditQuery(t);
        q.setQueryProcessId("eaqt-p6");
        assertEquals(1, q.getDOArray().length);
        t.rollback();
        t.release();
        assertEquals(0, byId(undone, null).length);
    }

    /**
     * Looks up a single audit by its object id, through t or with no transaction when t is null.
     */
    private static StateEventAuditDO[] byId(StateEventAuditDO audit, DBTransaction t) throws Exception {
        StateEventAuditQuery q = new StateEventAuditQuery(t);
        q.setQueryOId(audit.get_OId());
        return q.getDOArray();
    }
}
