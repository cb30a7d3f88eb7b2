/*
 * Represents one ActivityStateEventAudits row, a key value and a name, as an object bound to one
 * DBTransaction, and also holds table-wide static state. The RDBColumn constants and the column
 * list name the table's columns for queries. A static QueryCache and its statistics are shared by
 * every instance. Objects come from createVirgin for new rows and from createExisting or the
 * ceInternal variants for stored ones; one ceInternal variant fills an object from a row of an
 * already-run query. Writes carry a version for optimistic locking.
 */
package com.zaldavan.workflow.eventaudit.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.RDBColumn;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import org.enhydra.dods.cache.QueryCache;
import org.enhydra.dods.statistics.TableStatistics;

/**
 * Data object of the ActivityStateEventAudits table: an activity state that state event audits
 * refer to.
 */
public class ActivityStateEventAuditDO extends GenericDO {

    /**
     * Built from get_OIdColumnName, so the key column's name is not written out here.
     */
    public static final RDBColumn PrimaryKey = new RDBColumn("ActivityStateEventAudits", get_OIdColumnName());
    public static final RDBColumn KeyValue = new RDBColumn("ActivityStateEventAudits", "KeyValue");
    public static final RDBColumn Name = new RDBColumn("ActivityStateEventAudits", "Name");
    /**
     * Each name is qualified with the table name, so the list stays unambiguous in queries that
     * join other tables.
     */
    public static final String columnsNameString =
        "ActivityStateEventAudits.oid, ActivityStateEventAudits.version, "
        + "ActivityStateEventAudits.KeyValue, ActivityStateEventAudits.Name";

    /** The table's row and query cache, which ActivityStateEventAuditQuery answers from. */
    public static QueryCache cache = QueryCache.forTable("ActivityStateEventAudits");
    /**
     * Taken from the cache once at class load, so these are the statistics of that same shared
     * cache object.
     */
    public static TableStatistics statistics = cache.getStatistics();
    public static boolean isFullCacheNeeded = false;

    private ActivityStateEventAuditDataStruct data;

    protected ActivityStateEventAuditDO(ObjectId oid, DBTransaction dbTrans) {
        super(dbTrans);
        data = new ActivityStateEventAuditDataStruct();
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    public static ActivityStateEventAuditDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException {
        // A fresh oid is allocated, and the struct is marked filled before any column is set.
        ActivityStateEventAuditDO ret = new ActivityStateEventAuditDO(allocateObjectId(dbTrans), dbTrans);
        ret.data.isEmpty = false;
        return ret;
    }

    public static ActivityStateEventAuditDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException {
        // A null id yields null without touching the database.
        if (null == id) {
            return null;
        }
        ActivityStateEventAuditDO ret = new ActivityStateEventAuditDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    /**
     * Works like createExisting but has no null check, so the caller must supply an oid; the row
     * is loaded before return.
     */
    public static ActivityStateEventAuditDO ceInternal(ObjectId oid, DBTransaction dbTrans) throws DataObjectException {
        ActivityStateEventAuditDO ret = new ActivityStateEventAuditDO(oid, dbTrans);
        ret.loadRow();
        return ret;
    }

    /**
     * The refs map is ignored; this overload just delegates to the two-argument form.
     */
    public static ActivityStateEventAuditDO ceInternal(ObjectId oid, HashMap refs, DBTransaction dbTrans) throws DataObjectException {
        return ceInternal(oid, dbTrans);
    }

    /**
     * The row at the current position of a query's result.
     */
    public static ActivityStateEventAuditDO ceInternal(ResultSet rs, HashMap refs, DBTransaction dbTrans) throws SQLException, ObjectIdException {
        // The result set must already sit on a row, as JDBC requires for getBigDecimal.
        BigDecimal id = rs.getBigDecimal(get_OIdColumnName());
        if (null == id) {
            // A row without an oid cannot form an ObjectId, so it is rejected outright.
            throw new ObjectIdException("ActivityStateEventAudits row without object id");
        }
        ActivityStateEventAuditDO ret = new ActivityStateEventAuditDO(new ObjectId(id), dbTrans);
        // readRow takes the values from rs; loadRow is not called here.
        ret.readRow(rs);
        return ret;
    }

    public static QueryCache getConfigurationAdministration() {
        // Returns the shared static cache itself, so changes made through it affect every instance
        // of this class.
        return cache;
    }

    public static void addToCache(ActivityStateEventAuditDataStruct ds) {
        // Adds the given struct to the table-wide cache that all instances share.
        cache.addDataStruct(ds);
    }

    public CoreDataStruct get_DataStruct() {
        return data;
    }

    public String get_TableName() {
        return "ActivityStateEventAudits";
    }

    public String getKeyValue() throws DataObjectException {
        return data.getKeyValue();
    }

    public void setKeyValue(String keyValue) throws DataObjectException {
        data.setKeyValue(keyValue);
    }

    public String getName() throws DataObjectException {
        return data.getName();
    }

    public void setName(String name) throws DataObjectException {
        data.setName(name);
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException {
        // Both columns are read by name as strings, so a SQL NULL becomes a null field.
        data.setKeyValue(rs.getString("KeyValue"));
        data.setName(rs.getString("Name"));
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
        // Arguments follow the placeholders: KeyValue, Name, oid, then the current version.
        return prepare(conn, "INSERT INTO ActivityStateEventAudits (KeyValue, Name, oid, version) VALUES (?, ?, ?, ?)",
            data.getKeyValue(), data.getName(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
        // An object at version 1 writes version 2 only if the row still has version 1; otherwise
        // nothing matches.
        return prepare(conn,
            "UPDATE ActivityStateEventAudits SET KeyValue = ?, Name = ?, "
            + "version = ? WHERE oid = ? AND version = ?",
            data.getKeyValue(), data.getName(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
