/*
 * Maps one row of StateEventAudits, which records an event type, the process and activity it
 * concerns, and references to old and new process or activity states. Column values live in a
 * StateEventAuditDataStruct, and most typed getters and setters pass straight through to it.
 * TheType and the four state columns hold object ids instead: they become data objects on read and
 * go back to ids on write. Objects come from createVirgin for new rows, or from createExisting and
 * the ceInternal overloads for stored rows. initFromResultSet, getInsertStatement and
 * getUpdateStatement translate between the struct and SQL, and one static QueryCache with its
 * statistics is shared by all instances.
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
 * Data object of the StateEventAudits table: a process's or an activity's change of state.
 */
public class StateEventAuditDO extends GenericDO {

    /**
     * Query column descriptors, one per column, in the same order as the struct's COLUMN_ indexes
     * 0 to 15; the primary key takes its column name from get_OIdColumnName.
     */
    public static final RDBColumn PrimaryKey = new RDBColumn("StateEventAudits", get_OIdColumnName());
    public static final RDBColumn UTCTime = new RDBColumn("StateEventAudits", "UTCTime");
    public static final RDBColumn TheType = new RDBColumn("StateEventAudits", "TheType");
    public static final RDBColumn ActivityId = new RDBColumn("StateEventAudits", "ActivityId");
    public static final RDBColumn ActivityName = new RDBColumn("StateEventAudits", "ActivityName");
    public static final RDBColumn ProcessId = new RDBColumn("StateEventAudits", "ProcessId");
    public static final RDBColumn ProcessName = new RDBColumn("StateEventAudits", "ProcessName");
    public static final RDBColumn ProcessDefinitionName = new RDBColumn("StateEventAudits", "ProcessDefinitionName");
    public static final RDBColumn ProcessDefinitionVersion = new RDBColumn("StateEventAudits", "ProcessDefinitionVersion");
    public static final RDBColumn ActivityDefinitionId = new RDBColumn("StateEventAudits", "ActivityDefinitionId");
    public static final RDBColumn ActivitySetDefinitionId = new RDBColumn("StateEventAudits", "ActivitySetDefinitionId");
    public static final RDBColumn ProcessDefinitionId = new RDBColumn("StateEventAudits", "ProcessDefinitionId");
    public static final RDBColumn PackageId = new RDBColumn("StateEventAudits", "PackageId");
    public static final RDBColumn OldProcessState = new RDBColumn("StateEventAudits", "OldProcessState");
    public static final RDBColumn NewProcessState = new RDBColumn("StateEventAudits", "NewProcessState");
    public static final RDBColumn OldActivityState = new RDBColumn("StateEventAudits", "OldActivityState");
    public static final RDBColumn NewActivityState = new RDBColumn("StateEventAudits", "NewActivityState");
    /**
     * Select list with oid and version first, then the sixteen columns in the order of the
     * RDBColumn constants, each qualified by the table name.
     */
    public static final String columnsNameString =
        "StateEventAudits.oid, StateEventAudits.version, StateEventAudits.UTCTime, "
        + "StateEventAudits.TheType, StateEventAudits.ActivityId, StateEventAudits.ActivityName, "
        + "StateEventAudits.ProcessId, StateEventAudits.ProcessName, "
        + "StateEventAudits.ProcessDefinitionName, StateEventAudits.ProcessDefinitionVersion, "
        + "StateEventAudits.ActivityDefinitionId, StateEventAudits.ActivitySetDefinitionId, "
        + "StateEventAudits.ProcessDefinitionId, StateEventAudits.PackageId, "
        + "StateEventAudits.OldProcessState, StateEventAudits.NewProcessState, "
        + "StateEventAudits.OldActivityState, StateEventAudits.NewActivityState";

    /** The table's row and query cache, which StateEventAuditQuery answers from. */
    public static QueryCache cache = QueryCache.forTable("StateEventAudits");
    /**
     * Taken from the shared cache once, when the class is loaded.
     */
    public static TableStatistics statistics = cache.getStatistics();
    public static boolean isFullCacheNeeded = false;

    /**
     * All column values, id, version and database name of this object; get_DataStruct returns this
     * same instance, not a copy.
     */
    private StateEventAuditDataStruct data;

