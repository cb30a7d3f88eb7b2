/*
 * Maps one row of the ProcessRequesters table. Its struct holds an Id column and two requester
 * references, each stored as the BigDecimal object id of an activity row or a resource row. The
 * getters turn a stored id back into a data object through that class's createExisting, in this
 * object's own transaction. The setters store the given object's id, or null. createVirgin and
 * createExisting produce new and stored rows, initFromResultSet reads a query row, and the insert
 * and update statements write the struct back, with the update guarded by the version.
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
 * Data object of the ProcessRequesters table: what requested a process, an activity and/or a resource,
 * both stored as their rows' ids.
 */
public class ProcessRequesterDO extends GenericDO implements ProcessRequesterDOI
{
    /**
     * Holds the Id column and both requester ids, plus the database name and object id.
     */
    private ProcessRequesterDataStruct data;

    /**
     * Binds the new struct to the origin database first, then sets the object id, which also fixes
     * its handle.
     */
    protected ProcessRequesterDO(ObjectId oid, DBTransaction dbTrans)
    {
        super(dbTrans);
        data = new ProcessRequesterDataStruct();
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    /**
     * A new process requester, not yet in the database.
     */
    public static ProcessRequesterDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException
    {
        ProcessRequesterDO ret = new ProcessRequesterDO(allocateObjectId(dbTrans), dbTrans);
        // Marks the struct as holding data even though no column is set yet.
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The process requester stored under the given id, or null for a null id.
     */
    public static ProcessRequesterDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException
    {
        // A null id gives null without any database call.
        if (null == id)
            return null;
        ProcessRequesterDO ret = new ProcessRequesterDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct()
    {
        return data;
    }

    public String get_TableName()
    {
        return "ProcessRequesters";
    }

    public String getId() throws DataObjectException
    {
        return data.getId();
    }

    public void setId(String id) throws DataObjectException
    {
        data.setId(id);
    }

    public ActivityDO getActivityRequester() throws DataObjectException
    {
        // Builds an ActivityDO from the stored id on every call, using get_transaction() so the
        // lookup runs in this object's transaction.
        return ActivityDO.createExisting(data.getActivityRequester(), get_transaction());
    }

    public void setActivityRequester(ActivityDO activity) throws DataObjectException
    {
        // Stores only the activity's object id; a null activity stores null in the column.
        data.setActivityRequester(activity == null ? null : activity.get_OId().toBigDecimal());
    }

    public ResourceDO getResourceRequester() throws DataObjectException
    {
        // ResourceDO.createExisting loads the row each time, so repeated calls read the table
        // again and return separate objects. A null stored id returns null.
        return ResourceDO.createExisting(data.getResourceRequester(), get_transaction());
    }

    public void setResourceRequester(ResourceDO resource) throws DataObjectException
    {
        // A null resource stores null; otherwise the resource's object id is stored.
        data.setResourceRequester(resource == null ? null : resource.get_OId().toBigDecimal());
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException
    {
        data.setId(rs.getString("Id"));
        // The requesters are read as BigDecimal ids. A SQL NULL becomes null here, and the
        // matching getter then returns null.
        data.setActivityRequester(rs.getBigDecimal("ActivityRequester"));
        data.setResourceRequester(rs.getBigDecimal("ResourceRequester"));
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException
    {
        // The parameters follow the column list in order: Id, ActivityRequester,
        // ResourceRequester, oid, version.
        return prepare(conn, "INSERT INTO ProcessRequesters (Id, ActivityRequester, ResourceRequester, oid, version)"
            + " VALUES (?, ?, ?, ?, ?)",
            data.getId(), data.getActivityRequester(), data.getResourceRequester(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException
    {
        // Raises the version by one only where the oid and current version match. For example, at
        // version 2 the row becomes version 3 only if it is still stored at version 2.
        return prepare(conn, "UPDATE ProcessRequesters SET Id = ?, ActivityRequester = ?, ResourceRequester = ?, version = ?"
            + " WHERE oid = ? AND version = ?",
            data.getId(), data.getActivityRequester(), data.getResourceRequester(), get_Version() + 1,
            get_OId().toBigDecimal(), get_Version());
    }
}
