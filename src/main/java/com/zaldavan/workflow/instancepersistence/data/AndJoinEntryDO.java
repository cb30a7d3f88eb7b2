/*
 * Maps one row of the AndJoinEntries table to a DODS GenericDO backed by an
 * AndJoinEntryDataStruct. Besides plain columns, the row holds two references stored as BigDecimal
 * oids. setProcess and setActivity store the referenced object's oid, and getProcess and
 * getActivity turn that oid back into a data object loaded in this object's transaction. The base
 * class asks for the insert or update statement, which binds the struct's values with the oid and
 * version.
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
 * Data object of the AndJoinEntries table: an arrival counted at an and-join, tied to a process and an
 * activity stored as their rows' ids.
 */
public class AndJoinEntryDO extends GenericDO implements AndJoinEntryDOI
{
    private AndJoinEntryDataStruct data;

    protected AndJoinEntryDO(ObjectId oid, DBTransaction dbTrans)
    {
        super(dbTrans);
        data = new AndJoinEntryDataStruct();
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    /**
     * A new and-join entry, not yet in the database.
     */
    public static AndJoinEntryDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException
    {
        AndJoinEntryDO ret = new AndJoinEntryDO(allocateObjectId(dbTrans), dbTrans);
        // Marks the new entry as holding data before any column is set, so duplicate on its struct
        // copies the column values.
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The and-join entry stored under the given id, or null for a null id.
     */
    public static AndJoinEntryDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException
    {
        // A null id gives null, not an exception.
        if (null == id)
            return null;
        AndJoinEntryDO ret = new AndJoinEntryDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct()
    {
        return data;
    }

    public String get_TableName()
    {
        return "AndJoinEntries";
    }

    public ProcessDO getProcess() throws DataObjectException
    {
        // Each call builds and loads a new ProcessDO from the stored oid in this object's
        // transaction; nothing is cached here.
        return ProcessDO.createExisting(data.getProcess(), get_transaction());
    }

    public void setProcess(ProcessDO process) throws DataObjectException
    {
        // Only the oid is kept; a null process clears the reference.
        data.setProcess(process == null ? null : process.get_OId().toBigDecimal());
    }

    public String getActivitySetDefinitionId() throws DataObjectException
    {
        return data.getActivitySetDefinitionId();
    }

    public void setActivitySetDefinitionId(String activitySetDefinitionId) throws DataObjectException
    {
        data.setActivitySetDefinitionId(activitySetDefinitionId);
    }

    public String getActivityDefinitionId() throws DataObjectException
    {
        return data.getActivityDefinitionId();
    }

    public void setActivityDefinitionId(String activityDefinitionId) throws DataObjectException
    {
        data.setActivityDefinitionId(activityDefinitionId);
    }

    public ActivityDO getActivity() throws DataObjectException
    {
        // ActivityDO.createExisting returns null for a null stored id, so an entry without an
        // activity yields null; otherwise a fresh ActivityDO is loaded on each call.
        return ActivityDO.createExisting(data.getActivity(), get_transaction());
    }

    public void setActivity(ActivityDO activity) throws DataObjectException
    {
        // A null activity stores null; otherwise the activity's oid is stored as a BigDecimal.
        data.setActivity(activity == null ? null : activity.get_OId().toBigDecimal());
    }

    public BigDecimal getCNT() throws DataObjectException
    {
        return data.getCNT();
    }

    public void setCNT(BigDecimal cNT) throws DataObjectException
    {
        data.setCNT(cNT);
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException
    {
        // getBigDecimal and getString return null for a SQL NULL, so an unset reference or count
        // reads back as null, not zero.
        data.setProcess(rs.getBigDecimal("Process"));
        data.setActivitySetDefinitionId(rs.getString("ActivitySetDefinitionId"));
        data.setActivityDefinitionId(rs.getString("ActivityDefinitionId"));
        data.setActivity(rs.getBigDecimal("Activity"));
        data.setCNT(rs.getBigDecimal("CNT"));
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException
    {
        // Seven placeholders are bound in the column list's order, ending with the oid and the
        // current version.
        return prepare(conn, "INSERT INTO AndJoinEntries (Process, ActivitySetDefinitionId, ActivityDefinitionId, Activity, CNT,"
            + " oid, version) VALUES (?, ?, ?, ?, ?, ?, ?)",
            data.getProcess(), data.getActivitySetDefinitionId(), data.getActivityDefinitionId(), data.getActivity(),
            data.getCNT(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException
    {
        // The version goes up by one only where the oid matches and the stored version equals the
        // held one; with version 2 held it writes 3 WHERE version = 2, so a row changed by another
        // writer is left alone.
        return prepare(conn, "UPDATE AndJoinEntries SET Process = ?, ActivitySetDefinitionId = ?, ActivityDefinitionId = ?,"
            + " Activity = ?, CNT = ?, version = ? WHERE oid = ? AND version = ?",
            data.getProcess(), data.getActivitySetDefinitionId(), data.getActivityDefinitionId(), data.getActivity(),
            data.getCNT(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
