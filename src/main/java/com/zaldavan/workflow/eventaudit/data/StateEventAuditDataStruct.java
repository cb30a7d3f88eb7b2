/*
 * Holds one StateEventAudits row in memory: sixteen column fields with their setters and getters,
 * plus the object id, its text handle, the version and the database name. Every column setter
 * refuses to run while readOnly is true and clears isEmpty, so any value written, null included,
 * marks the struct as filled. compareCond lets the cache test a row against a query condition by
 * column index. duplicate builds a new struct with column values; dumpData builds one with
 * identity only.
 */
package com.zaldavan.workflow.eventaudit.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.QueryBuilder;

import java.io.Serializable;
import java.math.BigDecimal;

import org.enhydra.dods.cache.Condition;

/**
 * Holds one StateEventAudit row (a process's or an activity's change of state): its column values,
 * object id, version and database name.
 */
public class StateEventAuditDataStruct extends CoreDataStruct implements Cloneable, Serializable {

  /**
   * When true, every column setter throws Error instead of writing; duplicate does not carry it
   * over, so copies start writable.
   */
  public boolean readOnly = false;
  /**
   * True until a column setter runs; duplicate copies column values only when it is false.
   */
  protected boolean isEmpty = true;
  private String databaseName = null;
  /**
   * Text form of the object id, kept in step with it by set_OId and read by get_Handle.
   */
  private String __the_handle;

  protected int getVersion() {
    return get_Version();
  }

  protected int get_Version() {
    return super.get_Version();
  }

  protected void setVersion(int _version) {
    set_Version(_version);
  }

  protected void set_Version(int _version) {
    super.set_Version(_version);
  }

  public ObjectId getOId() {
    return get_OId();
  }

  public ObjectId get_OId() {
    return super.get_OId();
  }

  protected void setOId(ObjectId oid) {
    set_OId(oid);
  }

  protected void set_OId(ObjectId oid) {
    super.set_OId(oid);
    // A null oid throws NullPointerException here, before any handle is stored.
    __the_handle = oid.toString();
  }

  public String get_Handle() throws DatabaseManagerException {
    // Throws rather than returning null while no id has been set.
    if (null == __the_handle) {
      throw new DatabaseManagerException("ID not set ");
    }
    return __the_handle;
  }

  public String get_CacheHandle() throws DatabaseManagerException {
    // Key of this row in the cache: the database name and the handle joined by a dot. compareCond
    // matches COLUMN_OID conditions against it.
    return get_Database() + "." + get_Handle();
  }

  public void set_Database(String _database) {
    // Only one non-null database name is accepted; any later call throws Error, so a struct cannot
    // move to another database.
    if (databaseName != null) {
      throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
    }
    databaseName = _database;
  }

  public String get_Database() {
    return databaseName;
  }

  public CoreDataStruct dumpData(boolean _inc) {
    // Carries over only id, version and database, with no column values, so the result keeps
    // isEmpty true; with _inc true, version 7 becomes 8.
    StateEventAuditDataStruct ret = new StateEventAuditDataStruct();
    ret.set_OId(get_OId());
    ret.set_Version(get_Version() + (_inc ? 1 : 0));
    ret.set_Database(get_Database());
    return ret;
  }

  private String UTCTime = null;

  /**
   * Every column setter follows this pattern: refuse while readOnly, store the value even if null,
   * then mark the struct filled.
   */
  public void setUTCTime(String _UTCTime) {
    if (readOnly) {
      throw new Error("This should never happen! setUTCTime on " + this + " is being called although readOnly is true");
    }
    UTCTime = _UTCTime;
    isEmpty = false;
  }

  public String getUTCTime() {
    return UTCTime;
  }

  /**
   * Object id of the event type row, kept as a number; StateEventAuditDO.getTheType turns it into
   * an EventTypeDO.
   */
  private BigDecimal TheType = null;

  public void setTheType(BigDecimal _TheType) {
    if (readOnly) {
      throw new Error("This should never happen! setTheType on " + this + " is being called although readOnly is true");
    }
    TheType = _TheType;
    isEmpty = false;
  }

  public BigDecimal getTheType() {
    return TheType;
  }

