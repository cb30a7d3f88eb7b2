/*
 * Holds the column values of one AndJoinEntries row: the process and activity oids, two definition
 * id strings and a count. It also keeps the row's oid, version, database name and a string handle
 * built from the oid. Setters reject writes while readOnly is true and mark the struct non-empty.
 * compareCond matches one cache Condition against the column its index selects; dumpData builds a
 * struct with identity fields only, and duplicate builds one with identity and all columns.
 */
package com.zaldavan.workflow.instancepersistence.data;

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
 * This is the implementation of the DataStruct class for the AndJoinEntry DataObject.
 * It has the same properties as the DataObject.
 *
 */
public class AndJoinEntryDataStruct extends CoreDataStruct implements Cloneable, Serializable {
    /* DataObject instance can be made readonly for enabling programmer
     * to allow other threads to access this instance for reads
     * without the data being modified
     */
	
	public boolean readOnly = false;
	/**
	 * True until a setter runs; duplicate copies the column values only when this is false.
	 */
	protected boolean isEmpty = true;
	private String databaseName = null;
	/**
	 * Set only by set_OId; get_Handle throws while it is still null.
	 */
	private String __the_handle;

	protected int getVersion() {
		return this.get_Version();
	}
	protected int get_Version() {
		return super.get_Version();
	}
	protected void setVersion(int _version) {
		 this.set_Version(_version);

	}
	protected void set_Version(int _version) {
		super.set_Version(_version);

	}
	public ObjectId getOId() {
		return this.get_OId();
	}
	public ObjectId get_OId() {
		return super.get_OId();
	}
	protected void setOId(ObjectId oId) {
		this.set_OId(oId);
	}
	protected void set_OId(ObjectId oId) {
		super.set_OId(oId);
		// oId.toString() throws a NullPointerException for a null oId, so callers must pass an id
		// that is set.
		this.__the_handle = oId.toString();
	}
	public String get_Handle() throws DatabaseManagerException {
		String ret = null;
		// With no oid set there is no handle; this exception also makes compareCond fail for
		// COLUMN_OID.
		if(null == __the_handle) {
			throw new DatabaseManagerException("ID not set ");
		}
		return __the_handle;
	}
	public String get_CacheHandle() throws DatabaseManagerException {
	  // Database "db" with handle "7" gives "db.7", the form that COLUMN_OID conditions compare
	  // against.
	  String ret = get_Database() + "." + get_Handle();
	  return ret;
	}
	public void set_Database(String dbName) {
		// The database may be set only once per struct; a second call throws an Error, even with
		// the same name.
		if(null != databaseName) {
			throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
		}
		databaseName = dbName;
	}
	public String get_Database() {
		return databaseName;
	}
	public CoreDataStruct  dumpData(boolean incrementVersion) { 
		AndJoinEntryDataStruct ret = new AndJoinEntryDataStruct();
		ret.set_OId(this.get_OId());
		// Carries identity only, with no column values; version 4 with incrementVersion true gives
		// 5, and with false it stays 4.
		ret.set_Version(this.get_Version() + (incrementVersion == true ? 1 : 0));
		ret.set_Database(this.get_Database());
		return ret;
	}
    /**
     * Oid of the referenced process row, not the ProcessDO itself.
     */
    private BigDecimal Process = null;
    /**
     * Indices 0 to 5 are the keys compareCond switches on, in the insert statement's column order
     * with the oid last; changing one means changing the matching case.
     */
    public static final int COLUMN_PROCESS = 0;
    public void setProcess(BigDecimal _Process) {
        // Writes to a read-only struct throw an Error rather than being ignored.
        if (this.readOnly) {
            throw new Error("This should never happen! setProcess on " + this + " is being called although readOnly is true");
        }
        this.Process = _Process;
        isEmpty = false;
        
    }
    public BigDecimal getProcess() {
        return this.Process;
    }
    private String ActivitySetDefinitionId = null;
    public static final int COLUMN_ACTIVITYSETDEFINITIONID = 1;
    public void setActivitySetDefinitionId(String _ActivitySetDefinitionId) {
        if (this.readOnly) {
            throw new Error("This should never happen! setActivitySetDefinitionId on " + this + " is being called although readOnly is true");
        }
        this.ActivitySetDefinitionId = _ActivitySetDefinitionId;
        isEmpty = false;
        
    }
    public String getActivitySetDefinitionId() {
        return this.ActivitySetDefinitionId;
    }
    private String ActivityDefinitionId = null;
    public static final int COLUMN_ACTIVITYDEFINITIONID = 2;
    public void setActivityDefinitionId(String _ActivityDefinitionId) {
        if (this.readOnly) {
            throw new Error("This should never happen! setActivityDefinitionId on " + this + " is being called although readOnly is true");
        }
        this.ActivityDefinitionId = _ActivityDefinitionId;
        isEmpty = false;
        
    }
    public String getActivityDefinitionId() {
        return this.ActivityDefinitionId;
    }
    /**
     * Oid of the referenced activity row, as stored by AndJoinEntryDO.setActivity.
     */
    private BigDecimal Activity = null;
    public static final int COLUMN_ACTIVITY = 3;
    public void setActivity(BigDecimal _Activity) {
        if (this.readOnly) {
            throw new Error("This should never happen! setActivity on " + this + " is being called although readOnly is true");
        }
        this.Activity = _Activity;
        isEmpty = false;
        
    }
    public BigDecimal getActivity() {
        return this.Activity;
    }
    /**
     * Count column, null until it is set or loaded.
     */
    private BigDecimal CNT = null;
    public static final int COLUMN_CNT = 4;
    public static final int COLUMN_OID = 5;
    public void setCNT(BigDecimal _CNT) {
        if (this.readOnly) {
            throw new Error("This should never happen! setCNT on " + this + " is being called although readOnly is true");
        }
        this.CNT = _CNT;
        isEmpty = false;
        
    }
    public BigDecimal getCNT() {
        return this.CNT;
    }

