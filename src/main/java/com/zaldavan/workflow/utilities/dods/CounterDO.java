/*
 * Maps one Counters row, a name and a BigDecimal number, to an object whose values sit in a
 * CounterDataStruct. createVirgin makes one with a newly allocated oid, and createExisting loads a
 * stored one. The setters change only the struct until the row is written with the insert or
 * update built here.
 */
package com.zaldavan.workflow.utilities.dods;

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
 * Data object of the Counters table: a named number.
 */
public class CounterDO extends GenericDO implements CounterDOI
{
    private CounterDataStruct data;

    protected CounterDO(ObjectId oid, DBTransaction dbTrans)
    {
        super(dbTrans);
        data = new CounterDataStruct();
        // The struct carries this object's oid and origin database, so it describes the same row.
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    /**
     * A new counter, not yet in the database.
     */
    public static CounterDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException
    {
        CounterDO ret = new CounterDO(allocateObjectId(dbTrans), dbTrans);
        // Same flag that initFromResultSet sets after a read, so a new counter starts like a
        // loaded one.
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The counter stored under the given id, or null for a null id.
     */
    public static CounterDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException
    {
        if (null == id)
            return null;
        CounterDO ret = new CounterDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct()
    {
        return data;
    }

    public String get_TableName()
    {
        return "Counters";
    }

    public String getName() throws DataObjectException
    {
        return data.getName();
    }

    public void setName(String _name) throws DataObjectException
    {
        data.setName(_name);
    }

    public BigDecimal getThe_number() throws DataObjectException
    {
        return data.getThe_number();
    }

    public void setThe_number(BigDecimal _the_number) throws DataObjectException
    {
        // Only the struct changes; the new number reaches the table when the update below runs.
        data.setThe_number(_the_number);
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException
    {
        data.setName(rs.getString("name"));
        // getBigDecimal gives null for an SQL NULL, so getThe_number can return null.
        data.setThe_number(rs.getBigDecimal("the_number"));
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException
    {
        // Arguments follow the placeholder order: name, the_number, oid, version.
        return prepare(conn, "INSERT INTO Counters (name, the_number, oid, version) VALUES (?, ?, ?, ?)",
            data.getName(), data.getThe_number(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException
    {
        // Two objects read at the same version both send the same WHERE clause. The first to write
        // moves the version on, so the second matches no row.
        return prepare(conn, "UPDATE Counters SET name = ?, the_number = ?, version = ? WHERE oid = ? AND version = ?",
            data.getName(), data.getThe_number(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
