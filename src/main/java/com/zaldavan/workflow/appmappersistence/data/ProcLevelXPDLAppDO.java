/*
 * Maps one ProcLevelXPDLApps row, an application id plus the oid of its process, onto the struct
 * in data. createVirgin gives a new row with a freshly allocated oid, and createExisting a stored
 * one read through loadRow. initFromResultSet fills the struct from a query row, and the statement
 * builders write it back under a version check. The process is held only as a BigDecimal oid.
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
 * Data object of the ProcLevelXPDLApps table: an application declared in a process.
 */
public class ProcLevelXPDLAppDO extends GenericDO implements ProcLevelXPDLAppDOI
{
    private ProcLevelXPDLAppDataStruct data;

    /**
     * The struct gets its database name from get_OriginDatabase, then the oid that keys later
     * updates.
     */
    protected ProcLevelXPDLAppDO(ObjectId oid, DBTransaction dbTrans)
    {
        super(dbTrans);
        data = new ProcLevelXPDLAppDataStruct();
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    /**
     * A new application row, not yet in the database.
     */
    public static ProcLevelXPDLAppDO createVirgin(DBTransaction dbTrans)
        throws DatabaseManagerException, ObjectIdException
    {
        ProcLevelXPDLAppDO ret = new ProcLevelXPDLAppDO(allocateObjectId(dbTrans), dbTrans);
        // Clears the empty flag so the new row counts as holding data before any column is set.
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The application row stored under the given id, or null for a null id.
     */
    public static ProcLevelXPDLAppDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException
    {
        // A null id returns null at once, which is how referencing tables' getters report an unset
        // link.
        if (null == id)
            return null;
        ProcLevelXPDLAppDO ret = new ProcLevelXPDLAppDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct()
    {
        return data;
    }

    public String get_TableName()
    {
        return "ProcLevelXPDLApps";
    }

    public String getAPPLICATION_ID() throws DataObjectException
    {
        return data.getAPPLICATION_ID();
    }

    public void setAPPLICATION_ID(String _APPLICATION_ID) throws DataObjectException
    {
        data.setAPPLICATION_ID(_APPLICATION_ID);
    }

    public XPDLApplicationProcessDO getPROCESSOID() throws DataObjectException
    {
        // Builds and loads a new XPDLApplicationProcessDO from the stored oid on each call, in
        // this transaction; a null oid gives null.
        return XPDLApplicationProcessDO.createExisting(data.getPROCESSOID(), get_transaction());
    }

    public void setPROCESSOID(XPDLApplicationProcessDO _PROCESSOID) throws DataObjectException
    {
        // Keeps only the process's oid; null clears the link.
        data.setPROCESSOID(_PROCESSOID == null ? null : _PROCESSOID.get_OId().toBigDecimal());
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException
    {
        data.setAPPLICATION_ID(rs.getString("APPLICATION_ID"));
        data.setPROCESSOID(rs.getBigDecimal("PROCESSOID"));
        // Cleared after the reads, so a row whose columns are SQL NULL still counts as loaded.
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException
    {
        return prepare(conn, "INSERT INTO ProcLevelXPDLApps (APPLICATION_ID, PROCESSOID, oid, version)"
            + " VALUES (?, ?, ?, ?)",
            data.getAPPLICATION_ID(), data.getPROCESSOID(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException
    {
        // Stores version plus one while requiring the old version. If the row moved from 1 to 2
        // elsewhere, this statement, looking for 1, changes nothing.
        return prepare(conn, "UPDATE ProcLevelXPDLApps SET APPLICATION_ID = ?, PROCESSOID = ?, version = ?"
            + " WHERE oid = ? AND version = ?",
            data.getAPPLICATION_ID(), data.getPROCESSOID(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
