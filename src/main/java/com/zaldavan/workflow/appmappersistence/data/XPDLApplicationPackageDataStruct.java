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
 * XPDLApplicationPackageDataStruct class. 
 * This data struct is used to store one row of data in a table. 
 * It implements getters and setters for the columns in the table.
 *
 */
public class XPDLApplicationPackageDataStruct extends CoreDataStruct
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
        // oId must not be null, since toString is called on it. This cached string backs
        // get_Handle.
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
        // Produces "<database>.<handle>", e.g. db1 and 42 give "db1.42"; without a database it is
        // "null.42".
        String ret = get_Database() + "." + get_Handle();
        return ret;
    }

    /** Name of the database this struct was retrieved from, if any.
     */
    private String databaseName = null;

    /** Sets the database name; it may be set only once.
     */
    public void set_Database(String dbName) {
        // Only a non-null name blocks later calls. A second non-null call throws Error even with
        // the same name.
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
        // Copies OId, version and database but not PACKAGE_ID, so the result stays empty and
        // writable. A null OId throws in set_OId.
        XPDLApplicationPackageDataStruct ret = new XPDLApplicationPackageDataStruct();
        ret.set_OId(this.get_OId());
        // For example, version 2 becomes 3 with incrementVersion and stays 2 without it.
        ret.set_Version(getVersion() + (incrementVersion ? 1 : 0));
        ret.set_Database(this.get_Database());
        return ret;
    }

    

    private String PACKAGE_ID = null;
    /**
     * Must match the case labels in compareCond. Here COLUMN_OID is 1 because there is one real
     * column; adding a column moves it.
     */
    public static final int COLUMN_PACKAGE_ID = 0;
    public static final int COLUMN_OID = 1;
    public void setPACKAGE_ID(String _PACKAGE_ID) {
      // Throws Error, so handlers that catch only Exception do not absorb it.
      if (readOnly) {
          throw new java.lang.Error( "This should never happen! setPACKAGE_ID on " + this + " is being called although readOnly is true" );
      }
      PACKAGE_ID = _PACKAGE_ID;
      isEmpty = false;
    }
    public String getPACKAGE_ID() {
       return PACKAGE_ID;
    }
    

    public boolean compareCond(Condition cond) {
        try {
            // 0 compares PACKAGE_ID and 1 compares the "<database>.<handle>" key; any other index
            // never matches.
            switch (cond.getColumnIndex()) {
            case COLUMN_PACKAGE_ID:
                return QueryBuilder.compare(getPACKAGE_ID(), cond.getValue(), cond.getOperator());
            case COLUMN_OID:
                return QueryBuilder.compare(this.get_CacheHandle(), cond.getValue(), cond.getOperator());
            default:
                return false;
            }
        } catch (Exception e) {
            // Any exception, an unset handle included, is printed to stdout and treated as no
            // match.
            System.out.println("**************************  compareCond catck blok");
            return false;
        }
    }


    /**
     * Returns a copy of this data struct.
     */
    public XPDLApplicationPackageDataStruct duplicate()
        throws DatabaseManagerException, ObjectIdException {
        XPDLApplicationPackageDataStruct ret =
            new XPDLApplicationPackageDataStruct();
        // PACKAGE_ID is copied only from a filled struct; an empty one yields a copy with it null.
        if (!isEmpty) {
            ret.PACKAGE_ID = GenericDO.copyString(PACKAGE_ID);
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
