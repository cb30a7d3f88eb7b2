/*
 * Checks the application-mapping data objects against the test database. A whole graph of package,
 * process, application, tool-agent and user objects and their link rows is saved and read back
 * through the reference getters. One link is moved to another tool agent and then deleted, and a
 * link struct is duplicated without any database. Reads after saving use a null transaction and
 * compare objects by oid through the id helper.
 */
package com.zaldavan.workflow.appmappersistence.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.zaldavan.workflow.TestDatabase;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.DataObjectException;

import java.math.BigDecimal;

import org.junit.Test;

public class ApplicationMappingTest {

    @Test
    public void mappingsAreSavedAndReadBackThroughTheirReferences() throws Exception {
        // One transaction for the whole graph, so nothing is committed until every object has been
        // saved.
        DBTransaction t = TestDatabase.transaction();
        XPDLApplicationPackageDO pkg = XPDLApplicationPackageDO.createVirgin(t);
        pkg.setPACKAGE_ID("appmap-pkg");
        XPDLApplicationProcessDO proc = XPDLApplicationProcessDO.createVirgin(t);
        proc.setPROCESS_ID("appmap-proc");
        proc.setPACKAGEOID(pkg);
        PackLevelXPDLAppDO packApp = PackLevelXPDLAppDO.createVirgin(t);
        packApp.setAPPLICATION_ID("appmap-packapp");
        packApp.setPACKAGEOID(pkg);
        ProcLevelXPDLAppDO procApp = ProcLevelXPDLAppDO.createVirgin(t);
        procApp.setAPPLICATION_ID("appmap-procapp");
        procApp.setPROCESSOID(proc);
        ToolAgentAppDO agentApp = ToolAgentAppDO.createVirgin(t);
        agentApp.setTOOL_AGENT_NAME("appmap-agent");
        agentApp.setAPP_NAME("mail");
        ToolAgentAppDetailDO detail = ToolAgentAppDetailDO.createVirgin(t);
        // APP_MODE is checked later against new BigDecimal(2); BigDecimal.equals also compares
        // scale, so the column must come back as 2, not 2.0.
        detail.setAPP_MODE(new BigDecimal(2));
        detail.setTOOLAGENT_APPOID(agentApp);
        ToolAgentUserDO user = ToolAgentUserDO.createVirgin(t);
        user.setUSERNAME("appmap-user");
        user.setPWD("secret");
        ToolAgentAppUserDO appUser = ToolAgentAppUserDO.createVirgin(t);
        appUser.setTOOLAGENT_APPOID(agentApp);
        appUser.setUSEROID(user);
        ToolAgentAppDetailUserDO detailUser = ToolAgentAppDetailUserDO.createVirgin(t);
        // This link points at the detail, not at agentApp as appUser does, and the read-back
        // checks compare it against the detail's oid.
        detailUser.setTOOLAGENT_APPOID(detail);
        detailUser.setUSEROID(user);

        PackLevelXPDLAppToolAgentAppDO packAgent = PackLevelXPDLAppToolAgentAppDO.createVirgin(t);
        packAgent.setXPDL_APPOID(packApp);
        packAgent.setTOOLAGENTOID(agentApp);
        PackLevelXPDLAppTAAppDetailDO packDetail = PackLevelXPDLAppTAAppDetailDO.createVirgin(t);
        packDetail.setXPDL_APPOID(packApp);
        packDetail.setTOOLAGENTOID(detail);
        PackLevelXPDLAppTAAppDetailUsrDO packDetailUser = PackLevelXPDLAppTAAppDetailUsrDO.createVirgin(t);
        packDetailUser.setXPDL_APPOID(packApp);
        packDetailUser.setTOOLAGENTOID(detailUser);
        PackLevelXPDLAppTAAppUserDO packUser = PackLevelXPDLAppTAAppUserDO.createVirgin(t);
        packUser.setXPDL_APPOID(packApp);
        packUser.setTOOLAGENTOID(appUser);
        ProcLevelXPDLAppToolAgentAppDO procAgent = ProcLevelXPDLAppToolAgentAppDO.createVirgin(t);
        procAgent.setXPDL_APPOID(procApp);
        procAgent.setTOOLAGENTOID(agentApp);
        ProcLevelXPDLAppTAAppDetailDO procDetail = ProcLevelXPDLAppTAAppDetailDO.createVirgin(t);
        procDetail.setXPDL_APPOID(procApp);
        procDetail.setTOOLAGENTOID(detail);
        ProcLevelXPDLAppTAAppDetailUsrDO procDetailUser = ProcLevelXPDLAppTAAppDetailUsrDO.createVirgin(t);
        procDetailUser.setXPDL_APPOID(procApp);
        procDetailUser.setTOOLAGENTOID(detailUser);
        ProcLevelXPDLAppTAAppUserDO procUser = ProcLevelXPDLAppTAAppUserDO.createVirgin(t);
        procUser.setXPDL_APPOID(procApp);
        procUser.setTOOLAGENTOID(appUser);
        // Referenced objects come ahead of the objects that point at them, so within the
        // transaction each row is written before any row that refers to it.
        for (GenericDO d : new GenericDO[] {pkg, proc, packApp, procApp, agentApp, detail, user, appUser, detailUser,
                packAgent, packDetail, packDetailUser, packUser, procAgent, procDetail, procDetailUser, procUser}) {
            d.save(t);
        }
        // Commit comes before release, so the reads below, which pass a null transaction, find the
        // rows.
        t.commit();
        t.release();

        PackLevelXPDLAppToolAgentAppDO readPackAgent =
            PackLevelXPDLAppToolAgentAppDO.createExisting(id(packAgent), null);
        // Walks two references, from the link through its application to the package, all read
        // after the commit.
        assertEquals("appmap-pkg", readPackAgent.getXPDL_APPOID().getPACKAGEOID().getPACKAGE_ID());
        assertEquals("mail", readPackAgent.getTOOLAGENTOID().getAPP_NAME());
        PackLevelXPDLAppTAAppDetailDO readPackDetail =
            PackLevelXPDLAppTAAppDetailDO.createExisting(id(packDetail), null);
        assertEquals("appmap-packapp", readPackDetail.getXPDL_APPOID().getAPPLICATION_ID());
        assertEquals(new BigDecimal(2), readPackDetail.getTOOLAGENTOID().getAPP_MODE());
        assertEquals("appmap-agent", readPackDetail.getTOOLAGENTOID().getTOOLAGENT_APPOID().getTOOL_AGENT_NAME());
        ToolAgentAppDetailUserDO readDetailUser =
            PackLevelXPDLAppTAAppDetailUsrDO.createExisting(id(packDetailUser), null).getTOOLAGENTOID();
        // Compared by oid, which identifies the row whatever object the getter returns.
        assertEquals(id(detail), id(readDetailUser.getTOOLAGENT_APPOID()));
        assertEquals("secret", readDetailUser.getUSEROID().getPWD());
        ToolAgentAppUserDO readAppUser =
            PackLevelXPDLAppTAAppUserDO.createExisting(id(packUser), null).getTOOLAGENTOID();
        assertEquals(id(agentApp), id(readAppUser.getTOOLAGENT_APPOID()));
        assertEquals("appmap-user", readAppUser.getUSEROID().getUSERNAME());

        // The links at process level are checked mostly by oid, against the objects built above.
        ProcLevelXPDLAppToolAgentAppDO readProcAgent =
            ProcLevelXPDLAppToolAgentAppDO.createExisting(id(procAgent), null);
        ProcLevelXPDLAppDO readProcApp = readProcAgent.getXPDL_APPOID();
        assertEquals("appmap-procapp", readProcApp.getAPPLICATION_ID());
        assertEquals("appmap-proc", readProcApp.getPROCESSOID().getPROCESS_ID());
        assertEquals(id(pkg), id(readProcApp.getPROCESSOID().getPACKAGEOID()));
        assertEquals(id(agentApp), id(readProcAgent.getTOOLAGENTOID()));
        ProcLevelXPDLAppTAAppDetailDO readProcDetail =
            ProcLevelXPDLAppTAAppDetailDO.createExisting(id(procDetail), null);
        assertEquals(id(procApp), id(readProcDetail.getXPDL_APPOID()));
        assertEquals(id(detail), id(readProcDetail.getTOOLAGENTOID()));
        ProcLevelXPDLAppTAAppDetailUsrDO readProcDetailUser =
            ProcLevelXPDLAppTAAppDetailUsrDO.createExisting(id(procDetailUser), null);
        assertEquals(id(procApp), id(readProcDetailUser.getXPDL_APPOID()));
        assertEquals(id(detailUser), id(readProcDetailUser.getTOOLAGENTOID()));
        ProcLevelXPDLAppTAAppUserDO readProcUser =
            ProcLevelXPDLAppTAAppUserDO.createExisting(id(procUser), null);
        assertEquals(id(procApp), id(readProcUser.getXPDL_APPOID()));
        assertEquals(id(appUser), id(readProcUser.getTOOLAGENTOID()));
    }

