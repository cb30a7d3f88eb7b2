/*
 * Maps one row of the Resources table to an object whose struct holds the Username and Name
 * columns. createVirgin allocates a new object id for a row not yet stored, and createExisting
 * loads a stored row by id. ProcessRequesterDO reaches resources this way from the ids it stores.
 * initFromResultSet fills the struct from a query row, and the insert and update statements write
 * it back, with the update guarded by the row's version.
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
 * Data object of the Resources table: a user who can own work, by username and name.
 */
public class ResourceDO extends GenericDO implements ResourceDOI
{
    /**
     * Holds Username, Name, the database name and the object id.
     */
    private ResourceDataStruct data;

    /**
     * Binds the fresh struct to the origin database, then sets the object id it is stored under.
     */
    protected ResourceDO(ObjectId oid, DBTransaction dbTrans)
    {
        super(dbTrans);
        data = new ResourceDataStruct();
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    /**
     * A new resource, not yet in the database.
     */
    public static ResourceDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException
    {
        ResourceDO ret = new ResourceDO(allocateObjectId(dbTrans), dbTrans);
        // Marks the struct as holding data before either column is set.
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The resource stored under the given id, or null for a null id.
     */
    public static ResourceDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException
    {
        // A null id returns null; otherwise the row is loaded at once.
        if (null == id)
            return null;
        ResourceDO ret = new ResourceDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct()
    {
        return data;
    }

    public String get_TableName()
    {
        return "Resources";
    }

    public String getUsername() throws DataObjectException
    {
        return data.getUsername();
    }

    public void setUsername(String username) throws DataObjectException
    {
        data.setUsername(username);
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
        // Both columns are read by name from the current result row.
        data.setUsername(rs.getString("Username"));
        data.setName(rs.getString("Name"));
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException
    {
        // The parameters follow the column list in order: Username, Name, oid, version.
        return prepare(conn, "INSERT INTO Resources (Username, Name, oid, version) VALUES (?, ?, ?, ?)",
            data.getUsername(), data.getName(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException
    {
        // Version plus one is written only where oid and the old version match. For example,
        // version 1 becomes 2 only if the row is still at version 1.
        return prepare(conn, "UPDATE Resources SET Username = ?, Name = ?, version = ? WHERE oid = ? AND version = ?",
            data.getUsername(), data.getName(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
