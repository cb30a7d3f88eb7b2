/*
 * Holds one row of two BigDecimal columns, PARTICIPANTOID and USEROID, alongside the object id,
 * version and database name kept through CoreDataStruct. Setters refuse changes while readOnly is
 * true and mark the struct as filled. The object id's text becomes a handle that get_CacheHandle
 * joins to the database name, and compareCond uses it or a column value to answer a cache
 * Condition. dumpData gives a copy with identity and version only, while duplicate also copies the
 * two columns.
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

public class UserProcLevelParticipantDataStruct extends CoreDataStruct
                                            implements Cloneable, Serializable{

  /**
   * Each column setter checks this first and throws an Error when it is true.
   */
  public boolean readOnly = false;

  /**
   * Cleared by any column setter, even with a null argument; duplicate reads it to decide whether
   * to copy column values.
   */
  protected boolean isEmpty = true;

  /**
   * Set once through set_Database; duplicate assigns it directly in the new copy.
   */
  private String databaseName = null;

  private byte[] copyByteArray(byte[] source) {
    byte[] dest = new byte[source.length];
    System.arraycopy(source, 0, dest, 0, source.length);
    return dest;
  }

  protected int getVersion() {
    return get_Version();
  }

  protected int get_Version() {
    return super.get_Version();
  }

  protected void setVersion(int v) {
    set_Version(v);
  }

  protected void set_Version(int v) {
    super.set_Version(v);
  }

  public ObjectId getOId() {
    return get_OId();
  }

  public ObjectId get_OId() {
    return super.get_OId();
  }

  protected void setOId(ObjectId oId) {
    set_OId(oId);
  }

  protected void set_OId(ObjectId oId) {
    super.set_OId(oId);
    // get_Handle depends on this line having run; passing null throws NullPointerException after
    // the superclass call.
    __the_handle=oId.toString();
  }

  private String __the_handle;
  public String get_Handle() throws com.lutris.appserver.server.sql.DatabaseManagerException {
    String ret=null;
    // Without an object id this throws, which makes get_CacheHandle and the OID comparison in
    // compareCond fail too.
    if (null==__the_handle) throw new DatabaseManagerException("ID not set ");
    return __the_handle;
  }

  public String get_CacheHandle() throws com.lutris.appserver.server.sql.DatabaseManagerException {
      String ret="";
      // The result is database, a dot, then handle: database "db1" and handle "42" give "db1.42".
      ret+=get_Database()+".";
      ret+=get_Handle();
      return ret;
  }

    public void set_Database(String dbName) {
        // Only the first call takes effect; any later one throws Error, whatever name it passes.
        if (null!=databaseName) throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
        databaseName=dbName;
    }

    public String get_Database() {
        return databaseName;
    }

  /**
   * The copy gets object id, version and database name but no column values, so it is empty;
   * incrementVersion true turns version 4 into 5. A source without an object id throws in set_OId.
   */
  public CoreDataStruct dumpData(boolean incrementVersion) {
    UserProcLevelParticipantDataStruct ret=new UserProcLevelParticipantDataStruct();
    ret.set_OId(get_OId());
    ret.set_Version(get_Version()+(incrementVersion?1:0));
    ret.set_Database(get_Database());
    return (CoreDataStruct)ret;
  }

  private BigDecimal PARTICIPANTOID = null;
  
  
  /** Use it to refer to the column PARTICIPANTOID*/
  public static final int COLUMN_PARTICIPANTOID = 0;

  public void setPARTICIPANTOID(BigDecimal _PARTICIPANTOID) {
    if(readOnly)
      throw new Error("This should never happen! setPARTICIPANTOID on "+this+" is being called although readOnly is true");
     PARTICIPANTOID = _PARTICIPANTOID;
     isEmpty = false;
  }


  public BigDecimal getPARTICIPANTOID() {
    return PARTICIPANTOID;
  }

  private BigDecimal USEROID = null;
  
  
  /** Use it to refer to the column USEROID*/
  public static final int COLUMN_USEROID = 1;

  /** Use it to refer to the object id (cache handle)*/
  public static final int COLUMN_OID = 2;

  public void setUSEROID(BigDecimal _USEROID) {
    if(readOnly)
      throw new Error("This should never happen! setUSEROID on "+this+" is being called although readOnly is true");
     USEROID = _USEROID;
     isEmpty = false;
  }


  public BigDecimal getUSEROID() {
    return USEROID;
  }



  // compares this DataStruct column and the obect
  public boolean compareCond(Condition cond) {
    try{
  	// Index 0 compares PARTICIPANTOID, 1 compares USEROID, 2 compares the cache handle, each by
  	// QueryBuilder.compare with the condition's value and operator; other indexes return false.
  	switch(cond.getColumnIndex()) {

    case COLUMN_PARTICIPANTOID:
      return QueryBuilder.compare(getPARTICIPANTOID(),cond.getValue(),cond.getOperator());
    case COLUMN_USEROID:
      return QueryBuilder.compare(getUSEROID(),cond.getValue(),cond.getOperator());

    case COLUMN_OID:
      return QueryBuilder.compare(get_CacheHandle(),cond.getValue(),cond.getOperator());    
      
  	default:
  		return false;
  	}
    }catch(Exception e) {
    	// Exceptions from any case, including the missing-id one, are caught here so the method
    	// returns false.
    	System.out.println("**************************  compareCond catck blok");
    }
  	return false;
  }

  public UserProcLevelParticipantDataStruct duplicate() throws DatabaseManagerException, ObjectIdException{
    UserProcLevelParticipantDataStruct ret=new UserProcLevelParticipantDataStruct();
    // An empty struct's copy keeps null column values; only a filled one gets its two values
    // copied through GenericDO.copyBigDecimal.
    if (!isEmpty) {
      ret.PARTICIPANTOID=GenericDO.copyBigDecimal(PARTICIPANTOID);
      ret.USEROID=GenericDO.copyBigDecimal(USEROID);
    } 
    ret.set_OId(get_OId());
    ret.set_Version(get_Version());
    ret.databaseName=get_Database();
    ret.isEmpty=isEmpty;
    return ret;
  }
}
