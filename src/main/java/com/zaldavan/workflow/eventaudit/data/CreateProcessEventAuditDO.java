/*
 * Maps one CreateProcessEventAudits row to an object backed by a single
 * CreateProcessEventAuditDataStruct that holds its values, id, version and database. Static
 * factories either allocate a new id (createVirgin), load a row by id (createExisting and the
 * ObjectId forms of ceInternal) or read the current row of a ResultSet. Property accessors pass
 * straight to the struct, except TheType, which the struct keeps as the BigDecimal id of an
 * EventTypeDO row. initFromResultSet fills the struct from columns by name, and the insert and
 * update statements write the same seventeen data columns in the same order plus oid and version.
 * The cache, its statistics and isFullCacheNeeded are static, so every object of this class shares
 * them.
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
 * Data object of the CreateProcessEventAudits table: a process created by another process's
 * activity.
 */
public class CreateProcessEventAuditDO extends GenericDO {

    /**
     * Each RDBColumn pairs the table name with one column. PrimaryKey takes its column name from
     * get_OIdColumnName() instead of a literal.
     */
    public static final RDBColumn PrimaryKey = new RDBColumn("CreateProcessEventAudits", get_OIdColumnName());
    public static final RDBColumn UTCTime = new RDBColumn("CreateProcessEventAudits", "UTCTime");
    public static final RDBColumn TheType = new RDBColumn("CreateProcessEventAudits", "TheType");
    public static final RDBColumn ProcessId = new RDBColumn("CreateProcessEventAudits", "ProcessId");
    public static final RDBColumn ProcessName = new RDBColumn("CreateProcessEventAudits", "ProcessName");
    public static final RDBColumn ProcessDefinitionName = new RDBColumn("CreateProcessEventAudits", "ProcessDefinitionName");
    public static final RDBColumn ProcessDefinitionVersion = new RDBColumn("CreateProcessEventAudits", "ProcessDefinitionVersion");
    public static final RDBColumn ProcessDefinitionId = new RDBColumn("CreateProcessEventAudits", "ProcessDefinitionId");
    public static final RDBColumn PackageId = new RDBColumn("CreateProcessEventAudits", "PackageId");
    public static final RDBColumn PActivityId = new RDBColumn("CreateProcessEventAudits", "PActivityId");
    public static final RDBColumn PProcessId = new RDBColumn("CreateProcessEventAudits", "PProcessId");
    public static final RDBColumn PProcessName = new RDBColumn("CreateProcessEventAudits", "PProcessName");
    public static final RDBColumn PProcessDefinitionName = new RDBColumn("CreateProcessEventAudits", "PProcessDefinitionName");
    public static final RDBColumn PProcessDefinitionVersion = new RDBColumn("CreateProcessEventAudits", "PProcessDefinitionVersion");
    public static final RDBColumn PActivityDefinitionId = new RDBColumn("CreateProcessEventAudits", "PActivityDefinitionId");
    public static final RDBColumn PActivitySetDefinitionId = new RDBColumn("CreateProcessEventAudits", "PActivitySetDefinitionId");
    public static final RDBColumn PProcessDefinitionId = new RDBColumn("CreateProcessEventAudits", "PProcessDefinitionId");
    public static final RDBColumn PPackageId = new RDBColumn("CreateProcessEventAudits", "PPackageId");
    /**
     * Lists oid and version first, then the seventeen data columns in the order the insert
     * statement names them. Any column added to the table must be added here, to the RDBColumns,
     * to initFromResultSet and to both statements.
     */
    public static final String columnsNameString =
        "CreateProcessEventAudits.oid, CreateProcessEventAudits.version, "
        + "CreateProcessEventAudits.UTCTime, CreateProcessEventAudits.TheType, "
        + "CreateProcessEventAudits.ProcessId, CreateProcessEventAudits.ProcessName, "
        + "CreateProcessEventAudits.ProcessDefinitionName, "
        + "CreateProcessEventAudits.ProcessDefinitionVersion, "
        + "CreateProcessEventAudits.ProcessDefinitionId, CreateProcessEventAudits.PackageId, "
        + "CreateProcessEventAudits.PActivityId, CreateProcessEventAudits.PProcessId, "
        + "CreateProcessEventAudits.PProcessName, CreateProcessEventAudits.PProcessDefinitionName, "
        + "CreateProcessEventAudits.PProcessDefinitionVersion, "
        + "CreateProcessEventAudits.PActivityDefinitionId, "
        + "CreateProcessEventAudits.PActivitySetDefinitionId, "
        + "CreateProcessEventAudits.PProcessDefinitionId, CreateProcessEventAudits.PPackageId";

