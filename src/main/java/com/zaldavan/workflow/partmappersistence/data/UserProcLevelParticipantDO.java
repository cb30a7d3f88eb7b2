/*
 * Maps one row of the UserProcLevelParticipants table, which links a user to a process-level
 * participant. The row stores only two oids: PARTICIPANTOID points at a ProcLevelParticipants row
 * and USEROID at the row that NormalUserDO loads. createVirgin allocates a fresh oid for a row to
 * be inserted, and createExisting loads a stored one. Both references sit as BigDecimal oids in
 * one UserProcLevelParticipantDataStruct. Each getter rebuilds and loads the referenced object on
 * every call, in this object's transaction.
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
 * Data object of the UserProcLevelParticipants table: a user mapped to a process-level participant,
 * both stored as their rows' ids.
 */
public class UserProcLevelParticipantDO extends GenericDO implements UserProcLevelParticipantDOI {
    private UserProcLevelParticipantDataStruct data;

    protected UserProcLevelParticipantDO(ObjectId oid, DBTransaction dbTrans) {
        super(dbTrans);
        data = new UserProcLevelParticipantDataStruct();
        // The struct takes the transaction's origin database and this row's oid, and insert and
        // update both bind that oid.
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    /**
     * A new mapping row, not yet in the database.
     */
    public static UserProcLevelParticipantDO createVirgin(DBTransaction dbTrans)
            throws DatabaseManagerException, ObjectIdException {
        UserProcLevelParticipantDO ret = new UserProcLevelParticipantDO(allocateObjectId(dbTrans), dbTrans);
        // The struct is marked filled at once, so the new mapping counts as holding data before
        // either reference is set.
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The mapping row stored under the given id, or null for a null id.
     */
    public static UserProcLevelParticipantDO createExisting(BigDecimal id, DBTransaction dbTrans)
            throws DataObjectException {
        // A null id gives null rather than an object, so a null reference column resolves to no
        // mapping.
        if (null == id)
            return null;
        UserProcLevelParticipantDO ret = new UserProcLevelParticipantDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct() {
        return data;
    }

    public String get_TableName() {
        return "UserProcLevelParticipants";
    }

    public ProcLevelParticipantDO getPARTICIPANTOID() throws DataObjectException {
        // Each call loads the participant row afresh through
        // ProcLevelParticipantDO.createExisting. A null PARTICIPANTOID gives null.
        return ProcLevelParticipantDO.createExisting(data.getPARTICIPANTOID(), get_transaction());
    }

    public void setPARTICIPANTOID(ProcLevelParticipantDO participant) throws DataObjectException {
        // Only the participant's oid is stored, and null clears the column.
        data.setPARTICIPANTOID(participant == null ? null : participant.get_OId().toBigDecimal());
    }

    public NormalUserDO getUSEROID() throws DataObjectException {
        // Each call loads the user row afresh in this object's transaction. A null USEROID gives
        // null.
        return NormalUserDO.createExisting(data.getUSEROID(), get_transaction());
    }

    public void setUSEROID(NormalUserDO user) throws DataObjectException {
        data.setUSEROID(user == null ? null : user.get_OId().toBigDecimal());
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException {
        data.setPARTICIPANTOID(rs.getBigDecimal("PARTICIPANTOID"));
        // Both columns are read by name and stay null for SQL NULL, because JDBC getBigDecimal
        // returns null then.
        data.setUSEROID(rs.getBigDecimal("USEROID"));
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
        // The inserted row takes this object's current version. Values bind in column-list order,
        // with oid and version last.
        return prepare(conn, "INSERT INTO UserProcLevelParticipants (PARTICIPANTOID, USEROID, oid, version)"
            + " VALUES (?, ?, ?, ?)",
            data.getPARTICIPANTOID(), data.getUSEROID(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
        // Optimistic locking: both references are written and the version is raised by one only
        // where the stored version still equals this object's. Version 3 becomes 4, or no row
        // matches once another writer has changed it.
        return prepare(conn, "UPDATE UserProcLevelParticipants SET PARTICIPANTOID = ?, USEROID = ?, version = ?"
            + " WHERE oid = ? AND version = ?",
            data.getPARTICIPANTOID(), data.getUSEROID(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
