/*
 * Holds one row of workflow history as thirty column fields (indices 0 to 29) plus an identity
 * made of object id, version and database name. The identity is kept by CoreDataStruct and
 * mirrored here as a handle string. Every setter checks readOnly first and clears isEmpty.
 * compareCond maps a cache Condition's column index to the matching getter so a cached row can be
 * tested in memory, and duplicate and dumpData build new structs from this one. set_OId must run
 * before get_Handle or get_CacheHandle, and set_Database takes effect at most once.
 */
package com.zaldavan.workflow.wfhistory.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.QueryBuilder;

import java.io.Serializable;

import org.enhydra.dods.cache.Condition;

/**
 * Column values live in plain private fields. Each one has a public COLUMN_ constant that
 * compareCond switches on, so a new column needs a field, a constant, a case in compareCond and a
 * line in duplicate.
 */
public class WfHistoryDataStruct extends CoreDataStruct implements Cloneable, Serializable {

    /**
     * When true, every column setter throws an Error instead of storing, so a shared instance
     * cannot change. Neither duplicate nor dumpData carries this flag over, so their results start
     * writable.
     */
    public boolean readOnly = false;
    /**
     * Starts true and turns false on the first setter call, even if that call stores null or 0.
     * duplicate copies the columns only when this is false.
     */
    protected boolean isEmpty = true;
    /**
     * Written once through set_Database; duplicate assigns it directly on the new struct.
     */
    private String databaseName = null;
    /**
     * String form of the object id, filled only by set_OId; get_Handle throws while it is still
     * null.
     */
    private String __the_handle;


    /**
     * Gives back a new array of the same length with every byte copied, so changes to the result
     * do not reach src. A null src fails on src.length with a NullPointerException.
     */
    private byte[] copyByteArray(byte[] src) {
        byte[] dst = new byte[src.length];
        java.lang.System.arraycopy(src, 0, dst, 0, src.length);
        return dst;
    }

    

    // common operations
    protected int getVersion() {
        // Both the plain and underscore names lead to the version stored by CoreDataStruct, so
        // callers using either form see the same value.
        return get_Version();
    }

    protected int get_Version() {
        return super.get_Version();
    }

    protected void setVersion(int new_version) {
        set_Version(new_version);
    }

    protected void set_Version(int new_version) {
        super.set_Version(new_version);
    }

    /**
     * Same pairing as the version methods: getOId goes through get_OId to the id held by the
     * superclass.
     */
    public ObjectId getOId() {
        return get_OId();
    }

    public ObjectId get_OId() {
        return super.get_OId();
    }

    protected void setOId(ObjectId new_oid) {
        set_OId(new_oid);
    }

    /**
     * Both setOId and this method end here, so the id and its cached handle string are always set
     * together.
     */
    protected void set_OId(ObjectId new_oid) {
        super.set_OId(new_oid);
        // A null new_oid fails here with a NullPointerException after the superclass has already
        // taken it.
        __the_handle = new_oid.toString();
    }

    /**
     * Fails with DatabaseManagerException until set_OId has run, so callers must assign an id
     * first.
     */
    public String get_Handle() throws DatabaseManagerException {
        String ret = null;
        if (null == __the_handle) {
            throw new DatabaseManagerException("ID not set ");
        }
        ret = __the_handle;

        return ret;
    }

    public String get_CacheHandle() throws DatabaseManagerException {
        // Joins database name and handle with a dot, for example database hist and handle 1000
        // give hist.1000. If set_Database was never called, string concatenation yields null.1000.
        // If no id is set, get_Handle's exception propagates.
        String ret = get_Database() + "." + get_Handle();
        return ret;
    }

    public void set_Database(String new_dbname) {
        // Throws an Error, not an exception, on a second call, even when the name is the same. A
        // first call with null leaves the field null, so a later call is still accepted.
        if (null != databaseName) {
            throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
        }
        databaseName = new_dbname;
    }

    public String get_Database() {
        return databaseName;
    }

    /**
     * Copies only the identity, not any column value, so the result is an empty struct with
     * isEmpty true. With increment_version true a version of 4 becomes 5; with false it stays 4.
     * set_Database succeeds on the result because that struct is new.
     */
    public CoreDataStruct dumpData(boolean increment_version) {
        WfHistoryDataStruct ret = new WfHistoryDataStruct();

        ret.set_OId(get_OId());
        ret.set_Version(get_Version() + (increment_version ? 1 : 0));
        ret.set_Database(get_Database());

        return ret;
    }

