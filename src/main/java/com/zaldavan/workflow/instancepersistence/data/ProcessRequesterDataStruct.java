/*
 * Holds one process requester row in memory: a string id, two BigDecimal requester columns, and
 * the object id, version and database name that tie it to a stored record. Setters are blocked
 * once readOnly is set, and each setter clears isEmpty, which tells duplicate whether there are
 * column values to copy. compareCond lets a cache test the row against a Condition by mapping
 * column index constants to getters, using the database-qualified handle for the object id column.
 * duplicate copies everything, while dumpData copies only the identity, version and database.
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
 * This is the implementation of the DataStruct class for the ProcessRequester DataObject.
 * It has the same properties as the DataObject.
 *
 */
public class ProcessRequesterDataStruct extends CoreDataStruct implements Cloneable, Serializable {
    /* DataObject instance can be made readonly for enabling programmer
     * to allow other threads to access this instance for reads
     * without the data being modified
     */
	
	public boolean readOnly = false;
	/**
	 * Turns false on the first setter call, even one passing null; while it is true, duplicate
	 * skips the column copies.
	 */
	protected boolean isEmpty = true;
	private String databaseName = null;
	private String __the_handle;
	private byte[] copyByteArray(byte[] source) {
		byte[] dest = new byte[source.length];
		System.arraycopy(source, 0, dest, 0, source.length);
		return dest;
	}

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
		// The object id must be non-null here, since its toString result is cached as the handle.
		this.__the_handle = oId.toString();
	}
	/**
	 * Throws rather than returning null when no object id has been set, so get_CacheHandle fails
	 * in that case too.
	 */
	public String get_Handle() throws DatabaseManagerException {
		String ret = null;
		if(null == __the_handle) {
			throw new DatabaseManagerException("ID not set ");
		}
		return __the_handle;
	}
	public String get_CacheHandle() throws DatabaseManagerException {
	  // Joins database name and handle with a dot: database "wf" and handle "1001" give "wf.1001".
	  // An unset database name makes the prefix the text null.
	  String ret = get_Database() + "." + get_Handle();
	  return ret;
	}
	public void set_Database(String dbName) {
		// The database can be set only once per instance, even to the same name; passing null
		// leaves it unset, so a later call still succeeds.
		if(null != databaseName) {
			throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
		}
		databaseName = dbName;
	}
	public String get_Database() {
		return databaseName;
	}
	public CoreDataStruct  dumpData(boolean incrementVersion) { 
		ProcessRequesterDataStruct ret = new ProcessRequesterDataStruct();
		ret.set_OId(this.get_OId());
		// The version is carried over or raised by one, so version 4 becomes 5 when
		// incrementVersion is true. Column values are not copied, so the result stays empty.
		ret.set_Version(this.get_Version() + (incrementVersion == true ? 1 : 0));
		ret.set_Database(this.get_Database());
		return ret;
	}
    private String Id = null;
    public static final int COLUMN_ID = 0;
    public void setId(String _Id) {
        // The guard throws an Error, not an Exception, so code that catches Exception around a
        // setter will not absorb it.
        if (this.readOnly) {
            throw new Error("This should never happen! setId on " + this + " is being called although readOnly is true");
        }
        this.Id = _Id;
        isEmpty = false;
        
    }
    public String getId() {
        return this.Id;
    }
    private BigDecimal ActivityRequester = null;
    public static final int COLUMN_ACTIVITYREQUESTER = 1;
    public void setActivityRequester(BigDecimal _ActivityRequester) {
        if (this.readOnly) {
            throw new Error("This should never happen! setActivityRequester on " + this + " is being called although readOnly is true");
        }
        this.ActivityRequester = _ActivityRequester;
        isEmpty = false;
        
    }
    public BigDecimal getActivityRequester() {
        return this.ActivityRequester;
    }
    private BigDecimal ResourceRequester = null;
    public static final int COLUMN_RESOURCEREQUESTER = 2;
    public static final int COLUMN_OID = 3;
    public void setResourceRequester(BigDecimal _ResourceRequester) {
        if (this.readOnly) {
            throw new Error("This should never happen! setResourceRequester on " + this + " is being called although readOnly is true");
        }
        this.ResourceRequester = _ResourceRequester;
        isEmpty = false;
        
    }
    public BigDecimal getResourceRequester() {
        return this.ResourceRequester;
    }

  public boolean compareCond(Condition cond) {
    try {
      switch (cond.getColumnIndex()) {
        case COLUMN_ID: { 
          return QueryBuilder.compare(this.getId(), cond.getValue(), cond.getOperator()); 
        }
        case COLUMN_ACTIVITYREQUESTER: { 
          return QueryBuilder.compare(this.getActivityRequester(), cond.getValue(), cond.getOperator()); 
        }
        case COLUMN_RESOURCEREQUESTER: { 
          return QueryBuilder.compare(this.getResourceRequester(), cond.getValue(), cond.getOperator()); 
        }
        case COLUMN_OID: { 
          // The object id column is matched against the cache handle, so the condition value must
          // be in database.handle form to compare equal.
          return QueryBuilder.compare(this.get_CacheHandle(), cond.getValue(), cond.getOperator()); 
        }
        // An unknown column index, or any exception raised while comparing, yields false, so a bad
        // condition rejects the row rather than failing.
        default :
          return false;
      }
    }
    catch (Exception e) {
        System.out.println(
		    "**************************  compareCond catck blok");
    }
    return false;
  }
  /*
   * This method returns a cloned copy of the object
   */
	public ProcessRequesterDataStruct duplicate() throws DatabaseManagerException, ObjectIdException {
		 ProcessRequesterDataStruct ret = new ProcessRequesterDataStruct();
       if(!this.isEmpty) {
            ret.Id = GenericDO.copyString(this.Id);
            ret.ActivityRequester = GenericDO.copyBigDecimal(this.ActivityRequester);
            ret.ResourceRequester = GenericDO.copyBigDecimal(this.ResourceRequester);
       }
		ret.set_OId(this.get_OId());
       ret.set_Version(this.get_Version());
       ret.databaseName = this.get_Database();
		ret.isEmpty = this.isEmpty;
    return ret;
   }
  

  
} // ProcessRequesterDataStruct
