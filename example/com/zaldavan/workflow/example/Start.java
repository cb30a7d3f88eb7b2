/*
 * Runs each plug-in once against the settings in workflow.properties and prints what comes back.
 * One EngineCallback is built first and handed to every configure call, and each plug-in is
 * configured before it is used. The run covers user and group lookups, an assignment audit given a
 * transaction that is committed afterwards, a group link saved and read back by its parent, a
 * process and activity saved as data objects, and history entries written three ways and read
 * through both history stores. Nothing is caught, so any failure ends main with the exception.
 */
package com.zaldavan.workflow.example;

import com.zaldavan.workflow.engine.EngineCallback;
import com.zaldavan.workflow.extendedimps.DODSUserAssEventAuditManager;
import com.zaldavan.workflow.instancepersistence.data.ActivityDO;
import com.zaldavan.workflow.instancepersistence.data.ProcessDO;
import com.zaldavan.workflow.transaction.WorkflowDODSTransaction;
import com.zaldavan.workflow.usergroup.ShcsUserGroupManager;
import com.zaldavan.workflow.usergroup.data.GroupDO;
import com.zaldavan.workflow.usergroup.data.GroupLinkDO;
import com.zaldavan.workflow.usergroup.data.GroupLinkQuery;
import com.zaldavan.workflow.wfhistory.DODSWfHistory;
import com.zaldavan.workflow.wfhistory.JDBCWfHistory;
import com.cssnet.workflow.entity.WfHistory;
import com.cssnet.workflow.service.imp.implement.TransactionImp;

import java.util.List;

/** Does the engine's part: reads the settings, configures each plug-in and prints its answers. */
public class Start {

    public static void main(String[] args) throws Exception {
        // Every configure call below reads its settings from this one callback.
        EngineCallback callback = EngineCallback.fromClasspath("workflow.properties");

        ShcsUserGroupManager users = new ShcsUserGroupManager();
        users.configure(callback);
        // The user and group calls pass null for the transaction.
        System.out.println("doesGroupExist(managers): " + users.doesGroupExist(null, "managers"));
        System.out.println("doesUserExist(alice): " + users.doesUserExist(null, "alice"));
        System.out.println("getAllUsers(managers): " + users.getAllUsers(null, "managers"));

        DODSUserAssEventAuditManager audits = new DODSUserAssEventAuditManager();
        audits.configure(callback);
        // The audit insert is given this transaction, which commitWorkflowTransaction then commits
        // and releases even if the commit fails.
        WorkflowDODSTransaction t = TransactionImp.getInstance().beginWorkflowTransaction();
        // By the interface's parameter order: old user alice, new user bob, event time now,
        // process "process-1", preactivity "activity-1", backactivityid "activity-0", event type
        // 1.
        boolean recorded = audits.insertIntoUserAssignEventAudit(t, "alice", "bob", System.currentTimeMillis(),
                "process-1", "activity-1", "activity-0", 1);
        TransactionImp.getInstance().commitWorkflowTransaction(t);
        System.out.println("insertIntoUserAssignEventAudit(alice -> bob): " + recorded);

        GroupDO parent = GroupDO.createVirgin(null);
        parent.setGroupid("departments");
        parent.save();
        GroupDO child = GroupDO.createVirgin(null);
        child.setGroupid("accounting");
        child.save();
        GroupLinkDO link = GroupLinkDO.createVirgin(null);
        link.setGroupid(parent);
        link.setSub_gid(child);
        link.save();
        GroupLinkQuery query = new GroupLinkQuery(null);
        // Selects links by their parent group object, and the loop prints the sub_gid group id of
        // each link found.
        query.setQueryGroupid(parent);
        for (GroupLinkDO found : query.getDOArray()) {
            System.out.println("subgroup of departments: " + found.getSub_gid().getGroupid());
        }

        // The id embeds the current milliseconds, so runs in different milliseconds get different
        // ids; a clock of 1234 gives process-1234 and activity id process-1234-approve.
        String processId = "process-" + System.currentTimeMillis();
        ProcessDO process = ProcessDO.createVirgin(null);
        process.setId(processId);
        process.setName("Leave request");
        process.save();
        ActivityDO activity = ActivityDO.createVirgin(null);
        activity.setId(processId + "-approve");
        activity.setName("Approve");
        activity.save();

        DODSWfHistory dodsHistory = new DODSWfHistory();
        dodsHistory.configure(callback);
        JDBCWfHistory jdbcHistory = new JDBCWfHistory();
        jdbcHistory.configure(callback);
        // Alice's entry is written with no transaction, bob's inside ht which is committed next,
        // and carol's through the JDBC store; both reads below use the same processId.
        dodsHistory.insertHistory(history(processId, "alice"));
        WorkflowDODSTransaction ht = TransactionImp.getInstance().beginWorkflowTransaction();
        dodsHistory.insertHistory(ht, history(processId, "bob"));
        TransactionImp.getInstance().commitWorkflowTransaction(ht);
        jdbcHistory.insertHistory(history(processId, "carol"));
        print("DODSWfHistory.getHistory(" + processId + ")", dodsHistory.getHistory(processId));
        print("JDBCWfHistory.getHistory(" + processId + ")", jdbcHistory.getHistory(processId));
    }

    /**
     * Sets only process id, activity id (the approve activity saved above), user and doTime; every
     * other field keeps its default.
     */
    private static WfHistory history(String processId, String userId) {
        WfHistory h = new WfHistory();
        h.setProcessId(processId);
        h.setActivityId(processId + "-approve");
        h.setUserId(userId);
        h.setDoTime(System.currentTimeMillis());
        return h;
    }

    /**
     * Casts each element to WfHistory, so a list holding anything else throws ClassCastException;
     * actName, processName and doTimeStr, which history() leaves unset, come from whatever the
     * store returned.
     */
    private static void print(String title, List entries) {
        System.out.println(title + ":");
        for (Object o : entries) {
            WfHistory h = (WfHistory) o;
            System.out.println("  " + h.getOid() + " " + h.getUserId() + " " + h.getActName() + " "
                    + h.getProcessName() + " " + h.getDoTimeStr());
        }
    }
}
