/*
 * Persists one XPDLApplicationPackages row, which holds only a package identifier string, as an
 * object tied to one DBTransaction. The identifier is kept in a private data struct next to the
 * oid and database name. Rows to be inserted come from createVirgin and stored ones from
 * createExisting. XPDLApplicationProcessDO refers to these rows by oid through its PACKAGEOID
 * column.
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
 * Data object of the XPDLApplicationPackages table: a package whose applications are mapped.
 */
public class XPDLApplicationPackageDO extends GenericDO implements XPDLApplicationPackageDOI
{
    private XPDLApplicationPackageDataStruct data;

    protected XPDLApplicationPackageDO(ObjectId oid, DBTransaction dbTrans)
    {
        super(dbTrans);
        data = new XPDLApplicationPackageDataStruct();
        // The database name and oid are recorded in the struct before it is used anywhere.
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    /**
     * A new package row, not yet in the database.
     */
    public static XPDLApplicationPackageDO createVirgin(DBTransaction dbTrans)
        throws DatabaseManagerException, ObjectIdException
    {
        XPDLApplicationPackageDO ret = new XPDLApplicationPackageDO(allocateObjectId(dbTrans), dbTrans);
        // Flags the struct as holding data even before PACKAGE_ID is set.
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The package row stored under the given id, or null for a null id.
     */
    public static XPDLApplicationPackageDO createExisting(BigDecimal id, DBTransaction dbTrans)
        throws DataObjectException
    {
        if (null == id)
            return null;
        // The given id is wrapped, not allocated, and the row is loaded before the object is
        // returned.
        XPDLApplicationPackageDO ret = new XPDLApplicationPackageDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct()
    {
        return data;
    }

    public String get_TableName()
    {
        return "XPDLApplicationPackages";
    }

    public String getPACKAGE_ID() throws DataObjectException
    {
        return data.getPACKAGE_ID();
    }

    public void setPACKAGE_ID(String _PACKAGE_ID) throws DataObjectException
    {
        data.setPACKAGE_ID(_PACKAGE_ID);
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException
    {
        // Only PACKAGE_ID is read here; this method sets neither oid nor version from the result
        // set.
        data.setPACKAGE_ID(rs.getString("PACKAGE_ID"));
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException
    {
        // The three placeholders are filled with the package id, the oid and the current version,
        // in that order.
        return prepare(conn, "INSERT INTO XPDLApplicationPackages (PACKAGE_ID, oid, version) VALUES (?, ?, ?)",
            data.getPACKAGE_ID(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException
    {
        // Writes the version plus one, but only where the oid and the old version both match; for
        // example, version 0 becomes 1 only if the row is still at 0.
        return prepare(conn, "UPDATE XPDLApplicationPackages SET PACKAGE_ID = ?, version = ?"
            + " WHERE oid = ? AND version = ?",
            data.getPACKAGE_ID(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
