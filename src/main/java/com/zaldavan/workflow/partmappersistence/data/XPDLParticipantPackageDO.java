/*
 * Maps one row of the XPDLParticipantPackages table, which holds a package id string under an oid.
 * Process rows and package-level participant rows point at this row by storing that oid.
 * createVirgin allocates a fresh oid for a row to be inserted, and createExisting loads a stored
 * row by oid. The single column lives in an XPDLParticipantPackageDataStruct that GenericDO
 * reaches through get_DataStruct.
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
 * Data object of the XPDLParticipantPackages table: a package whose participants are mapped.
 */
public class XPDLParticipantPackageDO extends GenericDO implements XPDLParticipantPackageDOI {
    private XPDLParticipantPackageDataStruct data;

    protected XPDLParticipantPackageDO(ObjectId oid, DBTransaction dbTrans) {
        super(dbTrans);
        data = new XPDLParticipantPackageDataStruct();
        // The struct takes the transaction's origin database and this row's oid, and insert and
        // update both bind that oid.
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    /**
     * A new package row, not yet in the database.
     */
    public static XPDLParticipantPackageDO createVirgin(DBTransaction dbTrans)
            throws DatabaseManagerException, ObjectIdException {
        XPDLParticipantPackageDO ret = new XPDLParticipantPackageDO(allocateObjectId(dbTrans), dbTrans);
        // The struct is marked filled at once, so the new package counts as holding data before
        // PACKAGE_ID is set.
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The package row stored under the given id, or null for a null id.
     */
    public static XPDLParticipantPackageDO createExisting(BigDecimal id, DBTransaction dbTrans)
            throws DataObjectException {
        // A null id gives null, which lets a null PACKAGEOID in a referring row resolve to no
        // package.
        if (null == id)
            return null;
        XPDLParticipantPackageDO ret = new XPDLParticipantPackageDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct() {
        return data;
    }

    public String get_TableName() {
        return "XPDLParticipantPackages";
    }

    public String getPACKAGE_ID() throws DataObjectException {
        return data.getPACKAGE_ID();
    }

    public void setPACKAGE_ID(String packageId) throws DataObjectException {
        data.setPACKAGE_ID(packageId);
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException {
        // PACKAGE_ID is read by name and is null when the column is SQL NULL.
        data.setPACKAGE_ID(rs.getString("PACKAGE_ID"));
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
        // The inserted row takes this object's current version, bound after the package id and the
        // oid.
        return prepare(conn, "INSERT INTO XPDLParticipantPackages (PACKAGE_ID, oid, version) VALUES (?, ?, ?)",
            data.getPACKAGE_ID(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
        // Optimistic locking: the version is raised by one only where the stored version still
        // equals this object's. Version 2 becomes 3, and a row that another writer already changed
        // is matched by no row.
        return prepare(conn, "UPDATE XPDLParticipantPackages SET PACKAGE_ID = ?, version = ?"
            + " WHERE oid = ? AND version = ?",
            data.getPACKAGE_ID(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
