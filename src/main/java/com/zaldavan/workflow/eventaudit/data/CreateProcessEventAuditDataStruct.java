/*
 * Holds one CreateProcessEventAudits row: seventeen column values, sixteen of them strings plus
 * TheType as a BigDecimal, together with the object id, version and database name. Each setter
 * throws Error while readOnly is set, and otherwise stores the value and clears isEmpty.
 * compareCond tests a cache Condition against one column chosen by index, using the
 * database-qualified handle for the id. duplicate copies every value along with id, version and
 * database, while dumpData copies only id, version and database. set_OId also records the id's
 * string form as the handle, so handle lookups work only after an id has been set.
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
 * Holds one CreateProcessEventAudit row (a process created by another process's activity): its
 * column values, object id, version and database name.
 */
public class CreateProcessEventAuditDataStruct extends CoreDataStruct implements Cloneable, Serializable {

  /**
   * While true, every column setter throws Error. duplicate and dumpData do not carry it over, so
   * copies start writable.
   */
  public boolean readOnly = false;
  /**
   * Cleared by any setter call, even one that stores null. duplicate copies column values only
   * when this is false.
   */
  protected boolean isEmpty = true;
  private String databaseName = null;
  /**
   * The id as a string, written only by set_OId and null until then.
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
    // A null oid makes this line throw.
    __the_handle = oid.toString();
  }

  public String get_Handle() throws DatabaseManagerException {
    // A struct whose id was never set has no handle, so this throws DatabaseManagerException
    // instead of returning null.
    if (null == __the_handle) {
      throw new DatabaseManagerException("ID not set ");
    }
    return __the_handle;
  }

  /**
   * Database name, a dot, then the handle, for example db and 1000 give db.1000. A null database
   * name yields the prefix null.
   */
  public String get_CacheHandle() throws DatabaseManagerException {
    return get_Database() + "." + get_Handle();
  }

  public void set_Database(String _database) {
    // Only the first non-null setting is accepted. Any later one throws Error, even with the same
    // name.
    if (databaseName != null) {
      throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
    }
    databaseName = _database;
  }

  public String get_Database() {
    return databaseName;
  }

  /**
   * Copies only id, version and database, with no column values. For example, version 7 with _inc
   * true gives 8, and with _inc false gives 7.
   */
  public CoreDataStruct dumpData(boolean _inc) {
    CreateProcessEventAuditDataStruct ret = new CreateProcessEventAuditDataStruct();
    ret.set_OId(get_OId());
    ret.set_Version(get_Version() + (_inc ? 1 : 0));
    ret.set_Database(get_Database());
    return ret;
  }

  /**
   * The time is kept as a String, so compareCond compares it as text, not as a date.
   */
  private String UTCTime = null;

  /**
   * Every column setter follows this pattern: refuse while readOnly, store the value as given,
   * then clear isEmpty.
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
   * Holds the id of an EventTypeDO row; CreateProcessEventAuditDO turns it back into an
   * EventTypeDO on read.
   */
  private BigDecimal TheType = null;

  /**
   * null is accepted and stored, and it still clears isEmpty.
   */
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

  private String PActivityId = null;

  public void setPActivityId(String _PActivityId) {
    if (readOnly) {
      throw new Error("This should never happen! setPActivityId on " + this + " is being called although readOnly is true");
    }
    PActivityId = _PActivityId;
    isEmpty = false;
  }

  public String getPActivityId() {
    return PActivityId;
  }

  private String PProcessId = null;

  public void setPProcessId(String _PProcessId) {
    if (readOnly) {
      throw new Error("This should never happen! setPProcessId on " + this + " is being called although readOnly is true");
    }
    PProcessId = _PProcessId;
    isEmpty = false;
  }

  public String getPProcessId() {
    return PProcessId;
  }

  private String PProcessName = null;

  public void setPProcessName(String _PProcessName) {
    if (readOnly) {
      throw new Error("This should never happen! setPProcessName on " + this + " is being called although readOnly is true");
    }
    PProcessName = _PProcessName;
    isEmpty = false;
  }

  public String getPProcessName() {
    return PProcessName;
  }

  private String PProcessDefinitionName = null;

  public void setPProcessDefinitionName(String _PProcessDefinitionName) {
    if (readOnly) {
      throw new Error("This should never happen! setPProcessDefinitionName on " + this + " is being called although readOnly is true");
    }
    PProcessDefinitionName = _PProcessDefinitionName;
    isEmpty = false;
  }

  public String getPProcessDefinitionName() {
    return PProcessDefinitionName;
  }

  private String PProcessDefinitionVersion = null;

