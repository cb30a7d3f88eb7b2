/*
 * Keeps one ToolAgentAppDetails row: a numeric application mode together with the key of a
 * ToolAgentApps row, both held as BigDecimal in a ToolAgentAppDetailDataStruct. createVirgin
 * allocates an id for a row to be inserted, and createExisting wraps a stored id and loads it. The
 * mode passes straight through to the struct, while the key setter stores only a ToolAgentAppDO's
 * id and the key getter loads that object in the same transaction. The update statement matches
 * the row only at its current version and increments it.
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
 * Data object of the ToolAgentAppDetails table: a tool agent application with a mode.
 */
public class ToolAgentAppDetailDO extends GenericDO implements ToolAgentAppDetailDOI
{
    /**
     * Created in the constructor and never replaced; it holds the mode, the key, the id, the
     * version and the database name.
     */
    private ToolAgentAppDetailDataStruct data;

    protected ToolAgentAppDetailDO(ObjectId oid, DBTransaction dbTrans)
    {
        super(dbTrans);
        data = new ToolAgentAppDetailDataStruct();
        // The database name is set first and the id second, immediately after the superclass has
        // the transaction.
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    /**
     * A new detail row, not yet in the database.
     */
    public static ToolAgentAppDetailDO createVirgin(DBTransaction dbTrans)
        throws DatabaseManagerException, ObjectIdException
    {
        ToolAgentAppDetailDO ret = new ToolAgentAppDetailDO(allocateObjectId(dbTrans), dbTrans);
        // Marks the struct as holding data before the mode or key is set.
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The detail row stored under the given id, or null for a null id.
     */
    public static ToolAgentAppDetailDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException
    {
        if (null == id)
            return null;
        ToolAgentAppDetailDO ret = new ToolAgentAppDetailDO(new ObjectId(id), dbTrans);
        // The id is already on the struct when loadRow runs.
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct()
    {
        return data;
    }

    public String get_TableName()
    {
        return "ToolAgentAppDetails";
    }

    public BigDecimal getAPP_MODE() throws DataObjectException
    {
        // Returns the stored number as it is, or null if none was set or loaded.
        return data.getAPP_MODE();
    }

    public void setAPP_MODE(BigDecimal _APP_MODE) throws DataObjectException
    {
        data.setAPP_MODE(_APP_MODE);
    }

    public ToolAgentAppDO getTOOLAGENT_APPOID() throws DataObjectException
    {
        // Builds and loads a new ToolAgentAppDO from the stored key on every call; a null key
        // returns null.
        return ToolAgentAppDO.createExisting(data.getTOOLAGENT_APPOID(), get_transaction());
    }

    public void setTOOLAGENT_APPOID(ToolAgentAppDO _TOOLAGENT_APPOID) throws DataObjectException
    {
        // Keeps only the given object's id as a BigDecimal; null clears the key.
        data.setTOOLAGENT_APPOID(_TOOLAGENT_APPOID == null ? null : _TOOLAGENT_APPOID.get_OId().toBigDecimal());
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException
    {
        // Both columns are read by name; SQL NULL becomes null for either value.
        data.setAPP_MODE(rs.getBigDecimal("APP_MODE"));
        data.setTOOLAGENT_APPOID(rs.getBigDecimal("TOOLAGENT_APPOID"));
        // Set explicitly so a loaded row always counts as non-empty.
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException
    {
        // Parameter order follows the column list: mode, key, id as a BigDecimal, then the current
        // version.
        return prepare(conn, "INSERT INTO ToolAgentAppDetails (APP_MODE, TOOLAGENT_APPOID, oid, version)"
            + " VALUES (?, ?, ?, ?)",
            data.getAPP_MODE(), data.getTOOLAGENT_APPOID(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException
    {
        // With version 1 the row gets version 2 only where oid matches and the stored version is
        // still 1; after a concurrent change no row matches.
        return prepare(conn, "UPDATE ToolAgentAppDetails SET APP_MODE = ?, TOOLAGENT_APPOID = ?, version = ?"
            + " WHERE oid = ? AND version = ?",
            data.getAPP_MODE(), data.getTOOLAGENT_APPOID(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
