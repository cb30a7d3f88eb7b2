/*
 * Represents one ToolAgentAppDetailUsers row, which links an application detail to a tool agent
 * user, as an object bound to a single DBTransaction. Column values sit in a private data struct
 * that stores both references only as BigDecimal object ids. createVirgin prepares a row for
 * insertion and createExisting loads a stored one. Inserts and updates carry a version number for
 * optimistic locking.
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
 * Data object of the ToolAgentAppDetailUsers table: a tool agent application detail run as a user.
 */
public class ToolAgentAppDetailUserDO extends GenericDO implements ToolAgentAppDetailUserDOI
{
    private ToolAgentAppDetailUserDataStruct data;

    protected ToolAgentAppDetailUserDO(ObjectId oid, DBTransaction dbTrans)
    {
        super(dbTrans);
        // The struct gets the database name and oid at construction, so the struct alone carries
        // the row's identity.
        data = new ToolAgentAppDetailUserDataStruct();
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    /**
     * A new row, not yet in the database.
     */
    public static ToolAgentAppDetailUserDO createVirgin(DBTransaction dbTrans)
        throws DatabaseManagerException, ObjectIdException
    {
        ToolAgentAppDetailUserDO ret = new ToolAgentAppDetailUserDO(allocateObjectId(dbTrans), dbTrans);
        // Marked filled although no column is set yet, so the new object counts as holding data
        // rather than awaiting a load.
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The row stored under the given id, or null for a null id.
     */
    public static ToolAgentAppDetailUserDO createExisting(BigDecimal id, DBTransaction dbTrans)
        throws DataObjectException
    {
        if (null == id)
            return null;
        // Unlike createVirgin, no id is allocated: the given id is wrapped and loadRow runs before
        // the object is returned.
        ToolAgentAppDetailUserDO ret = new ToolAgentAppDetailUserDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct()
    {
        return data;
    }

    public String get_TableName()
    {
        return "ToolAgentAppDetailUsers";
    }

    public ToolAgentAppDetailDO getTOOLAGENT_APPOID() throws DataObjectException
    {
        return ToolAgentAppDetailDO.createExisting(data.getTOOLAGENT_APPOID(), get_transaction());
    }

    public void setTOOLAGENT_APPOID(ToolAgentAppDetailDO _TOOLAGENT_APPOID) throws DataObjectException
    {
        // Only the referenced object's oid is kept; for example, a detail with oid 42 stores 42,
        // and null clears the column.
        data.setTOOLAGENT_APPOID(_TOOLAGENT_APPOID == null ? null : _TOOLAGENT_APPOID.get_OId().toBigDecimal());
    }

    public ToolAgentUserDO getUSEROID() throws DataObjectException
    {
        // ToolAgentUserDO.createExisting gives null for a null USEROID and otherwise builds and
        // loads a new object on every call, so repeated calls never share an instance.
        return ToolAgentUserDO.createExisting(data.getUSEROID(), get_transaction());
    }

    public void setUSEROID(ToolAgentUserDO _USEROID) throws DataObjectException
    {
        data.setUSEROID(_USEROID == null ? null : _USEROID.get_OId().toBigDecimal());
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException
    {
        data.setTOOLAGENT_APPOID(rs.getBigDecimal("TOOLAGENT_APPOID"));
        data.setUSEROID(rs.getBigDecimal("USEROID"));
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException
    {
        return prepare(conn, "INSERT INTO ToolAgentAppDetailUsers (TOOLAGENT_APPOID, USEROID, oid, version)"
            + " VALUES (?, ?, ?, ?)",
            data.getTOOLAGENT_APPOID(), data.getUSEROID(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException
    {
        // With version 3 in memory this sets version 4 only where the stored row still has version
        // 3, so a row that another transaction changed meanwhile is matched by nothing.
        return prepare(conn, "UPDATE ToolAgentAppDetailUsers SET TOOLAGENT_APPOID = ?, USEROID = ?, version = ?"
            + " WHERE oid = ? AND version = ?",
            data.getTOOLAGENT_APPOID(), data.getUSEROID(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
