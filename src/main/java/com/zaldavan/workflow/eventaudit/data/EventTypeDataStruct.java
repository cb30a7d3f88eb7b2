/*
 * Holds one event-type row's values, a key value and a name, together with the object id, version
 * and database name kept through CoreDataStruct. Setters refuse changes while readOnly is true and
 * clear the isEmpty flag. Setting the object id also stores a string handle, and the handle joined
 * with the database name forms the cache handle. compareCond checks a cache Condition against one
 * column. dumpData copies only identity data, while duplicate also copies the column values.
 */
package com.zaldavan.workflow.eventaudit.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.QueryBuilder;

import java.io.Serializable;

import org.enhydra.dods.cache.Condition;

public class EventTypeDataStruct extends com.lutris.appserver.server.sql.CoreDataStruct
    implements Cloneable,Serializable{
	
  
  /**
   * While true, every setter throws an Error instead of storing its value.
   */
  public  boolean readOnly = false;
  /**
   * Starts true and turns false on the first setter call, even one that passes null; duplicate
   * copies column values only when it is false.
   */
  protected  boolean isEmpty = true;
  private String databaseName = null;
	
  private byte[] copyByteArray(byte[] input) {
    byte[] ret = new byte[input.length];
    System.arraycopy(input, 0, ret, 0, input.length);
    return ret;
  }

 protected int getVersion() {
  return get_Version();
 }


 protected int get_Version()
    {
	  return super.get_Version();
    }

 protected void setVersion(int _version) {
	set_Version(_version);
}

protected void set_Version(int _version)
    {
	super.set_Version(_version);
    }

public ObjectId getOId()
    {
	return get_OId();
    }

	public ObjectId get_OId()
    {
	return super.get_OId();
    }

protected void setOId(ObjectId oid)
    {
	set_OId(oid);
    }

protected void set_OId(ObjectId oid)
    {
	super.set_OId(oid);
	// The handle is stored as the id's string form, so oid must be non-null or toString throws a
	// NullPointerException.
	__the_handle = oid.toString();
    }

private String __the_handle;

public String get_Handle() throws DatabaseManagerException {
	String ret = null;
	if (null != __the_handle) {
	  ret = __the_handle ;
	} else {
		ret = "ID not set " ;
		throw new DatabaseManagerException(ret) ;
	}
	return ret;
  }

	public String get_CacheHandle () throws DatabaseManagerException {
		// With database "db1" and handle "1000" this returns "db1.1000", the form that COLUMN_OID
		// conditions are compared with.
		String ret = get_Database () + "." + get_Handle ();
		return ret;
	}
  /**
   * sets the database name, checks for illegal usages
   * @param _database databaseName 
   */
  public void set_Database (String _database)
    {
      // Only a non-null stored name blocks a new one, so a struct whose name was set to null can
      // still be set again.
      if (databaseName != null)
        {
          throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
        }
      databaseName = _database;
    }

  
  /**
   * gets the database name for this instance
   * @return databaseName
   */
  public String get_Database ()
    {
      return databaseName;
    }

  /**
   * Copies only the id, the version (optionally incremented) and the database name.
   */
  public CoreDataStruct dumpData (boolean _inc)
    {
    	EventTypeDataStruct ret = new EventTypeDataStruct ();
      ret.set_OId (get_OId ());
      // With version 4, _inc true gives the copy version 5 and false keeps 4.
      ret.set_Version (get_Version () + (_inc ? 1 : 0));
      ret.set_Database (get_Database ());
      return ret;
    }
	

private String KeyValue = null;
public void setKeyValue (String _KeyValue) {
   if (readOnly) {
	  throw new  Error("This should never happen! setKeyValue on " +
		this + " is being called although readOnly is true");
   }
   KeyValue = _KeyValue;
   isEmpty = false;
}
public String getKeyValue () { return KeyValue;}



private String Name = null;
public void setName (String _Name) {
   if (readOnly) {
	  throw new  Error("This should never happen! setName on " +
		this + " is being called although readOnly is true");
   }
   Name = _Name;
   isEmpty = false;
}
public String getName () { return Name;}



public static final int COLUMN_KEYVALUE = 0;
public static final int COLUMN_NAME = 1;
/**
 * For this index compareCond compares the cache handle rather than the raw id.
 */
public static final int COLUMN_OID = 2;

public boolean compareCond (Condition _cond)
    {
      boolean ret = false;
      try
        {
          // Any exception, such as a missing handle for the OID column, is caught below and gives
          // false, and so does an unknown column index.
          switch (_cond.getColumnIndex ())
            {
              case COLUMN_KEYVALUE:
                return QueryBuilder.compare (this.getKeyValue(), _cond.getValue (), _cond.getOperator ());

              case COLUMN_NAME:
                return QueryBuilder.compare (this.getName(), _cond.getValue (), _cond.getOperator ());

              case COLUMN_OID:
                return QueryBuilder.compare (get_CacheHandle(), _cond.getValue (), _cond.getOperator ());

              default:
                return false;
            }
        }
      catch (Exception e)
        {
          System.out.println("**************************  compareCond catck blok");
          ret = false;
        }
      return ret;
    }


public EventTypeDataStruct duplicate()
       throws DatabaseManagerException, ObjectIdException {
    EventTypeDataStruct ret = new EventTypeDataStruct();
	if (!isEmpty) {
		ret.KeyValue = GenericDO.copyString(KeyValue);
		ret.Name = GenericDO.copyString(Name);
	}
	ret.set_OId(get_OId());
	ret.set_Version(get_Version());
	// Set directly rather than through set_Database; isEmpty is copied so the duplicate reports
	// the same emptiness as its source.
	ret.databaseName = get_Database();
        ret.isEmpty = isEmpty;
	return ret;
  }




}