  public void setPProcessDefinitionVersion(String _PProcessDefinitionVersion) {
    if (readOnly) {
      throw new Error("This should never happen! setPProcessDefinitionVersion on " + this + " is being called although readOnly is true");
    }
    PProcessDefinitionVersion = _PProcessDefinitionVersion;
    isEmpty = false;
  }

  public String getPProcessDefinitionVersion() {
    return PProcessDefinitionVersion;
  }

  private String PActivityDefinitionId = null;

  public void setPActivityDefinitionId(String _PActivityDefinitionId) {
    if (readOnly) {
      throw new Error("This should never happen! setPActivityDefinitionId on " + this + " is being called although readOnly is true");
    }
    PActivityDefinitionId = _PActivityDefinitionId;
    isEmpty = false;
  }

  public String getPActivityDefinitionId() {
    return PActivityDefinitionId;
  }

  private String PActivitySetDefinitionId = null;

  public void setPActivitySetDefinitionId(String _PActivitySetDefinitionId) {
    if (readOnly) {
      throw new Error("This should never happen! setPActivitySetDefinitionId on " + this + " is being called although readOnly is true");
    }
    PActivitySetDefinitionId = _PActivitySetDefinitionId;
    isEmpty = false;
  }

  public String getPActivitySetDefinitionId() {
    return PActivitySetDefinitionId;
  }

  private String PProcessDefinitionId = null;

  public void setPProcessDefinitionId(String _PProcessDefinitionId) {
    if (readOnly) {
      throw new Error("This should never happen! setPProcessDefinitionId on " + this + " is being called although readOnly is true");
    }
    PProcessDefinitionId = _PProcessDefinitionId;
    isEmpty = false;
  }

  public String getPProcessDefinitionId() {
    return PProcessDefinitionId;
  }

  private String PPackageId = null;

  public void setPPackageId(String _PPackageId) {
    if (readOnly) {
      throw new Error("This should never happen! setPPackageId on " + this + " is being called although readOnly is true");
    }
    PPackageId = _PPackageId;
    isEmpty = false;
  }

  public String getPPackageId() {
    return PPackageId;
  }

  /**
   * Indexes 0 to 16 follow the data columns in the order the insert statement lists them.
   */
  public static final int COLUMN_UTCTIME = 0;
  public static final int COLUMN_THETYPE = 1;
  public static final int COLUMN_PROCESSID = 2;
  public static final int COLUMN_PROCESSNAME = 3;
  public static final int COLUMN_PROCESSDEFINITIONNAME = 4;
  public static final int COLUMN_PROCESSDEFINITIONVERSION = 5;
  public static final int COLUMN_PROCESSDEFINITIONID = 6;
  public static final int COLUMN_PACKAGEID = 7;
  public static final int COLUMN_PACTIVITYID = 8;
  public static final int COLUMN_PPROCESSID = 9;
  public static final int COLUMN_PPROCESSNAME = 10;
  public static final int COLUMN_PPROCESSDEFINITIONNAME = 11;
  public static final int COLUMN_PPROCESSDEFINITIONVERSION = 12;
  public static final int COLUMN_PACTIVITYDEFINITIONID = 13;
  public static final int COLUMN_PACTIVITYSETDEFINITIONID = 14;
  public static final int COLUMN_PPROCESSDEFINITIONID = 15;
  public static final int COLUMN_PPACKAGEID = 16;
  // The queries of this table give the object id index 18; 17 names no column here.
  public static final int COLUMN_OID = 18;