  private String ActivityId = null;

  public void setActivityId(String _ActivityId) {
    if (readOnly) {
      throw new Error("This should never happen! setActivityId on " + this + " is being called although readOnly is true");
    }
    ActivityId = _ActivityId;
    isEmpty = false;
  }

  public String getActivityId() {
    return ActivityId;
  }

  private String ActivityName = null;

  public void setActivityName(String _ActivityName) {
    if (readOnly) {
      throw new Error("This should never happen! setActivityName on " + this + " is being called although readOnly is true");
    }
    ActivityName = _ActivityName;
    isEmpty = false;
  }

  public String getActivityName() {
    return ActivityName;
  }

  private String ProcessId = null;

  public void setProcessId(String _ProcessId) {
    if (readOnly) {
      throw new Error("This should never happen! setProcessId on " + this + " is being called although readOnly is true");
    }
    ProcessId = _ProcessId;
    isEmpty = false;
  }

  public String getProcessId() {
    return ProcessId;
  }

  private String ProcessName = null;

  public void setProcessName(String _ProcessName) {
    if (readOnly) {
      throw new Error("This should never happen! setProcessName on " + this + " is being called although readOnly is true");
    }
    ProcessName = _ProcessName;
    isEmpty = false;
  }

  public String getProcessName() {
    return ProcessName;
  }

  private String ProcessDefinitionName = null;

  public void setProcessDefinitionName(String _ProcessDefinitionName) {
    if (readOnly) {
      throw new Error("This should never happen! setProcessDefinitionName on " + this + " is being called although readOnly is true");
    }
    ProcessDefinitionName = _ProcessDefinitionName;
    isEmpty = false;
  }

  public String getProcessDefinitionName() {
    return ProcessDefinitionName;
  }

  private String ProcessDefinitionVersion = null;

  public void setProcessDefinitionVersion(String _ProcessDefinitionVersion) {
    if (readOnly) {
      throw new Error("This should never happen! setProcessDefinitionVersion on " + this + " is being called although readOnly is true");
    }
    ProcessDefinitionVersion = _ProcessDefinitionVersion;
    isEmpty = false;
  }

  public String getProcessDefinitionVersion() {
    return ProcessDefinitionVersion;
  }

  private String ActivityDefinitionId = null;

  public void setActivityDefinitionId(String _ActivityDefinitionId) {
    if (readOnly) {
      throw new Error("This should never happen! setActivityDefinitionId on " + this + " is being called although readOnly is true");
    }
    ActivityDefinitionId = _ActivityDefinitionId;
    isEmpty = false;
  }

  public String getActivityDefinitionId() {
    return ActivityDefinitionId;
  }

  private String ActivitySetDefinitionId = null;

  public void setActivitySetDefinitionId(String _ActivitySetDefinitionId) {
    if (readOnly) {
      throw new Error("This should never happen! setActivitySetDefinitionId on " + this + " is being called although readOnly is true");
    }
    ActivitySetDefinitionId = _ActivitySetDefinitionId;
    isEmpty = false;
  }

  public String getActivitySetDefinitionId() {
    return ActivitySetDefinitionId;
  }

  private String ProcessDefinitionId = null;

  public void setProcessDefinitionId(String _ProcessDefinitionId) {
    if (readOnly) {
      throw new Error("This should never happen! setProcessDefinitionId on " + this + " is being called although readOnly is true");
    }
    ProcessDefinitionId = _ProcessDefinitionId;
    isEmpty = false;
  }

  public String getProcessDefinitionId() {
    return ProcessDefinitionId;
  }

  private String PackageId = null;

  public void setPackageId(String _PackageId) {
    if (readOnly) {
      throw new Error("This should never happen! setPackageId on " + this + " is being called although readOnly is true");
    }
    PackageId = _PackageId;
    isEmpty = false;
  }

  public String getPackageId() {
    return PackageId;
  }

  /**
   * Object id of a ProcessStateEventAudits row; null means there is no reference.
   */
  private BigDecimal OldProcessState = null;

