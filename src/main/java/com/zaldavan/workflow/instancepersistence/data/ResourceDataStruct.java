/*
 * Holds one row's Username and Name values with the row's object id, version and database name, on
 * top of CoreDataStruct. Setters mark the struct non-empty and refuse changes once readOnly is
 * set. compareCond tests a cache Condition against one column chosen by index, and duplicate and
 * dumpData build new structs from this one. set_OId must run before get_Handle, get_CacheHandle or
 * the OID branch of compareCond, because those read the handle it stores.
 */
package com.zaldavan.workflow.instancepersistence.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.QueryBuilder;

import java.io.Serializable;

import org.enhydra.dods.cache.Condition;

public class ResourceDataStruct extends CoreDataStruct implements Cloneable, Serializable {

    /**
     * When true, both setters throw an Error instead of changing a value.
     */
    public boolean readOnly = false;
    /**
     * Stays true until a setter runs. duplicate copies the column values only when it is false.
     */
    protected boolean isEmpty = true;
    private String databaseName = null;

    /* ---------------------------------------------------------------- *\
     * Private Methods
    \* ------------------------------------------------------------------- */

    private byte[] copyByteArray(byte[] a) {
        byte[] x  = new byte[a.length];
        System.arraycopy(a,0,x,0,a.length);
        return (x);
    }

    /**
     * Each version and OId accessor pair forwards to its underscore form, which then calls
     * CoreDataStruct.
     */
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
     * Besides storing the id in the superclass, this keeps its string form as the handle.
     * oid.toString() is called directly, so a null id throws NullPointerException.
     */
    protected void set_OId(ObjectId oid) {
        super.set_OId(oid);
        __the_handle = oid.toString();
    }

    private String __the_handle;
    /**
     * Throws rather than returning null when set_OId has never run.
     */
    public String get_Handle() throws DatabaseManagerException {
        String ret = null;
        if (null == __the_handle)
            throw new DatabaseManagerException("ID not set ");
        return(__the_handle);
    }

    /**
     * Joins the database name and the handle with a dot, so database "db1" and handle "1000" give
     * "db1.1000". An unset database name appears as "null" through string concatenation.
     */
    public String get_CacheHandle() throws DatabaseManagerException {
        String ret = get_Database() +"." + get_Handle();
        return(ret);
    }

    /**
     * The name can be set only once; a second call throws an Error even when it passes the same
     * value.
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
     * Copies only the OId, version and database name, not Username or Name. With freshen true the
     * version goes up by one, so 3 becomes 4; otherwise it stays 3.
     */
    public CoreDataStruct dumpData(boolean freshen) {
        ResourceDataStruct ret = new ResourceDataStruct();
        ret.set_OId(get_OId());
        ret.set_Version(((freshen == true) ? (1):(0)) + get_Version());
        ret.set_Database(get_Database());
        return(ret);
    }



    /* ------------------------------------------------------------------- *\
     * Getters and Setters
    \* ------------------------------------------------------------------- */


    private String Username = null;
    public static final int COLUMN_USERNAME = 0;
    /**
     * This is the setter of Username
     */
    public void setUsername(String Username) {
        if (readOnly)
            throw new Error("This should never happen! setUsername on "+this+" is being called although readOnly is true");
        this.Username = Username;
        isEmpty = false;

    }
    /**
     * This is the getter of Username
    */
    public String getUsername() {
        return this.Username;

    }

    private String Name = null;
    public static final int COLUMN_NAME = 1;
    /**
     * The OID pseudo-column comes after the two data columns, so its index here is 2.
     */
    public static final int COLUMN_OID = 2;
    /**
     * This is the setter of Name
     */
    public void setName(String Name) {
        if (readOnly)
            throw new Error("This should never happen! setName on "+this+" is being called although readOnly is true");
        this.Name = Name;
        isEmpty = false;

    }
    /**
     * This is the getter of Name
    */
    public String getName() {
        return this.Name;

    }




    // Column indexes match the COLUMN_* constants.
    public boolean compareCond(Condition cond) {
        try {
        switch (cond.getColumnIndex()) {
        case COLUMN_USERNAME: return(QueryBuilder.compare(getUsername(), cond.getValue(), cond.getOperator()));
        case COLUMN_NAME: return(QueryBuilder.compare(getName(), cond.getValue(), cond.getOperator()));
        case COLUMN_OID: return(QueryBuilder.compare(get_CacheHandle(), cond.getValue(), cond.getOperator()));
        }
        } catch (Exception e) {
           System.out.println("************************** " +" compareCond catck blok"); return(false);
        }
        return(false);
    }


    /**
     * Copies the column values only for a non-empty struct, then copies the id, version and
     * database name. get_OId must be non-null here because set_OId dereferences it.
     */
    public ResourceDataStruct duplicate() throws DatabaseManagerException, ObjectIdException {
        ResourceDataStruct ret = new ResourceDataStruct();
        if (false == this.isEmpty) {
            ret.Username=  GenericDO.copyString(this.Username);

            ret.Name=  GenericDO.copyString(this.Name);

        }

        ret.set_OId(get_OId());
        ret.set_Version(get_Version());
        // Written straight to the field, so set_Database's set-once check is not involved.
        ret.databaseName = get_Database();
        // Carried over so that the copy reports the same empty state, even though its fields were
        // assigned without the setters that would clear the flag.
        ret.isEmpty = this.isEmpty;
        return(ret);
    }



}
