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
 * XPDLApplicationProcessDataStruct class. 
 * This data struct is used to store one row of data in a table. 
 * It implements getters and setters for the columns in the table.
 *
 */
public class XPDLApplicationProcessDataStruct extends CoreDataStruct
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
        // getVersion only forwards to get_Version; dumpData reads the version through it.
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
        // The handle string is cached here, so a null oId fails on toString, and the id must be
        // set through this method for get_Handle to work.
        this.__the_handle = oId.toString();
    }

    /** Returns the objectId of the object, as a String.
     * @throws DatabaseManagerException if Id not set
     */
    public String get_Handle() throws DatabaseManagerException {
        String ret = null;

        // The handle is null only while no object id has been set.
        if (null == this.__the_handle) {
            throw new DatabaseManagerException("ID not set ");
        }

        ret = this.__the_handle;

        return ret;
    }

    /** Returns the db + OId , as a String.
     */
    public String get_CacheHandle() throws DatabaseManagerException {
        // With database "db" this gives "db." followed by the handle; a null database name gives
        // "null." followed by the handle.
        String ret = get_Database() + "." + get_Handle();
        return ret;
    }

    /** Name of the database this struct was retrieved from, if any.
     */
    private String databaseName = null;

    /** Sets the database name; it may be set only once.
     */
    public void set_Database(String dbName) {
        // Any second call throws, even with the same name; only a null first value leaves it open
        // to a later set.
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
        // The dump carries id, version and database only, no column values; incrementVersion adds
        // one, e.g. version 5 gives 6.
        XPDLApplicationProcessDataStruct ret = new XPDLApplicationProcessDataStruct();
        ret.set_OId(this.get_OId());
        ret.set_Version(getVersion() + (incrementVersion ? 1 : 0));
        ret.set_Database(this.get_Database());
        return ret;
    }

    

    private String PROCESS_ID = null;
    /**
     * Column indexes are used by compareCond; COLUMN_OID comes after the last data column.
     */
    public static final int COLUMN_PROCESS_ID = 0;
    public void setPROCESS_ID(String _PROCESS_ID) {
      // A read-only struct throws java.lang.Error, not an Exception, so callers catching Exception
      // do not absorb it.
      if (readOnly) {
          throw new java.lang.Error( "This should never happen! setPROCESS_ID on " + this + " is being called although readOnly is true" );
      }
      PROCESS_ID = _PROCESS_ID;
      // Any set marks the struct filled, even a set to null, so duplicate will then copy the
      // columns.
      isEmpty = false;
    }
    public String getPROCESS_ID() {
       return PROCESS_ID;
    }
    

    private BigDecimal PACKAGEOID = null;
    public static final int COLUMN_PACKAGEOID = 1;
    public static final int COLUMN_OID = 2;
    public void setPACKAGEOID(BigDecimal _PACKAGEOID) {
      if (readOnly) {
          throw new java.lang.Error( "This should never happen! setPACKAGEOID on " + this + " is being called although readOnly is true" );
      }
      PACKAGEOID = _PACKAGEOID;
      isEmpty = false;
    }
    public BigDecimal getPACKAGEOID() {
       return PACKAGEOID;
    }
    

    public boolean compareCond(Condition cond) {
        try {
            switch (cond.getColumnIndex()) {
            case COLUMN_PROCESS_ID:
                return QueryBuilder.compare(getPROCESS_ID(), cond.getValue(), cond.getOperator());
            case COLUMN_PACKAGEOID:
                return QueryBuilder.compare(getPACKAGEOID(), cond.getValue(), cond.getOperator());
            case COLUMN_OID:
                // The oid condition is compared to the cache handle, the database name and id
                // joined by a dot, not the bare id.
                return QueryBuilder.compare(this.get_CacheHandle(), cond.getValue(), cond.getOperator());
            default:
                // An unknown column index means the row does not match.
                return false;
            }
        } catch (Exception e) {
            System.out.println("**************************  compareCond catck blok");
            return false;
        }
    }


    /**
     * Returns a copy of this data struct.
     */
    public XPDLApplicationProcessDataStruct duplicate()
        throws DatabaseManagerException, ObjectIdException {
        XPDLApplicationProcessDataStruct ret =
            new XPDLApplicationProcessDataStruct();
        // An empty struct's copy keeps its columns null; only filled structs copy the values.
        if (!isEmpty) {
            ret.PROCESS_ID = GenericDO.copyString(PROCESS_ID);
            ret.PACKAGEOID = GenericDO.copyBigDecimal(PACKAGEOID);
        }
        ret.set_OId(this.get_OId());
        ret.set_Version(this.get_Version());
        ret.databaseName = this.get_Database();
        // The copy keeps the empty flag, so copying an empty struct does not make it look filled.
        ret.isEmpty = this.isEmpty;
        return ret;
    }


}
//-----------------------------------------------------------------------------
