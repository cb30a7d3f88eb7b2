/*
 * Maps one row of the GroupUserPackLevelParticipants table, which links a group user to a
 * package-level participant. Both links are stored as BigDecimal object ids. The getters rebuild
 * each side with its class's createExisting in this object's transaction, and the setters store
 * the given object's id, or null. createVirgin and createExisting make new and stored rows,
 * initFromResultSet reads the two ids, and the insert and update statements write them back with a
 * version guard.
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
 * Data object of the GroupUserPackLevelParticipants table: a group user mapped to a package-level
 * participant, both stored as their rows' ids.
 */
public class GroupUserPackLevelParticipantDO extends GenericDO implements GroupUserPackLevelParticipantDOI {
    /**
     * Holds the participant and user ids, plus the database name and object id.
     */
    private GroupUserPackLevelParticipantDataStruct data;

    /**
     * Binds the struct to the origin database, then sets the object id.
     */
    protected GroupUserPackLevelParticipantDO(ObjectId oid, DBTransaction dbTrans) {
        super(dbTrans);
        data = new GroupUserPackLevelParticipantDataStruct();
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    /**
     * A new mapping row, not yet in the database.
     */
    public static GroupUserPackLevelParticipantDO createVirgin(DBTransaction dbTrans)
            throws DatabaseManagerException, ObjectIdException {
        GroupUserPackLevelParticipantDO ret = new GroupUserPackLevelParticipantDO(allocateObjectId(dbTrans), dbTrans);
        // Marks the struct as holding data though neither link is set yet.
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The mapping row stored under the given id, or null for a null id.
     */
    public static GroupUserPackLevelParticipantDO createExisting(BigDecimal id, DBTransaction dbTrans)
            throws DataObjectException {
        // A null id gives null without a database call.
        if (null == id)
            return null;
        GroupUserPackLevelParticipantDO ret = new GroupUserPackLevelParticipantDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct() {
        return data;
    }

    public String get_TableName() {
        return "GroupUserPackLevelParticipants";
    }

    public PackLevelParticipantDO getPARTICIPANTOID() throws DataObjectException {
        // Builds the participant from the stored id on each call, in this object's transaction;
        // the method is named after the column but returns the data object.
        return PackLevelParticipantDO.createExisting(data.getPARTICIPANTOID(), get_transaction());
    }

    public void setPARTICIPANTOID(PackLevelParticipantDO participant) throws DataObjectException {
        // Only the participant's object id is kept; a null participant stores null.
        data.setPARTICIPANTOID(participant == null ? null : participant.get_OId().toBigDecimal());
    }

    public GroupUserDO getUSEROID() throws DataObjectException {
        // GroupUserDO.createExisting loads the row each time, so each call returns a fresh object.
        // A null stored id returns null.
        return GroupUserDO.createExisting(data.getUSEROID(), get_transaction());
    }

    public void setUSEROID(GroupUserDO user) throws DataObjectException {
        // Only the user's object id is kept; a null user stores null.
        data.setUSEROID(user == null ? null : user.get_OId().toBigDecimal());
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException {
        // A SQL NULL in either id column reads as null, and the matching getter then returns null.
        data.setPARTICIPANTOID(rs.getBigDecimal("PARTICIPANTOID"));
        data.setUSEROID(rs.getBigDecimal("USEROID"));
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
        // The parameters follow the column list in order: PARTICIPANTOID, USEROID, oid, version.
        return prepare(conn, "INSERT INTO GroupUserPackLevelParticipants (PARTICIPANTOID, USEROID, oid, version)"
            + " VALUES (?, ?, ?, ?)",
            data.getPARTICIPANTOID(), data.getUSEROID(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
        // Version plus one is written only where oid and old version match. For example, an object
        // at version 0 writes 1, and matches nothing if the row has moved on.
        return prepare(conn, "UPDATE GroupUserPackLevelParticipants SET PARTICIPANTOID = ?, USEROID = ?, version = ?"
            + " WHERE oid = ? AND version = ?",
            data.getPARTICIPANTOID(), data.getUSEROID(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