    /**
     * Column index 0. The constants run in field order up to 29, and compareCond relies on each
     * index matching its getter.
     */
    private String BUSINESS_ID = null;
    public static final int COLUMN_BUSINESS_ID = 0;

    public void setBUSINESS_ID(String new_BUSINESS_ID) {
        // Each setter uses this guard. It throws Error, which catch (Exception) blocks do not
        // catch, so a write to a read-only struct stops the caller.
        if (readOnly) {
            throw new Error("This should never happen! setBUSINESS_ID on " + this + " is being called although readOnly is true");
        }

        BUSINESS_ID = new_BUSINESS_ID;
        // Marks the struct as holding data even when the new value is null, which decides whether
        // duplicate copies the columns.
        isEmpty = false;
    }

    public String getBUSINESS_ID() {
        return BUSINESS_ID;
    }

    // getters and setters for columns
    private String PACKAGE_ID = null;
    public static final int COLUMN_PACKAGE_ID = 1;

    public void setPACKAGE_ID(String new_PACKAGE_ID) {
        if (readOnly) {
            throw new Error("This should never happen! setPACKAGE_ID on " + this + " is being called although readOnly is true");
        }

        PACKAGE_ID = new_PACKAGE_ID;
        isEmpty = false;
    }

    public String getPACKAGE_ID() {
        return PACKAGE_ID;
    }

    private String PACKAGE_NAME = null;
    public static final int COLUMN_PACKAGE_NAME = 2;

    public void setPACKAGE_NAME(String new_PACKAGE_NAME) {
        if (readOnly) {
            throw new Error("This should never happen! setPACKAGE_NAME on " + this + " is being called although readOnly is true");
        }

        PACKAGE_NAME = new_PACKAGE_NAME;
        isEmpty = false;
    }

    public String getPACKAGE_NAME() {
        return PACKAGE_NAME;
    }

    private String PRO_ID = null;
    public static final int COLUMN_PRO_ID = 3;

    public void setPRO_ID(String new_PRO_ID) {
        if (readOnly) {
            throw new Error("This should never happen! setPRO_ID on " + this + " is being called although readOnly is true");
        }

        PRO_ID = new_PRO_ID;
        isEmpty = false;
    }

    public String getPRO_ID() {
        return PRO_ID;
    }

    /**
     * Long columns start at 0, so an unset value and a stored 0 look the same to getters, to
     * compareCond and to duplicate.
     */
    private long PRO_OID = 0;
    public static final int COLUMN_PRO_OID = 4;

    public void setPRO_OID(long new_PRO_OID) {
        if (readOnly) {
            throw new Error("This should never happen! setPRO_OID on " + this + " is being called although readOnly is true");
        }

        PRO_OID = new_PRO_OID;
        isEmpty = false;
    }

    public long getPRO_OID() {
        return PRO_OID;
    }

    private String PRO_DEF_ID = null;
    public static final int COLUMN_PRO_DEF_ID = 5;

    public void setPRO_DEF_ID(String new_PRO_DEF_ID) {
        if (readOnly) {
            throw new Error("This should never happen! setPRO_DEF_ID on " + this + " is being called although readOnly is true");
        }

        PRO_DEF_ID = new_PRO_DEF_ID;
        isEmpty = false;
    }

    public String getPRO_DEF_ID() {
        return PRO_DEF_ID;
    }

    private String PRO_NAME = null;
    public static final int COLUMN_PRO_NAME = 6;

    public void setPRO_NAME(String new_PRO_NAME) {
        if (readOnly) {
            throw new Error("This should never happen! setPRO_NAME on " + this + " is being called although readOnly is true");
        }

        PRO_NAME = new_PRO_NAME;
        isEmpty = false;
    }

    public String getPRO_NAME() {
        return PRO_NAME;
    }

    private String ACT_ID = null;
    public static final int COLUMN_ACT_ID = 7;

    public void setACT_ID(String new_ACT_ID) {
        if (readOnly) {
            throw new Error("This should never happen! setACT_ID on " + this + " is being called although readOnly is true");
        }

        ACT_ID = new_ACT_ID;
        isEmpty = false;
    }

