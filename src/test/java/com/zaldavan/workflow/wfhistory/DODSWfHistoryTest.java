/*
 * Checks DODSWfHistory, which records and lists workflow history entries, against the test
 * database. process() saves the process and activity rows an entry refers to, and entry() builds a
 * WfHistory for them. The tests add entries with and without a WorkflowDODSTransaction and read
 * them back through getHistory and a direct SELECT. A name with apostrophes checks that it is
 * stored and returned unchanged, and a second test turns history off through the configuration
 * properties.
 */
package com.zaldavan.workflow.wfhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaldavan.workflow.TestDatabase;
import com.zaldavan.workflow.engine.EngineCallback;
import com.zaldavan.workflow.instancepersistence.data.ActivityDO;
import com.zaldavan.workflow.instancepersistence.data.ProcessDO;
import com.zaldavan.workflow.transaction.WorkflowDODSTransaction;
import com.cssnet.workflow.entity.WfHistory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class DODSWfHistoryTest {
    /**
     * The apostrophes make this name a check that SQL quoting neither breaks the statement nor
     * alters what is stored.
     */
    static final String QUOTED = "O'Brien's step";
    static final String STORED_NAME = "SELECT ACT_NAME FROM T_WF_HISTORY WHERE PRO_ID = ? AND USER_ID = ?";

    /** The engine's part: a process and its activity, named "<processId> name" and QUOTED. */
    static void process(String processId) throws Exception {
        ProcessDO p = ProcessDO.createVirgin(null);
        p.setId(processId);
        p.setName(processId + " name");
        p.save();
        ActivityDO a = ActivityDO.createVirgin(null);
        a.setId(processId + "-a");
        a.setName(QUOTED);
        a.save();
    }

    static WfHistory entry(String processId, String userId) {
        WfHistory h = new WfHistory();
        h.setProcessId(processId);
        h.setActivityId(processId + "-a");
        h.setActName(QUOTED);
        h.setUserId(userId);
        // Fixed instant in milliseconds; the first test expects getDoTimeStr to format it as
        // yyyy-MM-dd HH:mm:ss in the default time zone.
        h.setDoTime(1234567890000L);
        return h;
    }

    @Test
    public void recordsAndListsEntriesWithAQuotedName() throws Exception {
        DODSWfHistory manager = new DODSWfHistory();
        manager.configure(TestDatabase.callback());
        process("dods-p1");
        assertTrue(manager.insertHistory(entry("dods-p1", "ann")));
        WorkflowDODSTransaction t = new WorkflowDODSTransaction(TestDatabase.transaction());
        // This entry reaches the table only when t commits below; getHistory then lists it after
        // ann's.
        manager.insertHistory(t, entry("dods-p1", "bob"));
        t.commit();
        t.release();

        List list = manager.getHistory("dods-p1");
        assertEquals(2, list.size());
        WfHistory first = (WfHistory) list.get(0);
        assertEquals("ann", first.getUserId());
        assertEquals(QUOTED, first.getActName());
        assertEquals("dods-p1 name", first.getProcessName());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1234567890000L)), first.getDoTimeStr());
        assertEquals("bob", ((WfHistory) list.get(1)).getUserId());
        assertEquals(QUOTED, TestDatabase.select(STORED_NAME, "dods-p1", "bob"));
    }

    @Test
    public void recordsNothingWhenHistoryIsOff() throws Exception {
        EngineCallback off = TestDatabase.callback();
        // Set before configure so the manager starts with history off; insertHistory still reports
        // true but stores no row.
        off.getProperties().setProperty("WorkflowHistoryManager.IsHistory", "false");
        DODSWfHistory manager = new DODSWfHistory();
        manager.configure(off);
        assertTrue(manager.insertHistory(entry("dods-off", "ann")));
        assertNull(TestDatabase.select(STORED_NAME, "dods-off", "ann"));
    }
}
