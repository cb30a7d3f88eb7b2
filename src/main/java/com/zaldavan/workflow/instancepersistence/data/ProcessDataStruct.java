/*
 * Holds one PROCESSES row in memory: the Id and Name values, plus the object id, version and
 * database name kept in the CoreDataStruct base. Setting the object id also stores its string form
 * as a handle, and the database name plus that handle make the cache handle that compareCond
 * checks for the oid column. The setters refuse changes while readOnly is true, and they mark the
 * struct as non-empty. duplicate copies the column values along with the identity fields, while
 * dumpData copies only the object id, version and database name.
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

/**
 * This is the implementation of the DataStruct class for the Process DataObject.
 * It has the same properties as the DataObject.
 *
 */
public class ProcessDataStruct extends CoreDataStruct implements Cloneable, Serializable {
    /* DataObject instance can be made readonly for enabling programmer
     * to allow other threads to access this instance for reads
     * without the data being modified
     */
	
	public boolean readOnly = false;
	/**
	 * Starts true; setId, setName, or a data object that creates or loads the row sets it to
	 * false. duplicate copies Id and Name only when it is false.
	 */
	protected boolean isEmpty = true;
	/**
	 * Bound once through set_Database; duplicate assigns it directly on the copy.
	 */
	private String databaseName = null;
	/**
	 * The string form of the object id, set in set_OId and returned by get_Handle.
	 */
	private String __the_handle;
	private byte[] copyByteArray(byte[] source) {
		byte[] dest = new byte[source.length];
		System.arraycopy(source, 0, dest, 0, source.length);
		return dest;
	}

	/**
	 * These version and object-id wrappers pass straight through to CoreDataStruct, except
	 * set_OId, which also records the handle.
	 */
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
		// oId must be non-null, since its string form is taken here at once.
		this.__the_handle = oId.toString();
	}
	public String get_Handle() throws DatabaseManagerException {
		String ret = null;
		// A struct whose object id was never set has no handle, so this throws
		// DatabaseManagerException.
		if(null == __the_handle) {
			throw new DatabaseManagerException("ID not set ");
		}
		return __the_handle;
	}
	public String get_CacheHandle() throws DatabaseManagerException {
	  // The database name, a dot, then the handle. With database name main and handle 1000, this
	  // gives main.1000.
	  String ret = get_Database() + "." + get_Handle();
	  return ret;
	}
	public void set_Database(String dbName) {
		// A database can be bound only once; any later call throws Error, even with the same name.
		if(null != databaseName) {
			throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
		}
		databaseName = dbName;
	}
	public String get_Database() {
		return databaseName;
	}
	public CoreDataStruct  dumpData(boolean incrementVersion) { 
		ProcessDataStruct ret = new ProcessDataStruct();
		ret.set_OId(this.get_OId());
		// With incrementVersion true, a version of 3 becomes 4 in the copy. Id, Name and isEmpty
		// are not copied, so the copy keeps its defaults for them.
		ret.set_Version(this.get_Version() + (incrementVersion == true ? 1 : 0));
		ret.set_Database(this.get_Database());
		return ret;
	}
    private String Id = null;
    /**
     * These column indexes are matched against a condition's column index in compareCond.
     */
    public static final int COLUMN_ID = 0;
    public void setId(String _Id) {
        // While readOnly is true, any change throws Error; setName follows the same rule.
        if (this.readOnly) {
            throw new Error("This should never happen! setId on " + this + " is being called although readOnly is true");
        }
        this.Id = _Id;
        isEmpty = false;
        
    }
    public String getId() {
        return this.Id;
    }
    private String Name = null;
    public static final int COLUMN_NAME = 1;
    public static final int COLUMN_OID = 2;
    public void setName(String _Name) {
        if (this.readOnly) {
            throw new Error("This should never happen! setName on " + this + " is being called although readOnly is true");
        }
        this.Name = _Name;
        isEmpty = false;
        
    }
    public String getName() {
        return this.Name;
    }

  /**
   * Compares the column chosen by the condition's index with the condition's value and operator
   * through QueryBuilder.compare. Index 2 compares the cache handle, so a condition on the oid
   * column has to hold the database-qualified handle. Any other index gives false.
   */
  public boolean compareCond(Condition cond) {
    try {
      switch (cond.getColumnIndex()) {
        case COLUMN_ID: { 
          return QueryBuilder.compare(this.getId(), cond.getValue(), cond.getOperator()); 
        }
        case COLUMN_NAME: { 
          return QueryBuilder.compare(this.getName(), cond.getValue(), cond.getOperator()); 
        }
        case COLUMN_OID: { 
          return QueryBuilder.compare(this.get_CacheHandle(), cond.getValue(), cond.getOperator()); 
        }
        default :
          return false;
      }
    }
    catch (Exception e) {
        // Any exception, including a missing handle, prints a line and ends in a false result.
        System.out.println(
		    "**************************  compareCond catck blok");
    }
    return false;
  }
  /*
   * This method returns a cloned copy of the object
   */
	public ProcessDataStruct duplicate() throws DatabaseManagerException, ObjectIdException {
		 ProcessDataStruct ret = new ProcessDataStruct();
       // Id and Name are copied only from a non-empty struct; an empty struct leaves the copy's
       // fields null.
       if(!this.isEmpty) {
            ret.Id = GenericDO.copyString(this.Id);
            ret.Name = GenericDO.copyString(this.Name);
       }
		// set_OId also gives the copy its own handle. A source with no object id makes this call
		// throw.
		ret.set_OId(this.get_OId());
       ret.set_Version(this.get_Version());
       ret.databaseName = this.get_Database();
		// The copy keeps the source's empty or non-empty state rather than the state the
		// constructor gives it.
		ret.isEmpty = this.isEmpty;
    return ret;
   }
  

  
} // ProcessDataStruct