    public String getACT_ID() {
        return ACT_ID;
    }

    /**
     * Long column at index 8; compareCond passes it to QueryBuilder.compare as a long rather than
     * a String.
     */
    private long ACT_OID = 0;
    public static final int COLUMN_ACT_OID = 8;

    public void setACT_OID(long new_ACT_OID) {
        if (readOnly) {
            throw new Error("This should never happen! setACT_OID on " + this + " is being called although readOnly is true");
        }

        ACT_OID = new_ACT_OID;
        isEmpty = false;
    }

    public long getACT_OID() {
        return ACT_OID;
    }

    private String ACT_DEF_ID = null;
    public static final int COLUMN_ACT_DEF_ID = 9;

    public void setACT_DEF_ID(String new_ACT_DEF_ID) {
        if (readOnly) {
            throw new Error("This should never happen! setACT_DEF_ID on " + this + " is being called although readOnly is true");
        }

        ACT_DEF_ID = new_ACT_DEF_ID;
        isEmpty = false;
    }

    public String getACT_DEF_ID() {
        return ACT_DEF_ID;
    }

    private String ACT_NAME = null;
    public static final int COLUMN_ACT_NAME = 10;

    public void setACT_NAME(String new_ACT_NAME) {
        if (readOnly) {
            throw new Error("This should never happen! setACT_NAME on " + this + " is being called although readOnly is true");
        }

        ACT_NAME = new_ACT_NAME;
        isEmpty = false;
    }

    public String getACT_NAME() {
        return ACT_NAME;
    }

    private String NEXT_ACT_ID = null;
    public static final int COLUMN_NEXT_ACT_ID = 11;

    public void setNEXT_ACT_ID(String new_NEXT_ACT_ID) {
        if (readOnly) {
            throw new Error("This should never happen! setNEXT_ACT_ID on " + this + " is being called although readOnly is true");
        }

        NEXT_ACT_ID = new_NEXT_ACT_ID;
        isEmpty = false;
    }

    public String getNEXT_ACT_ID() {
        return NEXT_ACT_ID;
    }

    private long NEXT_ACT_OID = 0;
    public static final int COLUMN_NEXT_ACT_OID = 12;

    public void setNEXT_ACT_OID(long new_NEXT_ACT_OID) {
        if (readOnly) {
            throw new Error("This should never happen! setNEXT_ACT_OID on " + this + " is being called although readOnly is true");
        }

        NEXT_ACT_OID = new_NEXT_ACT_OID;
        isEmpty = false;
    }

    public long getNEXT_ACT_OID() {
        return NEXT_ACT_OID;
    }

    private String NEXT_ACT_DEF_ID = null;
    public static final int COLUMN_NEXT_ACT_DEF_ID = 13;

    public void setNEXT_ACT_DEF_ID(String new_NEXT_ACT_DEF_ID) {
        if (readOnly) {
            throw new Error("This should never happen! setNEXT_ACT_DEF_ID on " + this + " is being called although readOnly is true");
        }

        NEXT_ACT_DEF_ID = new_NEXT_ACT_DEF_ID;
        isEmpty = false;
    }

    public String getNEXT_ACT_DEF_ID() {
        return NEXT_ACT_DEF_ID;
    }

    private String NEXT_ACT_NAME = null;
    public static final int COLUMN_NEXT_ACT_NAME = 14;

    public void setNEXT_ACT_NAME(String new_NEXT_ACT_NAME) {
        if (readOnly) {
            throw new Error("This should never happen! setNEXT_ACT_NAME on " + this + " is being called although readOnly is true");
        }

        NEXT_ACT_NAME = new_NEXT_ACT_NAME;
        isEmpty = false;
    }

    public String getNEXT_ACT_NAME() {
        return NEXT_ACT_NAME;
    }

    private String USER_ID = null;
    public static final int COLUMN_USER_ID = 15;

