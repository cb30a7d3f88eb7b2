/*
 * Tests the group, group-link, user and user-link data objects and GroupLinkQuery against the test
 * database. Links are found by their parent group, in order, row by row. A repeated query is
 * answered from a cached result until a new link is saved. A query can count its rows, and one
 * that requires a unique instance rejects two matching rows. The helpers save and query with a
 * null transaction.
 */
package com.zaldavan.workflow.usergroup.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.zaldavan.workflow.TestDatabase;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.dods.builder.generator.query.NonUniqueQueryException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.junit.Test;

public class GroupLinkQueryTest {

    private static GroupDO group(String name) throws Exception {
        GroupDO g = GroupDO.createVirgin(null);
        g.setGroupid(name);
        g.save();
        return g;
    }

    /**
     * The link's groupid is the parent group and sub_gid is the member group.
     */
    private static GroupLinkDO link(GroupDO group, GroupDO sub) throws Exception {
        GroupLinkDO l = GroupLinkDO.createVirgin(null);
        l.setGroupid(group);
        l.setSub_gid(sub);
        l.save();
        return l;
    }

    private static GroupLinkDO[] subgroupsOf(GroupDO group) throws Exception {
        GroupLinkQuery q = new GroupLinkQuery(null);
        q.setQueryGroupid(group);
        return q.getDOArray();
    }

    @Test
    public void storesUsersGroupsAndLinksAndFindsLinksByGroup() throws Exception {
        TestDatabase.callback();
        GroupDO staff = group("staff");
        GroupDO clerks = group("clerks");
        GroupDO typists = group("typists");
        link(staff, clerks);
        link(staff, typists);
        link(clerks, typists);
        UserDO ann = UserDO.createVirgin(null);
        ann.setUserid("ann");
        ann.setLastname("Lee");
        ann.save();
        UserLinkDO member = UserLinkDO.createVirgin(null);
        member.setUserid(ann);
        member.setGroupid(clerks);
        member.save();

        UserLinkDO read = UserLinkDO.createExisting(member.get_OId().toBigDecimal(), null);
        assertEquals("Lee", read.getUserid().getLastname());
        assertEquals("clerks", read.getGroupid().getGroupid());

        GroupLinkQuery q = new GroupLinkQuery(null);
        q.setQueryGroupid(staff);
        // The expected order, clerks then typists, matches the order in which the two groups were
        // saved.
        q.addOrderBySub_gid();
        assertEquals("clerks", q.getNextDO().getSub_gid().getGroupid());
        assertEquals("typists", q.getNextDO().getSub_gid().getGroupid());
        // Once the rows run out, getNextDO returns null.
        assertNull(q.getNextDO());
        // Only the clerks-to-typists link has clerks as parent; the two staff links do not count.
        assertEquals(1, subgroupsOf(clerks).length);
    }

    @Test
    public void aRepeatedQueryIsAnsweredFromTheCacheUntilALinkIsAdded() throws Exception {
        TestDatabase.callback();
        GroupDO sales = group("sales");
        GroupLinkDO first = link(sales, group("north"));
        assertEquals(1, subgroupsOf(sales).length);

        // Moved behind the data layer's back: only the cached answer still lists it.
        try (Connection c = DriverManager.getConnection(TestDatabase.URL, "sa", "");
             PreparedStatement ps = c.prepareStatement("UPDATE GroupGroupTable SET groupid = NULL WHERE oid = ?")) {
            // Clears the parent of the first link directly in the table, so a query that read the
            // table would no longer find it.
            ps.setBigDecimal(1, first.get_OId().toBigDecimal());
            ps.executeUpdate();
        }
        assertEquals(1, subgroupsOf(sales).length);

        // Saving a new link for sales discards the cached answer. The next query reads the table,
        // where the first link no longer belongs to sales, so only "south" is returned.
        link(sales, group("south"));
        GroupLinkDO[] after = subgroupsOf(sales);
        assertEquals(1, after.length);
        assertEquals("south", after[0].getSub_gid().getGroupid());
    }

    @Test
    public void countsAndRefusesTwoRowsForAUniqueInstance() throws Exception {
        // The groups and links are saved by the helpers with a null transaction, while the queries
        // below run through t.
        DBTransaction t = TestDatabase.transaction();
        GroupDO hr = group("hr");
        link(hr, group("payroll"));
        link(hr, group("hiring"));

        GroupLinkQuery count = new GroupLinkQuery(t);
        count.setQueryGroupid(hr);
        // Two links have hr as parent, so the count is 2.
        assertEquals(2, count.getCount());

        GroupLinkQuery unique = new GroupLinkQuery(t);
        unique.setQueryGroupid(hr);
        // With a unique instance required, two matching rows make getNextDO throw
        // NonUniqueQueryException instead of returning the first.
        unique.requireUniqueInstance();
        try {
            unique.getNextDO();
            fail("two rows were taken for a unique instance");
        } catch (NonUniqueQueryException expected) {
        } finally {
            // t is released in finally whether or not the exception came; it is never committed or
            // rolled back.
            t.release();
        }
    }
}
