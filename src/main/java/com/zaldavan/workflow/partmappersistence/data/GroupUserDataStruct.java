/*
 * Keeps one group user's USERNAME together with the row's object id, version and database name, on
 * top of CoreDataStruct. setUSERNAME marks the struct non-empty and is refused once readOnly is
 * set. compareCond tests a cache Condition against the column its index selects, and duplicate and
 * dumpData derive new structs. set_OId has to run first for the handle-based methods to work.
 */
package com.zaldavan.workflow.partmappersistence.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.QueryBuilder;

import java.io.Serializable;

import org.enhydra.dods.cache.Condition;

public class GroupUserDataStruct extends CoreDataStruct implements Cloneable, Serializable {

    /**
     * While true, setUSERNAME throws an Error and leaves the value unchanged.
     */
    public boolean readOnly = false;
    /**
     * Cleared by setUSERNAME. duplicate copies USERNAME only after that has happened.
     */
    protected boolean isEmpty = true;
    private String databaseName = null;

    /* ------------------------------------------------------------------------ *\
     * Private Methods
    \* ------------------------------------------------------------------------ */

    private byte[] copyByteArray(byte[] a) {
        byte[] x  = new byte[a.length];
        System.arraycopy(a,0,x,0,a.length);
        return (x);
    }

    protected int getVersion() {
        return(get_Version());
    }
    protected int get_Version() {
        return(super.get_Version());
    }

    protected void setVersion(int vers) {
        set_Version(vers);
    }
    protected void set_Version(int vers) {
        super.set_Version(vers);
    }

    public ObjectId getOId() {
        return(get_OId());
    }
    public ObjectId get_OId() {
        return(super.get_OId());
    }

    protected void setOId(ObjectId oid) {
        set_OId(oid);
    }
    /**
     * Also records oid.toString() as the handle, so passing null throws NullPointerException.
     */
    protected void set_OId(ObjectId oid) {
        super.set_OId(oid);
        __the_handle = oid.toString();
    }

    private String __the_handle;
    /**
     * Fails with DatabaseManagerException until set_OId has stored a handle.
     */
    public String get_Handle() throws DatabaseManagerException {
        String ret = null;
        if (null == __the_handle)
            throw new DatabaseManagerException("ID not set ");
        return(__the_handle);
    }

    /**
     * Gives database name, a dot, then handle, for example "db1.42" for database "db1" and handle
     * "42".
     */
    public String get_CacheHandle() throws DatabaseManagerException {
        String ret = get_Database() +"." + get_Handle();
        return(ret);
    }

    /**
     * Allows one assignment; any later call throws an Error regardless of its argument.
     */
    public void set_Database(String dbname) {
        if (null != databaseName)
            throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
        databaseName = dbname;
    }

    public String get_Database() {
        return(databaseName);
    }

    /**
     * Builds a struct carrying only the id, the version and the database name. freshen true adds
     * one to the version, turning 5 into 6.
     */
    public CoreDataStruct dumpData(boolean freshen) {
        GroupUserDataStruct ret = new GroupUserDataStruct();
        ret.set_OId(get_OId());
        ret.set_Version(((freshen == true) ? (1):(0)) + get_Version());
        ret.set_Database(get_Database());
        return(ret);
    }



    /* ---------------------------------------------------------------- *\
     * Getters and Setters
     \* ---------------------------------------------------------------- */


    private String USERNAME = null;
    public static final int COLUMN_USERNAME = 0;
    /**
     * With a single data column, the OID pseudo-column takes index 1.
     */
    public static final int COLUMN_OID = 1;
    /**
     * This is the setter of USERNAME
     */
    public void setUSERNAME(String USERNAME) {
        if (readOnly)
            throw new Error("This should never happen! setUSERNAME on "+this+" is being called although readOnly is true");
        this.USERNAME = USERNAME;
        isEmpty = false;

    }
    /**
     * This is the getter of USERNAME
     */
    public String getUSERNAME() {
        return this.USERNAME;

    }


    // Column indexes match the COLUMN_* constants.
    public boolean compareCond(Condition cond) {
        try {
        switch (cond.getColumnIndex()) {
        case COLUMN_USERNAME: return(QueryBuilder.compare(getUSERNAME(), cond.getValue(), cond.getOperator()));
        case COLUMN_OID: return(QueryBuilder.compare(get_CacheHandle(), cond.getValue(), cond.getOperator()));
        }
        } catch (Exception e) {
           System.out.println("************************** " +" compareCond catck blok"); return(false);
        }
        return(false);
    }


    /**
     * Copies USERNAME only when the struct is non-empty, then copies the id, version, database
     * name and empty flag. The id must be set, since set_OId dereferences it.
     */
    public GroupUserDataStruct duplicate() throws DatabaseManagerException, ObjectIdException {
        GroupUserDataStruct ret = new GroupUserDataStruct();
        if (false == this.isEmpty) {
            ret.USERNAME=  GenericDO.copyString(this.USERNAME);

        }
        ret.set_OId(get_OId());
        ret.set_Version(get_Version());
        ret.databaseName = get_Database();
        ret.isEmpty = this.isEmpty;
        return(ret);
    }



}
