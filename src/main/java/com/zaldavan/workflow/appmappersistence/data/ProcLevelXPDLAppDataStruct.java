/*
 * Holds one row of a two-column record, a String APPLICATION_ID and a BigDecimal PROCESSOID, next
 * to the object id, version and database name kept through CoreDataStruct. The setters throw Error
 * while readOnly is set and otherwise mark the struct non-empty. compareCond tests one column,
 * picked by the Condition's index, against the condition's value. duplicate builds a new struct
 * carrying the columns, id, version and database, while dumpData carries only the id, the database
 * and a version optionally raised by one. set_OId must run before the handle is used, and
 * set_Database takes a non-null name only once.
 */
package com.zaldavan.workflow.appmappersistence.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.query.QueryBuilder;

import java.io.Serializable;
import java.math.BigDecimal;

import org.enhydra.dods.cache.Condition;

public class ProcLevelXPDLAppDataStruct extends CoreDataStruct implements Cloneable, Serializable
{
	/**
	 * Setting this makes both setters throw Error; copies made by duplicate do not inherit it.
	 */
	public boolean readOnly = false;
	/**
	 * Becomes false on the first setter call, even one with null; duplicate reads it to decide
	 * whether to copy the columns.
	 */
	protected boolean isEmpty = true;
	private String databaseName = null;
	/**
	 * The object id as a string, filled by set_OId; while it is null, get_Handle throws.
	 */
	private String __the_handle;
	private byte[] copyByteArray(byte[] source) {
		byte[] dest = new byte[source.length];
		System.arraycopy(source, 0, dest, 0, source.length);
		return dest;
	}

	protected int getVersion() { return get_Version();}

	protected int get_Version()
	{
		return super.get_Version();
	}

	protected void setVersion(int v) { set_Version(v); }

	protected void set_Version(int v)
	{
		super.set_Version(v);
	}

	public ObjectId getOId() { return get_OId();}

	public ObjectId get_OId()
	{
		return super.get_OId();
	}

	protected void setOId(ObjectId oId) {set_OId(oId); }

	protected void set_OId(ObjectId oId)
	{
		super.set_OId(oId);
		// A null id throws NullPointerException here, after the superclass has already been given
		// it.
		__the_handle = oId.toString() ;
	}

	public String get_Handle() throws DatabaseManagerException
	{
		String ret = null;
		if (null == __the_handle)
		throw new DatabaseManagerException("ID not set ");
		return __the_handle;
	}

	public String get_CacheHandle() throws DatabaseManagerException
	{
		// Database "db" and handle "1000" give "db.1000"; an unset database appears as "null", and
		// an unset id throws.
		String ret = get_Database() + "." + get_Handle();
		return ret;
	}

	public void set_Database(String dbName)
	{
		// Rejects any call after a non-null name has been stored, even one with the same name;
		// null never locks the field.
		if (null != databaseName)
			throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
		databaseName = dbName;
	}

	public String get_Database()
	{
		return databaseName;
	}

	public CoreDataStruct dumpData(boolean incrementVersion)
	{
		ProcLevelXPDLAppDataStruct ret = new ProcLevelXPDLAppDataStruct();
		ret.set_OId(get_OId());
		// incrementVersion true turns version 3 into 4; no column values are carried, so the
		// result remains empty.
		ret.set_Version(get_Version() +(incrementVersion?1:0));
		ret.set_Database(get_Database());
		return ret;
	}

	 /**
	  * Holds value of field APPLICATION_ID
	  */
	private String APPLICATION_ID = null;

	/**
	 * Index 0 for APPLICATION_ID, 1 for PROCESSOID and 2 for the id are the values compareCond
	 * switches on.
	 */
	public final static int COLUMN_APPLICATION_ID = 0;

	  /**
	   * set APPLICATION_ID field
	   * @param _APPLICATION_ID New value for field APPLICATION_ID
	   */
	public void setAPPLICATION_ID(String _APPLICATION_ID)
	{
		// Throws Error while readOnly is set; otherwise it stores the value, null included, and
		// clears isEmpty.
		if (readOnly)
		throw new Error(
		"This should never happen! setAPPLICATION_ID on " + this +
		" is being called although readOnly is true");
		APPLICATION_ID = _APPLICATION_ID;
		isEmpty = false;
	}

	  /**
	   * get APPLICATION_ID field
	   * @return The current value ot APPLICATION_ID
	   */
	public String getAPPLICATION_ID() { return APPLICATION_ID;}

	 /**
	  * Holds value of field PROCESSOID
	  */
	private BigDecimal PROCESSOID = null;

	public final static int COLUMN_PROCESSOID = 1;

	  /**
	   * set PROCESSOID field
	   * @param _PROCESSOID New value for field PROCESSOID
	   */
	public void setPROCESSOID(BigDecimal _PROCESSOID)
	{
		if (readOnly)
		throw new Error(
		"This should never happen! setPROCESSOID on " + this +
		" is being called although readOnly is true");
		PROCESSOID = _PROCESSOID;
		isEmpty = false;
	}

	  /**
	   * get PROCESSOID field
	   * @return The current value ot PROCESSOID
	   */
	public BigDecimal getPROCESSOID() { return PROCESSOID;}

	public static final int COLUMN_OID = 2;

	public boolean compareCond(Condition cond)
	{
		try{
			switch(cond.getColumnIndex())
			{
				case COLUMN_APPLICATION_ID : return QueryBuilder.compare(this.getAPPLICATION_ID(), cond.getValue(), cond.getOperator());
				case COLUMN_PROCESSOID : return QueryBuilder.compare(this.getPROCESSOID(), cond.getValue(), cond.getOperator());
				// Compares against the database-qualified cache handle, such as "db.1000", rather
				// than the plain id.
				case COLUMN_OID : return QueryBuilder.compare(this.get_CacheHandle(), cond.getValue(), cond.getOperator());
				// An index outside 0 to 2 never matches.
				default : return false;
			}
		}catch(Exception e){
			// Any failure during a comparison, including a missing id, prints this line and yields
			// no match.
			System.out.println("**************************  compareCond catck blok");
			return false;
		}
	}

	public ProcLevelXPDLAppDataStruct duplicate() throws DatabaseManagerException, ObjectIdException
	{
		ProcLevelXPDLAppDataStruct ret = new ProcLevelXPDLAppDataStruct();
		if (!isEmpty)
		{
			// APPLICATION_ID goes through GenericDO.copyString and PROCESSOID through
			// copyBigDecimal; an empty source leaves both columns null in the copy.
			ret.APPLICATION_ID = com.lutris.dods.builder.generator.dataobject.GenericDO.copyString(APPLICATION_ID);
			ret.PROCESSOID = com.lutris.dods.builder.generator.dataobject.GenericDO.copyBigDecimal(PROCESSOID);
		}
		ret.set_OId(get_OId());
		// The version is copied exactly, unlike dumpData, which may add one.
		ret.set_Version(get_Version());
		// Set directly, skipping the once-only check in set_Database.
		ret.databaseName = get_Database();
		ret.isEmpty = isEmpty;
		return ret;
	}
}
