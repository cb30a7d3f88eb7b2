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

//-----------------------------------------------------------------------------
/** 
 * ToolAgentAppDetailUserDataStruct class. 
 * This data struct is used to store one row of data in a table. 
 * It implements getters and setters for the columns in the table.
 *
 */
public class ToolAgentAppDetailUserDataStruct extends CoreDataStruct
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
        // oId must not be null, since toString is called on it. The cached string is what
        // get_Handle and get_CacheHandle return.
        this.__the_handle = oId.toString();
    }

    /** Returns the objectId of the object, as a String.
     * @throws DatabaseManagerException if Id not set
     */
    public String get_Handle() throws DatabaseManagerException {
        String ret = null;

        // Only set_OId fills this cache, so a struct whose OId never went through it fails here.
        if (null == this.__the_handle) {
            throw new DatabaseManagerException("ID not set ");
        }

        ret = this.__the_handle;

        return ret;
    }

    /** Returns the db + OId , as a String.
     */
    public String get_CacheHandle() throws DatabaseManagerException {
        // Gives "<database>.<handle>", e.g. database db1 and handle 42 give "db1.42". With no
        // database set, string concatenation yields "null.42".
        String ret = get_Database() + "." + get_Handle();
        return ret;
    }

    /** Name of the database this struct was retrieved from, if any.
     */
    private String databaseName = null;

    /** Sets the database name; it may be set only once.
     */
    public void set_Database(String dbName) {
        // Only a non-null name blocks later calls, so after set_Database(null) it can still be
        // set. A second non-null call throws Error, even with the same name.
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
        // Copies identity only: OId, version and database, never column values, so the result
        // stays empty and writable. A null OId throws in set_OId.
        ToolAgentAppDetailUserDataStruct ret = new ToolAgentAppDetailUserDataStruct();
        ret.set_OId(this.get_OId());
        // With incrementVersion the copy is one ahead, e.g. version 3 becomes 4; otherwise it
        // stays 3.
        ret.set_Version(getVersion() + (incrementVersion ? 1 : 0));
        ret.set_Database(this.get_Database());
        return ret;
    }

    

    private BigDecimal TOOLAGENT_APPOID = null;
    /**
     * These indexes must match the case labels in compareCond. COLUMN_OID follows the last real
     * column, so adding a column moves it.
     */
    public static final int COLUMN_TOOLAGENT_APPOID = 0;
    public void setTOOLAGENT_APPOID(BigDecimal _TOOLAGENT_APPOID) {
      // Throws Error, not an Exception, so code that catches Exception does not absorb it.
      if (readOnly) {
          throw new java.lang.Error( "This should never happen! setTOOLAGENT_APPOID on " + this + " is being called although readOnly is true" );
      }
      TOOLAGENT_APPOID = _TOOLAGENT_APPOID;
      isEmpty = false;
    }
    public BigDecimal getTOOLAGENT_APPOID() {
       return TOOLAGENT_APPOID;
    }
    

    private BigDecimal USEROID = null;
    public static final int COLUMN_USEROID = 1;
    public static final int COLUMN_OID = 2;
    public void setUSEROID(BigDecimal _USEROID) {
      if (readOnly) {
          throw new java.lang.Error( "This should never happen! setUSEROID on " + this + " is being called although readOnly is true" );
      }
      USEROID = _USEROID;
      isEmpty = false;
    }
    public BigDecimal getUSEROID() {
       return USEROID;
    }
    

    public boolean compareCond(Condition cond) {
        try {
            // Indexes 0 and 1 compare column values and 2 compares the "<database>.<handle>" key;
            // any other index never matches.
            switch (cond.getColumnIndex()) {
            case COLUMN_TOOLAGENT_APPOID:
                return QueryBuilder.compare(getTOOLAGENT_APPOID(), cond.getValue(), cond.getOperator());
            case COLUMN_USEROID:
                return QueryBuilder.compare(getUSEROID(), cond.getValue(), cond.getOperator());
            case COLUMN_OID:
                return QueryBuilder.compare(this.get_CacheHandle(), cond.getValue(), cond.getOperator());
            default:
                return false;
            }
        } catch (Exception e) {
            // Any exception, such as an unset handle, is printed to stdout and counted as no
            // match.
            System.out.println("**************************  compareCond catck blok");
            return false;
        }
    }


    /**
     * Returns a copy of this data struct.
     */
    public ToolAgentAppDetailUserDataStruct duplicate()
        throws DatabaseManagerException, ObjectIdException {
        ToolAgentAppDetailUserDataStruct ret =
            new ToolAgentAppDetailUserDataStruct();
        // Columns are copied only from a filled struct; copying an empty one leaves the columns
        // null.
        if (!isEmpty) {
            ret.TOOLAGENT_APPOID = GenericDO.copyBigDecimal(TOOLAGENT_APPOID);
            ret.USEROID = GenericDO.copyBigDecimal(USEROID);
        }
        ret.set_OId(this.get_OId());
        ret.set_Version(this.get_Version());
        // Assigned directly, not through set_Database. readOnly is not copied, so the copy is
        // always writable.
        ret.databaseName = this.get_Database();
        ret.isEmpty = this.isEmpty;
        return ret;
    }


}
//-----------------------------------------------------------------------------
