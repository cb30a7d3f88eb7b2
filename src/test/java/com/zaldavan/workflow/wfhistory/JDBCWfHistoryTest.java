/*
 * Checks JDBCWfHistory with the same process rows and entries that DODSWfHistoryTest builds. One
 * entry is recorded and listed back with its quoted activity name and its process name. Entries
 * lacking a user id or a done time are refused with a WorkflowException.
 */
package com.zaldavan.workflow.wfhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zaldavan.workflow.TestDatabase;
import com.cssnet.workflow.WorkflowException;
import com.cssnet.workflow.entity.WfHistory;

import java.util.List;

import org.junit.Test;

public class JDBCWfHistoryTest {

    @Test
    public void recordsAndListsAnEntryWithAQuotedName() throws Exception {
        JDBCWfHistory manager = new JDBCWfHistory();
        manager.configure(TestDatabase.callback());
        // A process id not used by the other tests keeps getHistory to this test's one entry.
        DODSWfHistoryTest.process("jdbc-p1");
        assertTrue(manager.insertHistory(DODSWfHistoryTest.entry("jdbc-p1", "ann")));

        List list = manager.getHistory("jdbc-p1");
        assertEquals(1, list.size());
        WfHistory h = (WfHistory) list.get(0);
        assertEquals("ann", h.getUserId());
        assertEquals(DODSWfHistoryTest.QUOTED, h.getActName());
        assertEquals("jdbc-p1 name", h.getProcessName());
        assertEquals(DODSWfHistoryTest.QUOTED, TestDatabase.select(DODSWfHistoryTest.STORED_NAME, "jdbc-p1", "ann"));
    }

    @Test
    public void refusesAnEntryWithoutUserIdOrDoneTime() throws Exception {
        JDBCWfHistory manager = new JDBCWfHistory();
        manager.configure(TestDatabase.callback());
        try {
            manager.insertHistory(DODSWfHistoryTest.entry("jdbc-refused", null));
            fail("an entry without user id was recorded");
        } catch (WorkflowException expected) {
        }
        WfHistory noTime = DODSWfHistoryTest.entry("jdbc-refused", "ann");
        // A done time of 0 counts as missing, just as a null user id does above.
        noTime.setDoTime(0);
        try {
            manager.insertHistory(noTime);
            fail("an entry without done time was recorded");
        } catch (WorkflowException expected) {
        }
    }
}
