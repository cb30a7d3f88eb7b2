/*
 * Stores and reads back participant mappings. In one transaction the test saves a package, a
 * process under it, a package-level participant and a process-level participant, a normal user and
 * a group user, and four link rows. The four links pair each kind of user with each level of
 * participant. After commit, each link is read with a null transaction, following references up to
 * three levels, to its participant, process, package and user. One group-to-process link is then
 * deleted, and raw SQL confirms that its row is gone while the group and participant it pointed to
 * remain.
 */
package com.zaldavan.workflow.partmappersistence.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zaldavan.workflow.TestDatabase;
import com.lutris.appserver.server.sql.CoreDO;
import com.lutris.appserver.server.sql.DBTransaction;

import java.math.BigDecimal;

import org.junit.Test;

public class ParticipantMappingTest {
    @Test
    public void mappingsAreStoredReadBackThroughTheirReferencesAndDeleted() throws Exception {
        DBTransaction t = TestDatabase.transaction();
        XPDLParticipantPackageDO pack = XPDLParticipantPackageDO.createVirgin(t);
        pack.setPACKAGE_ID("mappingTestPackage");
        pack.save(t);
        XPDLParticipantProcessDO process = XPDLParticipantProcessDO.createVirgin(t);
        process.setPROCESS_ID("mappingTestProcess");
        // The process refers to the package; this is read back below through approver, then
        // process, then package.
        process.setPACKAGEOID(pack);
        process.save(t);
        // The package-level participant points straight at the package, while the process-level
        // one points at the process.
        PackLevelParticipantDO clerk = PackLevelParticipantDO.createVirgin(t);
        clerk.setPARTICIPANT_ID("mappingTestClerk");
        clerk.setPACKAGEOID(pack);
        clerk.save(t);
        ProcLevelParticipantDO approver = ProcLevelParticipantDO.createVirgin(t);
        approver.setPARTICIPANT_ID("mappingTestApprover");
        approver.setPROCESSOID(process);
        approver.save(t);
        NormalUserDO user = NormalUserDO.createVirgin(t);
        user.setUSERNAME("mappingTestUser");
        user.save(t);
        GroupUserDO group = GroupUserDO.createVirgin(t);
        group.setUSERNAME("mappingTestGroup");
        group.save(t);
        // The four mapping rows cover user with package-level, user with process-level, group with
        // package-level, and group with process-level participants.
        UserPackLevelParticipantDO userClerk = UserPackLevelParticipantDO.createVirgin(t);
        userClerk.setPARTICIPANTOID(clerk);
        userClerk.setUSEROID(user);
        userClerk.save(t);
        UserProcLevelParticipantDO userApprover = UserProcLevelParticipantDO.createVirgin(t);
        userApprover.setPARTICIPANTOID(approver);
        userApprover.setUSEROID(user);
        userApprover.save(t);
        GroupUserPackLevelParticipantDO groupClerk = GroupUserPackLevelParticipantDO.createVirgin(t);
        groupClerk.setPARTICIPANTOID(clerk);
        groupClerk.setUSEROID(group);
        groupClerk.save(t);
        GroupUserProcLevelParticipantDO groupApprover = GroupUserProcLevelParticipantDO.createVirgin(t);
        groupApprover.setPARTICIPANTOID(approver);
        groupApprover.setUSEROID(group);
        groupApprover.save(t);
        // Committed before the reads, which use a null transaction.
        t.commit();
        t.release();

        UserPackLevelParticipantDO readUserClerk = UserPackLevelParticipantDO.createExisting(id(userClerk), null);
        assertEquals("mappingTestClerk", readUserClerk.getPARTICIPANTOID().getPARTICIPANT_ID());
        // Two hops: link to participant to package.
        assertEquals("mappingTestPackage", readUserClerk.getPARTICIPANTOID().getPACKAGEOID().getPACKAGE_ID());
        assertEquals("mappingTestUser", readUserClerk.getUSEROID().getUSERNAME());
        UserProcLevelParticipantDO readUserApprover = UserProcLevelParticipantDO.createExisting(id(userApprover), null);
        ProcLevelParticipantDO readApprover = readUserApprover.getPARTICIPANTOID();
        assertEquals("mappingTestApprover", readApprover.getPARTICIPANT_ID());
        assertEquals("mappingTestProcess", readApprover.getPROCESSOID().getPROCESS_ID());
        assertEquals("mappingTestPackage", readApprover.getPROCESSOID().getPACKAGEOID().getPACKAGE_ID());
        assertEquals("mappingTestUser", readUserApprover.getUSEROID().getUSERNAME());
        GroupUserPackLevelParticipantDO readGroupClerk = GroupUserPackLevelParticipantDO.createExisting(id(groupClerk), null);
        assertEquals("mappingTestClerk", readGroupClerk.getPARTICIPANTOID().getPARTICIPANT_ID());
        assertEquals("mappingTestGroup", readGroupClerk.getUSEROID().getUSERNAME());
        GroupUserProcLevelParticipantDO readGroupApprover = GroupUserProcLevelParticipantDO.createExisting(id(groupApprover), null);
        assertEquals("mappingTestApprover", readGroupApprover.getPARTICIPANTOID().getPARTICIPANT_ID());
        assertEquals("mappingTestGroup", readGroupApprover.getUSEROID().getUSERNAME());

        // Only this mapping row is removed. The checks below show that its group user and
        // participant are kept.
        readGroupApprover.delete();
        assertNull(TestDatabase.select("SELECT oid FROM GroupUserProcLevelParticipants WHERE oid = ?", id(groupApprover)));
        assertEquals("mappingTestGroup", GroupUserDO.createExisting(id(group), null).getUSERNAME());
        assertEquals("mappingTestApprover", ProcLevelParticipantDO.createExisting(id(approver), null).getPARTICIPANT_ID());
    }

    /**
     * Turns a data object's object id into the BigDecimal used by createExisting and the SQL
     * parameter.
     */
    private static BigDecimal id(CoreDO object) {
        return object.get_OId().toBigDecimal();
    }
}
