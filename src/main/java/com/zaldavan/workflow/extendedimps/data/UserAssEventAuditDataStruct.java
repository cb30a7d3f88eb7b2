package com.zaldavan.workflow.extendedimps.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.QueryBuilder;

import java.io.Serializable;

import org.enhydra.dods.cache.Condition;

/**
 *
 * The DataStruct class for the UserAssEventAuditDO. 
 * 
 * The class contains methods to 
 *<ul>
 * <li> For each colun in the relation following methods are provided
 *   <br> setXXX(value) : To set the value to XXX
 *   <br> getXXX()      : To get the value of XXX
 *</ul>
 *
 * The values of XXX is given below :
 * <BR>
 * <UL>
 * <li> OLDUSERID			
 * <li> NEWUSERID			
 * <li> EVENTTIME			
 * <li> PROCESSID			
 * <li> PREACTIVITYID		
 * <li> BACKACTIVITYID		
 * <li> EVENTTYPE			
 * </UL>
 *
 */


public class UserAssEventAuditDataStruct
    extends CoreDataStruct
    implements Cloneable, Serializable
{
    /**
     * When true, every column setter throws an Error rather than changing the value.
     */
    public boolean readOnly = false;
    /**
     * While true, duplicate copies only the oid, version and database, not the column values.
     */
    protected boolean isEmpty = true;

    /**
     * Returns a fresh array of the same length, so changes to the copy never reach the source.
     */
    private byte[] copyByteArray(byte[] source)
    {
        byte[] dest = new byte[source.length];
        System.arraycopy(source, 0, dest, 0, source.length);
        return dest;
    }

    /**
     * Get value of the version field.
     * @return value of the version field.
     * @deprecated Use {@link #get_Version} instead.
     *
     */
    protected int getVersion()
    {
        return get_Version();
    }

    /**
     * Get value of the version field.
     * @return value of the version field.
     */
    protected int get_Version()
    {
        return super.get_Version();
    }

    /**
     * Set value of the version field.
     * @param v new value of version field.
     * @deprecated Use {@link #set_Version} instead.
     */
    protected void setVersion(int v)
    {
        set_Version(v);
    }

    /**
     * Set value of the version field.
     * @param v new value of version field.
     */
    protected void set_Version(int v)
    {
        super.set_Version(v);
    }

    /**
     * Get value of the oid field.
     * @return value of the oid field.
     * @deprecated  Use {@link #get_OId} instead.
     */
    public ObjectId getOId()
    {
        return get_OId();
    }

    /**
     * Get value of the oid field.
     * @return value of the oid field.
     */
    public ObjectId get_OId()
    {
        return super.get_OId();
    }

    /**
     * Set value of the oid field.
     * @param oId new value of oid field.
     * @deprecated Use {@link #set_OId} instead.
     */
    protected void setOId(ObjectId oId)
    {
        set_OId(oId);
    }

    /**
     * String form of the oid, returned as the handle.
     */
    private String __the_handle;

    /**
     * Set value of the oid field.
     * @param oId new value of oid field.
     */
    protected void set_OId(ObjectId oId)
    {
        super.set_OId(oId);
        // The handle is cached as the oid's string form. A null oid therefore fails here, and
        // get_Handle keeps failing until an oid has been set.
        __the_handle = oId.toString();
    }

    /**
     * Returns the handle of the data struct.  Used internally by the DODS API.
     *
     */
    public String get_Handle()
        throws DatabaseManagerException
    {
        String ret = null;
        // The handle exists only after set_OId. Before that, get_Handle throws instead of
        // returning null.
        if (null == __the_handle)
            throw new DatabaseManagerException("ID not set ");
        return __the_handle;
    }

    public String get_CacheHandle()
        throws DatabaseManagerException
    {
        // Joins the database name and the handle with a dot. For example, database "wf" with
        // handle "1001" gives "wf.1001". A struct with no database gives "null.1001".
        String ret =
            get_Database() + "." +
            get_Handle();

        return ret;
    }

    private String databaseName = null;

    /**
    * Set the database name in which the data object is persistent.  Used
    * internally by the DODS API.
    */
    public void set_Database(String dbName)
    {
        // The database may be set only once.
        if (null != databaseName)
        {
            // Error is not an Exception, so a catch (Exception) in a caller will not absorb it.
            throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
        }
        // Only the first non-null name is kept. Setting null leaves the slot open for a later
        // call.
        databaseName = dbName;
    }

    /**
    * Returns the database name in which the data object is persistent
    * in the underlying store.  Used internally by the DODS API.
    */
    public String get_Database()
    {
        return databaseName;
    }

    /**
     * Returns a new data struct carrying the oid, version and database
     * of this one, optionally with the version incremented.
     */
    public CoreDataStruct dumpData(boolean incrementVersion)
    {
        UserAssEventAuditDataStruct ret = new UserAssEventAuditDataStruct();
        ret.set_OId(get_OId());
        // With incrementVersion true, version 3 becomes 4 in the copy. With false, it stays 3. The
        // column values are not carried over.
        ret.set_Version(((incrementVersion
                          ? 1
                          : 0) + get_Version()));
        // ret is new, so its database slot is still empty and this single set succeeds.
        ret.set_Database(get_Database());
        return ret;
    }

    // Private data members.
    private String OLDUSERID = null;
    private String NEWUSERID = null;
    private long EVENTTIME = 0;
    private String PROCESSID = null;
    private String PREACTIVITYID = null;
    private String BACKACTIVITYID = null;
    private long EVENTTYPE = 0;

    // column numbers
    public static final int COLUMN_OLDUSERID = 0;
    public static final int COLUMN_NEWUSERID = 1;
    public static final int COLUMN_EVENTTIME = 2;
    public static final int COLUMN_PROCESSID = 3;
    public static final int COLUMN_PREACTIVITYID = 4;
    public static final int COLUMN_BACKACTIVITYID = 5;
    public static final int COLUMN_EVENTTYPE = 6;
    /**
     * The oid is compared through the cache handle ("database.handle"), not through the raw
     * ObjectId.
     */
    public static final int COLUMN_OID = 7;

    /** Set the value of OLDUSERID column */
    public void setOLDUSERID(String _OLDUSERID)
    {
        // Error is not an Exception, so a catch (Exception) in a caller will not absorb it.
        if (readOnly)
            throw new Error("This should never happen! setOLDUSERID on " +
                            this +
                            " is being called although readOnly is true");
        OLDUSERID = _OLDUSERID;
        isEmpty = false;
    }

    /** Get the value of OLDUSERID column */
    public String getOLDUSERID()
    {
        return OLDUSERID;
    }

    /** Set the value of NEWUSERID column */
    public void setNEWUSERID(String _NEWUSERID)
    {
        if (readOnly)
            throw new Error("This should never happen! setNEWUSERID on " +
                            this +
                            " is being called although readOnly is true");
        NEWUSERID = _NEWUSERID;
        isEmpty = false;
    }

    /** Get the value of NEWUSERID column */
    public String getNEWUSERID()
    {
        return NEWUSERID;
    }

    /** Set the value of EVENTTIME column */
    public void setEVENTTIME(long _EVENTTIME)
    {
        if (readOnly)
            throw new Error("This should never happen! setEVENTTIME on " +
                            this +
                            " is being called although readOnly is true");
        EVENTTIME = _EVENTTIME;
        isEmpty = false;
    }

    /** Get the value of EVENTTIME column */
    public long getEVENTTIME()
    {
        return EVENTTIME;
    }

    /** Set the value of PROCESSID column */
    public void setPROCESSID(String _PROCESSID)
    {
        if (readOnly)
            throw new Error("This should never happen! setPROCESSID on " +
                            this +
                            " is being called although readOnly is true");
        PROCESSID = _PROCESSID;
        isEmpty = false;
    }

    /** Get the value of PROCESSID column */
    public String getPROCESSID()
    {
        return PROCESSID;
    }

    /** Set the value of PREACTIVITYID column */
    public void setPREACTIVITYID(String _PREACTIVITYID)
    {
        if (readOnly)
            throw new Error("This should never happen! setPREACTIVITYID on " +
                            this +
                            " is being called although readOnly is true");
        PREACTIVITYID = _PREACTIVITYID;
        isEmpty = false;
    }

    /** Get the value of PREACTIVITYID column */
    public String getPREACTIVITYID()
    {
        return PREACTIVITYID;
    }

    /** Set the value of BACKACTIVITYID column */
    public void setBACKACTIVITYID(String _BACKACTIVITYID)
    {
        if (readOnly)
            throw new Error("This should never happen! setBACKACTIVITYID on " +
                            this +
                            " is being called although readOnly is true");
        BACKACTIVITYID = _BACKACTIVITYID;
        isEmpty = false;
    }

    /** Get the value of BACKACTIVITYID column */
    public String getBACKACTIVITYID()
    {
        return BACKACTIVITYID;
    }

    /** Set the value of EVENTTYPE column */
    public void setEVENTTYPE(long _EVENTTYPE)
    {
        if (readOnly)
            throw new Error("This should never happen! setEVENTTYPE on " +
                            this +
                            " is being called although readOnly is true");
        EVENTTYPE = _EVENTTYPE;
        isEmpty = false;
    }

    /** Get the value of EVENTTYPE column */
    public long getEVENTTYPE()
    {
        return EVENTTYPE;
    }

    /**
    * Returns <code>true</code> if column in <i>this</i> db record satisfies
    * <code>cond</code>
    */
    public boolean compareCond(Condition cond)
    {
        try
        {
            // An index that matches no case falls through and returns false.
            switch (cond.getColumnIndex())
            {
                case UserAssEventAuditDataStruct.COLUMN_OLDUSERID:
                {
                    return QueryBuilder.compare(getOLDUSERID(),
                                                cond.getValue(),
                                                cond.getOperator());
                }
                case UserAssEventAuditDataStruct.COLUMN_NEWUSERID:
                {
                    return QueryBuilder.compare(getNEWUSERID(),
                                                cond.getValue(),
                                                cond.getOperator());
                }
                case UserAssEventAuditDataStruct.COLUMN_EVENTTIME:
                {
                    return QueryBuilder.compare(getEVENTTIME(),
                                                cond.getValue(),
                                                cond.getOperator());
                }
                case UserAssEventAuditDataStruct.COLUMN_PROCESSID:
                {
                    return QueryBuilder.compare(getPROCESSID(),
                                                cond.getValue(),
                                                cond.getOperator());
                }
                case UserAssEventAuditDataStruct.COLUMN_PREACTIVITYID:
                {
                    return QueryBuilder.compare(getPREACTIVITYID(),
                                                cond.getValue(),
                                                cond.getOperator());
                }
                case UserAssEventAuditDataStruct.COLUMN_BACKACTIVITYID:
                {
                    return QueryBuilder.compare(getBACKACTIVITYID(),
                                                cond.getValue(),
                                                cond.getOperator());
                }
                case UserAssEventAuditDataStruct.COLUMN_EVENTTYPE:
                {
                    return QueryBuilder.compare(getEVENTTYPE(),
                                                cond.getValue(),
                                                cond.getOperator());
                }
                case UserAssEventAuditDataStruct.COLUMN_OID:
                {
                    // get_CacheHandle throws when no oid has been set. That exception lands in the
                    // catch below, so the comparison returns false.
                    return QueryBuilder.compare(get_CacheHandle(),
                                                cond.getValue(),
                                                cond.getOperator());
                }
            }
        }
        catch (Exception e_)
        {
            // Any exception from a getter or from QueryBuilder.compare ends here, and the method
            // then returns false.
            System.out.println("**************************  compareCond catck blok");
        }
        // Default the comparison will fail.

        return false;
    }

    /**
     * Creates an exact copy of the UserAssEventAuditDataStruct .
     *
     * @return an exact copy of this object */
    public UserAssEventAuditDataStruct duplicate()
        throws DatabaseManagerException, ObjectIdException
    {
        UserAssEventAuditDataStruct ret = new UserAssEventAuditDataStruct();
        // When the struct is empty, the copy keeps every column at its default: null strings and
        // zero longs.
        if (!isEmpty)
        {
            ret.OLDUSERID = GenericDO.copyString(OLDUSERID);
            ret.NEWUSERID = GenericDO.copyString(NEWUSERID);
            ret.EVENTTIME = EVENTTIME;
            ret.PROCESSID = GenericDO.copyString(PROCESSID);
            ret.PREACTIVITYID = GenericDO.copyString(PREACTIVITYID);
            ret.BACKACTIVITYID = GenericDO.copyString(BACKACTIVITYID);
            ret.EVENTTYPE = EVENTTYPE;
        }
        // set_OId calls toString on the oid, so duplicating a struct without an oid throws.
        ret.set_OId(get_OId());
        ret.set_Version(get_Version());
        // This is a direct field assignment, so the set-once check in set_Database is not
        // involved.
        ret.databaseName = get_Database();
        // The empty flag is copied, so a copy of an empty struct stays empty and the next
        // duplicate also skips the columns.
        ret.isEmpty = isEmpty;
        return ret;
    }

}
