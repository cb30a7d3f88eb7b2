/*
 * Maps one row of the XPDLParticipantProcesses table to a Java object. The row holds a process id
 * string and a PACKAGEOID column, which is the oid of its XPDLParticipantPackages row.
 * Process-level participant rows in turn point at this row's oid. createVirgin allocates a fresh
 * oid for a row to be inserted, and createExisting loads a stored one. Column values live in an
 * XPDLParticipantProcessDataStruct, whose setters mark it filled and reject writes while it is
 * read-only.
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
 * Data object of the XPDLParticipantProcesses table: a process whose participants are mapped, its
 * package stored as the package row's id.
 */
public class XPDLParticipantProcessDO extends GenericDO implements XPDLParticipantProcessDOI {
    private XPDLParticipantProcessDataStruct data;

    protected XPDLParticipantProcessDO(ObjectId oid, DBTransaction dbTrans) {
        super(dbTrans);
        data = new XPDLParticipantProcessDataStruct();
        // The struct accepts a database only once, so this constructor is where it is set. The oid
        // also fixes the struct's handle.
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    /**
     * A new process row, not yet in the database.
     */
    public static XPDLParticipantProcessDO createVirgin(DBTransaction dbTrans)
            throws DatabaseManagerException, ObjectIdException {
        XPDLParticipantProcessDO ret = new XPDLParticipantProcessDO(allocateObjectId(dbTrans), dbTrans);
        // The struct is marked filled at once, so duplicate on it copies column values even before
        // any is set.
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The process row stored under the given id, or null for a null id.
     */
    public static XPDLParticipantProcessDO createExisting(BigDecimal id, DBTransaction dbTrans)
            throws DataObjectException {
        // A null id gives null, which lets a null PROCESSOID in a participant row resolve to no
        // process.
        if (null == id)
            return null;
        XPDLParticipantProcessDO ret = new XPDLParticipantProcessDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct() {
        return data;
    }

    public String get_TableName() {
        return "XPDLParticipantProcesses";
    }

    public String getPROCESS_ID() throws DataObjectException {
        return data.getPROCESS_ID();
    }

    public void setPROCESS_ID(String processId) throws DataObjectException {
        data.setPROCESS_ID(processId);
    }

    public XPDLParticipantPackageDO getPACKAGEOID() throws DataObjectException {
        // Each call builds and loads the package row afresh in this object's transaction. A null
        // PACKAGEOID gives null.
        return XPDLParticipantPackageDO.createExisting(data.getPACKAGEOID(), get_transaction());
    }

    public void setPACKAGEOID(XPDLParticipantPackageDO pack) throws DataObjectException {
        // Only the package's oid is stored, and null clears the column.
        data.setPACKAGEOID(pack == null ? null : pack.get_OId().toBigDecimal());
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException {
        // Columns are read by name. The struct setters mark the data filled, and they throw an
        // Error if the struct is read-only.
        data.setPROCESS_ID(rs.getString("PROCESS_ID"));
        data.setPACKAGEOID(rs.getBigDecimal("PACKAGEOID"));
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
        // The inserted row takes this object's current version. Values bind in column-list order,
        // with oid and version last.
        return prepare(conn, "INSERT INTO XPDLParticipantProcesses (PROCESS_ID, PACKAGEOID, oid, version)"
            + " VALUES (?, ?, ?, ?)",
            data.getPROCESS_ID(), data.getPACKAGEOID(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
        // Optimistic locking: the version is raised by one only where the stored version still
        // equals this object's. Version 3 becomes 4, or no row matches once another writer has
        // moved it.
        return prepare(conn, "UPDATE XPDLParticipantProcesses SET PROCESS_ID = ?, PACKAGEOID = ?, version = ?"
            + " WHERE oid = ? AND version = ?",
            data.getPROCESS_ID(), data.getPACKAGEOID(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