  public void setOldProcessState(BigDecimal _OldProcessState) {
    if (readOnly) {
      throw new Error("This should never happen! setOldProcessState on " + this + " is being called although readOnly is true");
    }
    OldProcessState = _OldProcessState;
    isEmpty = false;
  }

  public BigDecimal getOldProcessState() {
    return OldProcessState;
  }

  private BigDecimal NewProcessState = null;

  public void setNewProcessState(BigDecimal _NewProcessState) {
    if (readOnly) {
      throw new Error("This should never happen! setNewProcessState on " + this + " is being called although readOnly is true");
    }
    NewProcessState = _NewProcessState;
    isEmpty = false;
  }

  public BigDecimal getNewProcessState() {
    return NewProcessState;
  }

  /**
   * Object id of an ActivityStateEventAudit row, resolved by
   * StateEventAuditDO.getOldActivityState.
   */
  private BigDecimal OldActivityState = null;

  public void setOldActivityState(BigDecimal _OldActivityState) {
    if (readOnly) {
      throw new Error("This should never happen! setOldActivityState on " + this + " is being called although readOnly is true");
    }
    OldActivityState = _OldActivityState;
    isEmpty = false;
  }

  public BigDecimal getOldActivityState() {
    return OldActivityState;
  }

  private BigDecimal NewActivityState = null;

  public void setNewActivityState(BigDecimal _NewActivityState) {
    if (readOnly) {
      throw new Error("This should never happen! setNewActivityState on " + this + " is being called although readOnly is true");
    }
    NewActivityState = _NewActivityState;
    isEmpty = false;
  }

  public BigDecimal getNewActivityState() {
    return NewActivityState;
  }

  /**
   * Column indexes used by compareCond, in the same order as the RDBColumn constants and the
   * insert column list of StateEventAuditDO.
   */
  public static final int COLUMN_UTCTIME = 0;
  public static final int COLUMN_THETYPE = 1;
  public static final int COLUMN_ACTIVITYID = 2;
  public static final int COLUMN_ACTIVITYNAME = 3;
  public static final int COLUMN_PROCESSID = 4;
  public static final int COLUMN_PROCESSNAME = 5;
  public static final int COLUMN_PROCESSDEFINITIONNAME = 6;
  public static final int COLUMN_PROCESSDEFINITIONVERSION = 7;
  public static final int COLUMN_ACTIVITYDEFINITIONID = 8;
  public static final int COLUMN_ACTIVITYSETDEFINITIONID = 9;
  public static final int COLUMN_PROCESSDEFINITIONID = 10;
  public static final int COLUMN_PACKAGEID = 11;
  public static final int COLUMN_OLDPROCESSSTATE = 12;
  public static final int COLUMN_NEWPROCESSSTATE = 13;
  public static final int COLUMN_OLDACTIVITYSTATE = 14;
  public static final int COLUMN_NEWACTIVITYSTATE = 15;
  // The queries of this table give the object id index 17; 16 names no column here.
  public static final int COLUMN_OID = 17;

