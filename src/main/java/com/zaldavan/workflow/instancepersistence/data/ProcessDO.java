/*
 * Maps one row of the PROCESSES table to an object whose ProcessDataStruct holds the ID and NAME
 * columns, with the inherited object id and version naming the row. Rows are made in one of two
 * ways: createVirgin gives a new row with a freshly allocated object id, and createExisting loads
 * a stored row for a given id. The getters and setters only read and write the struct.
 * initFromResultSet fills the struct from a query row, and the insert and update statements write
 * it back, with the update guarded by the row's current version.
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
 * Data object of the PROCESSES table: a process instance, its id and name.
 */
public class ProcessDO extends GenericDO
{
    /**
     * Holds the column values, the database name and the object id; the constructor creates it
     * once for each object.
     */
    private ProcessDataStruct data;

    /**
     * Order matters here: set_Database has to run on a fresh struct, because ProcessDataStruct
     * throws an Error on a second binding. set_OId needs a non-null oid, because it takes the
     * oid's string form as the handle.
     */
    protected ProcessDO(ObjectId oid, DBTransaction dbTrans)
    {
        super(dbTrans);
        data = new ProcessDataStruct();
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    /**
     * A new process, not yet in the database.
     */
    public static ProcessDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException
    {
        ProcessDO ret = new ProcessDO(allocateObjectId(dbTrans), dbTrans);
        // Marks the struct as holding data before any setter runs, so duplicate will copy its Id
        // and Name.
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The process stored under the given id, or null for a null id.
     */
    public static ProcessDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException
    {
        // A null id returns null and never reaches the database.
        if (null == id)
            return null;
        ProcessDO ret = new ProcessDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct()
    {
        return data;
    }

    public String get_TableName()
    {
        return "PROCESSES";
    }

    public String getId() throws DataObjectException
    {
        return data.getId();
    }

    public void setId(String _id) throws DataObjectException
    {
        data.setId(_id);
    }

    public String getName() throws DataObjectException
    {
        return data.getName();
    }

    public void setName(String _name) throws DataObjectException
    {
        data.setName(_name);
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException
    {
        data.setId(rs.getString("ID"));
        data.setName(rs.getString("NAME"));
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException
    {
        // The arguments follow the column list in order: ID, NAME, oid, version. Adding or moving
        // a column means changing both lists together.
        return prepare(conn, "INSERT INTO PROCESSES (ID, NAME, oid, version) VALUES (?, ?, ?, ?)",
            data.getId(), data.getName(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException
    {
        // Writes version plus one only where both the oid and the old version still match. For
        // example, an object at version 5 writes 6, but matches no row if the stored version is no
        // longer 5.
        return prepare(conn, "UPDATE PROCESSES SET ID = ?, NAME = ?, version = ? WHERE oid = ? AND version = ?",
            data.getId(), data.getName(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
