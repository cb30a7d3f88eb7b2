/*
 * Keeps one ToolAgentApps row, pairing a tool agent name with an application name as two strings
 * in a ToolAgentAppDataStruct. createVirgin allocates a new id for a row to be inserted, and
 * createExisting wraps a stored id and loads the row. Getters and setters pass the two strings
 * straight to and from the struct without loading any other object. The insert statement writes
 * the current version, and the update statement changes the row only at that version while raising
 * it by one.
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
 * Data object of the ToolAgentApps table: a tool agent and the application it runs.
 */
public class ToolAgentAppDO extends GenericDO implements ToolAgentAppDOI
{
    /**
     * Created once in the constructor and holds the two names plus id, version and database name.
     */
    private ToolAgentAppDataStruct data;

    protected ToolAgentAppDO(ObjectId oid, DBTransaction dbTrans)
    {
        super(dbTrans);
        data = new ToolAgentAppDataStruct();
        // The struct's set_Database throws an Error on a second call, so the database name is set
        // only here.
        data.set_Database(get_OriginDatabase());
        // Also stores the id's string form as the handle that cache lookups use.
        data.set_OId(oid);
    }

    /**
     * A new tool agent application, not yet in the database.
     */
    public static ToolAgentAppDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException
    {
        ToolAgentAppDO ret = new ToolAgentAppDO(allocateObjectId(dbTrans), dbTrans);
        // Marks the struct non-empty although both names are still null.
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The tool agent application stored under the given id, or null for a null id.
     */
    public static ToolAgentAppDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException
    {
        if (null == id)
            return null;
        ToolAgentAppDO ret = new ToolAgentAppDO(new ObjectId(id), dbTrans);
        // loadRow runs after the id is set on the struct, so it has a key to look up.
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct()
    {
        return data;
    }

    public String get_TableName()
    {
        return "ToolAgentApps";
    }

    public String getTOOL_AGENT_NAME() throws DataObjectException
    {
        // Returns the stored string directly; unlike the key getters, no other object is loaded.
        return data.getTOOL_AGENT_NAME();
    }

    public void setTOOL_AGENT_NAME(String _TOOL_AGENT_NAME) throws DataObjectException
    {
        // Stores the value unchanged, null included.
        data.setTOOL_AGENT_NAME(_TOOL_AGENT_NAME);
    }

    public String getAPP_NAME() throws DataObjectException
    {
        return data.getAPP_NAME();
    }

    public void setAPP_NAME(String _APP_NAME) throws DataObjectException
    {
        data.setAPP_NAME(_APP_NAME);
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException
    {
        // JDBC getString returns null for SQL NULL, so an absent name stays null.
        data.setTOOL_AGENT_NAME(rs.getString("TOOL_AGENT_NAME"));
        data.setAPP_NAME(rs.getString("APP_NAME"));
        // Set explicitly so the struct counts as loaded even when both names are null.
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException
    {
        // Binds the tool agent name, the application name, the id as a BigDecimal and the current
        // version, in column list order.
        return prepare(conn, "INSERT INTO ToolAgentApps (TOOL_AGENT_NAME, APP_NAME, oid, version) VALUES (?, ?, ?, ?)",
            data.getTOOL_AGENT_NAME(), data.getAPP_NAME(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException
    {
        // With version 4 the row becomes version 5 only where oid matches and version is still 4;
        // if another write has raised the version, no row matches.
        return prepare(conn, "UPDATE ToolAgentApps SET TOOL_AGENT_NAME = ?, APP_NAME = ?, version = ?"
            + " WHERE oid = ? AND version = ?",
            data.getTOOL_AGENT_NAME(), data.getAPP_NAME(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