    public void setUSER_ID(String new_USER_ID) {
        if (readOnly) {
            throw new Error("This should never happen! setUSER_ID on " + this + " is being called although readOnly is true");
        }

        USER_ID = new_USER_ID;
        isEmpty = false;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    private String USER_REALNAME = null;
    public static final int COLUMN_USER_REALNAME = 16;

    public void setUSER_REALNAME(String new_USER_REALNAME) {
        if (readOnly) {
            throw new Error("This should never happen! setUSER_REALNAME on " + this + " is being called although readOnly is true");
        }

        USER_REALNAME = new_USER_REALNAME;
        isEmpty = false;
    }

    public String getUSER_REALNAME() {
        return USER_REALNAME;
    }

    /**
     * Name used as it stands; its index 17 is distinct from USER_GROUP_ID at 18, and each has its
     * own field.
     */
    private String GOURP_ID = null;
    public static final int COLUMN_GOURP_ID = 17;

    public void setGOURP_ID(String new_GOURP_ID) {
        if (readOnly) {
            throw new Error("This should never happen! setGOURP_ID on " + this + " is being called although readOnly is true");
        }

        GOURP_ID = new_GOURP_ID;
        isEmpty = false;
    }

    public String getGOURP_ID() {
        return GOURP_ID;
    }

    private String USER_GROUP_ID = null;
    public static final int COLUMN_USER_GROUP_ID = 18;

    public void setUSER_GROUP_ID(String new_USER_GROUP_ID) {
        if (readOnly) {
            throw new Error("This should never happen! setUSER_GROUP_ID on " + this + " is being called although readOnly is true");
        }

        USER_GROUP_ID = new_USER_GROUP_ID;
        isEmpty = false;
    }

    public String getUSER_GROUP_ID() {
        return USER_GROUP_ID;
    }

    private String USER_ROLE_ID = null;
    public static final int COLUMN_USER_ROLE_ID = 19;

    public void setUSER_ROLE_ID(String new_USER_ROLE_ID) {
        if (readOnly) {
            throw new Error("This should never happen! setUSER_ROLE_ID on " + this + " is being called although readOnly is true");
        }

        USER_ROLE_ID = new_USER_ROLE_ID;
        isEmpty = false;
    }

    public String getUSER_ROLE_ID() {
        return USER_ROLE_ID;
    }

    private String USER_OPINION = null;
    public static final int COLUMN_USER_OPINION = 20;

    public void setUSER_OPINION(String new_USER_OPINION) {
        if (readOnly) {
            throw new Error("This should never happen! setUSER_OPINION on " + this + " is being called although readOnly is true");
        }

        USER_OPINION = new_USER_OPINION;
        isEmpty = false;
    }

    public String getUSER_OPINION() {
        return USER_OPINION;
    }

    private String USER_OPINION_DES = null;
    public static final int COLUMN_USER_OPINION_DES = 21;

    public void setUSER_OPINION_DES(String new_USER_OPINION_DES) {
        if (readOnly) {
            throw new Error("This should never happen! setUSER_OPINION_DES on " + this + " is being called although readOnly is true");
        }

        USER_OPINION_DES = new_USER_OPINION_DES;
        isEmpty = false;
    }

    public String getUSER_OPINION_DES() {
        return USER_OPINION_DES;
    }

    /**
     * Long column at index 22, stored as given without conversion; it defaults to 0 like the other
     * long columns.
     */
    private long TASK_DONE_TIME = 0;
    public static final int COLUMN_TASK_DONE_TIME = 22;

    public void setTASK_DONE_TIME(long new_TASK_DONE_TIME) {
        if (readOnly) {
            throw new Error("This should never happen! setTASK_DONE_TIME on " + this + " is being called although readOnly is true");
        }

        TASK_DONE_TIME = new_TASK_DONE_TIME;
        isEmpty = false;
    }

    public long getTASK_DONE_TIME() {
        return TASK_DONE_TIME;
    }

    private String NEXT_USER_ID = null;
    public static final int COLUMN_NEXT_USER_ID = 23;

    public void setNEXT_USER_ID(String new_NEXT_USER_ID) {
        if (readOnly) {
            throw new Error("This should never happen! setNEXT_USER_ID on " + this + " is being called although readOnly is true");
        }

        NEXT_USER_ID = new_NEXT_USER_ID;
        isEmpty = false;
    }

    public String getNEXT_USER_ID() {
        return NEXT_USER_ID;
    }

    private String NEXT_USER_REALNAME = null;
    public static final int COLUMN_NEXT_USER_REALNAME = 24;

    public void setNEXT_USER_REALNAME(String new_NEXT_USER_REALNAME) {
        if (readOnly) {
            throw new Error("This should never happen! setNEXT_USER_REALNAME on " + this + " is being called although readOnly is true");
        }

        NEXT_USER_REALNAME = new_NEXT_USER_REALNAME;
        isEmpty = false;
    }

    public String getNEXT_USER_REALNAME() {
        return NEXT_USER_REALNAME;
    }

    private String NEXT_GOURP_ID = null;
    public static final int COLUMN_NEXT_GOURP_ID = 25;

    public void setNEXT_GOURP_ID(String new_NEXT_GOURP_ID) {
        if (readOnly) {
            throw new Error("This should never happen! setNEXT_GOURP_ID on " + this + " is being called although readOnly is true");
        }

        NEXT_GOURP_ID = new_NEXT_GOURP_ID;
        isEmpty = false;
    }

    public String getNEXT_GOURP_ID() {
        return NEXT_GOURP_ID;
    }

    private String NEXT_USERROLEID = null;
    public static final int COLUMN_NEXT_USERROLEID = 26;

    public void setNEXT_USERROLEID(String new_NEXT_USERROLEID) {
        if (readOnly) {
            throw new Error("This should never happen! setNEXT_USERROLEID on " + this + " is being called although readOnly is true");
        }

        NEXT_USERROLEID = new_NEXT_USERROLEID;
        isEmpty = false;
    }

    public String getNEXT_USERROLEID() {
        return NEXT_USERROLEID;
    }

    /**
     * Name used as it stands; this long column at index 27 is separate from the two EVENT_TYPE
     * string columns that follow.
     */
    private long EVENT_TYEP_OID = 0;
    public static final int COLUMN_EVENT_TYEP_OID = 27;

    public void setEVENT_TYEP_OID(long new_EVENT_TYEP_OID) {
        if (readOnly) {
            throw new Error("This should never happen! setEVENT_TYEP_OID on " + this + " is being called although readOnly is true");
        }

        EVENT_TYEP_OID = new_EVENT_TYEP_OID;
        isEmpty = false;
    }

    public long getEVENT_TYEP_OID() {
        return EVENT_TYEP_OID;
    }

    private String EVENT_TYPE_NAME = null;
    public static final int COLUMN_EVENT_TYPE_NAME = 28;

    public void setEVENT_TYPE_NAME(String new_EVENT_TYPE_NAME) {
        if (readOnly) {
            throw new Error("This should never happen! setEVENT_TYPE_NAME on " + this + " is being called although readOnly is true");
        }

        EVENT_TYPE_NAME = new_EVENT_TYPE_NAME;
        isEmpty = false;
    }

    public String getEVENT_TYPE_NAME() {
        return EVENT_TYPE_NAME;
    }

    private String EVENT_TYPE_DES = null;
    public static final int COLUMN_EVENT_TYPE_DES = 29;
    /**
     * Index 30 has no field of its own. compareCond matches it against the cache handle string
     * from get_CacheHandle.
     */
    public static final int COLUMN_OID = 30;

    public void setEVENT_TYPE_DES(String new_EVENT_TYPE_DES) {
        if (readOnly) {
            throw new Error("This should never happen! setEVENT_TYPE_DES on " + this + " is being called although readOnly is true");
        }

        EVENT_TYPE_DES = new_EVENT_TYPE_DES;
        isEmpty = false;
    }

    public String getEVENT_TYPE_DES() {
        return EVENT_TYPE_DES;
    }

    /**
     * Reads the column index from cond, calls that column's getter, and lets QueryBuilder.compare
     * apply cond's operator to the value. For example index 7 tests getACT_ID() and index 4 tests
     * getPRO_OID() as a long. An index outside 0 to 30 gives false, and so does any exception, so
     * a failure looks the same as a row that does not match.
     */
    public boolean compareCond(Condition cond) {
        try {
            switch (cond.getColumnIndex()) {

                case COLUMN_BUSINESS_ID:
                    return QueryBuilder.compare(getBUSINESS_ID(), cond.getValue(), cond.getOperator());
                case COLUMN_PACKAGE_ID:
                    return QueryBuilder.compare(getPACKAGE_ID(), cond.getValue(), cond.getOperator());
                case COLUMN_PACKAGE_NAME:
                    return QueryBuilder.compare(getPACKAGE_NAME(), cond.getValue(), cond.getOperator());
                case COLUMN_PRO_ID:
                    return QueryBuilder.compare(getPRO_ID(), cond.getValue(), cond.getOperator());
                case COLUMN_PRO_OID:
                    // The long columns (indices 4, 8, 12, 22 and 27) pass a primitive long here,
                    // so a different compare overload handles them than the String columns.
                    return QueryBuilder.compare(getPRO_OID(), cond.getValue(), cond.getOperator());
                case COLUMN_PRO_DEF_ID:
                    return QueryBuilder.compare(getPRO_DEF_ID(), cond.getValue(), cond.getOperator());
                case COLUMN_PRO_NAME:
                    return QueryBuilder.compare(getPRO_NAME(), cond.getValue(), cond.getOperator());
                case COLUMN_ACT_ID:
                    return QueryBuilder.compare(getACT_ID(), cond.getValue(), cond.getOperator());
                case COLUMN_ACT_OID:
                    return QueryBuilder.compare(getACT_OID(), cond.getValue(), cond.getOperator());
                case COLUMN_ACT_DEF_ID:
                    return QueryBuilder.compare(getACT_DEF_ID(), cond.getValue(), cond.getOperator());
                case COLUMN_ACT_NAME:
                    return QueryBuilder.compare(getACT_NAME(), cond.getValue(), cond.getOperator());
                case COLUMN_NEXT_ACT_ID:
                    return QueryBuilder.compare(getNEXT_ACT_ID(), cond.getValue(), cond.getOperator());
                case COLUMN_NEXT_ACT_OID:
                    return QueryBuilder.compare(getNEXT_ACT_OID(), cond.getValue(), cond.getOperator());
                case COLUMN_NEXT_ACT_DEF_ID:
                    return QueryBuilder.compare(getNEXT_ACT_DEF_ID(), cond.getValue(), cond.getOperator());
                case COLUMN_NEXT_ACT_NAME:
                    return QueryBuilder.compare(getNEXT_ACT_NAME(), cond.getValue(), cond.getOperator());
                case COLUMN_USER_ID:
                    return QueryBuilder.compare(getUSER_ID(), cond.getValue(), cond.getOperator());
                case COLUMN_USER_REALNAME:
                    return QueryBuilder.compare(getUSER_REALNAME(), cond.getValue(), cond.getOperator());
                case COLUMN_GOURP_ID:
                    return QueryBuilder.compare(getGOURP_ID(), cond.getValue(), cond.getOperator());
                case COLUMN_USER_GROUP_ID:
                    return QueryBuilder.compare(getUSER_GROUP_ID(), cond.getValue(), cond.getOperator());
                case COLUMN_USER_ROLE_ID:
                    return QueryBuilder.compare(getUSER_ROLE_ID(), cond.getValue(), cond.getOperator());
                case COLUMN_USER_OPINION:
                    return QueryBuilder.compare(getUSER_OPINION(), cond.getValue(), cond.getOperator());
                case COLUMN_USER_OPINION_DES:
                    return QueryBuilder.compare(getUSER_OPINION_DES(), cond.getValue(), cond.getOperator());
                case COLUMN_TASK_DONE_TIME:
                    return QueryBuilder.compare(getTASK_DONE_TIME(), cond.getValue(), cond.getOperator());
                case COLUMN_NEXT_USER_ID:
                    return QueryBuilder.compare(getNEXT_USER_ID(), cond.getValue(), cond.getOperator());
                case COLUMN_NEXT_USER_REALNAME:
                    return QueryBuilder.compare(getNEXT_USER_REALNAME(), cond.getValue(), cond.getOperator());
                case COLUMN_NEXT_GOURP_ID:
                    return QueryBuilder.compare(getNEXT_GOURP_ID(), cond.getValue(), cond.getOperator());
                case COLUMN_NEXT_USERROLEID:
                    return QueryBuilder.compare(getNEXT_USERROLEID(), cond.getValue(), cond.getOperator());
                case COLUMN_EVENT_TYEP_OID:
                    return QueryBuilder.compare(getEVENT_TYEP_OID(), cond.getValue(), cond.getOperator());
                case COLUMN_EVENT_TYPE_NAME:
                    return QueryBuilder.compare(getEVENT_TYPE_NAME(), cond.getValue(), cond.getOperator());
                case COLUMN_EVENT_TYPE_DES:
                    return QueryBuilder.compare(getEVENT_TYPE_DES(), cond.getValue(), cond.getOperator());                                    
                case COLUMN_OID:
                    // Tests the combined database.handle text, for example hist.1000, and not the
                    // bare id. If no id is set, get_CacheHandle throws and the catch below returns
                    // false.
                    return QueryBuilder.compare(get_CacheHandle(), cond.getValue(), cond.getOperator());

                default:
                    // Reached for any index below 0 or above 30, including a column constant added
                    // later without its own case.
                    return false;
            }
        } catch (Exception e) {
            // Prints a fixed marker and returns false, which also turns a failure inside
            // QueryBuilder.compare into a non-match.
            System.out.println("**************************  compareCond catck blok");
            return false;
        }
    }

    /**
     * Builds a new struct with the same columns and identity. Fields are assigned directly instead
     * of through setters, so the readOnly check is skipped and the copy is writable.
     */
    public WfHistoryDataStruct duplicate() throws DatabaseManagerException, ObjectIdException {
        WfHistoryDataStruct ret = new WfHistoryDataStruct();

        // When the source was never written, the columns are left at their defaults (null and 0)
        // instead of being copied.
        if (!isEmpty) {

            ret.BUSINESS_ID = GenericDO.copyString(BUSINESS_ID);
            ret.PACKAGE_ID = GenericDO.copyString(PACKAGE_ID);
            ret.PACKAGE_NAME = GenericDO.copyString(PACKAGE_NAME);
            ret.PRO_ID = GenericDO.copyString(PRO_ID);
            // Long columns are plain values, so assignment is enough; only the String columns go
            // through GenericDO.copyString.
            ret.PRO_OID = PRO_OID;
            ret.PRO_DEF_ID = GenericDO.copyString(PRO_DEF_ID);
            ret.PRO_NAME = GenericDO.copyString(PRO_NAME);
            ret.ACT_ID = GenericDO.copyString(ACT_ID);
            ret.ACT_OID = ACT_OID;
            ret.ACT_DEF_ID = GenericDO.copyString(ACT_DEF_ID);
            ret.ACT_NAME = GenericDO.copyString(ACT_NAME);
            ret.NEXT_ACT_ID = GenericDO.copyString(NEXT_ACT_ID);
            ret.NEXT_ACT_OID = NEXT_ACT_OID;
            ret.NEXT_ACT_DEF_ID = GenericDO.copyString(NEXT_ACT_DEF_ID);
            ret.NEXT_ACT_NAME = GenericDO.copyString(NEXT_ACT_NAME);
            ret.USER_ID = GenericDO.copyString(USER_ID);
            ret.USER_REALNAME = GenericDO.copyString(USER_REALNAME);
            ret.GOURP_ID = GenericDO.copyString(GOURP_ID);
            ret.USER_GROUP_ID = GenericDO.copyString(USER_GROUP_ID);
            ret.USER_ROLE_ID = GenericDO.copyString(USER_ROLE_ID);
            ret.USER_OPINION = GenericDO.copyString(USER_OPINION);
            ret.USER_OPINION_DES = GenericDO.copyString(USER_OPINION_DES);
            ret.TASK_DONE_TIME = TASK_DONE_TIME;
            ret.NEXT_USER_ID = GenericDO.copyString(NEXT_USER_ID);
            ret.NEXT_USER_REALNAME = GenericDO.copyString(NEXT_USER_REALNAME);
            ret.NEXT_GOURP_ID = GenericDO.copyString(NEXT_GOURP_ID);
            ret.NEXT_USERROLEID = GenericDO.copyString(NEXT_USERROLEID);
            ret.EVENT_TYEP_OID = EVENT_TYEP_OID;
            ret.EVENT_TYPE_NAME = GenericDO.copyString(EVENT_TYPE_NAME);
            ret.EVENT_TYPE_DES = GenericDO.copyString(EVENT_TYPE_DES);

        }
        // The identity is copied whether or not the columns were. set_OId dereferences its
        // argument, so if get_OId returns null this call fails.
        ret.set_OId(get_OId());
        // Keeps the version as it is, unlike dumpData(true), which adds one.
        ret.set_Version(get_Version());
        // Set directly rather than through set_Database, so a null database name is carried over
        // as null.
        ret.databaseName = get_Database();
        // Copied last so the copy reports empty exactly when the source does.
        ret.isEmpty = isEmpty;

        return ret;
    }
}
