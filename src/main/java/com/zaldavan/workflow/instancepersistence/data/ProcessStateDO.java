/*
 * Maps one row of the ProcessStates table to an object whose struct holds the KeyValue and Name
 * columns. createVirgin gives a new row with a freshly allocated object id, and createExisting
 * loads a stored one. The accessors work only on the struct, and initFromResultSet fills the
 * struct from a query row. The insert and update statements write it back, with the update
 * matching on both object id and version.
 */
package com.zaldavan.workflow.instancepersistence.data;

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
 * Data object of the ProcessStates table: a process state, its key value and name.
 */
public class ProcessStateDO extends GenericDO implements ProcessStateDOI
{
    /**
     * Holds KeyValue, Name, the database name and the object id for this one row.
     */
    private ProcessStateDataStruct data;

    /**
     * The struct is bound to the origin database before its object id is set, and each struct is
     * bound only this once.
     */
    protected ProcessStateDO(ObjectId oid, DBTransaction dbTrans)
    {
        super(dbTrans);
        data = new ProcessStateDataStruct();
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    /**
     * A new process state, not yet in the database.
     */
    public static ProcessStateDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException
    {
        ProcessStateDO ret = new ProcessStateDO(allocateObjectId(dbTrans), dbTrans);
        // Marks the struct as holding data before any setter runs.
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The process state stored under the given id, or null for a null id.
     */
    public static ProcessStateDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException
    {
        // A null id yields null and skips loading.
        if (null == id)
            return null;
        ProcessStateDO ret = new ProcessStateDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct()
    {
        return data;
    }

    public String get_TableName()
    {
        return "ProcessStates";
    }

    public String getKeyValue() throws DataObjectException
    {
        return data.getKeyValue();
    }

    public void setKeyValue(String keyValue) throws DataObjectException
    {
        data.setKeyValue(keyValue);
    }

    public String getName() throws DataObjectException
    {
        return data.getName();
    }

    public void setName(String name) throws DataObjectException
    {
        data.setName(name);
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException
    {
        // Reads the columns by name, so a renamed column has to be changed here and in both
        // statements below.
        data.setKeyValue(rs.getString("KeyValue"));
        data.setName(rs.getString("Name"));
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException
    {
        // The parameters follow the column list in order: KeyValue, Name, oid, version.
        return prepare(conn, "INSERT INTO ProcessStates (KeyValue, Name, oid, version) VALUES (?, ?, ?, ?)",
            data.getKeyValue(), data.getName(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException
    {
        // Writes version plus one where oid and current version match. For example, an object at
        // version 7 writes 8, and updates nothing if another write already moved the row past 7.
        return prepare(conn, "UPDATE ProcessStates SET KeyValue = ?, Name = ?, version = ? WHERE oid = ? AND version = ?",
            data.getKeyValue(), data.getName(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
