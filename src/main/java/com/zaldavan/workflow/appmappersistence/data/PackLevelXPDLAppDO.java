/*
 * Maps one PackLevelXPDLApps row, an application id plus the oid of its package, onto the struct
 * held in data. createVirgin gives a new row with a freshly allocated oid, and createExisting
 * gives a stored row loaded through loadRow. initFromResultSet fills the struct from a query row,
 * and the two statement builders write it back. The package is held only as its BigDecimal oid.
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
 * Data object of the PackLevelXPDLApps table: an application declared in a package.
 */
public class PackLevelXPDLAppDO extends GenericDO implements PackLevelXPDLAppDOI
{
    private PackLevelXPDLAppDataStruct data;

    /**
     * Gives the struct its database name, taken from get_OriginDatabase, and then the oid that
     * later keys every update.
     */
    protected PackLevelXPDLAppDO(ObjectId oid, DBTransaction dbTrans)
    {
        super(dbTrans);
        data = new PackLevelXPDLAppDataStruct();
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    /**
     * A new application row, not yet in the database.
     */
    public static PackLevelXPDLAppDO createVirgin(DBTransaction dbTrans)
        throws DatabaseManagerException, ObjectIdException
    {
        PackLevelXPDLAppDO ret = new PackLevelXPDLAppDO(allocateObjectId(dbTrans), dbTrans);
        // Clears the empty flag at once, so the new row counts as holding data before any setter
        // runs.
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The application row stored under the given id, or null for a null id.
     */
    public static PackLevelXPDLAppDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException
    {
        // A null id returns null without a query, which is also how getters on referencing tables
        // report an unset link.
        if (null == id)
            return null;
        PackLevelXPDLAppDO ret = new PackLevelXPDLAppDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct()
    {
        return data;
    }

    public String get_TableName()
    {
        return "PackLevelXPDLApps";
    }

    public String getAPPLICATION_ID() throws DataObjectException
    {
        return data.getAPPLICATION_ID();
    }

    public void setAPPLICATION_ID(String _APPLICATION_ID) throws DataObjectException
    {
        data.setAPPLICATION_ID(_APPLICATION_ID);
    }

    public XPDLApplicationPackageDO getPACKAGEOID() throws DataObjectException
    {
        // Each call builds and loads a new XPDLApplicationPackageDO from the stored oid, in this
        // object's transaction; a null stored oid gives null.
        return XPDLApplicationPackageDO.createExisting(data.getPACKAGEOID(), get_transaction());
    }

    public void setPACKAGEOID(XPDLApplicationPackageDO _PACKAGEOID) throws DataObjectException
    {
        // Stores only the package's oid, as a BigDecimal; passing null clears the link.
        data.setPACKAGEOID(_PACKAGEOID == null ? null : _PACKAGEOID.get_OId().toBigDecimal());
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException
    {
        data.setAPPLICATION_ID(rs.getString("APPLICATION_ID"));
        data.setPACKAGEOID(rs.getBigDecimal("PACKAGEOID"));
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException
    {
        return prepare(conn, "INSERT INTO PackLevelXPDLApps (APPLICATION_ID, PACKAGEOID, oid, version)"
            + " VALUES (?, ?, ?, ?)",
            data.getAPPLICATION_ID(), data.getPACKAGEOID(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException
    {
        // Writes version plus one but matches the old version, so if another writer moved the row
        // from version 3 to 4 first, this statement, still looking for 3, updates no row.
        return prepare(conn, "UPDATE PackLevelXPDLApps SET APPLICATION_ID = ?, PACKAGEOID = ?, version = ?"
            + " WHERE oid = ? AND version = ?",
            data.getAPPLICATION_ID(), data.getPACKAGEOID(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
