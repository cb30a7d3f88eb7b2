/*
 * Maps one ProcLevelXPDLAppTAAppDetails row, linking a ProcLevelXPDLAppDO to a
 * ToolAgentAppDetailDO through two BigDecimal oids held in a
 * ProcLevelXPDLAppTAAppDetailDataStruct. createVirgin allocates a new oid, and createExisting
 * loads a stored row. initFromResultSet fills the struct from a query row, and the statement
 * builders write it back with a version check. The link getters turn stored oids back into loaded
 * objects.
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
 * Data object of the ProcLevelXPDLAppTAAppDetails table: a process application mapped to a tool
 * agent application detail.
 */
public class ProcLevelXPDLAppTAAppDetailDO extends GenericDO implements ProcLevelXPDLAppTAAppDetailDOI
{
    private ProcLevelXPDLAppTAAppDetailDataStruct data;

    /**
     * The struct's set_Database accepts one call only and throws an Error on a second, so the name
     * set here is final. set_OId then also records the oid's string as the struct's handle.
     */
    protected ProcLevelXPDLAppTAAppDetailDO(ObjectId oid, DBTransaction dbTrans)
    {
        super(dbTrans);
        data = new ProcLevelXPDLAppTAAppDetailDataStruct();
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    /**
     * A new mapping, not yet in the database.
     */
    public static ProcLevelXPDLAppTAAppDetailDO createVirgin(DBTransaction dbTrans)
        throws DatabaseManagerException, ObjectIdException
    {
        ProcLevelXPDLAppTAAppDetailDO ret = new ProcLevelXPDLAppTAAppDetailDO(allocateObjectId(dbTrans), dbTrans);
        // With isEmpty false, the struct's duplicate copies both link values instead of leaving
        // them null.
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The mapping stored under the given id, or null for a null id.
     */
    public static ProcLevelXPDLAppTAAppDetailDO createExisting(BigDecimal id, DBTransaction dbTrans)
        throws DataObjectException
    {
        // A null id yields null without a query.
        if (null == id)
            return null;
        ProcLevelXPDLAppTAAppDetailDO ret = new ProcLevelXPDLAppTAAppDetailDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct()
    {
        return data;
    }

    public String get_TableName()
    {
        return "ProcLevelXPDLAppTAAppDetails";
    }

    public ProcLevelXPDLAppDO getXPDL_APPOID() throws DataObjectException
    {
        // Loads a new ProcLevelXPDLAppDO from the stored oid in this transaction on each call;
        // null when XPDL_APPOID is unset.
        return ProcLevelXPDLAppDO.createExisting(data.getXPDL_APPOID(), get_transaction());
    }

    public void setXPDL_APPOID(ProcLevelXPDLAppDO _XPDL_APPOID) throws DataObjectException
    {
        // Passes only the oid to the struct, whose setter throws an Error if the struct is
        // read-only; null clears the link.
        data.setXPDL_APPOID(_XPDL_APPOID == null ? null : _XPDL_APPOID.get_OId().toBigDecimal());
    }

    public ToolAgentAppDetailDO getTOOLAGENTOID() throws DataObjectException
    {
        // Resolves the tool agent detail the same way, giving null while TOOLAGENTOID is unset.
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
        // The struct's setters already clear the flag; setting it again makes the result explicit.
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException
    {
        // Binds application oid, tool agent oid, row oid and version in column order.
        return prepare(conn, "INSERT INTO ProcLevelXPDLAppTAAppDetails (XPDL_APPOID, TOOLAGENTOID, oid, version)"
            + " VALUES (?, ?, ?, ?)",
            data.getXPDL_APPOID(), data.getTOOLAGENTOID(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException
    {
        // Writes version plus one but matches the old version. A row at 9 becomes 10 only if it
        // still reads 9, so a concurrent change is never overwritten.
        return prepare(conn, "UPDATE ProcLevelXPDLAppTAAppDetails SET XPDL_APPOID = ?, TOOLAGENTOID = ?, version = ?"
            + " WHERE oid = ? AND version = ?",
            data.getXPDL_APPOID(), data.getTOOLAGENTOID(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
