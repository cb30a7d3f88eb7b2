/*
 * Holds the identity of one ProcessStateEventAudits row: its object id, the id's text form used as
 * a handle, its version and its database name. The database name and the handle together form the
 * cache key. The class has no column fields, so dumpData and duplicate copy only these values, and
 * compareCond can test the object id alone.
 */
package com.zaldavan.workflow.eventaudit.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.query.QueryBuilder;

import java.io.Serializable;

import org.enhydra.dods.cache.Condition;

/**
 * Holds one ProcessStateEventAudit row (a process state that state event audits refer to): no file
 * names a column of it, so only its object id, version and database name.
 */
public class ProcessStateEventAuditDataStruct extends CoreDataStruct implements Cloneable, Serializable {

  public boolean readOnly = false;
  protected boolean isEmpty = true;
  private String databaseName = null;
  /**
   * Text of the object id, rewritten by every set_OId call; get_Handle refuses to answer while it
   * is null.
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
    // A null oid throws NullPointerException here, before a handle is stored.
    __the_handle = oid.toString();
  }

  public String get_Handle() throws DatabaseManagerException {
    if (null == __the_handle) {
      throw new DatabaseManagerException("ID not set ");
    }
    return __the_handle;
  }

  public String get_CacheHandle() throws DatabaseManagerException {
    // Cache key: the database name, a dot, then the handle; a null database name becomes the text
    // null in front of the dot.
    return get_Database() + "." + get_Handle();
  }

  public void set_Database(String _database) {
    // Once a non-null name is stored, any further call throws Error, even with the same name.
    if (databaseName != null) {
      throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
    }
    databaseName = _database;
  }

  public String get_Database() {
    return databaseName;
  }

  public CoreDataStruct dumpData(boolean _inc) {
    ProcessStateEventAuditDataStruct ret = new ProcessStateEventAuditDataStruct();
    ret.set_OId(get_OId());
    // Copies id, database and version, adding one when _inc is true: version 4 gives 4, or 5 with
    // _inc.
    ret.set_Version(get_Version() + (_inc ? 1 : 0));
    ret.set_Database(get_Database());
    return ret;
  }

  public static final int COLUMN_OID = 0;

  /**
   * Only COLUMN_OID is known, and it is matched against the cache handle, not the bare id; any
   * other index, or any exception from the comparison or from get_Handle, yields false.
   */
  public boolean compareCond(Condition _cond) {
    try {
      switch (_cond.getColumnIndex()) {
        case COLUMN_OID:
          return QueryBuilder.compare(get_CacheHandle(), _cond.getValue(), _cond.getOperator());
        default:
          return false;
      }
    } catch (Exception e) {
      System.out.println("**************************  compareCond catck blok");
      return false;
    }
  }

  public ProcessStateEventAuditDataStruct duplicate() throws DatabaseManagerException, ObjectIdException {
    ProcessStateEventAuditDataStruct ret = new ProcessStateEventAuditDataStruct();
    ret.set_OId(get_OId());
    ret.set_Version(get_Version());
    // Assigned directly rather than through set_Database; readOnly is not copied, so the copy
    // starts with it false.
    ret.databaseName = get_Database();
    ret.isEmpty = isEmpty;
    return ret;
  }
}
