/*
 * Maps one row of the PackLevelParticipants table to a Java object. The row holds a participant id
 * string and a PACKAGEOID column, which is the oid of an XPDLParticipantPackages row. Objects come
 * from one of two factories: createVirgin allocates a fresh oid for a row that is still to be
 * inserted, and createExisting loads a stored row. All column values live in a single
 * PackLevelParticipantDataStruct that GenericDO reaches through get_DataStruct. The package
 * reference is kept only as that oid and is turned into an object again on each read.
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
 * Data object of the PackLevelParticipants table: a participant defined in a package, the package
 * stored as its row's id.
 */
public class PackLevelParticipantDO extends GenericDO implements PackLevelParticipantDOI {
    private PackLevelParticipantDataStruct data;

    protected PackLevelParticipantDO(ObjectId oid, DBTransaction dbTrans) {
        super(dbTrans);
        data = new PackLevelParticipantDataStruct();
        // The struct takes the transaction's origin database and this row's oid, and the insert
        // and update statements both bind that oid.
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    /**
     * A new participant row, not yet in the database.
     */
    public static PackLevelParticipantDO createVirgin(DBTransaction dbTrans)
            throws DatabaseManagerException, ObjectIdException {
        PackLevelParticipantDO ret = new PackLevelParticipantDO(allocateObjectId(dbTrans), dbTrans);
        // The struct is marked as not empty at once, so the new object counts as holding data
        // before any column is set.
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The participant row stored under the given id, or null for a null id.
     */
    public static PackLevelParticipantDO createExisting(BigDecimal id, DBTransaction dbTrans)
            throws DataObjectException {
        // A null id gives null rather than an object, so a null reference column resolves to no
        // participant.
        if (null == id)
            return null;
        PackLevelParticipantDO ret = new PackLevelParticipantDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct() {
        return data;
    }

    public String get_TableName() {
        return "PackLevelParticipants";
    }

    public String getPARTICIPANT_ID() throws DataObjectException {
        return data.getPARTICIPANT_ID();
    }

    public void setPARTICIPANT_ID(String participantId) throws DataObjectException {
        data.setPARTICIPANT_ID(participantId);
    }

    public XPDLParticipantPackageDO getPACKAGEOID() throws DataObjectException {
        // Each call builds a new package object from the stored oid and loads it in this object's
        // transaction. A null PACKAGEOID gives null.
        return XPDLParticipantPackageDO.createExisting(data.getPACKAGEOID(), get_transaction());
    }

    public void setPACKAGEOID(XPDLParticipantPackageDO pack) throws DataObjectException {
        // Only the package's oid is stored, and passing null clears the column.
        data.setPACKAGEOID(pack == null ? null : pack.get_OId().toBigDecimal());
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException {
        data.setPARTICIPANT_ID(rs.getString("PARTICIPANT_ID"));
        // Columns are read by name. PACKAGEOID stays null when the column is SQL NULL, because
        // JDBC getBigDecimal returns null then.
        data.setPACKAGEOID(rs.getBigDecimal("PACKAGEOID"));
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
        // The new row starts with this object's current version. Values bind in the order of the
        // column list, with oid and version last.
        return prepare(conn, "INSERT INTO PackLevelParticipants (PARTICIPANT_ID, PACKAGEOID, oid, version)"
            + " VALUES (?, ?, ?, ?)",
            data.getPARTICIPANT_ID(), data.getPACKAGEOID(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
        // Optimistic locking: the row gets version plus one only where its stored version still
        // equals this object's. With version 3, the statement sets 4, and it matches no row if
        // another writer has already moved the row past 3.
        return prepare(conn, "UPDATE PackLevelParticipants SET PARTICIPANT_ID = ?, PACKAGEOID = ?, version = ?"
            + " WHERE oid = ? AND version = ?",
            data.getPARTICIPANT_ID(), data.getPACKAGEOID(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
