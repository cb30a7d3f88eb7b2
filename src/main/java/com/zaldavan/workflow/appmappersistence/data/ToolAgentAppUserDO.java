/*
 * Persists one ToolAgentAppUsers row, a pair of object ids tying a tool agent application to a
 * tool agent user, within one DBTransaction. The ids live in a private data struct as BigDecimal
 * values. The getters turn the ids back into data objects, and the setters reduce objects to ids.
 * New rows start from createVirgin and stored ones from createExisting, and every write carries a
 * version used to detect concurrent changes.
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
 * Data object of the ToolAgentAppUsers table: a tool agent application run as a user.
 */
public class ToolAgentAppUserDO extends GenericDO implements ToolAgentAppUserDOI
{
    private ToolAgentAppUserDataStruct data;

    protected ToolAgentAppUserDO(ObjectId oid, DBTransaction dbTrans)
    {
        super(dbTrans);
        data = new ToolAgentAppUserDataStruct();
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    /**
     * A new row, not yet in the database.
     */
    public static ToolAgentAppUserDO createVirgin(DBTransaction dbTrans)
        throws DatabaseManagerException, ObjectIdException
    {
        ToolAgentAppUserDO ret = new ToolAgentAppUserDO(allocateObjectId(dbTrans), dbTrans);
        // Clears the struct's empty flag so that a fresh row counts as filled before any column is
        // set.
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The row stored under the given id, or null for a null id.
     */
    public static ToolAgentAppUserDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException
    {
        // A null id short-circuits to null before any ObjectId is built or any row is loaded.
        if (null == id)
            return null;
        ToolAgentAppUserDO ret = new ToolAgentAppUserDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct()
    {
        return data;
    }

    public String get_TableName()
    {
        return "ToolAgentAppUsers";
    }

    public ToolAgentAppDO getTOOLAGENT_APPOID() throws DataObjectException
    {
        // A new ToolAgentAppDO is created from the stored id on each call, inside this object's
        // own transaction.
        return ToolAgentAppDO.createExisting(data.getTOOLAGENT_APPOID(), get_transaction());
    }

    public void setTOOLAGENT_APPOID(ToolAgentAppDO _TOOLAGENT_APPOID) throws DataObjectException
    {
        // Stores just the oid of the given application; null leaves the column null.
        data.setTOOLAGENT_APPOID(_TOOLAGENT_APPOID == null ? null : _TOOLAGENT_APPOID.get_OId().toBigDecimal());
    }

    public ToolAgentUserDO getUSEROID() throws DataObjectException
    {
        return ToolAgentUserDO.createExisting(data.getUSEROID(), get_transaction());
    }

    public void setUSEROID(ToolAgentUserDO _USEROID) throws DataObjectException
    {
        data.setUSEROID(_USEROID == null ? null : _USEROID.get_OId().toBigDecimal());
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException
    {
        data.setTOOLAGENT_APPOID(rs.getBigDecimal("TOOLAGENT_APPOID"));
        // Columns are fetched by name, so renaming a table column means changing these strings
        // too.
        data.setUSEROID(rs.getBigDecimal("USEROID"));
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException
    {
        // Placeholder order is application id, user id, oid, version, and the argument list must
        // stay in step with it.
        return prepare(conn, "INSERT INTO ToolAgentAppUsers (TOOLAGENT_APPOID, USEROID, oid, version)"
            + " VALUES (?, ?, ?, ?)",
            data.getTOOLAGENT_APPOID(), data.getUSEROID(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException
    {
        // The WHERE clause repeats the current version and the SET writes that version plus one,
        // so an update that another writer got to first matches no row.
        return prepare(conn, "UPDATE ToolAgentAppUsers SET TOOLAGENT_APPOID = ?, USEROID = ?, version = ?"
            + " WHERE oid = ? AND version = ?",
            data.getTOOLAGENT_APPOID(), data.getUSEROID(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
