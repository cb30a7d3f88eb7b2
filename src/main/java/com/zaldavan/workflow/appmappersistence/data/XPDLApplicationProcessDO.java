/*
 * Persists one XPDLApplicationProcesses row, a process identifier plus the oid of its package, as
 * an object bound to one DBTransaction. Values sit in an XPDLApplicationProcessDataStruct, whose
 * setters mark it filled and throw an Error when it is read-only. The package reference is stored
 * as a BigDecimal and resolved to an XPDLApplicationPackageDO on each read. Writes carry a
 * version, so a concurrent change makes the update match nothing.
 */
package com.zaldavan.workflow.appmappersistence.data;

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
 * Data object of the XPDLApplicationProcesses table: a process of a package whose applications are
 * mapped.
 */
public class XPDLApplicationProcessDO extends GenericDO
{
    private XPDLApplicationProcessDataStruct data;

    protected XPDLApplicationProcessDO(ObjectId oid, DBTransaction dbTrans)
    {
        super(dbTrans);
        data = new XPDLApplicationProcessDataStruct();
        // The struct's set_Database throws an Error if a name is already set, so it may be called
        // only once per struct, as here.
        data.set_Database(get_OriginDatabase());
        // set_OId also caches the oid's string form as the handle that get_Handle and
        // get_CacheHandle return.
        data.set_OId(oid);
    }

    /**
     * A new process row, not yet in the database.
     */
    public static XPDLApplicationProcessDO createVirgin(DBTransaction dbTrans)
        throws DatabaseManagerException, ObjectIdException
    {
        XPDLApplicationProcessDO ret = new XPDLApplicationProcessDO(allocateObjectId(dbTrans), dbTrans);
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The process row stored under the given id, or null for a null id.
     */
    public static XPDLApplicationProcessDO createExisting(BigDecimal id, DBTransaction dbTrans)
        throws DataObjectException
    {
        // Returning early keeps a null id from reaching the constructor, whose set_OId needs a
        // non-null oid.
        if (null == id)
            return null;
        XPDLApplicationProcessDO ret = new XPDLApplicationProcessDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct()
    {
        return data;
    }

    public String get_TableName()
    {
        return "XPDLApplicationProcesses";
    }

    public String getPROCESS_ID() throws DataObjectException
    {
        return data.getPROCESS_ID();
    }

    public void setPROCESS_ID(String _PROCESS_ID) throws DataObjectException
    {
        data.setPROCESS_ID(_PROCESS_ID);
    }

    public XPDLApplicationPackageDO getPACKAGEOID() throws DataObjectException
    {
        // XPDLApplicationPackageDO.createExisting returns null for a null PACKAGEOID; otherwise a
        // new, loaded package object is built on each call.
        return XPDLApplicationPackageDO.createExisting(data.getPACKAGEOID(), get_transaction());
    }

    public void setPACKAGEOID(XPDLApplicationPackageDO _PACKAGEOID) throws DataObjectException
    {
        // Reduces the package to its oid; for example, a package with oid 7 stores 7.
        data.setPACKAGEOID(_PACKAGEOID == null ? null : _PACKAGEOID.get_OId().toBigDecimal());
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException
    {
        // The struct's setters throw an Error when readOnly is set, so loading into a read-only
        // struct fails.
        data.setPROCESS_ID(rs.getString("PROCESS_ID"));
        data.setPACKAGEOID(rs.getBigDecimal("PACKAGEOID"));
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException
    {
        return prepare(conn, "INSERT INTO XPDLApplicationProcesses (PROCESS_ID, PACKAGEOID, oid, version)"
            + " VALUES (?, ?, ?, ?)",
            data.getPROCESS_ID(), data.getPACKAGEOID(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException
    {
        // Version 2 in memory produces SET version = 3 WHERE version = 2, so only an unchanged row
        // is updated.
        return prepare(conn, "UPDATE XPDLApplicationProcesses SET PROCESS_ID = ?, PACKAGEOID = ?, version = ?"
            + " WHERE oid = ? AND version = ?",
            data.getPROCESS_ID(), data.getPACKAGEOID(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
