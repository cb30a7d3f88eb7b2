/*
 * Checks that ShcsUserGroupManager, once configured with an engine callback, reports the group
 * "managers", the user "alice", and "admin" as the only member of managers. Configuring with null
 * and calling createGroup both throw RootException.
 */
package com.zaldavan.workflow.usergroup;

import static org.junit.Assert.*;

import com.zaldavan.workflow.api.RootException;
import com.zaldavan.workflow.engine.EngineCallback;
import java.util.Arrays;
import java.util.Properties;
import org.junit.Test;

public class ShcsUserGroupManagerTest {

    @Test
    public void answersTheEngineAfterConfigure() throws Exception {
        ShcsUserGroupManager m = new ShcsUserGroupManager();
        // The callback is built from empty Properties, so the names asserted below do not come
        // from any property set here.
        m.configure(new EngineCallback(new Properties()));
        assertTrue(m.doesGroupExist(null, "managers"));
        assertTrue(m.doesUserExist(null, "alice"));
        assertEquals(Arrays.asList("admin"), m.getAllUsers(null, "managers"));
    }

    @Test(expected = RootException.class)
    public void refusesNullCallback() throws Exception {
        new ShcsUserGroupManager().configure(null);
    }

    @Test(expected = RootException.class)
    public void unsupportedOperationThrows() throws Exception {
        // Runs on an unconfigured manager; the RootException is expected anyway.
        new ShcsUserGroupManager().createGroup(null, "g", "d");
    }
}
