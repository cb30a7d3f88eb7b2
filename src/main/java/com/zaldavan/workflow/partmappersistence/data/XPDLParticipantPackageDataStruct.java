/*
 * Holds one row with a single String column, PACKAGE_ID, along with the object id, version and
 * database name kept through CoreDataStruct. The setter refuses changes while readOnly is set and
 * marks the struct as filled. The object id's text serves as a handle, which get_CacheHandle
 * prefixes with the database name. compareCond tests PACKAGE_ID or that handle against a cache
 * Condition. dumpData copies identity and version only, while duplicate also copies the column.
 */
package com.zaldavan.workflow.partmappersistence.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.QueryBuilder;

import java.io.Serializable;

import org.enhydra.dods.cache.Condition;

public class XPDLParticipantPackageDataStruct extends CoreDataStruct
                                            implements Cloneable, Serializable{

  /**
   * When true, setPACKAGE_ID throws an Error rather than storing the value.
   */
  public boolean readOnly = false;

  /**
   * Cleared by setPACKAGE_ID, even for null; duplicate copies PACKAGE_ID only while this is false.
   */
  protected boolean isEmpty = true;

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
    // get_Handle works only once this has run; a null oId throws NullPointerException here.
    __the_handle=oId.toString();
  }

  private String __the_handle;
  public String get_Handle() throws com.lutris.appserver.server.sql.DatabaseManagerException {
    String ret=null;
    // Without an object id this throws, so get_CacheHandle and the OID case of compareCond fail as
    // well.
    if (null==__the_handle) throw new DatabaseManagerException("ID not set ");
    return __the_handle;
  }

  public String get_CacheHandle() throws com.lutris.appserver.server.sql.DatabaseManagerException {
      String ret="";
      // Database "db1" with handle "42" gives "db1.42"; a null database gives a "null." prefix.
      ret+=get_Database()+".";
      ret+=get_Handle();
      return ret;
  }

    public void set_Database(String dbName) {
        // Throws Error on any call after a name is stored, even with the same name.
        if (null!=databaseName) throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
        databaseName=dbName;
    }

    public String get_Database() {
        return databaseName;
    }

  /**
   * Column values are not copied, so the result is empty; incrementVersion true makes version 4
   * into 5. The source must have an object id.
   */
  public CoreDataStruct dumpData(boolean incrementVersion) {
    XPDLParticipantPackageDataStruct ret=new XPDLParticipantPackageDataStruct();
    ret.set_OId(get_OId());
    ret.set_Version(get_Version()+(incrementVersion?1:0));
    ret.set_Database(get_Database());
    return (CoreDataStruct)ret;
  }

  private String PACKAGE_ID = null;
  
  
  /** Use it to refer to the column PACKAGE_ID*/
  public static final int COLUMN_PACKAGE_ID = 0;

  /** Use it to refer to the object id (cache handle)*/
  public static final int COLUMN_OID = 1;

  public void setPACKAGE_ID(String _PACKAGE_ID) {
    if(readOnly)
      throw new Error("This should never happen! setPACKAGE_ID on "+this+" is being called although readOnly is true");
     PACKAGE_ID = _PACKAGE_ID;
     isEmpty = false;
  }


  public String getPACKAGE_ID() {
    return PACKAGE_ID;
  }



  // compares this DataStruct column and the obect
  public boolean compareCond(Condition cond) {
    try{
  	// Index 0 compares PACKAGE_ID and index 1 the cache handle, through QueryBuilder.compare;
  	// other indexes give false.
  	switch(cond.getColumnIndex()) {

    case COLUMN_PACKAGE_ID:
      return QueryBuilder.compare(getPACKAGE_ID(),cond.getValue(),cond.getOperator());

    case COLUMN_OID:
      return QueryBuilder.compare(get_CacheHandle(),cond.getValue(),cond.getOperator());    
      
  	default:
  		return false;
  	}
    }catch(Exception e) {
    	// Any exception, such as the missing-id one, ends up here and false is returned.
    	System.out.println("**************************  compareCond catck blok");
    }
  	return false;
  }

  public XPDLParticipantPackageDataStruct duplicate() throws DatabaseManagerException, ObjectIdException{
    XPDLParticipantPackageDataStruct ret=new XPDLParticipantPackageDataStruct();
    if (!isEmpty) {
      // Runs only for a filled struct; an empty one leaves PACKAGE_ID null in the copy.
      ret.PACKAGE_ID=GenericDO.copyString(PACKAGE_ID);
    } 
    ret.set_OId(get_OId());
    ret.set_Version(get_Version());
    ret.databaseName=get_Database();
    ret.isEmpty=isEmpty;
    return ret;
  }
}
