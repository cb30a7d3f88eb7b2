/*
 * Holds one group row in memory: the groupid and description columns, plus the object id, version
 * and database name kept through CoreDataStruct. Setters mark the struct as filled and refuse to
 * write once readOnly is set. compareCond lets a cache condition test a column chosen by its
 * index. duplicate and dumpData both build new structs that carry the same id, version and
 * database. set_OId must run before get_Handle, get_CacheHandle or an object-id comparison can
 * succeed, and the database name can be assigned only once.
 */
package com.zaldavan.workflow.usergroup.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.QueryBuilder;

import java.io.Serializable;

import org.enhydra.dods.cache.Condition;

public class 
GroupDataStruct extends CoreDataStruct implements Cloneable,Serializable {

    /**
     * While this is true, every setter throws an Error instead of changing its column.
     */
    public boolean readOnly = false;

    /**
     * Stays true until any setter runs; duplicate copies column values only once it is false.
     */
    protected boolean isEmpty = true;
    
    private String databaseName = null;
    
    private String __the_handle;
    
    private byte[] copyByteArray (byte[] source) {
	byte[] dest = new byte[ source.length];
	java.lang.System.arraycopy(source,0,dest,0,source.length);
	return dest; 
    }
    
    protected int getVersion() {
	return get_Version();
    } 
    
    protected int get_Version() {
	return super.get_Version();
    } 
    
    protected void setVersion( int v) {
	set_Version(v);
    }
    
    protected void set_Version (int v) {
	super.set_Version(v);
    } 

    public ObjectId getOId() {
	return get_OId();
    } 

    public ObjectId get_OId() {
	return super.get_OId();
    }
    
    protected void setOId(ObjectId oId ) {
	set_OId(oId);
    } 

    /**
     * Caches the id's string form as the handle, so oId must not be null: calling toString on null
     * throws NullPointerException before the handle is stored.
     */
    protected void set_OId(ObjectId oId ) {
	super.set_OId(oId);
	__the_handle = oId.toString();
    }

    /**
     * Throws DatabaseManagerException until set_OId has filled the handle.
     */
    public String get_Handle()  throws DatabaseManagerException {
	String ret = null;
	if (null == __the_handle) {
	    throw new DatabaseManagerException("ID not set ");
	} 

	return __the_handle;
    }

    /**
     * Joins the database name and the handle with a dot, so database main and handle 1001 give
     * main.1001. If the database name is unset, the text null appears before the dot.
     */
    public String get_CacheHandle() throws DatabaseManagerException {
	String ret = get_Database() + "." + get_Handle();
	return ret;
    }

    /**
     * The name can be set only once: a second call throws an Error even when it passes the same
     * name. A first call with null leaves the field open to be set again.
     */
    public void set_Database(String dbName ) {
	if (null != databaseName) {
	    throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
	} 
	databaseName = dbName;
    }

    public String get_Database() {
	return databaseName;
    }

    /**
     * Builds a new struct that carries only the id, the database name and the version, adding one
     * to the version when asked (version 3 becomes 4). Its columns stay null and its isEmpty stays
     * true.
     */
    public CoreDataStruct dumpData( boolean incrementVersion) {
	GroupDataStruct ret = new GroupDataStruct();	
	ret.set_OId(get_OId());
	ret.set_Version( (incrementVersion ? 1 : 0) + get_Version());
	ret.set_Database( get_Database());
	return ret;
    }

    private String groupid = null;



    /** 
      The column index of groupid.
     */
    public static final int COLUMN_GROUPID = 0 ;
    

    
    /**
      Set method for column: groupid.
      */
    public void setGroupid( String _groupid) {
	if (

		readOnly) {
	    throw new Error("This should never happen! setGroupid on " + this + " is being called although readOnly is true");
	}
	
        groupid = _groupid;
        isEmpty = false;
    }
    /**
      Get method for column: groupid.
     *
      @return java.lang.String
      */
    public String getGroupid() {
        return groupid;
    }

    private String description = null;



    /** 
      The column index of description.
     */
    public static final int COLUMN_DESCRIPTION = 1 ;
    

    
    /**
      Set method for column: description.
      */
    public void setDescription( String _description) {
	if (

		readOnly) {
	    throw new Error("This should never happen! setDescription on " + this + " is being called although readOnly is true");
	}
	
        description = _description;
        isEmpty = false;
    }
    /**
      Get method for column: description.
     *
      @return java.lang.String
      */
    public String getDescription() {
        return description;
    }

    /**
      The column index of the objectId.
     */
    public static final int COLUMN_OID = 2 ;
    /**
      Compare a given value with a specified column in the table.

      @param cond   the value containing the column to be 
                    compared, the value to be compared with 
	            and the operation.

      @return  results of the comparison.
      */
    public boolean compareCond(Condition cond) {
	// Any exception, such as an unset handle in the object-id case, is caught and turned into
	// false, so a failed comparison looks the same as a non-match.
	try {

	    int index = cond.getColumnIndex();
	    boolean result = false;
	
	
	    switch (index) {
		case COLUMN_GROUPID :
		    result = QueryBuilder.compare(
			getGroupid(),
			cond.getValue(),
			cond.getOperator());
		    break;
		case COLUMN_DESCRIPTION :
		    result = QueryBuilder.compare(
			getDescription(),
			cond.getValue(),
			cond.getOperator());
		    break;

	    	// The object-id column is matched against the cache handle string (database name, dot,
	    	// id), not against the raw ObjectId.
	    	case COLUMN_OID :
                    result  = QueryBuilder.compare
                         ( get_CacheHandle(),
                           cond.getValue(),
                           cond.getOperator());
                    break;
		
	    	default:
	          return false;
	    }

          return result;
	 
	} catch(  Exception e){

System.out.println("**************************  compareCond catck blok");
	    return false;
	}
    }

    public GroupDataStruct duplicate () throws DatabaseManagerException,ObjectIdException {
	
	GroupDataStruct ret = new GroupDataStruct();

	// When the source is empty, the copy's columns stay null.
	if (!isEmpty) {
	    ret.groupid = 
		GenericDO.copyString(this.groupid);
	    ret.description = 
		GenericDO.copyString(this.description);
	} 

	ret.set_OId(get_OId());
	ret.set_Version(get_Version());
	
	// Assigned straight to the field, which skips set_Database's set-once check.
	ret.databaseName = get_Database();
	ret.isEmpty = isEmpty;

	return ret;
    }
}
