/*
 * Keeps one process state row in memory: a string key value and a name, plus the object id,
 * version and database name that tie it to a stored record. Setters are blocked once readOnly is
 * set, and each setter clears isEmpty, which decides whether duplicate copies column values.
 * compareCond maps column index constants 0 to 2 onto the getters so a cache can test the row
 * against a Condition, using the database-qualified handle for the object id column. dumpData
 * copies only the identity, while duplicate copies everything.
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
 * This is the implementation of the DataStruct class for the ProcessState DataObject.
 * It has the same properties as the DataObject.
 *
 */
public class ProcessStateDataStruct extends CoreDataStruct implements Cloneable, Serializable {
    /* DataObject instance can be made readonly for enabling programmer
     * to allow other threads to access this instance for reads
     * without the data being modified
     */
	
	public boolean readOnly = false;
	/**
	 * Turns false on the first setter call, even one with a null argument, and stays false.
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
		// The handle is cached as the object id's string form, so get_Handle works only after this
		// runs.
		this.__the_handle = oId.toString();
	}
	public String get_Handle() throws DatabaseManagerException {
		String ret = null;
		if(null == __the_handle) {
			throw new DatabaseManagerException("ID not set ");
		}
		return __the_handle;
	}
	public String get_CacheHandle() throws DatabaseManagerException {
	  // For example, database "wf" and handle "42" give "wf.42", the form a COLUMN_OID condition
	  // value must take to match.
	  String ret = get_Database() + "." + get_Handle();
	  return ret;
	}
	public void set_Database(String dbName) {
		// A second call throws an Error even when the name is the same; a null name leaves the
		// field unset.
		if(null != databaseName) {
			throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
		}
		databaseName = dbName;
	}
	public String get_Database() {
		return databaseName;
	}
	public CoreDataStruct  dumpData(boolean incrementVersion) { 
		ProcessStateDataStruct ret = new ProcessStateDataStruct();
		ret.set_OId(this.get_OId());
		// With incrementVersion true, a version of 7 becomes 8 on the copy. The key value and name
		// are left null, and the copy remains empty.
		ret.set_Version(this.get_Version() + (incrementVersion == true ? 1 : 0));
		ret.set_Database(this.get_Database());
		return ret;
	}
    private String KeyValue = null;
    public static final int COLUMN_KEYVALUE = 0;
    public void setKeyValue(String _KeyValue) {
        // An Error is thrown here, so catching Exception will not stop it.
        if (this.readOnly) {
            throw new Error("This should never happen! setKeyValue on " + this + " is being called although readOnly is true");
        }
        this.KeyValue = _KeyValue;
        isEmpty = false;
        
    }
    public String getKeyValue() {
        return this.KeyValue;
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

  public boolean compareCond(Condition cond) {
    try {
      switch (cond.getColumnIndex()) {
        case COLUMN_KEYVALUE: { 
          return QueryBuilder.compare(this.getKeyValue(), cond.getValue(), cond.getOperator()); 
        }
        case COLUMN_NAME: { 
          return QueryBuilder.compare(this.getName(), cond.getValue(), cond.getOperator()); 
        }
        case COLUMN_OID: { 
          return QueryBuilder.compare(this.get_CacheHandle(), cond.getValue(), cond.getOperator()); 
        }
        // Indexes other than 0, 1 and 2, and any exception while comparing, make the row fail the
        // condition.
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
	public ProcessStateDataStruct duplicate() throws DatabaseManagerException, ObjectIdException {
		 ProcessStateDataStruct ret = new ProcessStateDataStruct();
       // The strings are copied through GenericDO only when a setter has run. The database name is
       // assigned directly, bypassing set_Database's once-only check.
       if(!this.isEmpty) {
            ret.KeyValue = GenericDO.copyString(this.KeyValue);
            ret.Name = GenericDO.copyString(this.Name);
       }
		ret.set_OId(this.get_OId());
       ret.set_Version(this.get_Version());
       ret.databaseName = this.get_Database();
		ret.isEmpty = this.isEmpty;
    return ret;
   }
  

  
} // ProcessStateDataStruct
