/*
 * Holds the two BigDecimal columns PARTICIPANTOID and USEROID of one row, plus its object id,
 * version and database name, on top of CoreDataStruct. Either setter marks the struct non-empty
 * and is refused once readOnly is set. compareCond tests a cache Condition against the column
 * chosen by index. duplicate and dumpData derive new structs, and dumpData leaves out both column
 * values. The handle stored by set_OId is what get_Handle, get_CacheHandle and the OID comparison
 * read.
 */
package com.zaldavan.workflow.partmappersistence.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.QueryBuilder;

import java.io.Serializable;
import java.math.BigDecimal;

import org.enhydra.dods.cache.Condition;

public class GroupUserPackLevelParticipantDataStruct extends CoreDataStruct implements Cloneable, Serializable {

    /**
     * While true, both setters throw an Error instead of assigning.
     */
    public boolean readOnly = false;
    /**
     * Either setter clears this, even when it is given null. duplicate copies the two BigDecimal
     * values only after that.
     */
    protected boolean isEmpty = true;
    private String databaseName = null;

    /* ------------------------------------------------------------------------- *\
     * Private Methods
    \* ------------------------------------------------------------------------- */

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
     * Keeps oid.toString() as the handle, so a null id throws NullPointerException here.
     */
    protected void set_OId(ObjectId oid) {
        super.set_OId(oid);
        __the_handle = oid.toString();
    }

    private String __the_handle;
    /**
     * Throws DatabaseManagerException while no id has been set.
     */
    public String get_Handle() throws DatabaseManagerException {
        String ret = null;
        if (null == __the_handle)
            throw new DatabaseManagerException("ID not set ");
        return(__the_handle);
    }

    /**
     * Prefixes the handle with the database name and a dot, so "db1" and "7" give "db1.7".
     */
    public String get_CacheHandle() throws DatabaseManagerException {
        String ret = get_Database() +"." + get_Handle();
        return(ret);
    }

    /**
     * A second call throws an Error, even with an identical name.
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
     * Returns a struct with only the id, the version and the database name. freshen true raises
     * the version by one, so 0 becomes 1.
     */
    public CoreDataStruct dumpData(boolean freshen) {
        GroupUserPackLevelParticipantDataStruct ret = new GroupUserPackLevelParticipantDataStruct();
        ret.set_OId(get_OId());
        ret.set_Version(((freshen == true) ? (1):(0)) + get_Version());
        ret.set_Database(get_Database());
        return(ret);
    }



    /* ---------------------------------------------------------------------------- *\
     * Getters and Setters
    \* ---------------------------------------------------------------------------- */


    private BigDecimal PARTICIPANTOID = null;
    /**
     * Indexes 0 and 1 are the data columns; the OID pseudo-column follows at 2.
     */
    public static final int COLUMN_PARTICIPANTOID = 0;
    /**
     * This is the setter of PARTICIPANTOID
     */
    public void setPARTICIPANTOID(BigDecimal PARTICIPANTOID) {
        if (readOnly)
            throw new Error("This should never happen! setPARTICIPANTOID on "+this+" is being called although readOnly is true");
        this.PARTICIPANTOID = PARTICIPANTOID;
        isEmpty = false;

    }
    /**
    * This is the getter of PARTICIPANTOID
    */
    public BigDecimal getPARTICIPANTOID() {
        return this.PARTICIPANTOID;

    }

    private BigDecimal USEROID = null;
    public static final int COLUMN_USEROID = 1;
    public static final int COLUMN_OID = 2;
    /**
     * This is the setter of USEROID
     */
    public void setUSEROID(BigDecimal USEROID) {
        if (readOnly)
            throw new Error("This should never happen! setUSEROID on "+this+" is being called although readOnly is true");
        this.USEROID = USEROID;
        isEmpty = false;

    }
    /**
    * This is the getter of USEROID
    */
    public BigDecimal getUSEROID() {
        return this.USEROID;

    }




    // Column indexes match the COLUMN_* constants.
    public boolean compareCond(Condition cond) {
        try {
        switch (cond.getColumnIndex()) {
        case COLUMN_PARTICIPANTOID: return(QueryBuilder.compare(getPARTICIPANTOID(), cond.getValue(), cond.getOperator()));
        case COLUMN_USEROID: return(QueryBuilder.compare(getUSEROID(), cond.getValue(), cond.getOperator()));
        case COLUMN_OID: return(QueryBuilder.compare(get_CacheHandle(), cond.getValue(), cond.getOperator()));
        }
        } catch (Exception e) {
           System.out.println("************************** " +" compareCond catck blok"); return(false);
        }
        return(false);
    }


    /**
     * Copies both BigDecimal columns through GenericDO only for a non-empty struct, then the id,
     * version, database name and empty flag.
     */
    public GroupUserPackLevelParticipantDataStruct duplicate() throws DatabaseManagerException, ObjectIdException {
        GroupUserPackLevelParticipantDataStruct ret = new GroupUserPackLevelParticipantDataStruct();
        if (false == this.isEmpty) {
            ret.PARTICIPANTOID=  GenericDO.copyBigDecimal(this.PARTICIPANTOID);

            ret.USEROID=  GenericDO.copyBigDecimal(this.USEROID);

        }
        // Requires an id to be present, because set_OId calls toString on it.
        ret.set_OId(get_OId());
        ret.set_Version(get_Version());
        ret.databaseName = get_Database();
        ret.isEmpty = this.isEmpty;
        return(ret);
    }



}
