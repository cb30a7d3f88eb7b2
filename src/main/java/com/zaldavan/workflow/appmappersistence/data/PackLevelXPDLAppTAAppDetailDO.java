/*
 * Maps one PackLevelXPDLAppTAAppDetails row, which links a PackLevelXPDLAppDO to a
 * ToolAgentAppDetailDO by keeping both oids as BigDecimal values in the struct. createVirgin
 * allocates a new oid, and createExisting loads a stored row. initFromResultSet fills the struct
 * from a query row, and the statement builders write it back under a version check. Each link
 * getter turns a stored oid back into a loaded object.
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
 * Data object of the PackLevelXPDLAppTAAppDetails table: a package application mapped to a tool
 * agent application detail.
 */
public class PackLevelXPDLAppTAAppDetailDO extends GenericDO implements PackLevelXPDLAppTAAppDetailDOI
{
    private PackLevelXPDLAppTAAppDetailDataStruct data;

    protected PackLevelXPDLAppTAAppDetailDO(ObjectId oid, DBTransaction dbTrans)
    {
        super(dbTrans);
        data = new PackLevelXPDLAppTAAppDetailDataStruct();
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    /**
     * A new mapping, not yet in the database.
     */
    public static PackLevelXPDLAppTAAppDetailDO createVirgin(DBTransaction dbTrans)
        throws DatabaseManagerException, ObjectIdException
    {
        PackLevelXPDLAppTAAppDetailDO ret = new PackLevelXPDLAppTAAppDetailDO(allocateObjectId(dbTrans), dbTrans);
        // Marks the struct non-empty at once, so a new mapping counts as holding data before
        // either link is set.
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The mapping stored under the given id, or null for a null id.
     */
    public static PackLevelXPDLAppTAAppDetailDO createExisting(BigDecimal id, DBTransaction dbTrans)
        throws DataObjectException
    {
        // A null id yields null with no query.
        if (null == id)
            return null;
        PackLevelXPDLAppTAAppDetailDO ret = new PackLevelXPDLAppTAAppDetailDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct()
    {
        return data;
    }

    public String get_TableName()
    {
        return "PackLevelXPDLAppTAAppDetails";
    }

    public PackLevelXPDLAppDO getXPDL_APPOID() throws DataObjectException
    {
        // Resolves the link on every call by loading a new PackLevelXPDLAppDO in this object's
        // transaction, with nothing cached here; a null stored oid gives null.
        return PackLevelXPDLAppDO.createExisting(data.getXPDL_APPOID(), get_transaction());
    }

    public void setXPDL_APPOID(PackLevelXPDLAppDO _XPDL_APPOID) throws DataObjectException
    {
        // Keeps only the oid of the given application; null unsets the link.
        data.setXPDL_APPOID(_XPDL_APPOID == null ? null : _XPDL_APPOID.get_OId().toBigDecimal());
    }

    public ToolAgentAppDetailDO getTOOLAGENTOID() throws DataObjectException
    {
        // The same lookup for the tool agent side, returning null while TOOLAGENTOID is unset.
        return ToolAgentAppDetailDO.createExisting(data.getTOOLAGENTOID(), get_transaction());
    }

    public void setTOOLAGENTOID(ToolAgentAppDetailDO _TOOLAGENTOID) throws DataObjectException
    {
        data.setTOOLAGENTOID(_TOOLAGENTOID == null ? null : _TOOLAGENTOID.get_OId().toBigDecimal());
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException
    {
        data.setXPDL_APPOID(rs.getBigDecimal("XPDL_APPOID"));
        data.setTOOLAGENTOID(rs.getBigDecimal("TOOLAGENTOID"));
        // Set after reading, so a loaded row counts as non-empty even when both link columns are
        // SQL NULL.
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException
    {
        // Values bind in column order: application oid, tool agent oid, this row's oid, then the
        // current version.
        return prepare(conn, "INSERT INTO PackLevelXPDLAppTAAppDetails (XPDL_APPOID, TOOLAGENTOID, oid, version)"
            + " VALUES (?, ?, ?, ?)",
            data.getXPDL_APPOID(), data.getTOOLAGENTOID(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException
    {
        // The new version is the current one plus one, and the WHERE clause requires the current
        // one. For example, a row goes from 7 to 8 only if it still holds 7, and a row changed in
        // the meantime is left untouched.
        return prepare(conn, "UPDATE PackLevelXPDLAppTAAppDetails SET XPDL_APPOID = ?, TOOLAGENTOID = ?, version = ?"
            + " WHERE oid = ? AND version = ?",
            data.getXPDL_APPOID(), data.getTOOLAGENTOID(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
