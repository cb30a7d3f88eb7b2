/*
 * Exercises CounterDO rows through save, update and delete, with and without a DBTransaction,
 * checking versions and stored values against the Counters table. The first test shows that each
 * save without a transaction commits at once and moves the version on. The second shows that an
 * update carrying an outdated version makes the transaction's commit fail and takes back its other
 * writes too.
 */
package com.zaldavan.workflow.utilities.dods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.zaldavan.workflow.TestDatabase;
import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.dods.builder.generator.query.DataObjectException;

import java.math.BigDecimal;

import org.junit.Test;

public class CounterDOTest {
    /**
     * Reads the stored value straight from the table; the tests expect null once the row is
     * deleted or was never committed.
     */
    private static final String NUMBER = "SELECT the_number FROM Counters WHERE oid = ?";

    @Test
    public void savedChangedAndDeletedWithoutATransaction() throws Exception {
        TestDatabase.callback();
        CounterDO counter = CounterDO.createVirgin(null);
        counter.setName("processes");
        counter.setThe_number(new BigDecimal(7));
        counter.save();
        BigDecimal id = counter.get_OId().toBigDecimal();
        // A just-inserted row has version 0, and the single update below moves it to 1.
        assertEquals(0, CounterDO.createExisting(id, null).get_Version());

        CounterDO read = CounterDO.createExisting(id, null);
        read.setThe_number(new BigDecimal(8));
        read.save();
        assertEquals(1, CounterDO.createExisting(id, null).get_Version());
        assertEquals(new BigDecimal(8), CounterDO.createExisting(id, null).getThe_number());

        read.delete();
        assertNull(TestDatabase.select(NUMBER, id));
        try {
            CounterDO.createExisting(id, null);
            fail("a deleted counter was read back");
        } catch (DataObjectException expected) {
        }
    }

    @Test
    public void aFailedWriteRollsTheWholeTransactionBack() throws Exception {
        TestDatabase.callback();
        CounterDO counter = CounterDO.createVirgin(null);
        counter.setThe_number(BigDecimal.ONE);
        counter.save();
        BigDecimal id = counter.get_OId().toBigDecimal();
        // stale holds version 0; the save below moves the row to version 1, so stale's later
        // update matches no row.
        CounterDO stale = CounterDO.createExisting(id, null);
        counter.setThe_number(new BigDecimal(2));
        counter.save();

        DBTransaction t = TestDatabase.transaction();
        CounterDO fresh = CounterDO.createVirgin(t);
        fresh.setThe_number(BigDecimal.TEN);
        // fresh is saved before the stale update so its insert is already pending when the commit
        // fails, showing that the rollback covers it too.
        fresh.save(t);
        stale.setThe_number(new BigDecimal(3));
        stale.save(t);
        try {
            t.commit();
            fail("an update of an old version was written");
        } catch (DBRowUpdateException expected) {
        } finally {
            t.release();
        }
        assertNull(TestDatabase.select(NUMBER, fresh.get_OId().toBigDecimal()));
        assertEquals(new BigDecimal(2), TestDatabase.select(NUMBER, id));
    }
}
