/*
 * Holds the column values of one XPDLParticipantProcesses row: a process id string and the oid of
 * its package row. It also carries the oid, version and database by which the DODS layer keys and
 * caches it. Setting the oid also fixes a string handle, and the database name joined to that
 * handle forms the cache handle that compareCond matches when the cache filters rows by condition.
 * The readOnly flag blocks the column setters. The isEmpty flag records whether column values are
 * present and decides whether duplicate copies them.
 */
package com.zaldavan.workflow.partmappersistence.data;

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
 * Holds one row's PROCESS_ID and PACKAGEOID (the id of the package row) plus its object id,
 * version and database name.
 */
public class XPDLParticipantProcessDataStruct extends CoreDataStruct
                                            implements Cloneable, Serializable{

  /**
   * While true, each column setter throws an Error instead of changing its value.
   */
  public boolean readOnly = false;

  /**
   * True until a column setter runs or the owning data object marks the struct filled. duplicate
   * copies column values only when this is false.
   */
  protected boolean isEmpty = true;

  /**
   * Set at most once through set_Database, which throws on any later call.
   */
  private String databaseName = null;

  protected int get_Version() {
    return super.get_Version();
  }

  protected void set_Version(int v) {
    super.set_Version(v);
  }

  public ObjectId get_OId() {
    return super.get_OId();
  }

  protected void set_OId(ObjectId oId) {
    super.set_OId(oId);
    // The handle is the oid's string form, so a null oid fails here with a NullPointerException.
    __the_handle=oId.toString();
  }

  private String __the_handle;
  public String get_Handle() throws com.lutris.appserver.server.sql.DatabaseManagerException {
    // Throws until set_OId has run, which also makes get_CacheHandle throw.
    if (null==__the_handle) throw new DatabaseManagerException("ID not set ");
    return __the_handle;
  }

  public String get_CacheHandle() throws com.lutris.appserver.server.sql.DatabaseManagerException {
    // A database named D and a handle H give the cache handle "D.H".
    return get_Database()+"."+get_Handle();
  }

  public void set_Database(String dbName) {
    // Only a struct with no database yet accepts one. Each caller shown sets it once, on a newly
    // built struct.
    if (null!=databaseName) throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
    databaseName=dbName;
  }

  public String get_Database() {
    return databaseName;
  }

  public CoreDataStruct dumpData(boolean incrementVersion) {
    // The copy carries only the oid, version and database, with no column values, and isEmpty
    // stays true. With incrementVersion set, version 5 becomes 6 in the copy.
    XPDLParticipantProcessDataStruct ret=new XPDLParticipantProcessDataStruct();
    ret.set_OId(get_OId());
    ret.set_Version(get_Version()+(incrementVersion?1:0));
    ret.set_Database(get_Database());
    return (CoreDataStruct)ret;
  }

  private String PROCESS_ID = null;
  
  
  /** Use it to refer to the column PROCESS_ID*/
  public static final int COLUMN_PROCESS_ID = 0;

  public void setPROCESS_ID(String _PROCESS_ID) {
    if(readOnly)
      throw new Error("This should never happen! setPROCESS_ID on "+this+" is being called although readOnly is true");
     // Any set, even to null, marks the struct as holding data.
     PROCESS_ID = _PROCESS_ID;
     isEmpty = false;
  }


  public String getPROCESS_ID() {
    return PROCESS_ID;
  }

  private BigDecimal PACKAGEOID = null;
  
  
  /** Use it to refer to the column PACKAGEOID*/
  public static final int COLUMN_PACKAGEOID = 1;

  /** Use it to refer to the object id (cache handle)*/
  public static final int COLUMN_OID = 2;

  public void setPACKAGEOID(BigDecimal _PACKAGEOID) {
    if(readOnly)
      throw new Error("This should never happen! setPACKAGEOID on "+this+" is being called although readOnly is true");
     // Any set, even to null, marks the struct as holding data.
     PACKAGEOID = _PACKAGEOID;
     isEmpty = false;
  }


  public BigDecimal getPACKAGEOID() {
    return PACKAGEOID;
  }



  // compares this DataStruct column and the obect
  public boolean compareCond(Condition cond) {
    try{
  	// The condition's column index picks which value to compare, using the COLUMN_ constants. An
  	// index outside them matches nothing.
  	switch(cond.getColumnIndex()) {

    case COLUMN_PROCESS_ID:
      return QueryBuilder.compare(getPROCESS_ID(),cond.getValue(),cond.getOperator());
    case COLUMN_PACKAGEOID:
      return QueryBuilder.compare(getPACKAGEOID(),cond.getValue(),cond.getOperator());

    case COLUMN_OID:
      // The oid condition is compared against the cache handle, which is the database name and
      // handle, not against the bare oid number.
      return QueryBuilder.compare(get_CacheHandle(),cond.getValue(),cond.getOperator());    
      
  	default:
  		return false;
  	}
    }catch(Exception e) {
    	System.out.println("**************************  compareCond catck blok");
    }
  	// Reached only after an exception in the comparison, such as an unset handle, so a failing
  	// comparison counts as no match.
  	return false;
  }

  public XPDLParticipantProcessDataStruct duplicate() throws DatabaseManagerException, ObjectIdException{
    XPDLParticipantProcessDataStruct ret=new XPDLParticipantProcessDataStruct();
    // Column values are copied only from a filled struct. An empty one yields a copy with both
    // columns null.
    if (!isEmpty) {
      ret.PROCESS_ID=GenericDO.copyString(PROCESS_ID);
      ret.PACKAGEOID=GenericDO.copyBigDecimal(PACKAGEOID);
    } 
    ret.set_OId(get_OId());
    ret.set_Version(get_Version());
    // Assigned straight to the new struct's field. readOnly is not copied, so the duplicate starts
    // writable.
    ret.databaseName=get_Database();
    ret.isEmpty=isEmpty;
    return ret;
  }
}
