/*
 * Holds the in-memory values of one tool-agent application detail row, a mode and a link column,
 * both as BigDecimal, with the row's object id, version and database name. The link column is kept
 * here as a plain BigDecimal, while ToolAgentAppDetailDOI exposes it as a ToolAgentAppDO. Setters
 * assign unless the struct is read-only and mark it non-empty. set_OId caches the id text used by
 * get_Handle and get_CacheHandle, and compareCond, duplicate and dumpData build on those values.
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

public  class ToolAgentAppDetailDataStruct extends CoreDataStruct implements Cloneable, java.io.Serializable {
  
  /**
   * When true, setAPP_MODE and setTOOLAGENT_APPOID throw an Error instead of assigning.
   */
  public boolean readOnly = false;  
  
  /**
   * Turns false once either setter assigns, null included; duplicate checks it before copying
   * values.
   */
  protected boolean isEmpty = true;
  
  /**
   * Bound at most once through set_Database; a second call throws an Error.
   */
  private String databaseName = null;
  
  /** used for looking in cache  */
  private String __the_handle ; 
  /** 
  Copying a byte array.
  */
  private byte[] copyByteArray(byte[] src) {
    byte[] dest = new byte[src.length];
    System.arraycopy(src,0,dest,0,src.length);
    return dest;
  }

  protected int getVersion() {
    return get_Version();
  }
  /**
   * Getter for the new naming convention for version
   */
  protected int get_Version() {
    return super.get_Version();
  }

  protected void setVersion(int v) {
    set_Version(v);
  }
  /**
   * Setter for new naming convention for Version 
   */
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
    // Caches the id text for get_Handle; a null oId fails here because toString is called on it.
    this.__the_handle = oId.toString();
  }  	
 
  /**
   * Throws DatabaseManagerException until set_OId has run, so a missing id is never returned as
   * null.
   */
  public String get_Handle() throws DatabaseManagerException {
      String ret = null;
      if ( null != this.__the_handle ) {
          ret = this.__the_handle;
      } else {
          throw new DatabaseManagerException("ID not set ");
      }
      return ret;
  }  


public String get_CacheHandle() throws DatabaseManagerException {
    String ret;
    // For database "db1" and id "2000" the key is "db1.2000", the value the OID condition is
    // compared with.
    ret = this.get_Database() + "." + this.get_Handle();
    return ret;
 }   

  public void set_Database(String dbName) {
      if(( null == this.databaseName ) || false) {
          this.databaseName = dbName;
      } else {
          throw new Error("Whatta hack you are doing! Multiple db setting "
						+ "not allowed." );
      }
      
  }

   public String get_Database() {
      return this.databaseName;
  }


  /**
   * Builds a header-only copy: id, version and database, with APP_MODE and TOOLAGENT_APPOID left
   * null.
   */
  public CoreDataStruct dumpData(boolean incrementVersion) {
     ToolAgentAppDetailDataStruct ret = new ToolAgentAppDetailDataStruct();
			ret.set_OId(this.get_OId());
			// The version goes up by exactly one only when incrementVersion is true, for example 7
			// to 8.
			ret.set_Version(this.get_Version() + (incrementVersion?1 : 0 ));
			ret.set_Database(this.get_Database());
        
			return ret;
  }


  /**
   * Indexes 0, 1 and 2 (COLUMN_OID) pick the value compareCond tests.
   */
  public static final int COLUMN_APP_MODE = 0;
  private BigDecimal APP_MODE = null;
  
  public void setAPP_MODE(BigDecimal _APP_MODE) {
      if (this.readOnly) {
        throw new Error("This should never happen! "+ 
		   "setAPP_MODE on " + this  +
		   " is being called although readOnly is true");
      } else {
        APP_MODE = _APP_MODE;
      }
      isEmpty = false;
  }

   public BigDecimal getAPP_MODE()  {
      return APP_MODE;
   }
  
  public static final int COLUMN_TOOLAGENT_APPOID = 1;
  private BigDecimal TOOLAGENT_APPOID = null;
  
  public void setTOOLAGENT_APPOID(BigDecimal _TOOLAGENT_APPOID) {
      if (this.readOnly) {
        throw new Error("This should never happen! "+ 
		   "setTOOLAGENT_APPOID on " + this  +
		   " is being called although readOnly is true");
      } else {
        TOOLAGENT_APPOID = _TOOLAGENT_APPOID;
      }
      // Only reached when the value was stored, because the read-only branch throws first.
      isEmpty = false;
  }

   public BigDecimal getTOOLAGENT_APPOID()  {
      return TOOLAGENT_APPOID;
   }
  public static final int COLUMN_OID = 2;

  public boolean compareCond(Condition cond) {
    boolean ret = false;
    try{

      // A condition whose index is not 0, 1 or 2 matches no case and yields false.
      switch (cond.getColumnIndex()) {

         case COLUMN_APP_MODE : ret = QueryBuilder.compare(this.getAPP_MODE(),cond.getValue(),cond.getOperator());
          break;
		  
         case COLUMN_TOOLAGENT_APPOID : ret = QueryBuilder.compare(this.getTOOLAGENT_APPOID(),cond.getValue(),cond.getOperator());
          break;
		  
	// OID conditions are tested against the database-qualified handle rather than the raw id.
	case COLUMN_OID : ret = QueryBuilder.compare(this.get_CacheHandle(),cond.getValue(),cond.getOperator());
         break;
      }
    }

    catch(Exception excep){
      // Failures during comparison, such as a missing id in get_CacheHandle, end here and the
      // method returns false.
      System.out.println("**************************  compareCond catck blok");
    }
    return ret;
  }


  public ToolAgentAppDetailDataStruct duplicate() throws DatabaseManagerException,ObjectIdException {
    ToolAgentAppDetailDataStruct ret = new ToolAgentAppDetailDataStruct();

    // Column values are copied only from a non-empty source; otherwise both stay null.
    if(!isEmpty){ 
      ret.APP_MODE = GenericDO.copyBigDecimal(APP_MODE);
    
      ret.TOOLAGENT_APPOID = GenericDO.copyBigDecimal(TOOLAGENT_APPOID);
    
    }
	ret.set_OId(this.get_OId());
	ret.set_Version(this.get_Version());
	// Written straight to the field; the new struct's name starts null, so the once-only rule of
	// set_Database is not bypassed.
	ret.databaseName  = this.get_Database();
	 
    // Copied explicitly because the direct field writes above do not go through the setters that
    // clear the flag.
    ret.isEmpty = this.isEmpty;
    return ret;
  }

  
}
