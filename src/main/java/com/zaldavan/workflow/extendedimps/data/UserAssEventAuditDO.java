/*
 * Maps one row of the UserAssEventAudits table to a Java object for the DODS GenericDO framework.
 * An instance comes from createVirgin, which gives a new oid with no stored row, or from
 * createExisting, which loads a row by id. Its seven columns are read and changed through getters
 * and setters that all delegate to one UserAssEventAuditDataStruct. initFromResultSet fills that
 * struct from a query row, and the insert and update statements bind its values with the base
 * class's oid and version.
 */
package com.zaldavan.workflow.extendedimps.data;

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
 * Data object of the UserAssEventAudits table: an assignment moved from one user to another.
 */
public class UserAssEventAuditDO extends GenericDO implements UserAssEventAuditDOI
{
    /**
     * Holds every column value; get_DataStruct hands this same instance to the base class, so the
     * setters here change what the insert and update statements later bind.
     */
    private UserAssEventAuditDataStruct data;

    /**
     * Outside the package and subclasses, instances come only from createVirgin or createExisting;
     * the struct is bound to the transaction's origin database and to the oid before any column is
     * set.
     */
    protected UserAssEventAuditDO(ObjectId oid, DBTransaction dbTrans)
    {
        super(dbTrans);
        data = new UserAssEventAuditDataStruct();
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    /**
     * A new audit row, not yet in the database.
     */
    public static UserAssEventAuditDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException
    {
        // allocateObjectId draws a fresh oid through the transaction; clearing isEmpty marks the
        // new object as holding data before any column has been set.
        UserAssEventAuditDO ret = new UserAssEventAuditDO(allocateObjectId(dbTrans), dbTrans);
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The audit row stored under the given id, or null for a null id.
     */
    public static UserAssEventAuditDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException
    {
        // A null id yields null rather than an exception, so callers must check the result.
        if (null == id)
            return null;
        UserAssEventAuditDO ret = new UserAssEventAuditDO(new ObjectId(id), dbTrans);
        // The row is read here, before the object is returned, so a failed read is thrown from
        // createExisting as a DataObjectException.
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct()
    {
        return data;
    }

    public String get_TableName()
    {
        return "UserAssEventAudits";
    }

    public String getOLDUSERID() throws DataObjectException
    {
        return data.getOLDUSERID();
    }

    public void setOLDUSERID(String oldUserId) throws DataObjectException
    {
        data.setOLDUSERID(oldUserId);
    }

    public String getNEWUSERID() throws DataObjectException
    {
        return data.getNEWUSERID();
    }

    public void setNEWUSERID(String newUserId) throws DataObjectException
    {
        data.setNEWUSERID(newUserId);
    }

    public long getEVENTTIME() throws DataObjectException
    {
        return data.getEVENTTIME();
    }

    public void setEVENTTIME(long eventTime) throws DataObjectException
    {
        data.setEVENTTIME(eventTime);
    }

    public String getPROCESSID() throws DataObjectException
    {
        return data.getPROCESSID();
    }

    public void setPROCESSID(String processId) throws DataObjectException
    {
        data.setPROCESSID(processId);
    }

    public String getPREACTIVITYID() throws DataObjectException
    {
        return data.getPREACTIVITYID();
    }

    public void setPREACTIVITYID(String preActivityId) throws DataObjectException
    {
        data.setPREACTIVITYID(preActivityId);
    }

    public String getBACKACTIVITYID() throws DataObjectException
    {
        return data.getBACKACTIVITYID();
    }

    public void setBACKACTIVITYID(String backActivityId) throws DataObjectException
    {
        data.setBACKACTIVITYID(backActivityId);
    }

    public long getEVENTTYPE() throws DataObjectException
    {
        return data.getEVENTTYPE();
    }

    public void setEVENTTYPE(long eventType) throws DataObjectException
    {
        data.setEVENTTYPE(eventType);
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException
    {
        // Column names must match the table; getLong returns 0 for a SQL NULL, so a null EVENTTIME
        // or EVENTTYPE reads back as 0.
        data.setOLDUSERID(rs.getString("OLDUSERID"));
        data.setNEWUSERID(rs.getString("NEWUSERID"));
        data.setEVENTTIME(rs.getLong("EVENTTIME"));
        data.setPROCESSID(rs.getString("PROCESSID"));
        data.setPREACTIVITYID(rs.getString("PREACTIVITYID"));
        data.setBACKACTIVITYID(rs.getString("BACKACTIVITYID"));
        data.setEVENTTYPE(rs.getLong("EVENTTYPE"));
        // Set last, so the struct counts as holding data even when every string column came back
        // null.
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException
    {
        // Nine placeholders are bound in order: the seven columns, then the oid as a BigDecimal
        // and the current version; the column list and the argument list must stay in the same
        // order.
        return prepare(conn, "INSERT INTO UserAssEventAudits (OLDUSERID, NEWUSERID, EVENTTIME, PROCESSID, PREACTIVITYID,"
            + " BACKACTIVITYID, EVENTTYPE, oid, version) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            data.getOLDUSERID(), data.getNEWUSERID(), data.getEVENTTIME(), data.getPROCESSID(), data.getPREACTIVITYID(),
            data.getBACKACTIVITYID(), data.getEVENTTYPE(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException
    {
        // Optimistic locking: the row is written only if its stored version still equals the one
        // held here, and the version goes up by one; with version 3 held it sets version 4 WHERE
        // version = 3, so a row changed meanwhile by another writer matches nothing.
        return prepare(conn, "UPDATE UserAssEventAudits SET OLDUSERID = ?, NEWUSERID = ?, EVENTTIME = ?, PROCESSID = ?,"
            + " PREACTIVITYID = ?, BACKACTIVITYID = ?, EVENTTYPE = ?, version = ? WHERE oid = ? AND version = ?",
            data.getOLDUSERID(), data.getNEWUSERID(), data.getEVENTTIME(), data.getPROCESSID(), data.getPREACTIVITYID(),
            data.getBACKACTIVITYID(), data.getEVENTTYPE(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