  public boolean compareCond(Condition cond) {
    try {
      switch (cond.getColumnIndex()) {
        // The stored BigDecimal oid, not a ProcessDO, is what the condition value is compared
        // with.
        case COLUMN_PROCESS: { 
          return QueryBuilder.compare(this.getProcess(), cond.getValue(), cond.getOperator()); 
        }
        case COLUMN_ACTIVITYSETDEFINITIONID: { 
          return QueryBuilder.compare(this.getActivitySetDefinitionId(), cond.getValue(), cond.getOperator()); 
        }
        case COLUMN_ACTIVITYDEFINITIONID: { 
          return QueryBuilder.compare(this.getActivityDefinitionId(), cond.getValue(), cond.getOperator()); 
        }
        case COLUMN_ACTIVITY: { 
          return QueryBuilder.compare(this.getActivity(), cond.getValue(), cond.getOperator()); 
        }
        case COLUMN_CNT: { 
          return QueryBuilder.compare(this.getCNT(), cond.getValue(), cond.getOperator()); 
        }
        case COLUMN_OID: { 
          return QueryBuilder.compare(this.get_CacheHandle(), cond.getValue(), cond.getOperator()); 
        }
        // An unknown column index never matches.
        default :
          return false;
      }
    }
    catch (Exception e) {
        // Exceptions are swallowed after a printed line, so an error reads as no match.
        System.out.println(
		    "**************************  compareCond catck blok");
    }
    return false;
  }
  /*
   * This method returns a cloned copy of the object
   */
	public AndJoinEntryDataStruct duplicate() throws DatabaseManagerException, ObjectIdException {
		 AndJoinEntryDataStruct ret = new AndJoinEntryDataStruct();
       // The copy of an empty struct keeps all five columns null.
       if(!this.isEmpty) {
            ret.Process = GenericDO.copyBigDecimal(this.Process);
            ret.ActivitySetDefinitionId = GenericDO.copyString(this.ActivitySetDefinitionId);
            ret.ActivityDefinitionId = GenericDO.copyString(this.ActivityDefinitionId);
            ret.Activity = GenericDO.copyBigDecimal(this.Activity);
            ret.CNT = GenericDO.copyBigDecimal(this.CNT);
       }
		ret.set_OId(this.get_OId());
       ret.set_Version(this.get_Version());
       // Assigned directly, bypassing set_Database's once-only check.
       ret.databaseName = this.get_Database();
		ret.isEmpty = this.isEmpty;
    return ret;
   }
  

  
} // AndJoinEntryDataStruct
