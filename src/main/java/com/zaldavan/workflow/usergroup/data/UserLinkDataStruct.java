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

/**
 *DataStrcut for DO: UserLink
 *
 **/

public class UserLinkDataStruct extends CoreDataStruct implements Cloneable, Serializable {

    /**
     *copy an array of bytes 
    **/
    private byte[] copyByteArray(byte[] arrayToCopy) {
        byte[] copiedArray = new byte[arrayToCopy.length];
        System.arraycopy(arrayToCopy, 0, copiedArray, 0, arrayToCopy.length);
        return copiedArray;
    }

    /**
     *get the version of this DO
    **/
    protected int getVersion() {
        return this.get_Version();
    }
    protected int get_Version() {
        return super.get_Version();
    }


    /**
     *set the version of this DO
    **/
    protected void setVersion(int _version) {
        this.set_Version(_version);
    }
    protected void set_Version(int _version) {
        super.set_Version(_version);
    }


    /**
     *get the OId of this DO
    **/
    public ObjectId getOId() {
        return this.get_OId();
    }
    public ObjectId get_OId() {
        return super.get_OId();
    }


    /**
     *set the OId of this DO
    **/
    protected void setOId(ObjectId _oid) {
        this.set_OId(_oid);
    }
    protected void set_OId(ObjectId _oid) {
        super.set_OId(_oid);
        // Caches the OId's string form as the handle, so a null OId fails here with a
        // NullPointerException before the handle changes.
        __the_handle=_oid.toString();
    }


    private String __the_handle;
    /**
     *Get the handle of this DO
    **/
    public String get_Handle() throws DatabaseManagerException {
        String ret = null;
        // The handle is set only through set_OId, so a struct whose OId was never set cannot
        // produce a handle or a cache handle.
        if (null==__the_handle) {
            throw new DatabaseManagerException("ID not set ");
        }
        return __the_handle;
    }
    /**
     *get the cache handle
    **/
    public String get_CacheHandle() throws DatabaseManagerException {
        // The cache key is the database name, a dot, and the handle, e.g. database "db1" with
        // handle "42" gives "db1.42". An unset database gives "null.42".
        String ret = this.get_Database() + "." + this.get_Handle();
        return ret;
    }



    /**
     *set the database for this
    **/
    public void set_Database(String dbName) {
        // The database name can be assigned once only; a second call throws an Error even when it
        // passes the same name.
        if (null==databaseName) {
            databaseName = dbName;
        } else {
            throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
        }
    }



    private String databaseName = null;
    /**
     *get the database for this
    **/
    public String get_Database() {
        return databaseName;
    }


    /**
     *Dumping the data in a Core Data Struct.
     *If update is true, then it create a Data Struct that can be used for the update operation.
     *version of update bill be incremented by one.
    **/
    public CoreDataStruct dumpData(boolean update) {
        UserLinkDataStruct ret = new UserLinkDataStruct();
        ret.set_OId(this.get_OId());
        // An update copy carries version plus one, e.g. version 3 becomes 4, while a plain dump
        // keeps 3. Only the OId, version and database are copied, never the column values.
        ret.set_Version(this.get_Version()+(update?1:0));
        ret.set_Database(this.get_Database());
        return ret;
    }

    public boolean readOnly = false;
    protected boolean isEmpty = true;


    private BigDecimal userid = null;
    public static final int COLUMN_USERID = 0;
    /**
     *setting the value of USERID
    **/
    public void setUserid(BigDecimal _userid) {
        // Once readOnly is set, every column setter throws an Error instead of changing the value.
        if (readOnly) throw new Error("This should never happen! setUserid on " + this + " is being called although readOnly is true");
        userid = _userid;
        isEmpty = false;
    }

    /**
     *get the value of USERID
    **/
    public BigDecimal getUserid() {
        return userid;
    }

    private BigDecimal groupid = null;
    public static final int COLUMN_GROUPID = 1;
    public static final int COLUMN_OID = 2;
    /**
     *setting the value of GROUPID
    **/
    public void setGroupid(BigDecimal _groupid) {
        if (readOnly) throw new Error("This should never happen! setGroupid on " + this + " is being called although readOnly is true");
        groupid = _groupid;
        isEmpty = false;
    }

    /**
     *get the value of GROUPID
    **/
    public BigDecimal getGroupid() {
        return groupid;
    }


    /**
     *compare a cond object with this data struct value
    **/
    public boolean compareCond(Condition cond) {
        boolean ret = false;
        try {
        // Column indexes 0, 1 and 2 match the COLUMN_ constants; any other index never matches.
        switch (cond.getColumnIndex()){
        case COLUMN_USERID:
                ret = QueryBuilder.compare(getUserid(), cond.getValue(), cond.getOperator());
            break;
        case COLUMN_GROUPID:
                ret = QueryBuilder.compare(getGroupid(), cond.getValue(), cond.getOperator());
            break;
        case COLUMN_OID:
                // The OId condition is compared against the cache handle string, so its value must
                // have the "database.handle" form.
                ret = QueryBuilder.compare(this.get_CacheHandle(), cond.getValue(), cond.getOperator());
            break;
        default:
            ret = false;
        }
        } catch (Exception e) {
            System.out.println("**************************  compareCond catck blok");
            ret = false;
        }
        return ret;
    }


    /**
     *duplicate this data struct with a deep copy
    **/
    public UserLinkDataStruct duplicate() throws DatabaseManagerException, ObjectIdException {

        UserLinkDataStruct ret = new UserLinkDataStruct();
        // Column values are copied only when the struct holds data; an empty source gives a copy
        // with null columns.
        if (!isEmpty) {
            ret.userid = GenericDO.copyBigDecimal(this.userid);
            ret.groupid = GenericDO.copyBigDecimal(this.groupid);
        }
        // Fails when the source has no OId, because set_OId reads its string form.
        ret.set_OId(this.get_OId());
        ret.set_Version(this.get_Version());
        // Assigned directly rather than through set_Database, so a null name stays null and the
        // copy can still have its database set once later.
        ret.databaseName = this.get_Database();
        ret.isEmpty = this.isEmpty;
        return ret;
    }

}
