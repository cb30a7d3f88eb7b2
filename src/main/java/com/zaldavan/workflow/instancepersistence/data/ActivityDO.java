/*
 * Maps one row of the ACTIVITIES table, holding an activity's ID and NAME, to a DODS GenericDO
 * whose getters and setters delegate to an ActivityDataStruct. An instance comes from createVirgin
 * or createExisting. The base class then uses getInsertStatement or getUpdateStatement, which bind
 * the struct's values together with the oid and version.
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
 * Data object of the ACTIVITIES table: an activity instance, its id and name.
 */
public class ActivityDO extends GenericDO
{
    private ActivityDataStruct data;

    protected ActivityDO(ObjectId oid, DBTransaction dbTrans)
    {
        super(dbTrans);
        data = new ActivityDataStruct();
        // ActivityDataStruct.set_Database throws an Error if the database is already set, so this
        // call on a freshly built struct is the one place that sets it.
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    /**
     * A new activity, not yet in the database.
     */
    public static ActivityDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException
    {
        ActivityDO ret = new ActivityDO(allocateObjectId(dbTrans), dbTrans);
        // Marks a new, unsaved activity as holding data before either column is set, so duplicate
        // on its struct copies the column values.
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The activity stored under the given id, or null for a null id.
     */
    public static ActivityDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException
    {
        // A null id returns null; AndJoinEntryDO.getActivity relies on this to give null for an
        // entry with no activity.
        if (null == id)
            return null;
        ActivityDO ret = new ActivityDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct()
    {
        return data;
    }

    public String get_TableName()
    {
        return "ACTIVITIES";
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
        // Binds ID and NAME, then the oid as a BigDecimal and the current version, in the order of
        // the column list.
        return prepare(conn, "INSERT INTO ACTIVITIES (ID, NAME, oid, version) VALUES (?, ?, ?, ?)",
            data.getId(), data.getName(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException
    {
        // The version goes up by one only where the stored version still matches the held one;
        // with version 2 held it writes 3 WHERE version = 2, so a stale object updates no row.
        return prepare(conn, "UPDATE ACTIVITIES SET ID = ?, NAME = ?, version = ? WHERE oid = ? AND version = ?",
            data.getId(), data.getName(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
