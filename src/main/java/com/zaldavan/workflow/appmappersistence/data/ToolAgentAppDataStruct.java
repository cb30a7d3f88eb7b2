/*
 * Holds the in-memory column values of one tool-agent/application row (two strings) together with
 * its object id, version and database name, as the data part behind the ToolAgentAppDOI accessors.
 * Column setters assign unless the struct is read-only, and they clear the isEmpty flag. set_OId
 * also caches the id's string form, which get_Handle and get_CacheHandle read to build a
 * database-qualified key, so an id must be set before any handle is asked for. compareCond tests
 * the struct against a cache Condition by column index, while duplicate and dumpData build new
 * structs from it.
 */
package com.zaldavan.workflow.appmappersistence.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.QueryBuilder;

import java.io.Serializable;

import org.enhydra.dods.cache.Condition;

public  class ToolAgentAppDataStruct extends CoreDataStruct implements Cloneable, java.io.Serializable {
  
  /**
   * When true, every column setter throws an Error instead of assigning.
   */
  public boolean readOnly = false;  
  
  /**
   * Starts true and turns false after the first setter call that assigns, even one that stores
   * null; duplicate copies column values only when it is false.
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
    // Caches the id's string form for get_Handle; oId must be non-null because toString is called
    // on it.
    this.__the_handle = oId.toString();
  }  	
 
  /**
   * Throws DatabaseManagerException when no id has been set, rather than returning null.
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
    // Prefixes the handle with the database name, so id "1000" in database "db1" gives "db1.1000";
    // with no database set the prefix is the text "null".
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
   * The new struct carries only id, version and database; its column values stay null and its
   * isEmpty stays true.
   */
  public CoreDataStruct dumpData(boolean incrementVersion) {
     ToolAgentAppDataStruct ret = new ToolAgentAppDataStruct();
			ret.set_OId(this.get_OId());
			// With incrementVersion true, version 4 becomes 5 in the copy; otherwise it stays 4.
			ret.set_Version(this.get_Version() + (incrementVersion?1 : 0 ));
			ret.set_Database(this.get_Database());
        
			return ret;
  }


  /**
   * Indexes 0, 1 and 2 (COLUMN_OID) are the values compareCond switches on.
   */
  public static final int COLUMN_TOOL_AGENT_NAME = 0;
  private String TOOL_AGENT_NAME = null;
  
  public void setTOOL_AGENT_NAME(String _TOOL_AGENT_NAME) {
      if (this.readOnly) {
        throw new Error("This should never happen! "+ 
		   "setTOOL_AGENT_NAME on " + this  +
		   " is being called although readOnly is true");
      } else {
        TOOL_AGENT_NAME = _TOOL_AGENT_NAME;
      }
      // Reached only after an assignment, since the read-only branch throws first.
      isEmpty = false;
  }

   public String getTOOL_AGENT_NAME()  {
      return TOOL_AGENT_NAME;
   }
  
  public static final int COLUMN_APP_NAME = 1;
  private String APP_NAME = null;
  
  public void setAPP_NAME(String _APP_NAME) {
      if (this.readOnly) {
        throw new Error("This should never happen! "+ 
		   "setAPP_NAME on " + this  +
		   " is being called although readOnly is true");
      } else {
        APP_NAME = _APP_NAME;
      }
      isEmpty = false;
  }

   public String getAPP_NAME()  {
      return APP_NAME;
   }
  public static final int COLUMN_OID = 2;

  public boolean compareCond(Condition cond) {
    boolean ret = false;
    try{

      // An index outside 0 to 2 matches no case and leaves the result false.
      switch (cond.getColumnIndex()) {

         case COLUMN_TOOL_AGENT_NAME : ret = QueryBuilder.compare(this.getTOOL_AGENT_NAME(),cond.getValue(),cond.getOperator());
          break;
		  
         case COLUMN_APP_NAME : ret = QueryBuilder.compare(this.getAPP_NAME(),cond.getValue(),cond.getOperator());
          break;
		  
	// The OID column is compared against the database-qualified cache handle, not the bare id
	// string.
	case COLUMN_OID : ret = QueryBuilder.compare(this.get_CacheHandle(),cond.getValue(),cond.getOperator());
         break;
      }
    }

    catch(Exception excep){
      // Any exception from a comparison or from get_CacheHandle ends here, and the method returns
      // false.
      System.out.println("**************************  compareCond catck blok");
    }
    return ret;
  }


  public ToolAgentAppDataStruct duplicate() throws DatabaseManagerException,ObjectIdException {
    ToolAgentAppDataStruct ret = new ToolAgentAppDataStruct();

    // For an empty source no column values are copied, so both stay null in the copy.
    if(!isEmpty){ 
      ret.TOOL_AGENT_NAME = GenericDO.copyString(TOOL_AGENT_NAME);
    
      ret.APP_NAME = GenericDO.copyString(APP_NAME);
    
    }
	ret.set_OId(this.get_OId());
	ret.set_Version(this.get_Version());
	ret.databaseName  = this.get_Database();
	 
    // Copied explicitly because the direct field writes above skip the setters that would clear
    // the flag.
    ret.isEmpty = this.isEmpty;
    return ret;
  }

  
}
