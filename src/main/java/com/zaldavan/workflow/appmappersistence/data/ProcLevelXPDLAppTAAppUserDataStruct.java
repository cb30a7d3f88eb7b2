/*
 * Holds the in-memory values of one ProcLevelXPDLAppTAAppUsers row: the two BigDecimal keys
 * together with the object id, version and database name. Attribute setters refuse to run while
 * readOnly is true and mark the struct non-empty, and setting the id also caches its string form
 * as the handle. get_CacheHandle prefixes that handle with the database name, and compareCond
 * tests a cache Condition against one column picked by index. duplicate and dumpData always build
 * a fresh struct and set its database name, because each instance accepts that name only once.
 */
package com.zaldavan.workflow.appmappersistence.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.QueryBuilder;

import java.io.Serializable;
import java.math.BigDecimal;

import org.enhydra.dods.cache.Condition;

public class ProcLevelXPDLAppTAAppUserDataStruct extends CoreDataStruct implements Cloneable, Serializable {
  /**
   * While true, each attribute setter throws an Error instead of changing the value.
   */
  public boolean readOnly = false;

  /**
  * We use boolean isEmpty to
  * recognize whether any of the attributes was set
  */
  protected boolean isEmpty = true;

  /**
   * Returns a new array of the same length holding the same bytes; a null origin throws
   * NullPointerException at origin.length.
   */
  private byte[] copyByteArray(byte[] origin) {
    byte[] copy = new byte[origin.length];
    System.arraycopy(origin, 0, copy, 0, origin.length);
    return copy;
  }

  /**
   * getVersion, setVersion, getOId and setOId only forward to their underscore forms, which in
   * turn call the superclass.
   */
  protected int getVersion() {
    return get_Version();
  }

  protected int get_Version() {
    return super.get_Version();
  }

  protected void setVersion(int version) {
    set_Version(version);
  }

  protected void set_Version(int version) {
    super.set_Version(version);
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
    // The superclass call comes first, then oid.toString(), so a null oid throws
    // NullPointerException only after the superclass has already been given it.
    super.set_OId(oid);
    __the_handle = oid.toString();
  }

  private String __the_handle;
  /**
   * Returns the id string cached by set_OId, or throws DatabaseManagerException when no id has
   * been set on this struct.
   */
  public String get_Handle() throws DatabaseManagerException {
    String ret = null;
    if(null != __the_handle ) {
      return __the_handle;
    } else {
      throw new DatabaseManagerException("ID not set ");
    }
  }

  public String get_CacheHandle() throws DatabaseManagerException {
    String ret="";
    // Joins database name and handle with a dot, so database D and handle H give "D.H"; an unset
    // database name appears as the text "null".
    ret = get_Database()+ "." +get_Handle();
    return ret;
  }

  private String databaseName = null;
  /* this method can be called only once for one instance */
  public void set_Database(String dbName) {
    // Only the first call stores a name; any later call throws an Error, even with the same name,
    // while a null name leaves the field open for a later call.
    if(null == databaseName) {
      databaseName = dbName;
    } else {
      throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
    }
  }

  public String get_Database() {
    return databaseName;
  }

  public CoreDataStruct dumpData(boolean setForUpdate) {
    // The copy carries only id, version and database name, not XPDL_APPOID or TOOLAGENTOID.
    ProcLevelXPDLAppTAAppUserDataStruct data = new ProcLevelXPDLAppTAAppUserDataStruct();
    data.set_OId(get_OId());
    // With version 5, setForUpdate true gives the copy version 6 and false keeps 5.
    data.set_Version(setForUpdate ? get_Version() + 1 : get_Version());
    data.set_Database(this.get_Database());
    return data;
  }
  // Attribute: BigDecimal XPDL_APPOID
  private BigDecimal XPDL_APPOID = null;
  public void setXPDL_APPOID(BigDecimal value) {
    if (readOnly)
      throw new Error("This should never happen! setXPDL_APPOID on " + this + " is being called although readOnly is true");
    this.XPDL_APPOID = value;
    // Any call, including one passing null, marks the struct non-empty.
    isEmpty = false;
  }
  public BigDecimal getXPDL_APPOID() {
    return this.XPDL_APPOID;
  }
  /**
   * Column indexes 0, 1 and 2 are the values compareCond switches on.
   */
  public static final int COLUMN_XPDL_APPOID = 0;
  // Attribute: BigDecimal TOOLAGENTOID
  private BigDecimal TOOLAGENTOID = null;
  public void setTOOLAGENTOID(BigDecimal value) {
    if (readOnly)
      throw new Error("This should never happen! setTOOLAGENTOID on " + this + " is being called although readOnly is true");
    this.TOOLAGENTOID = value;
    isEmpty = false;
  }
  public BigDecimal getTOOLAGENTOID() {
    return this.TOOLAGENTOID;
  }
  public static final int COLUMN_TOOLAGENTOID = 1;
  public static final int COLUMN_OID = 2;
  public boolean compareCond(Condition cond) {
    try {
      // An index outside 0 to 2 falls to the default and counts as no match.
      switch(cond.getColumnIndex()) {

        case COLUMN_XPDL_APPOID: {
          return QueryBuilder.compare(getXPDL_APPOID(), cond.getValue(), cond.getOperator());
        }

        case COLUMN_TOOLAGENTOID: {
          return QueryBuilder.compare(getTOOLAGENTOID(), cond.getValue(), cond.getOperator());
        }

        case COLUMN_OID: {
          // The oid column is compared as the database-qualified handle string, so the condition
          // value must use that same form to match.
          return QueryBuilder.compare(get_CacheHandle(), cond.getValue(), cond.getOperator());
        }

        default: return false;
      }
    }catch(Exception e) {
      System.out.println("**************************  compareCond catck blok");
      return false;
    }
  }
  public ProcLevelXPDLAppTAAppUserDataStruct duplicate() throws DatabaseManagerException, ObjectIdException {
    ProcLevelXPDLAppTAAppUserDataStruct obj = new ProcLevelXPDLAppTAAppUserDataStruct();
    // Keys are copied only when something was set, so duplicating an empty struct gives null keys.
    if(!isEmpty) {
      obj.XPDL_APPOID = GenericDO.copyBigDecimal(this.XPDL_APPOID);
      obj.TOOLAGENTOID = GenericDO.copyBigDecimal(this.TOOLAGENTOID);
    }
    // The copy gets its identity through its own setters, so its one-time database name is set
    // once, and the handle is rebuilt from the id.
    obj.set_OId(get_OId());
    obj.set_Version(get_Version());
    obj.set_Database(this.get_Database());
    // readOnly is not copied, so the duplicate always starts writable.
    obj.isEmpty = this.isEmpty;
    return obj;
  }
}
