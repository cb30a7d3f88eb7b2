/*
 * Holds one user row in memory: five string columns (userid, firstname, lastname, passwd, email)
 * plus the object id, version and database name kept through CoreDataStruct. Each setter marks the
 * struct as filled unless readOnly blocks it with an Error. compareCond lets a cache condition
 * test any column by its index, comparing the object id through a database-qualified handle.
 * duplicate copies all five columns along with the id, version and database, while dumpData
 * carries only the id, the database and a possibly bumped version. set_OId must run before the
 * handle methods succeed, and the database name is set once.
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
UserDataStruct extends CoreDataStruct implements Cloneable,Serializable {

    /**
     * While this is true, all five setters throw an Error instead of changing a column.
     */
    public boolean readOnly = false;

    /**
     * Set to false by any setter. duplicate checks it to decide whether to copy the five column
     * values.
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
     * Caches the id's string form as the handle; because toString is called on oId, a null id
     * throws NullPointerException.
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
     * Concatenates the database name, a dot and the handle: database users with handle 42 gives
     * users.42. An unset database name shows as the text null.
     */
    public String get_CacheHandle() throws DatabaseManagerException {
	String ret = get_Database() + "." + get_Handle();
	return ret;
    }

    /**
     * Allows one non-null assignment: once the name is set, any further call throws an Error, even
     * with the same name.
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
     * Makes a bare struct with the same id and database and a version raised by one when asked
     * (version 0 becomes 1). None of the five columns are copied, so the result stays empty.
     */
    public CoreDataStruct dumpData( boolean incrementVersion) {
	UserDataStruct ret = new UserDataStruct();	
	ret.set_OId(get_OId());
	ret.set_Version( (incrementVersion ? 1 : 0) + get_Version());
	ret.set_Database( get_Database());
	return ret;
    }

    private String userid = null;



    /** 
      The column index of userid.
     */
    public static final int COLUMN_USERID = 0 ;
    

    
    /**
      Set method for column: userid.
      */
    public void setUserid( String _userid) {
	// Like the other setters, this refuses to run on a read-only struct and otherwise clears
	// isEmpty.
	if (

		readOnly) {
	    throw new Error("This should never happen! setUserid on " + this + " is being called although readOnly is true");
	}
	
        userid = _userid;
        isEmpty = false;
    }
    /**
      Get method for column: userid.
     *
      @return java.lang.String
      */
    public String getUserid() {
        return userid;
    }

    private String firstname = null;



    /** 
      The column index of firstname.
     */
    public static final int COLUMN_FIRSTNAME = 1 ;
    

    
    /**
      Set method for column: firstname.
      */
    public void setFirstname( String _firstname) {
	if (

		readOnly) {
	    throw new Error("This should never happen! setFirstname on " + this + " is being called although readOnly is true");
	}
	
        firstname = _firstname;
        isEmpty = false;
    }
    /**
      Get method for column: firstname.
     *
      @return java.lang.String
      */
    public String getFirstname() {
        return firstname;
    }

    private String lastname = null;



    /** 
      The column index of lastname.
     */
    public static final int COLUMN_LASTNAME = 2 ;
    

    
    /**
      Set method for column: lastname.
      */
    public void setLastname( String _lastname) {
	if (

		readOnly) {
	    throw new Error("This should never happen! setLastname on " + this + " is being called although readOnly is true");
	}
	
        lastname = _lastname;
        isEmpty = false;
    }
    /**
      Get method for column: lastname.
     *
      @return java.lang.String
      */
    public String getLastname() {
        return lastname;
    }

    private String passwd = null;



    /** 
      The column index of passwd.
     */
    public static final int COLUMN_PASSWD = 3 ;
    

    
    /**
      Set method for column: passwd.
      */
    public void setPasswd( String _passwd) {
	if (

		readOnly) {
	    throw new Error("This should never happen! setPasswd on " + this + " is being called although readOnly is true");
	}
	
        passwd = _passwd;
        isEmpty = false;
    }
    /**
      Get method for column: passwd.
     *
      @return java.lang.String
      */
    public String getPasswd() {
        return passwd;
    }

    private String email = null;



    /** 
      The column index of email.
     */
    public static final int COLUMN_EMAIL = 4 ;
    

    
    /**
      Set method for column: email.
      */
    public void setEmail( String _email) {
	if (

		readOnly) {
	    throw new Error("This should never happen! setEmail on " + this + " is being called although readOnly is true");
	}
	
        email = _email;
        isEmpty = false;
    }
    /**
      Get method for column: email.
     *
      @return java.lang.String
      */
    public String getEmail() {
        return email;
    }

    /**
      The column index of the objectId.
     */
    public static final int COLUMN_OID = 5 ;
    /**
      Compare a given value with a specified column in the table.

      @param cond   the value containing the column to be 
                    compared, the value to be compared with 
	            and the operation.

      @return  results of the comparison.
      */
    public boolean compareCond(Condition cond) {
	// A condition that throws, such as an object-id test before the handle is set, is caught and
	// returns false instead of propagating.
	try {

	    int index = cond.getColumnIndex();
	    boolean result = false;
	
	
	    switch (index) {
		case COLUMN_USERID :
		    result = QueryBuilder.compare(
			getUserid(),
			cond.getValue(),
			cond.getOperator());
		    break;
		case COLUMN_FIRSTNAME :
		    result = QueryBuilder.compare(
			getFirstname(),
			cond.getValue(),
			cond.getOperator());
		    break;
		case COLUMN_LASTNAME :
		    result = QueryBuilder.compare(
			getLastname(),
			cond.getValue(),
			cond.getOperator());
		    break;
		case COLUMN_PASSWD :
		    result = QueryBuilder.compare(
			getPasswd(),
			cond.getValue(),
			cond.getOperator());
		    break;
		case COLUMN_EMAIL :
		    result = QueryBuilder.compare(
			getEmail(),
			cond.getValue(),
			cond.getOperator());
		    break;

	    	// Matches against the cache handle string, so a condition value must include the
	    	// database name, a dot and the id to match.
	    	case COLUMN_OID :
                    result  = QueryBuilder.compare
                         ( get_CacheHandle(),
                           cond.getValue(),
                           cond.getOperator());
                    break;
		
	    	// Any index outside 0 to 5 returns false.
	    	default:
	          return false;
	    }

          return result;
	 
	} catch(  Exception e){

System.out.println("**************************  compareCond catck blok");
	    return false;
	}
    }

    public UserDataStruct duplicate () throws DatabaseManagerException,ObjectIdException {
	
	UserDataStruct ret = new UserDataStruct();

	// When the source has never been filled, the copy keeps null in all five columns.
	if (!isEmpty) {
	    ret.userid = 
		GenericDO.copyString(this.userid);
	    ret.firstname = 
		GenericDO.copyString(this.firstname);
	    ret.lastname = 
		GenericDO.copyString(this.lastname);
	    ret.passwd = 
		GenericDO.copyString(this.passwd);
	    ret.email = 
		GenericDO.copyString(this.email);
	} 

	ret.set_OId(get_OId());
	ret.set_Version(get_Version());
	
	// Assigned directly to the field, so set_Database's set-once check never runs here.
	ret.databaseName = get_Database();
	ret.isEmpty = isEmpty;

	return ret;
    }
}