    @Test
    public void aMappingIsMovedToAnotherToolAgentAndDeleted() throws Exception {
        // Sets up the data layer without keeping a transaction; the objects below get a null one
        // and are saved with the no-argument save().
        TestDatabase.callback();
        PackLevelXPDLAppDO app = PackLevelXPDLAppDO.createVirgin(null);
        app.setAPPLICATION_ID("appmap-moved");
        app.save();
        ToolAgentAppDO first = ToolAgentAppDO.createVirgin(null);
        first.setTOOL_AGENT_NAME("appmap-first");
        first.save();
        ToolAgentAppDO second = ToolAgentAppDO.createVirgin(null);
        second.setTOOL_AGENT_NAME("appmap-second");
        second.save();
        PackLevelXPDLAppToolAgentAppDO mapping = PackLevelXPDLAppToolAgentAppDO.createVirgin(null);
        mapping.setXPDL_APPOID(app);
        mapping.setTOOLAGENTOID(first);
        // The mapping is inserted pointing at first; the read below starts from the stored row,
        // not from this object.
        mapping.save();

        PackLevelXPDLAppToolAgentAppDO read = PackLevelXPDLAppToolAgentAppDO.createExisting(id(mapping), null);
        read.setTOOLAGENTOID(second);
        // Expected to update the stored row, since it was loaded, and so to move the link from
        // first to second.
        read.save();
        PackLevelXPDLAppToolAgentAppDO moved = PackLevelXPDLAppToolAgentAppDO.createExisting(id(mapping), null);
        assertEquals("appmap-second", moved.getTOOLAGENTOID().getTOOL_AGENT_NAME());
        assertEquals("appmap-moved", moved.getXPDL_APPOID().getAPPLICATION_ID());
        // Re-read from the table, so this checks the version the update stored.
        assertEquals(1, moved.get_Version());

        moved.delete();
        // Checked with plain JDBC, so the absence of the row is seen without going through the
        // data layer.
        assertNull(TestDatabase.select("SELECT oid FROM PackLevelXPDLAppToolAgentApps WHERE oid = ?", id(mapping)));
        try {
            // Loading a deleted id is expected to fail with DataObjectException rather than return
            // null or an empty object.
            PackLevelXPDLAppToolAgentAppDO.createExisting(id(mapping), null);
            fail("a deleted mapping was read back");
        } catch (DataObjectException expected) {
        }
        // Deleting the mapping must leave the tool agent it pointed at in place.
        assertEquals("appmap-second", ToolAgentAppDO.createExisting(id(second), null).getTOOL_AGENT_NAME());
    }

    @Test
    public void aLinkSetThroughItsRowIsDuplicatedWithItsIds() throws Exception {
        // Works on the row struct alone; no database or transaction is touched.
        ProcLevelXPDLAppTAAppDetailUsrDataStruct row = new ProcLevelXPDLAppTAAppDetailUsrDataStruct();
        row.set_OId(new ObjectId(new BigDecimal(7)));
        row.setXPDL_APPOID(new BigDecimal(1));
        row.setTOOLAGENTOID(new BigDecimal(2));
        // The copy must carry both reference ids; the oid 7 set above is not checked.
        ProcLevelXPDLAppTAAppDetailUsrDataStruct copy = row.duplicate();
        assertEquals(new BigDecimal(1), copy.getXPDL_APPOID());
        assertEquals(new BigDecimal(2), copy.getTOOLAGENTOID());
    }

    /**
     * The oid as a BigDecimal, the form that createExisting takes and the one the assertions
     * compare.
     */
    private static BigDecimal id(GenericDO d) {
        return d.get_OId().toBigDecimal();
    }
}
