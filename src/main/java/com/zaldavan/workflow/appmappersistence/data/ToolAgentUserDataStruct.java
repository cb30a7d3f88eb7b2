package com.zaldavan.workflow.appmappersistence.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.QueryBuilder;

import java.io.Serializable;

import org.enhydra.dods.cache.Condition;

//-----------------------------------------------------------------------------
/** 
 * ToolAgentUserDataStruct class. 
 * This data struct is used to store one row of data in a table. 
 * It implements getters and setters for the columns in the table.
 *
 */
public class ToolAgentUserDataStruct extends CoreDataStruct
    implements Cloneable, Serializable {

    /**
     *This public variable indicates we are a read only data struct
     **/
    public boolean readOnly = false;

    /**
     * This flag is used to determine if this is still an empty DataStruct
     * or a filled one.
     */
    protected boolean isEmpty = true;

    /**
     * Returns a copy of the specified byte array. Used for copying byte arrays 
     * for values of BLOBs.
     * @param source The byte array to copy.
     * @return A copy of the source byte array.
     */
    private byte[] copyByteArray(byte[] source) {
        byte[] dest = new byte[source.length];
        System.arraycopy(source, 0, dest, 0, source.length);
        return dest;
    }

    /**
     * In order to use a dbTransaction.savePool(myDO) the DataObject
     * must have getter methods for the version.
     * Used for handling the update and lock behavior, by appserver.
     */
    protected int getVersion() {
        // Both version getters read one value: this forwards to get_Version, which reads the base
        // class.
        return get_Version();
    }

    protected int get_Version() {
        return super.get_Version();
    }

    /**
     * In order to use a dbTransaction.savePool(myDO) the DataObject
     * must have setter methods for the version.
     * Used for handling the update and lock behavior, by appserver.
     */
    protected void setVersion(int v) {
        set_Version(v);
    }

    protected void set_Version(int v) {
        super.set_Version(v);
    }

    /**
     * In order to use a dbTransaction.savePool(myDO) the DataObject
     * must have public getter methods for the objectID.
     * Used for handling the update and lock behavior, by AppServer.
     */
    public ObjectId getOId() {
        return get_OId();
    }

    /**
     * In order to use a dbTransaction.savePool(myDO) the DataObject
     * must have public getter methods for the objectID.
     * Used for handling the update and lock behavior, by AppServer.
     */
    public ObjectId get_OId() {
        return super.get_OId();
    }

    /**
     * In order to use a dbTransaction.savePool(myDO) the DataObject
     * must have setter methods for the objectID.
     * Used for handling the update and lock behavior, by AppServer.
     */
    protected void setOId(ObjectId oId) {
        set_OId(oId);
    }

    /** Used to cache the objectId of the object, as a String.
     */
    private String __the_handle;

    /**
     * In order to use a dbTransaction.savePool(myDO) the DataObject
     * must have setter methods for the objectID.
     * Used for handling the update and lock behavior, by AppServer.
     */
    protected void set_OId(ObjectId oId) {
        super.set_OId(oId);
        // oId must not be null; toString is called on it. get_Handle returns only this cached
        // string.
        this.__the_handle = oId.toString();
    }

    /** Returns the objectId of the object, as a String.
     * @throws DatabaseManagerException if Id not set
     */
    public String get_Handle() throws DatabaseManagerException {
        String ret = null;

        // Only set_OId fills the cache, so an OId never set through it makes this throw.
        if (null == this.__the_handle) {
            throw new DatabaseManagerException("ID not set ");
        }

        ret = this.__the_handle;

        return ret;
    }

    /** Returns the db + OId , as a String.
     */
    public String get_CacheHandle() throws DatabaseManagerException {
        // Yields "<database>.<handle>", e.g. db1 and 42 give "db1.42"; with no database,
        // concatenation gives "null.42".
        String ret = get_Database() + "." + get_Handle();
        return ret;
    }

    /** Name of the database this struct was retrieved from, if any.
     */
    private String databaseName = null;

    /** Sets the database name; it may be set only once.
     */
    public void set_Database(String dbName) {
        // A null name does not block later calls. A second non-null name throws Error even when it
        // is the same.
        if ( null != this.databaseName) {
            throw new java.lang.Error("Whatta hack you are doing! Multiple db setting not allowed."); 
        }
        this.databaseName = dbName;
    }

    /** Returns the database name.
     */
    public String get_Database() {
        return this.databaseName;
    }

    public CoreDataStruct dumpData(boolean incrementVersion) {
        // Copies identity only, with OId, version and database. USERNAME and PWD stay null, so the
        // result is empty and writable. A null OId throws in set_OId.
        ToolAgentUserDataStruct ret = new ToolAgentUserDataStruct();
        ret.set_OId(this.get_OId());
        // For example, version 7 becomes 8 with incrementVersion and stays 7 without it.
        ret.set_Version(getVersion() + (incrementVersion ? 1 : 0));
        ret.set_Database(this.get_Database());
        return ret;
    }

    

    private String USERNAME = null;
    /**
     * Must agree with the case labels in compareCond. COLUMN_OID follows the last real column, so
     * adding a column moves it.
     */
    public static final int COLUMN_USERNAME = 0;
    public void setUSERNAME(String _USERNAME) {
      // An Error rather than an Exception, so catch blocks for Exception do not stop it.
      if (readOnly) {
          throw new java.lang.Error( "This should never happen! setUSERNAME on " + this + " is being called although readOnly is true" );
      }
      USERNAME = _USERNAME;
      isEmpty = false;
    }
    public String getUSERNAME() {
       return USERNAME;
    }
    

    private String PWD = null;
    public static final int COLUMN_PWD = 1;
    public static final int COLUMN_OID = 2;
    public void setPWD(String _PWD) {
      if (readOnly) {
          throw new java.lang.Error( "This should never happen! setPWD on " + this + " is being called although readOnly is true" );
      }
      PWD = _PWD;
      isEmpty = false;
    }
    public String getPWD() {
       return PWD;
    }
    

    public boolean compareCond(Condition cond) {
        try {
            // 0 compares USERNAME, 1 compares PWD, 2 compares the "<database>.<handle>" key; other
            // indexes never match.
            switch (cond.getColumnIndex()) {
            case COLUMN_USERNAME:
                return QueryBuilder.compare(getUSERNAME(), cond.getValue(), cond.getOperator());
            case COLUMN_PWD:
                return QueryBuilder.compare(getPWD(), cond.getValue(), cond.getOperator());
            case COLUMN_OID:
                return QueryBuilder.compare(this.get_CacheHandle(), cond.getValue(), cond.getOperator());
            default:
                return false;
            }
        } catch (Exception e) {
            // Any exception, such as an unset handle, goes to stdout and counts as no match.
            System.out.println("**************************  compareCond catck blok");
            return false;
        }
    }


    /**
     * Returns a copy of this data struct.
     */
    public ToolAgentUserDataStruct duplicate()
        throws DatabaseManagerException, ObjectIdException {
        ToolAgentUserDataStruct ret =
            new ToolAgentUserDataStruct();
        // Only a filled struct has its strings copied; copying an empty one leaves USERNAME and
        // PWD null.
        if (!isEmpty) {
            ret.USERNAME = GenericDO.copyString(USERNAME);
            ret.PWD = GenericDO.copyString(PWD);
        }
        ret.set_OId(this.get_OId());
        ret.set_Version(this.get_Version());
        // Assigned directly rather than through set_Database. readOnly is not carried over, so the
        // copy is writable.
        ret.databaseName = this.get_Database();
        ret.isEmpty = this.isEmpty;
        return ret;
    }


}
//-----------------------------------------------------------------------------