  /**
   * Picks the column by the condition's index and lets QueryBuilder.compare apply the condition's
   * operator to this row's value.
   */
  public boolean compareCond(Condition _cond) {
    try {
      switch (_cond.getColumnIndex()) {
        case COLUMN_UTCTIME:
          return QueryBuilder.compare(getUTCTime(), _cond.getValue(), _cond.getOperator());
        case COLUMN_THETYPE:
          // TheType is compared as its BigDecimal id, not as an EventTypeDO.
          return QueryBuilder.compare(getTheType(), _cond.getValue(), _cond.getOperator());
        case COLUMN_PROCESSID:
          return QueryBuilder.compare(getProcessId(), _cond.getValue(), _cond.getOperator());
        case COLUMN_PROCESSNAME:
          return QueryBuilder.compare(getProcessName(), _cond.getValue(), _cond.getOperator());
        case COLUMN_PROCESSDEFINITIONNAME:
          return QueryBuilder.compare(getProcessDefinitionName(), _cond.getValue(), _cond.getOperator());
        case COLUMN_PROCESSDEFINITIONVERSION:
          return QueryBuilder.compare(getProcessDefinitionVersion(), _cond.getValue(), _cond.getOperator());
        case COLUMN_PROCESSDEFINITIONID:
          return QueryBuilder.compare(getProcessDefinitionId(), _cond.getValue(), _cond.getOperator());
        case COLUMN_PACKAGEID:
          return QueryBuilder.compare(getPackageId(), _cond.getValue(), _cond.getOperator());
        case COLUMN_PACTIVITYID:
          return QueryBuilder.compare(getPActivityId(), _cond.getValue(), _cond.getOperator());
        case COLUMN_PPROCESSID:
          return QueryBuilder.compare(getPProcessId(), _cond.getValue(), _cond.getOperator());
        case COLUMN_PPROCESSNAME:
          return QueryBuilder.compare(getPProcessName(), _cond.getValue(), _cond.getOperator());
        case COLUMN_PPROCESSDEFINITIONNAME:
          return QueryBuilder.compare(getPProcessDefinitionName(), _cond.getValue(), _cond.getOperator());
        case COLUMN_PPROCESSDEFINITIONVERSION:
          return QueryBuilder.compare(getPProcessDefinitionVersion(), _cond.getValue(), _cond.getOperator());
        case COLUMN_PACTIVITYDEFINITIONID:
          return QueryBuilder.compare(getPActivityDefinitionId(), _cond.getValue(), _cond.getOperator());
        case COLUMN_PACTIVITYSETDEFINITIONID:
          return QueryBuilder.compare(getPActivitySetDefinitionId(), _cond.getValue(), _cond.getOperator());
        case COLUMN_PPROCESSDEFINITIONID:
          return QueryBuilder.compare(getPProcessDefinitionId(), _cond.getValue(), _cond.getOperator());
        case COLUMN_PPACKAGEID:
          return QueryBuilder.compare(getPPackageId(), _cond.getValue(), _cond.getOperator());
        // Matches against the database-qualified handle, so a condition value must carry the
        // database prefix to match.
        case COLUMN_OID:
          return QueryBuilder.compare(get_CacheHandle(), _cond.getValue(), _cond.getOperator());
        default:
          // Any other index, 17 included, never matches.
          return false;
      }
    } catch (Exception e) {
      System.out.println("**************************  compareCond catck blok");
      return false;
    }
  }

  /**
   * Makes a full copy that later changes to this struct do not reach through its fields.
   */
  public CreateProcessEventAuditDataStruct duplicate() throws DatabaseManagerException, ObjectIdException {
    CreateProcessEventAuditDataStruct ret = new CreateProcessEventAuditDataStruct();
    // Column values go through GenericDO.copyString or copyBigDecimal only when the struct is not
    // empty. An empty struct's copy keeps every value null.
    if (!isEmpty) {
      ret.UTCTime = GenericDO.copyString(UTCTime);
      ret.TheType = GenericDO.copyBigDecimal(TheType);
      ret.ProcessId = GenericDO.copyString(ProcessId);
      ret.ProcessName = GenericDO.copyString(ProcessName);
      ret.ProcessDefinitionName = GenericDO.copyString(ProcessDefinitionName);
      ret.ProcessDefinitionVersion = GenericDO.copyString(ProcessDefinitionVersion);
      ret.ProcessDefinitionId = GenericDO.copyString(ProcessDefinitionId);
      ret.PackageId = GenericDO.copyString(PackageId);
      ret.PActivityId = GenericDO.copyString(PActivityId);
      ret.PProcessId = GenericDO.copyString(PProcessId);
      ret.PProcessName = GenericDO.copyString(PProcessName);
      ret.PProcessDefinitionName = GenericDO.copyString(PProcessDefinitionName);
      ret.PProcessDefinitionVersion = GenericDO.copyString(PProcessDefinitionVersion);
      ret.PActivityDefinitionId = GenericDO.copyString(PActivityDefinitionId);
      ret.PActivitySetDefinitionId = GenericDO.copyString(PActivitySetDefinitionId);
      ret.PProcessDefinitionId = GenericDO.copyString(PProcessDefinitionId);
      ret.PPackageId = GenericDO.copyString(PPackageId);
    }
    // Fails if this struct has no id yet, because set_OId on the copy cannot take a null id.
    ret.set_OId(get_OId());
    ret.set_Version(get_Version());
    // Assigned straight to the field, so set_Database's once-only check is not involved.
    ret.databaseName = get_Database();
    // Copied last because the field writes above go straight to the fields and do not clear
    // isEmpty.
    ret.isEmpty = isEmpty;
    return ret;
  }
}
