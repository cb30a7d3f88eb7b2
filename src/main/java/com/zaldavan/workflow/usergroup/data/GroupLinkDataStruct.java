/*
 * Holds one link row in memory as two BigDecimal columns, sub_gid and groupid, plus the object id,
 * version and database name kept through CoreDataStruct. Setters fill the columns and mark the
 * struct as no longer empty unless readOnly is set. compareCond tests a column chosen by its index
 * for cache conditions. duplicate and dumpData derive new structs that share the id, version and
 * database. The object id must be set before the handle methods or an object-id comparison work,
 * and the database name may be set only once.
 */
package com.zaldavan.workflow.usergroup.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.QueryBuilder;

import java.io.Serializable;
import java.math.BigDecimal;

import org.enhydra.dods.cache.Condition;

public class 
GroupLinkDataStruct extends CoreDataStruct implements Cloneable,Serializable {

    /**
     * While this is true, both setters throw an Error instead of writing.
     */
    public boolean readOnly = false;

    /**
     * Cleared by either setter; duplicate copies the two BigDecimal values only when it is false.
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
     * Stores the id's string form as the handle; a null oId throws NullPointerException at
     * toString.
     */
    protected void set_OId(ObjectId oId ) {
	super.set_OId(oId);
	__the_handle = oId.toString();
    }

    /**
     * Throws DatabaseManagerException while no id has been set.
     */
    public String get_Handle()  throws DatabaseManagerException {
	String ret = null;
	if (null == __the_handle) {
	    throw new DatabaseManagerException("ID not set ");
	} 

	return __the_handle;
    }

    /**
     * The cache key is the database name, a dot and the handle: database main with handle 77 gives
     * main.77.
     */
    public String get_CacheHandle() throws DatabaseManagerException {
	String ret = get_Database() + "." + get_Handle();
	return ret;
    }

    /**
     * A second call throws an Error whatever name it passes, while a first call with null still
     * leaves the name settable.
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
     * Only the id, the database and the version move across, and the version rises by one when
     * incrementVersion is true (5 becomes 6). The sub_gid and groupid columns stay null.
     */
    public CoreDataStruct dumpData( boolean incrementVersion) {
	GroupLinkDataStruct ret = new GroupLinkDataStruct();	
	ret.set_OId(get_OId());
	ret.set_Version( (incrementVersion ? 1 : 0) + get_Version());
	ret.set_Database( get_Database());
	return ret;
    }

    private BigDecimal sub_gid = null;



    /** 
      The column index of sub_gid.
     */
    public static final int COLUMN_SUB_GID = 0 ;
    

    
    /**
      Set method for column: sub_gid.
      */
    public void setSub_gid( BigDecimal _sub_gid) {
	if (

		readOnly) {
	    throw new Error("This should never happen! setSub_gid on " + this + " is being called although readOnly is true");
	}
	
        sub_gid = _sub_gid;
        isEmpty = false;
    }
    /**
      Get method for column: sub_gid.
     *
      @return java.math.BigDecimal
      */
    public BigDecimal getSub_gid() {
        return sub_gid;
    }

    private BigDecimal groupid = null;



    /** 
      The column index of groupid.
     */
    public static final int COLUMN_GROUPID = 1 ;
    

    
    /**
      Set method for column: groupid.
      */
    public void setGroupid( BigDecimal _groupid) {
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
      @return java.math.BigDecimal
      */
    public BigDecimal getGroupid() {
        return groupid;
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
	// Exceptions from any branch, such as a missing handle, are caught and reported as false.
	try {

	    int index = cond.getColumnIndex();
	    boolean result = false;
	
	
	    switch (index) {
		case COLUMN_SUB_GID :
		    result = QueryBuilder.compare(
			getSub_gid(),
			cond.getValue(),
			cond.getOperator());
		    break;
		case COLUMN_GROUPID :
		    result = QueryBuilder.compare(
			getGroupid(),
			cond.getValue(),
			cond.getOperator());
		    break;

	    	// The object id is compared through its cache handle string, not the ObjectId itself.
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

    public GroupLinkDataStruct duplicate () throws DatabaseManagerException,ObjectIdException {
	
	GroupLinkDataStruct ret = new GroupLinkDataStruct();

	// The columns are copied only for a struct that has been filled; an empty one yields a copy
	// with null columns.
	if (!isEmpty) {
	    ret.sub_gid = 
		GenericDO.copyBigDecimal(this.sub_gid);
	    ret.groupid = 
		GenericDO.copyBigDecimal(this.groupid);
	} 

	ret.set_OId(get_OId());
	ret.set_Version(get_Version());
	
	// Written to the field directly, which skips set_Database's set-once check.
	ret.databaseName = get_Database();
	ret.isEmpty = isEmpty;

	return ret;
    }
}
