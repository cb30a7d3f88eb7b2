/*
 * Holds the values of one OldEventAuditDataWOBs row in memory, along with its object id, version,
 * database name and id handle. Each column setter refuses to run when readOnly is true, and clears
 * isEmpty when it does run. compareCond maps the COLUMN_ indexes onto the same fields so that a
 * Condition can be tested against this row. duplicate copies the column fields only when the
 * struct is non-empty, while dumpData builds a struct with just the id, version and database.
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
 * Holds one OldEventAuditDataWOB row (an old variable value of a data event audit): its column
 * values, object id, version and database name.
 */
public class OldEventAuditDataWOBDataStruct extends CoreDataStruct implements Cloneable, Serializable {

  /**
   * When true, every column setter throws an Error instead of changing the row.
   */
  public boolean readOnly = false;
  /**
   * True until a column setter runs or the data object marks the row as loaded; duplicate uses it
   * to decide whether the column fields are copied.
   */
  protected boolean isEmpty = true;
  private String databaseName = null;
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
    // Every set_OId call refreshes the handle, and a null oid throws NullPointerException at
    // toString.
    __the_handle = oid.toString();
  }

  public String get_Handle() throws DatabaseManagerException {
    if (null == __the_handle) {
      throw new DatabaseManagerException("ID not set ");
    }
    return __the_handle;
  }

  public String get_CacheHandle() throws DatabaseManagerException {
    // Qualifies the handle by database: database db1 with handle 42 gives db1.42.
    return get_Database() + "." + get_Handle();
  }

  public void set_Database(String _database) {
    if (databaseName != null) {
      // Throws on any second call, even with an equal name, so one struct never moves between
      // databases.
      throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
    }
    databaseName = _database;
  }

  public String get_Database() {
    return databaseName;
  }

  public CoreDataStruct dumpData(boolean _inc) {
    OldEventAuditDataWOBDataStruct ret = new OldEventAuditDataWOBDataStruct();
    // Only the id, version and database are put into the copy; the column fields of ret keep their
    // initial values.
    ret.set_OId(get_OId());
    // With _inc the copy's version is one higher, for example 10 instead of 9; this struct's
    // version does not change.
    ret.set_Version(get_Version() + (_inc ? 1 : 0));
    ret.set_Database(get_Database());
    return ret;
  }

  /**
   * The object id, in BigDecimal form, of the linked DataEventAudits row, or null when there is
   * none.
   */
  private BigDecimal DataEventAudit = null;

  public void setDataEventAudit(BigDecimal _DataEventAudit) {
    if (readOnly) {
      throw new Error("This should never happen! setDataEventAudit on " + this + " is being called although readOnly is true");
    }
    DataEventAudit = _DataEventAudit;
    // Any successful set, even to null or zero, marks the row as holding data.
    isEmpty = false;
  }

  public BigDecimal getDataEventAudit() {
    return DataEventAudit;
  }

  private String VariableDefinitionId = null;

  public void setVariableDefinitionId(String _VariableDefinitionId) {
    if (readOnly) {
      throw new Error("This should never happen! setVariableDefinitionId on " + this + " is being called although readOnly is true");
    }
    VariableDefinitionId = _VariableDefinitionId;
    isEmpty = false;
  }

  public String getVariableDefinitionId() {
    return VariableDefinitionId;
  }

  /**
   * Primitive columns start at 0 or false, so an unset one cannot be told apart from a stored 0 or
   * false.
   */
  private short VariableType = 0;

  public void setVariableType(short _VariableType) {
    if (readOnly) {
      throw new Error("This should never happen! setVariableType on " + this + " is being called although readOnly is true");
    }
    VariableType = _VariableType;
    isEmpty = false;
  }

  public short getVariableType() {
    return VariableType;
  }

  private String VariableValueVCHAR = null;

  public void setVariableValueVCHAR(String _VariableValueVCHAR) {
    if (readOnly) {
      throw new Error("This should never happen! setVariableValueVCHAR on " + this + " is being called although readOnly is true");
    }
    VariableValueVCHAR = _VariableValueVCHAR;
    isEmpty = false;
  }

  public String getVariableValueVCHAR() {
    return VariableValueVCHAR;
  }

  private double VariableValueDBL = 0;

  public void setVariableValueDBL(double _VariableValueDBL) {
    if (readOnly) {
      throw new Error("This should never happen! setVariableValueDBL on " + this + " is being called although readOnly is true");
    }
    VariableValueDBL = _VariableValueDBL;
    isEmpty = false;
  }

  public double getVariableValueDBL() {
    return VariableValueDBL;
  }

  private long VariableValueLONG = 0;

  public void setVariableValueLONG(long _VariableValueLONG) {
    if (readOnly) {
      throw new Error("This should never happen! setVariableValueLONG on " + this + " is being called although readOnly is true");
    }
    VariableValueLONG = _VariableValueLONG;
    isEmpty = false;
  }

  public long getVariableValueLONG() {
    return VariableValueLONG;
  }

  private java.sql.Timestamp VariableValueDATE = null;

  public void setVariableValueDATE(java.sql.Timestamp _VariableValueDATE) {
    if (readOnly) {
      throw new Error("This should never happen! setVariableValueDATE on " + this + " is being called although readOnly is true");
    }
    VariableValueDATE = _VariableValueDATE;
    isEmpty = false;
  }

  public java.sql.Timestamp getVariableValueDATE() {
    return VariableValueDATE;
  }

  private boolean VariableValueBOOL = false;

  public void setVariableValueBOOL(boolean _VariableValueBOOL) {
    if (readOnly) {
      throw new Error("This should never happen! setVariableValueBOOL on " + this + " is being called although readOnly is true");
    }
    VariableValueBOOL = _VariableValueBOOL;
    isEmpty = false;
  }

  public boolean getVariableValueBOOL() {
    return VariableValueBOOL;
  }

  /**
   * These indexes follow the column order of the INSERT in OldEventAuditDataWOBDO, with the object
   * id last at 8.
   */
  public static final int COLUMN_DATAEVENTAUDIT = 0;
  public static final int COLUMN_VARIABLEDEFINITIONID = 1;
  public static final int COLUMN_VARIABLETYPE = 2;
  public static final int COLUMN_VARIABLEVALUEVCHAR = 3;
  public static final int COLUMN_VARIABLEVALUEDBL = 4;
  public static final int COLUMN_VARIABLEVALUELONG = 5;
  public static final int COLUMN_VARIABLEVALUEDATE = 6;
  public static final int COLUMN_VARIABLEVALUEBOOL = 7;
  public static final int COLUMN_OID = 8;

  public boolean compareCond(Condition _cond) {
    try {
      switch (_cond.getColumnIndex()) {
        case COLUMN_DATAEVENTAUDIT:
          // Each case hands the field's current value to QueryBuilder.compare, together with the
          // condition's value and operator.
          return QueryBuilder.compare(getDataEventAudit(), _cond.getValue(), _cond.getOperator());
        case COLUMN_VARIABLEDEFINITIONID:
          return QueryBuilder.compare(getVariableDefinitionId(), _cond.getValue(), _cond.getOperator());
        case COLUMN_VARIABLETYPE:
          return QueryBuilder.compare(getVariableType(), _cond.getValue(), _cond.getOperator());
        case COLUMN_VARIABLEVALUEVCHAR:
          return QueryBuilder.compare(getVariableValueVCHAR(), _cond.getValue(), _cond.getOperator());
        case COLUMN_VARIABLEVALUEDBL:
          return QueryBuilder.compare(getVariableValueDBL(), _cond.getValue(), _cond.getOperator());
        case COLUMN_VARIABLEVALUELONG:
          return QueryBuilder.compare(getVariableValueLONG(), _cond.getValue(), _cond.getOperator());
        case COLUMN_VARIABLEVALUEDATE:
          return QueryBuilder.compare(getVariableValueDATE(), _cond.getValue(), _cond.getOperator());
        case COLUMN_VARIABLEVALUEBOOL:
          return QueryBuilder.compare(getVariableValueBOOL(), _cond.getValue(), _cond.getOperator());
        case COLUMN_OID:
          // The object id is matched through the database-qualified cache handle, for example
          // db1.42, rather than the bare handle.
          return QueryBuilder.compare(get_CacheHandle(), _cond.getValue(), _cond.getOperator());
        default:
          // An index outside 0 to 8 never matches.
          return false;
      }
    } catch (Exception e) {
      // Any exception, such as an unset id in the OID case, prints a fixed line and counts as no
      // match.
      System.out.println("**************************  compareCond catck blok");
      return false;
    }
  }

  public OldEventAuditDataWOBDataStruct duplicate() throws DatabaseManagerException, ObjectIdException {
    OldEventAuditDataWOBDataStruct ret = new OldEventAuditDataWOBDataStruct();
    // An empty struct copies no column fields, so ret keeps its initial values.
    if (!isEmpty) {
      ret.DataEventAudit = GenericDO.copyBigDecimal(DataEventAudit);
      ret.VariableDefinitionId = GenericDO.copyString(VariableDefinitionId);
      ret.VariableType = VariableType;
      ret.VariableValueVCHAR = GenericDO.copyString(VariableValueVCHAR);
      ret.VariableValueDBL = VariableValueDBL;
      ret.VariableValueLONG = VariableValueLONG;
      // The Timestamp is assigned, not copied, so the duplicate and this struct share the same
      // object.
      ret.VariableValueDATE = VariableValueDATE;
      ret.VariableValueBOOL = VariableValueBOOL;
    }
    ret.set_OId(get_OId());
    ret.set_Version(get_Version());
    // Set on the field directly, which skips the one-time check in set_Database.
    ret.databaseName = get_Database();
    ret.isEmpty = isEmpty;
    return ret;
  }
}