    /** The table's row and query cache, which CreateProcessEventAuditQuery answers from. */
    public static QueryCache cache = QueryCache.forTable("CreateProcessEventAudits");
    /**
     * Read from cache once when the class loads, so it belongs to that QueryCache instance.
     */
    public static TableStatistics statistics = cache.getStatistics();
    public static boolean isFullCacheNeeded = false;

    /**
     * The one struct this object reads and writes. get_DataStruct hands out this same reference.
     */
    private CreateProcessEventAuditDataStruct data;

    protected CreateProcessEventAuditDO(ObjectId oid, DBTransaction dbTrans) {
        // The database name is set before the id. The struct is new, so its once-only set_Database
        // check passes, and a null oid makes the struct's set_OId throw.
        super(dbTrans);
        data = new CreateProcessEventAuditDataStruct();
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    /**
     * Allocates a fresh object id in the given transaction and reads no row. Marking the struct
     * non-empty means duplicate will copy its values, which are all still null.
     */
    public static CreateProcessEventAuditDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException {
        CreateProcessEventAuditDO ret = new CreateProcessEventAuditDO(allocateObjectId(dbTrans), dbTrans);
        ret.data.isEmpty = false;
        return ret;
    }

    public static CreateProcessEventAuditDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException {
        // A null id yields null instead of an object, so callers must check the result.
        if (null == id) {
            return null;
        }
        // Otherwise it builds the object around the id and loads its row through loadRow, letting
        // loadRow's DataObjectException propagate.
        CreateProcessEventAuditDO ret = new CreateProcessEventAuditDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    /**
     * Works like createExisting but takes an ObjectId and has no null check.
     */
    public static CreateProcessEventAuditDO ceInternal(ObjectId oid, DBTransaction dbTrans) throws DataObjectException {
        CreateProcessEventAuditDO ret = new CreateProcessEventAuditDO(oid, dbTrans);
        ret.loadRow();
        return ret;
    }

    public static CreateProcessEventAuditDO ceInternal(ObjectId oid, HashMap refs, DBTransaction dbTrans) throws DataObjectException {
        // refs is ignored, so this gives the same result as the two-argument form.
        return ceInternal(oid, dbTrans);
    }

    /**
     * The row at the current position of a query's result.
     */
    public static CreateProcessEventAuditDO ceInternal(ResultSet rs, HashMap refs, DBTransaction dbTrans) throws SQLException, ObjectIdException {
        // rs must already be positioned on a row. The id is read from the column that
        // get_OIdColumnName() names.
        BigDecimal id = rs.getBigDecimal(get_OIdColumnName());
        // A row without an id is rejected with ObjectIdException rather than turned into an
        // object.
        if (null == id) {
            throw new ObjectIdException("CreateProcessEventAudits row without object id");
        }
        CreateProcessEventAuditDO ret = new CreateProcessEventAuditDO(new ObjectId(id), dbTrans);
        // The same positioned row is handed to readRow, so no second query is made for it.
        ret.readRow(rs);
        return ret;
    }

    /**
     * Returns the shared static cache itself, not a copy.
     */
    public static QueryCache getConfigurationAdministration() {
        return cache;
    }

    /**
     * Adds the given struct to the shared cache as it is, with no copy made here.
     */
    public static void addToCache(CreateProcessEventAuditDataStruct ds) {
        cache.addDataStruct(ds);
    }

    /**
     * Returns the live struct, so changes made through it change this object.
     */
    public CoreDataStruct get_DataStruct() {
        return data;
    }

    /**
     * Must match the table name in the RDBColumns and in both SQL statements.
     */
    public String get_TableName() {
        return "CreateProcessEventAudits";
    }

    /**
     * Plain properties pass straight through to the struct. Their setters throw Error, not
     * DataObjectException, while the struct is readOnly.
     */
    public String getUTCTime() throws DataObjectException {
        return data.getUTCTime();
    }

    public void setUTCTime(String uTCTime) throws DataObjectException {
        data.setUTCTime(uTCTime);
    }

    /**
     * Builds a new EventTypeDO from the stored id on every call, in this object's transaction. No
     * EventTypeDO object is kept here.
     */
    public EventTypeDO getTheType() throws DataObjectException {
        return EventTypeDO.createExisting(data.getTheType(), get_transaction());
    }

    public void setTheType(EventTypeDO theType) throws DataObjectException {
        // Stores only the referenced row's id as a BigDecimal, and null when theType is null.
        data.setTheType(theType == null ? null : theType.get_OId().toBigDecimal());
    }

    public String getProcessId() throws DataObjectException {
        return data.getProcessId();
    }

    public void setProcessId(String processId) throws DataObjectException {
        data.setProcessId(processId);
    }

    public String getProcessName() throws DataObjectException {
        return data.getProcessName();
    }

    public void setProcessName(String processName) throws DataObjectException {
        data.setProcessName(processName);
    }

    public String getProcessDefinitionName() throws DataObjectException {
        return data.getProcessDefinitionName();
    }

    public void setProcessDefinitionName(String processDefinitionName) throws DataObjectException {
        data.setProcessDefinitionName(processDefinitionName);
    }

    public String getProcessDefinitionVersion() throws DataObjectException {
        return data.getProcessDefinitionVersion();
    }

    public void setProcessDefinitionVersion(String processDefinitionVersion) throws DataObjectException {
        data.setProcessDefinitionVersion(processDefinitionVersion);
    }

    public String getProcessDefinitionId() throws DataObjectException {
        return data.getProcessDefinitionId();
    }

    public void setProcessDefinitionId(String processDefinitionId) throws DataObjectException {
        data.setProcessDefinitionId(processDefinitionId);
    }

    public String getPackageId() throws DataObjectException {
        return data.getPackageId();
    }

    public void setPackageId(String packageId) throws DataObjectException {
        data.setPackageId(packageId);
    }

    public String getPActivityId() throws DataObjectException {
        return data.getPActivityId();
    }

    public void setPActivityId(String pActivityId) throws DataObjectException {
        data.setPActivityId(pActivityId);
    }

    public String getPProcessId() throws DataObjectException {
        return data.getPProcessId();
    }

    public void setPProcessId(String pProcessId) throws DataObjectException {
        data.setPProcessId(pProcessId);
    }

    public String getPProcessName() throws DataObjectException {
        return data.getPProcessName();
    }

    public void setPProcessName(String pProcessName) throws DataObjectException {
        data.setPProcessName(pProcessName);
    }

    public String getPProcessDefinitionName() throws DataObjectException {
        return data.getPProcessDefinitionName();
    }

    public void setPProcessDefinitionName(String pProcessDefinitionName) throws DataObjectException {
        data.setPProcessDefinitionName(pProcessDefinitionName);
    }

    public String getPProcessDefinitionVersion() throws DataObjectException {
        return data.getPProcessDefinitionVersion();
    }

    public void setPProcessDefinitionVersion(String pProcessDefinitionVersion) throws DataObjectException {
        data.setPProcessDefinitionVersion(pProcessDefinitionVersion);
    }

    public String getPActivityDefinitionId() throws DataObjectException {
        return data.getPActivityDefinitionId();
    }

    public void setPActivityDefinitionId(String pActivityDefinitionId) throws DataObjectException {
        data.setPActivityDefinitionId(pActivityDefinitionId);
    }

    public String getPActivitySetDefinitionId() throws DataObjectException {
        return data.getPActivitySetDefinitionId();
    }

    public void setPActivitySetDefinitionId(String pActivitySetDefinitionId) throws DataObjectException {
        data.setPActivitySetDefinitionId(pActivitySetDefinitionId);
    }

    public String getPProcessDefinitionId() throws DataObjectException {
        return data.getPProcessDefinitionId();
    }

    public void setPProcessDefinitionId(String pProcessDefinitionId) throws DataObjectException {
        data.setPProcessDefinitionId(pProcessDefinitionId);
    }

    public String getPPackageId() throws DataObjectException {
        return data.getPPackageId();
    }

    public void setPPackageId(String pPackageId) throws DataObjectException {
        data.setPPackageId(pPackageId);
    }

    /**
     * Reads each column by name, so the order of columns in the select does not matter. For
     * TheType, JDBC's getBigDecimal gives null on SQL NULL. isEmpty ends false even when every
     * column is null.
     */
    protected void initFromResultSet(ResultSet rs) throws SQLException {
        data.setUTCTime(rs.getString("UTCTime"));
        data.setTheType(rs.getBigDecimal("TheType"));
        data.setProcessId(rs.getString("ProcessId"));
        data.setProcessName(rs.getString("ProcessName"));
        data.setProcessDefinitionName(rs.getString("ProcessDefinitionName"));
        data.setProcessDefinitionVersion(rs.getString("ProcessDefinitionVersion"));
        data.setProcessDefinitionId(rs.getString("ProcessDefinitionId"));
        data.setPackageId(rs.getString("PackageId"));
        data.setPActivityId(rs.getString("PActivityId"));
        data.setPProcessId(rs.getString("PProcessId"));
        data.setPProcessName(rs.getString("PProcessName"));
        data.setPProcessDefinitionName(rs.getString("PProcessDefinitionName"));
        data.setPProcessDefinitionVersion(rs.getString("PProcessDefinitionVersion"));
        data.setPActivityDefinitionId(rs.getString("PActivityDefinitionId"));
        data.setPActivitySetDefinitionId(rs.getString("PActivitySetDefinitionId"));
        data.setPProcessDefinitionId(rs.getString("PProcessDefinitionId"));
        data.setPPackageId(rs.getString("PPackageId"));
        data.isEmpty = false;
    }

    /**
     * Nineteen placeholders: the seventeen data columns, then oid as a BigDecimal and the current
     * version. The value arguments follow the column list position by position, so changing one
     * list means changing the other.
     */
    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
        return prepare(conn,
            "INSERT INTO CreateProcessEventAudits (UTCTime, TheType, ProcessId, ProcessName, "
            + "ProcessDefinitionName, ProcessDefinitionVersion, ProcessDefinitionId, PackageId, "
            + "PActivityId, PProcessId, PProcessName, PProcessDefinitionName, PProcessDefinitionVersion, "
            + "PActivityDefinitionId, PActivitySetDefinitionId, PProcessDefinitionId, PPackageId, oid, "
            + "version) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            data.getUTCTime(), data.getTheType(), data.getProcessId(), data.getProcessName(),
            data.getProcessDefinitionName(), data.getProcessDefinitionVersion(),
            data.getProcessDefinitionId(), data.getPackageId(), data.getPActivityId(), data.getPProcessId(),
            data.getPProcessName(), data.getPProcessDefinitionName(), data.getPProcessDefinitionVersion(),
            data.getPActivityDefinitionId(), data.getPActivitySetDefinitionId(),
            data.getPProcessDefinitionId(), data.getPPackageId(), get_OId().toBigDecimal(), get_Version());
    }

    /**
     * Writes version + 1 but matches only on the oid and the version this object holds. For
     * example, at version 5 it sets version 6 where version = 5, so if the stored row's version
     * has moved on, no row matches. The struct's own version is not changed by this method.
     */
    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
        return prepare(conn,
            "UPDATE CreateProcessEventAudits SET UTCTime = ?, TheType = ?, ProcessId = ?, "
            + "ProcessName = ?, ProcessDefinitionName = ?, ProcessDefinitionVersion = ?, "
            + "ProcessDefinitionId = ?, PackageId = ?, PActivityId = ?, PProcessId = ?, PProcessName = ?, "
            + "PProcessDefinitionName = ?, PProcessDefinitionVersion = ?, PActivityDefinitionId = ?, "
            + "PActivitySetDefinitionId = ?, PProcessDefinitionId = ?, PPackageId = ?, "
            + "version = ? WHERE oid = ? AND version = ?",
            data.getUTCTime(), data.getTheType(), data.getProcessId(), data.getProcessName(),
            data.getProcessDefinitionName(), data.getProcessDefinitionVersion(),
            data.getProcessDefinitionId(), data.getPackageId(), data.getPActivityId(), data.getPProcessId(),
            data.getPProcessName(), data.getPProcessDefinitionName(), data.getPProcessDefinitionVersion(),
            data.getPActivityDefinitionId(), data.getPActivitySetDefinitionId(),
            data.getPProcessDefinitionId(), data.getPPackageId(), get_Version() + 1,
            get_OId().toBigDecimal(), get_Version());
    }
}
