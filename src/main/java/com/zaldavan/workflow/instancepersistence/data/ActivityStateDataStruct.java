/*
 * Holds one row's KeyValue and Name values plus its object id, version and database name for a
 * DODS cache. Setting the object id stores its string form, which get_Handle and get_CacheHandle
 * read, and set_Database accepts only one call per instance. compareCond matches cache conditions
 * against these fields by column index, while dumpData and duplicate build new instances from this
 * one.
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

public class ActivityStateDataStruct extends CoreDataStruct implements Cloneable, Serializable 
{
	private byte[] copyByteArray(byte[] source)
	{
		 byte[] dest = new byte[source.length];
		 System.arraycopy(source, 0, dest, 0, source.length );
		 return dest;
	}
	
	protected int getVersion ()
	{
		return get_Version();
	}

	protected int get_Version ()
	{
		return super.get_Version();
	}

	protected void setVersion (int version)
	{
		set_Version(version);
	}

	protected void set_Version (int version)
	{
		super.set_Version(version);
	}

	public ObjectId getOId ()
	{
		return get_OId();
	}

	public ObjectId get_OId ()
	{
		return super .get_OId ();
	}

	protected void setOId (ObjectId oId)
	{
		set_OId(oId);
	}

	/**
	 * oId must be non-null, because its toString() result is stored as the handle; a later call
	 * replaces the stored handle.
	 */
	protected void set_OId (ObjectId oId)
	{
		super .set_OId (oId);
		__the_handle = oId.toString();
	}

	private String __the_handle;
	/**
	 * Throws rather than returning null when set_OId has not run yet, so no cache key is built
	 * from a missing id.
	 */
	public String get_Handle() throws DatabaseManagerException
	{
		String ret = null;
		if(null == __the_handle)
		{
			throw new DatabaseManagerException("ID not set ");
		}
		return __the_handle;
	}

	/**
	 * Joins the database name and handle with a dot, e.g. database "wf" and handle "1001" give
	 * "wf.1001"; without set_Database the prefix is the text "null".
	 */
	public String get_CacheHandle() throws DatabaseManagerException
	{
		String ret = get_Database() + "." + get_Handle();
		return ret;
	}

	private String databaseName = null;
	/**
	 * A second call throws an Error even with the same name, so the database is fixed once it is
	 * first set.
	 */
	public void set_Database(String dbName)
	{
		if(null != databaseName ) throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
		databaseName = dbName;
	}

	public String get_Database() { return databaseName;}

	/**
	 * Copies only id, version and database, not KeyValue or Name; with incrementVersion true,
	 * version 4 becomes 5 in the copy.
	 */
	public CoreDataStruct dumpData(boolean incrementVersion )
	{
		ActivityStateDataStruct ret =  new ActivityStateDataStruct();

		ret.set_OId( get_OId());
		ret.set_Version(get_Version()+(incrementVersion?1:0));
		ret.set_Database(get_Database());

		return ret;
	}
	public boolean readOnly = false;

	protected boolean isEmpty = true;
	private String KeyValue = null;
	public static final int COLUMN_KEYVALUE = 0;
	public void setKeyValue(String _KeyValue)
	{
		if (readOnly)
		{
			throw new Error ("This should never happen!"+" setKeyValue on "+this+" is being called although readOnly is true");
		}
		else
		{
			KeyValue = _KeyValue;
		}
		isEmpty = false;
	}

	public String getKeyValue() { return KeyValue;  }

	private String Name = null;
	public static final int COLUMN_NAME = 1;
	public void setName(String _Name)
	{
		if (readOnly)
		{
			throw new Error ("This should never happen!"+" setName on "+this+" is being called although readOnly is true");
		}
		else
		{
			Name = _Name;
		}
		isEmpty = false;
	}
	public String getName() { return Name;  }

	public static final int COLUMN_OID = 2;

	/**
	 * Index 0 compares KeyValue, 1 compares Name and 2 compares the cache handle; any other index,
	 * or an exception such as an unset id, yields false.
	 */
	public boolean compareCond(Condition cond)
	{
		try
		{
			switch(cond.getColumnIndex())
			{
				case COLUMN_KEYVALUE:
					return QueryBuilder.compare(getKeyValue(),cond.getValue(), cond.getOperator());					
				case COLUMN_NAME:
					return QueryBuilder.compare(getName(),cond.getValue(), cond.getOperator());					
				case COLUMN_OID:
					return QueryBuilder.compare(get_CacheHandle(),cond.getValue(), cond.getOperator());					
			}		
		}catch(Exception e)
		{
			System.out.println("**************************  compareCond catck blok");
			return false;
		}

		return false;
	}

	/**
	 * Unlike dumpData, keeps the version unchanged and copies the column values, and assigns the
	 * database field directly so set_Database's set-once check is not involved.
	 */
	public ActivityStateDataStruct duplicate()
	throws DatabaseManagerException,
		ObjectIdException
	{
		ActivityStateDataStruct ret = new ActivityStateDataStruct ();
		if ( ! isEmpty) {
			ret.KeyValue = GenericDO.copyString(KeyValue);
			ret.Name = GenericDO.copyString(Name);
		}
		ret.set_OId( get_OId());
		ret.set_Version(get_Version());
		ret.databaseName = get_Database(); 
		ret.isEmpty = isEmpty;
	
		return ret;
	}
}
