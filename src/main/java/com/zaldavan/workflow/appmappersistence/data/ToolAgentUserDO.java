/*
 * Persists one ToolAgentUsers row as an object bound to one DBTransaction. Its two string columns
 * are kept in a private data struct and passed straight through by the getters and setters.
 * createVirgin allocates an id for a row to be inserted and createExisting loads a stored row. The
 * SQL statements write both columns alongside the oid and a version.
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
 * Data object of the ToolAgentUsers table: a user name and password a tool agent runs with.
 */
public class ToolAgentUserDO extends GenericDO implements ToolAgentUserDOI
{
    private ToolAgentUserDataStruct data;

    protected ToolAgentUserDO(ObjectId oid, DBTransaction dbTrans)
    {
        super(dbTrans);
        // Each object owns its struct, and the database name and oid are stored into it before
        // anything else reads it.
        data = new ToolAgentUserDataStruct();
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    /**
     * A new user row, not yet in the database.
     */
    public static ToolAgentUserDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException
    {
        ToolAgentUserDO ret = new ToolAgentUserDO(allocateObjectId(dbTrans), dbTrans);
        // The new row is marked filled so that it is not treated as an empty struct.
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The user row stored under the given id, or null for a null id.
     */
    public static ToolAgentUserDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException
    {
        if (null == id)
            return null;
        // ToolAgentAppDetailUserDO and ToolAgentAppUserDO resolve their USEROID through this
        // method, so each such lookup creates and loads a new instance.
        ToolAgentUserDO ret = new ToolAgentUserDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct()
    {
        return data;
    }

    public String get_TableName()
    {
        return "ToolAgentUsers";
    }

    public String getUSERNAME() throws DataObjectException
    {
        return data.getUSERNAME();
    }

    public void setUSERNAME(String _USERNAME) throws DataObjectException
    {
        data.setUSERNAME(_USERNAME);
    }

    public String getPWD() throws DataObjectException
    {
        return data.getPWD();
    }

    public void setPWD(String _PWD) throws DataObjectException
    {
        data.setPWD(_PWD);
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException
    {
        data.setUSERNAME(rs.getString("USERNAME"));
        // Both columns are read by name with getString, so a SQL NULL becomes a null field.
        data.setPWD(rs.getString("PWD"));
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException
    {
        // Arguments follow the placeholders: user name, password, oid, then the version the object
        // currently holds.
        return prepare(conn, "INSERT INTO ToolAgentUsers (USERNAME, PWD, oid, version) VALUES (?, ?, ?, ?)",
            data.getUSERNAME(), data.getPWD(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException
    {
        // Optimistic update: an object at version 5 writes version 6 only if the row is still at
        // 5; otherwise no row is updated.
        return prepare(conn, "UPDATE ToolAgentUsers SET USERNAME = ?, PWD = ?, version = ?"
            + " WHERE oid = ? AND version = ?",
            data.getUSERNAME(), data.getPWD(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
