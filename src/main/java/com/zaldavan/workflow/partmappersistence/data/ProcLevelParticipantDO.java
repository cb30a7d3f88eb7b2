/*
 * Maps one row of the ProcLevelParticipants table to a Java object. The row holds a participant id
 * string and a PROCESSOID column, which is the oid of an XPDLParticipantProcesses row.
 * createVirgin allocates a fresh oid for a row still to be inserted, and createExisting loads a
 * stored row by its oid. Column values live in one ProcLevelParticipantDataStruct that GenericDO
 * reaches through get_DataStruct. The process reference is kept only as that oid and is rebuilt
 * into an object on each read.
 */
package com.zaldavan.workflow.partmappersistence.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.DataObjectException;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Data object of the ProcLevelParticipants table: a participant defined in a process, the process
 * stored as its row's id.
 */
public class ProcLevelParticipantDO extends GenericDO implements ProcLevelParticipantDOI {
    private ProcLevelParticipantDataStruct data;

    protected ProcLevelParticipantDO(ObjectId oid, DBTransaction dbTrans) {
        super(dbTrans);
        data = new ProcLevelParticipantDataStruct();
        // The struct takes the transaction's origin database and this row's oid, and insert and
        // update both bind that oid.
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    /**
     * A new participant row, not yet in the database.
     */
    public static ProcLevelParticipantDO createVirgin(DBTransaction dbTrans)
            throws DatabaseManagerException, ObjectIdException {
        ProcLevelParticipantDO ret = new ProcLevelParticipantDO(allocateObjectId(dbTrans), dbTrans);
        // The struct is marked filled at once, so the new object counts as holding data before any
        // column is set.
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The participant row stored under the given id, or null for a null id.
     */
    public static ProcLevelParticipantDO createExisting(BigDecimal id, DBTransaction dbTrans)
            throws DataObjectException {
        // A null id gives null rather than an object, so a null reference column resolves to no
        // participant.
        if (null == id)
            return null;
        ProcLevelParticipantDO ret = new ProcLevelParticipantDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct() {
        return data;
    }

    public String get_TableName() {
        return "ProcLevelParticipants";
    }

    public String getPARTICIPANT_ID() throws DataObjectException {
        return data.getPARTICIPANT_ID();
    }

    public void setPARTICIPANT_ID(String participantId) throws DataObjectException {
        data.setPARTICIPANT_ID(participantId);
    }

    public XPDLParticipantProcessDO getPROCESSOID() throws DataObjectException {
        // Each call creates and loads a new process object from the stored oid in this object's
        // transaction. A null PROCESSOID gives null.
        return XPDLParticipantProcessDO.createExisting(data.getPROCESSOID(), get_transaction());
    }

    public void setPROCESSOID(XPDLParticipantProcessDO process) throws DataObjectException {
        // Only the process's oid is stored, and null clears the column.
        data.setPROCESSOID(process == null ? null : process.get_OId().toBigDecimal());
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException {
        data.setPARTICIPANT_ID(rs.getString("PARTICIPANT_ID"));
        // Columns are read by name. PROCESSOID stays null for SQL NULL, because JDBC getBigDecimal
        // returns null then.
        data.setPROCESSOID(rs.getBigDecimal("PROCESSOID"));
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
        // The inserted row takes this object's current version. Values bind in column-list order,
        // with oid and version last.
        return prepare(conn, "INSERT INTO ProcLevelParticipants (PARTICIPANT_ID, PROCESSOID, oid, version)"
            + " VALUES (?, ?, ?, ?)",
            data.getPARTICIPANT_ID(), data.getPROCESSOID(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
        // Optimistic locking: the version is raised by one only where the stored version still
        // equals this object's. A row at version 3 becomes 4, and a row another writer already
        // moved past 3 is not matched.
        return prepare(conn, "UPDATE ProcLevelParticipants SET PARTICIPANT_ID = ?, PROCESSOID = ?, version = ?"
            + " WHERE oid = ? AND version = ?",
            data.getPARTICIPANT_ID(), data.getPROCESSOID(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
