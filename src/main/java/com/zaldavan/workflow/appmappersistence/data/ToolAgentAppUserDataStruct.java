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
 * ToolAgentAppUserDataStruct class. 
 * This data struct is used to store one row of data in a table. 
 * It implements getters and setters for the columns in the table.
 *
 */
public class ToolAgentAppUserDataStruct extends CoreDataStruct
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
        // oId must not be null, because toString is called on it. This cached string is the only
        // source for get_Handle.
        this.__the_handle = oId.toString();
    }

    /** Returns the objectId of the object, as a String.
     * @throws DatabaseManagerException if Id not set
     */
    public String get_Handle() throws DatabaseManagerException {
        String ret = null;

        // The cache is filled only by set_OId, so a struct whose OId was never set that way throws
        // here.
        if (null == this.__the_handle) {
            throw new DatabaseManagerException("ID not set ");
        }

        ret = this.__the_handle;

        return ret;
    }

    /** Returns the db + OId , as a String.
     */
    public String get_CacheHandle() throws DatabaseManagerException {
        // The key is "<database>.<handle>", e.g. db1 and 42 give "db1.42". If no database was set,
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
        // Only a non-null name blocks a later call, so a null name leaves it settable. Any second
        // non-null call throws Error, the same name included.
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
        // Copies OId, version and database but no column values, so the result stays empty and
        // writable. A null OId throws in set_OId.
        ToolAgentAppUserDataStruct ret = new ToolAgentAppUserDataStruct();
        ret.set_OId(this.get_OId());
        // Example: version 5 gives 6 when incrementVersion is true, and 5 otherwise.
        ret.set_Version(getVersion() + (incrementVersion ? 1 : 0));
        ret.set_Database(this.get_Database());
        return ret;
    }

    

    private BigDecimal TOOLAGENT_APPOID = null;
    /**
     * Must match the case labels in compareCond. COLUMN_OID sits after the last real column, so
     * inserting a column shifts it.
     */
    public static final int COLUMN_TOOLAGENT_APPOID = 0;
    public void setTOOLAGENT_APPOID(BigDecimal _TOOLAGENT_APPOID) {
      // This is an Error, so handlers that catch Exception let it through.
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
            // 0 and 1 compare the column values, 2 compares the "<database>.<handle>" key; other
            // indexes return false.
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
            // Every exception, an unset handle included, is printed to stdout and treated as no
            // match.
            System.out.println("**************************  compareCond catck blok");
            return false;
        }
    }


    /**
     * Returns a copy of this data struct.
     */
    public ToolAgentAppUserDataStruct duplicate()
        throws DatabaseManagerException, ObjectIdException {
        ToolAgentAppUserDataStruct ret =
            new ToolAgentAppUserDataStruct();
        // An empty struct copies no column values, so the copy's columns stay null.
        if (!isEmpty) {
            ret.TOOLAGENT_APPOID = GenericDO.copyBigDecimal(TOOLAGENT_APPOID);
            ret.USEROID = GenericDO.copyBigDecimal(USEROID);
        }
        ret.set_OId(this.get_OId());
        ret.set_Version(this.get_Version());
        // Set directly, skipping the set-once check. readOnly is not copied, so the copy is
        // writable.
        ret.databaseName = this.get_Database();
        ret.isEmpty = this.isEmpty;
        return ret;
    }


}
//-----------------------------------------------------------------------------
