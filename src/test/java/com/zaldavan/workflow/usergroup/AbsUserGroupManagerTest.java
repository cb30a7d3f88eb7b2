/*
 * Tests AbsUserGroupManager through a minimal subclass that knows only positions and users. The
 * base class's group calls are answered from the position methods: group existence, members,
 * membership and group names come from positions, and a group's real name is its position name.
 * Exceptions thrown by the subclass reach the caller wrapped in RootException with the original as
 * cause. The list overload of getAllUsers throws every time.
 */
package com.zaldavan.workflow.usergroup;

import static org.junit.Assert.*;

import com.zaldavan.workflow.api.RootException;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class AbsUserGroupManagerTest {

    /** A caller's manager: one position "p1" named "Clerk", holding user "u1". */
    static class Positions extends AbsUserGroupManager {
        public boolean isPositionExist(String id) { return "p1".equals(id); }
        public boolean isUserExist(String id) { return "u1".equals(id); }
        public List getPositionUsers(String id) throws Exception {
            // Any id except "p1" throws; the second test expects this exception wrapped.
            if (!"p1".equals(id)) throw new Exception("no position " + id);
            return Arrays.asList("u1");
        }
        public boolean doesUserBelongToPosition(String p, String u) { return "p1".equals(p) && "u1".equals(u); }
        public List getAllUsers() { return Arrays.asList("u1"); }
        public List getAllPositions() { return Arrays.asList("p1"); }
        public String getPositionName(String id) { return "p1".equals(id) ? "Clerk" : null; }
    }

    @Test
    public void answersFromPositions() throws Exception {
        Positions m = new Positions();
        assertTrue(m.doesGroupExist(null, "p1"));
        assertFalse(m.doesGroupExist(null, "p2"));
        assertTrue(m.doesUserExist(null, "u1"));
        assertFalse(m.doesUserExist(null, "u2"));
        assertEquals(Arrays.asList("u1"), m.getAllUsers(null, "p1"));
        assertTrue(m.doesUserBelongToGroup(null, "p1", "u1"));
        assertFalse(m.doesUserBelongToGroup(null, "p1", "u2"));
        assertEquals(Arrays.asList("p1"), m.getAllGroupnames(null));
        // Asked for the real name of "p1", the manager returns the position name "Clerk".
        assertEquals("Clerk", m.getUserRealName(null, "p1"));
    }

    @Test
    public void wrapsSubclassFailureInRootException() {
        try {
            new Positions().getAllUsers(null, "p2");
            fail();
        } catch (RootException e) {
            // The wrapper keeps the subclass's exception as its cause, message included.
            assertEquals("no position p2", e.getCause().getMessage());
        }
    }

    @Test(expected = RootException.class)
    public void listOverloadAlwaysThrows() throws Exception {
        // Throws even though "p1" exists, so the list form does not depend on its input.
        new Positions().getAllUsers(null, Arrays.asList("p1"));
    }
}
