/*
 * Holds the values of one row with two string columns, KeyValue and Name, together with its object
 * id, version and database name. Each setter refuses to run while readOnly is set, and otherwise
 * stores the value and clears isEmpty. compareCond tests a cache Condition against this row by
 * column index. duplicate copies the values, while dumpData copies only id, version and database.
 * set_OId also records the id's string form as the handle, so get_Handle and get_CacheHandle only
 * work after an id has been set.
 */
package com.zaldavan.workflow.eventaudit.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.QueryBuilder;

import java.io.Serializable;

import org.enhydra.dods.cache.Condition;

/**
 * Holds one ActivityStateEventAudit row (an activity state that state event audits refer to): its
 * column values, object id, version and database name.
 */
public class ActivityStateEventAuditDataStruct extends CoreDataStruct implements Cloneable, Serializable {

  /**
   * While true, every column setter throws Error instead of storing. Neither copy method carries
   * this flag over, so a copy always starts writable.
   */
  public boolean readOnly = false;
  /**
   * Stays true until any column setter runs, even one given null. duplicate copies column values
   * only when this is false.
   */
  protected boolean isEmpty = true;
  private String databaseName = null;
  /**
   * The id's string form, written only by set_OId and null until then.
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
    // Keeps the handle in step with the id. A null oid makes this line throw.
    __the_handle = oid.toString();
  }

  public String get_Handle() throws DatabaseManagerException {
    // An object whose id was never set has no handle, so asking for one is an error rather than a
    // null.
    if (null == __the_handle) {
      throw new DatabaseManagerException("ID not set ");
    }
    return __the_handle;
  }

  /**
   * Joins the database name and the handle with a dot, for example database db and handle 1000
   * give db.1000. A null database name gives the prefix null.
   */
  public String get_CacheHandle() throws DatabaseManagerException {
    return get_Database() + "." + get_Handle();
  }

  public void set_Database(String _database) {
    // The name can be set only while it is still null. A second non-null setting throws Error,
    // even with the same value.
    if (databaseName != null) {
      throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
    }
    databaseName = _database;
  }

  public String get_Database() {
    return databaseName;
  }

  /**
   * Copies only id, version and database, not KeyValue or Name. For example, version 3 with _inc
   * true gives a copy at version 4, and with _inc false gives version 3.
   */
  public CoreDataStruct dumpData(boolean _inc) {
    ActivityStateEventAuditDataStruct ret = new ActivityStateEventAuditDataStruct();
    ret.set_OId(get_OId());
    ret.set_Version(get_Version() + (_inc ? 1 : 0));
    ret.set_Database(get_Database());
    return ret;
  }

  private String KeyValue = null;

  public void setKeyValue(String _KeyValue) {
    if (readOnly) {
      throw new Error("This should never happen! setKeyValue on " + this + " is being called although readOnly is true");
    }
    KeyValue = _KeyValue;
    isEmpty = false;
  }

  public String getKeyValue() {
    return KeyValue;
  }

  private String Name = null;

  public void setName(String _Name) {
    if (readOnly) {
      throw new Error("This should never happen! setName on " + this + " is being called although readOnly is true");
    }
    Name = _Name;
    isEmpty = false;
  }

  public String getName() {
    return Name;
  }

  /**
   * compareCond selects columns by these indexes. COLUMN_OID matches against the cache handle
   * (database.handle), not the bare id.
   */
  public static final int COLUMN_KEYVALUE = 0;
  public static final int COLUMN_NAME = 1;
  public static final int COLUMN_OID = 2;

  public boolean compareCond(Condition _cond) {
    try {
      switch (_cond.getColumnIndex()) {
        case COLUMN_KEYVALUE:
          return QueryBuilder.compare(getKeyValue(), _cond.getValue(), _cond.getOperator());
        case COLUMN_NAME:
          return QueryBuilder.compare(getName(), _cond.getValue(), _cond.getOperator());
        case COLUMN_OID:
          return QueryBuilder.compare(get_CacheHandle(), _cond.getValue(), _cond.getOperator());
        default:
          // An index outside 0 to 2 never matches.
          return false;
      }
    } catch (Exception e) {
      System.out.println("**************************  compareCond catck blok");
      return false;
    }
  }

  /**
   * Column values pass through GenericDO.copyString only when the struct is not empty. Id,
   * version, database and isEmpty are then copied, and set_OId fails if this struct has no id yet.
   */
  public ActivityStateEventAuditDataStruct duplicate() throws DatabaseManagerException, ObjectIdException {
    ActivityStateEventAuditDataStruct ret = new ActivityStateEventAuditDataStruct();
    if (!isEmpty) {
      ret.KeyValue = GenericDO.copyString(KeyValue);
      ret.Name = GenericDO.copyString(Name);
    }
    ret.set_OId(get_OId());
    ret.set_Version(get_Version());
    ret.databaseName = get_Database();
    ret.isEmpty = isEmpty;
    return ret;
  }
}