  /**
   * Chooses the field by the condition's column index and lets QueryBuilder.compare apply the
   * condition's operator to that field and the condition's value. An index with no case, such as
   * 16, returns false.
   */
  public boolean compareCond(Condition _cond) {
    try {
      switch (_cond.getColumnIndex()) {
        case COLUMN_UTCTIME:
          return QueryBuilder.compare(getUTCTime(), _cond.getValue(), _cond.getOperator());
        case COLUMN_THETYPE:
          return QueryBuilder.compare(getTheType(), _cond.getValue(), _cond.getOperator());
        case COLUMN_ACTIVITYID:
          return QueryBuilder.compare(getActivityId(), _cond.getValue(), _cond.getOperator());
        case COLUMN_ACTIVITYNAME:
          return QueryBuilder.compare(getActivityName(), _cond.getValue(), _cond.getOperator());
        case COLUMN_PROCESSID:
          return QueryBuilder.compare(getProcessId(), _cond.getValue(), _cond.getOperator());
        case COLUMN_PROCESSNAME:
          return QueryBuilder.compare(getProcessName(), _cond.getValue(), _cond.getOperator());
        case COLUMN_PROCESSDEFINITIONNAME:
          return QueryBuilder.compare(getProcessDefinitionName(), _cond.getValue(), _cond.getOperator());
        case COLUMN_PROCESSDEFINITIONVERSION:
          return QueryBuilder.compare(getProcessDefinitionVersion(), _cond.getValue(), _cond.getOperator());
        case COLUMN_ACTIVITYDEFINITIONID:
          return QueryBuilder.compare(getActivityDefinitionId(), _cond.getValue(), _cond.getOperator());
        case COLUMN_ACTIVITYSETDEFINITIONID:
          return QueryBuilder.compare(getActivitySetDefinitionId(), _cond.getValue(), _cond.getOperator());
        case COLUMN_PROCESSDEFINITIONID:
          return QueryBuilder.compare(getProcessDefinitionId(), _cond.getValue(), _cond.getOperator());
        case COLUMN_PACKAGEID:
          return QueryBuilder.compare(getPackageId(), _cond.getValue(), _cond.getOperator());
        case COLUMN_OLDPROCESSSTATE:
          return QueryBuilder.compare(getOldProcessState(), _cond.getValue(), _cond.getOperator());
        case COLUMN_NEWPROCESSSTATE:
          return QueryBuilder.compare(getNewProcessState(), _cond.getValue(), _cond.getOperator());
        case COLUMN_OLDACTIVITYSTATE:
          return QueryBuilder.compare(getOldActivityState(), _cond.getValue(), _cond.getOperator());
        case COLUMN_NEWACTIVITYSTATE:
          return QueryBuilder.compare(getNewActivityState(), _cond.getValue(), _cond.getOperator());
        case COLUMN_OID:
          // The id is compared through the cache handle, database name and dot included, not as a
          // bare number.
          return QueryBuilder.compare(get_CacheHandle(), _cond.getValue(), _cond.getOperator());
        default:
          return false;
      }
    } catch (Exception e) {
      // Any exception in a comparison, including a missing id in get_Handle, prints one fixed line
      // and counts as no match.
      System.out.println("**************************  compareCond catck blok");
      return false;
    }
  }

  public StateEventAuditDataStruct duplicate() throws DatabaseManagerException, ObjectIdException {
    StateEventAuditDataStruct ret = new StateEventAuditDataStruct();
    // Column values are copied only from a filled struct, so copying an empty one leaves every
    // column of the copy null.
    if (!isEmpty) {
      ret.UTCTime = GenericDO.copyString(UTCTime);
      ret.TheType = GenericDO.copyBigDecimal(TheType);
      ret.ActivityId = GenericDO.copyString(ActivityId);
      ret.ActivityName = GenericDO.copyString(ActivityName);
      ret.ProcessId = GenericDO.copyString(ProcessId);
      ret.ProcessName = GenericDO.copyString(ProcessName);
      ret.ProcessDefinitionName = GenericDO.copyString(ProcessDefinitionName);
      ret.ProcessDefinitionVersion = GenericDO.copyString(ProcessDefinitionVersion);
      ret.ActivityDefinitionId = GenericDO.copyString(ActivityDefinitionId);
      ret.ActivitySetDefinitionId = GenericDO.copyString(ActivitySetDefinitionId);
      ret.ProcessDefinitionId = GenericDO.copyString(ProcessDefinitionId);
      ret.PackageId = GenericDO.copyString(PackageId);
      ret.OldProcessState = GenericDO.copyBigDecimal(OldProcessState);
      ret.NewProcessState = GenericDO.copyBigDecimal(NewProcessState);
      ret.OldActivityState = GenericDO.copyBigDecimal(OldActivityState);
      ret.NewActivityState = GenericDO.copyBigDecimal(NewActivityState);
    }
    // The identity fields are copied in every case, and set_OId also rebuilds the handle from the
    // id.
    ret.set_OId(get_OId());
    ret.set_Version(get_Version());
    // Assigned directly rather than through set_Database; the copy is newly built, so no earlier
    // name is replaced.
    ret.databaseName = get_Database();
    // The copy takes the source's flag, so a copy of an empty struct stays empty.
    ret.isEmpty = isEmpty;
    return ret;
  }
}