    /**
     * The database is set from the transaction's origin database before the id; the struct accepts
     * a database name only once, so this is where a new object gets it.
     */
    protected StateEventAuditDO(ObjectId oid, DBTransaction dbTrans) {
        super(dbTrans);
        data = new StateEventAuditDataStruct();
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    public static StateEventAuditDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException {
        StateEventAuditDO ret = new StateEventAuditDO(allocateObjectId(dbTrans), dbTrans);
        // Marks the new row's data as present while every column is still null, so duplicate
        // copies its fields instead of treating it as empty.
        ret.data.isEmpty = false;
        return ret;
    }

    public static StateEventAuditDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException {
        // A null id returns null without creating an object.
        if (null == id) {
            return null;
        }
        // Each call builds a new object, so two calls with the same id give two distinct objects.
        StateEventAuditDO ret = new StateEventAuditDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public static StateEventAuditDO ceInternal(ObjectId oid, DBTransaction dbTrans) throws DataObjectException {
        // Like createExisting but with no null check; a null oid makes set_OId throw
        // NullPointerException in the constructor.
        StateEventAuditDO ret = new StateEventAuditDO(oid, dbTrans);
        ret.loadRow();
        return ret;
    }

    public static StateEventAuditDO ceInternal(ObjectId oid, HashMap refs, DBTransaction dbTrans) throws DataObjectException {
        // Delegates to the two-argument form, passing the transaction on.
        return ceInternal(oid, dbTrans);
    }

    /**
     * The row at the current position of a query's result.
     */
    public static StateEventAuditDO ceInternal(ResultSet rs, HashMap refs, DBTransaction dbTrans) throws SQLException, ObjectIdException {
        // Reads the id by the oid column name, so the select list must contain that column, as
        // columnsNameString does.
        BigDecimal id = rs.getBigDecimal(get_OIdColumnName());
        if (null == id) {
            // A row with no id throws here, whereas createExisting returns null for a null id.
            throw new ObjectIdException("StateEventAudits row without object id");
        }
        StateEventAuditDO ret = new StateEventAuditDO(new ObjectId(id), dbTrans);
        // The result is read at its current position; this method does not move the cursor.
        ret.readRow(rs);
        return ret;
    }

    public static QueryCache getConfigurationAdministration() {
        // Returns the shared static cache itself, the same object every caller sees.
        return cache;
    }

    public static void addToCache(StateEventAuditDataStruct ds) {
        // Adds the given struct to the table's shared cache; the caller chooses which struct goes
        // in.
        cache.addDataStruct(ds);
    }

    public CoreDataStruct get_DataStruct() {
        return data;
    }

    public String get_TableName() {
        return "StateEventAudits";
    }

    public String getUTCTime() throws DataObjectException {
        return data.getUTCTime();
    }

    public void setUTCTime(String uTCTime) throws DataObjectException {
        data.setUTCTime(uTCTime);
    }

    public EventTypeDO getTheType() throws DataObjectException {
        // Builds an EventTypeDO from the stored id in this object's transaction on every call.
        return EventTypeDO.createExisting(data.getTheType(), get_transaction());
    }

    public void setTheType(EventTypeDO theType) throws DataObjectException {
        // Only the type's object id is kept; null clears the column.
        data.setTheType(theType == null ? null : theType.get_OId().toBigDecimal());
    }

    public String getActivityId() throws DataObjectException {
        return data.getActivityId();
    }

    public void setActivityId(String activityId) throws DataObjectException {
        data.setActivityId(activityId);
    }

    public String getActivityName() throws DataObjectException {
        return data.getActivityName();
    }

    public void setActivityName(String activityName) throws DataObjectException {
        data.setActivityName(activityName);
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

    public String getActivityDefinitionId() throws DataObjectException {
        return data.getActivityDefinitionId();
    }

    public void setActivityDefinitionId(String activityDefinitionId) throws DataObjectException {
        data.setActivityDefinitionId(activityDefinitionId);
    }

    public String getActivitySetDefinitionId() throws DataObjectException {
        return data.getActivitySetDefinitionId();
    }

    public void setActivitySetDefinitionId(String activitySetDefinitionId) throws DataObjectException {
        data.setActivitySetDefinitionId(activitySetDefinitionId);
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

    public ProcessStateEventAuditDO getOldProcessState() throws DataObjectException {
        // Returns null when the column is null, because ProcessStateEventAuditDO.createExisting
        // does so; otherwise each call creates and loads a new object in this object's
        // transaction.
        return ProcessStateEventAuditDO.createExisting(data.getOldProcessState(), get_transaction());
    }

    public void setOldProcessState(ProcessStateEventAuditDO oldProcessState) throws DataObjectException {
        // The reference is kept as the referenced row's object id as a BigDecimal; null clears it.
        data.setOldProcessState(oldProcessState == null ? null : oldProcessState.get_OId().toBigDecimal());
    }

    public ProcessStateEventAuditDO getNewProcessState() throws DataObjectException {
        return ProcessStateEventAuditDO.createExisting(data.getNewProcessState(), get_transaction());
    }

    public void setNewProcessState(ProcessStateEventAuditDO newProcessState) throws DataObjectException {
        data.setNewProcessState(newProcessState == null ? null : newProcessState.get_OId().toBigDecimal());
    }

    public ActivityStateEventAuditDO getOldActivityState() throws DataObjectException {
        // Resolved in this object's transaction from the OldActivityState id held in the struct.
        return ActivityStateEventAuditDO.createExisting(data.getOldActivityState(), get_transaction());
    }

    public void setOldActivityState(ActivityStateEventAuditDO oldActivityState) throws DataObjectException {
        data.setOldActivityState(oldActivityState == null ? null : oldActivityState.get_OId().toBigDecimal());
    }

    public ActivityStateEventAuditDO getNewActivityState() throws DataObjectException {
        return ActivityStateEventAuditDO.createExisting(data.getNewActivityState(), get_transaction());
    }

    public void setNewActivityState(ActivityStateEventAuditDO newActivityState) throws DataObjectException {
        // As with the other state references, only the object id is stored, and null clears it.
        data.setNewActivityState(newActivityState == null ? null : newActivityState.get_OId().toBigDecimal());
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException {
        // Columns are read by name, so the select list's order does not matter; JDBC gives null
        // for SQL NULL, and the fields keep that null. If readOnly is set on the struct, the first
        // setter throws Error.
        data.setUTCTime(rs.getString("UTCTime"));
        data.setTheType(rs.getBigDecimal("TheType"));
        data.setActivityId(rs.getString("ActivityId"));
        data.setActivityName(rs.getString("ActivityName"));
        data.setProcessId(rs.getString("ProcessId"));
        data.setProcessName(rs.getString("ProcessName"));
        data.setProcessDefinitionName(rs.getString("ProcessDefinitionName"));
        data.setProcessDefinitionVersion(rs.getString("ProcessDefinitionVersion"));
        data.setActivityDefinitionId(rs.getString("ActivityDefinitionId"));
        data.setActivitySetDefinitionId(rs.getString("ActivitySetDefinitionId"));
        data.setProcessDefinitionId(rs.getString("ProcessDefinitionId"));
        data.setPackageId(rs.getString("PackageId"));
        data.setOldProcessState(rs.getBigDecimal("OldProcessState"));
        data.setNewProcessState(rs.getBigDecimal("NewProcessState"));
        data.setOldActivityState(rs.getBigDecimal("OldActivityState"));
        data.setNewActivityState(rs.getBigDecimal("NewActivityState"));
        // Each setter above already clears the flag; it is set once more so a read row always
        // counts as filled.
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
        // Eighteen placeholders: the sixteen columns in struct order, then oid and version. The
        // value list follows the same order, so adding a column means changing both lists
        // together.
        return prepare(conn,
            "INSERT INTO StateEventAudits (UTCTime, TheType, ActivityId, ActivityName, ProcessId, "
            + "ProcessName, ProcessDefinitionName, ProcessDefinitionVersion, ActivityDefinitionId, "
            + "ActivitySetDefinitionId, ProcessDefinitionId, PackageId, OldProcessState, NewProcessState, "
            + "OldActivityState, NewActivityState, oid, version) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
            + "?, ?, ?, ?, ?, ?, ?)",
            data.getUTCTime(), data.getTheType(), data.getActivityId(), data.getActivityName(),
            data.getProcessId(), data.getProcessName(), data.getProcessDefinitionName(),
            data.getProcessDefinitionVersion(), data.getActivityDefinitionId(),
            data.getActivitySetDefinitionId(), data.getProcessDefinitionId(), data.getPackageId(),
            data.getOldProcessState(), data.getNewProcessState(), data.getOldActivityState(),
            data.getNewActivityState(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
        // Writes every column and a version one higher, matching on the oid and the current
        // version. At version 2 it writes 3 only where the stored version is still 2; otherwise no
        // row changes. Values run: sixteen columns, new version, oid, old version.
        return prepare(conn,
            "UPDATE StateEventAudits SET UTCTime = ?, TheType = ?, ActivityId = ?, ActivityName = ?, "
            + "ProcessId = ?, ProcessName = ?, ProcessDefinitionName = ?, ProcessDefinitionVersion = ?, "
            + "ActivityDefinitionId = ?, ActivitySetDefinitionId = ?, ProcessDefinitionId = ?, "
            + "PackageId = ?, OldProcessState = ?, NewProcessState = ?, OldActivityState = ?, "
            + "NewActivityState = ?, version = ? WHERE oid = ? AND version = ?",
            data.getUTCTime(), data.getTheType(), data.getActivityId(), data.getActivityName(),
            data.getProcessId(), data.getProcessName(), data.getProcessDefinitionName(),
            data.getProcessDefinitionVersion(), data.getActivityDefinitionId(),
            data.getActivitySetDefinitionId(), data.getProcessDefinitionId(), data.getPackageId(),
            data.getOldProcessState(), data.getNewProcessState(), data.getOldActivityState(),
            data.getNewActivityState(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
