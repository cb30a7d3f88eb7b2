/*
 * Holds one row of a two-column record, XPDL_APPOID and TOOLAGENTOID, both BigDecimal, next to the
 * object id, version and database name kept through CoreDataStruct. The setters fill the columns
 * and clear the empty flag, but throw Error while readOnly is set. compareCond tests the struct
 * against a cache Condition chosen by column index. duplicate and dumpData both build a fresh
 * struct: duplicate carries the column values, while dumpData carries only the id, version and
 * database. set_OId must run before anything that needs the handle, and once a non-null database
 * name is stored, later set_Database calls throw Error.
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

public class PackLevelXPDLAppTAAppUserDataStruct extends CoreDataStruct implements Cloneable, Serializable
{
	/**
	 * When true, both column setters throw Error instead of storing a value; duplicate does not
	 * copy this flag, so a copy starts writable.
	 */
	public boolean readOnly = false;
	/**
	 * Stays true until either setter runs, even when the value set is null; duplicate copies the
	 * column values only when this is false.
	 */
	protected boolean isEmpty = true;
	private String databaseName = null;
	/**
	 * The string form of the object id, written by set_OId; until then it is null and get_Handle
	 * throws.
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
		// A null oId fails here with NullPointerException, after the superclass has already been
		// given it.
		__the_handle = oId.toString();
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
		// Joins the database and the handle with a dot, e.g. database "db" and handle "1000" give
		// "db.1000"; with no database set the result is "null.1000", and with no id set get_Handle
		// throws.
		String ret = get_Database() + "." + get_Handle();
		return ret;
	}

	public void set_Database(String dbName)
	{
		// A second call throws Error even when it passes the same name; a call with null leaves
		// the field null, so it can still be set later.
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
		PackLevelXPDLAppTAAppUserDataStruct ret = new PackLevelXPDLAppTAAppUserDataStruct();
		ret.set_OId(get_OId());
		// A version of 3 with incrementVersion true gives the new struct version 4; no column
		// values are carried, so the result stays empty.
		ret.set_Version(get_Version() +(incrementVersion?1:0));
		ret.set_Database(get_Database());
		return ret;
	}

	 /**
	  * Holds value of field XPDL_APPOID
	  */
	private BigDecimal XPDL_APPOID = null;

	/**
	 * Indices 0, 1 and 2 are the values compareCond matches against Condition.getColumnIndex, so
	 * they must stay distinct.
	 */
	public final static int COLUMN_XPDL_APPOID = 0;

	  /**
	   * set XPDL_APPOID field
	   * @param _XPDL_APPOID New value for field XPDL_APPOID
	   */
	public void setXPDL_APPOID(BigDecimal _XPDL_APPOID)
	{
		// Throws Error while readOnly is set; otherwise it stores the value, null included, and
		// marks the struct non-empty.
		if (readOnly)
		throw new Error(
		"This should never happen! setXPDL_APPOID on " + this +
		" is being called although readOnly is true");
		XPDL_APPOID = _XPDL_APPOID;
		isEmpty = false;
	}

	  /**
	   * get XPDL_APPOID field
	   * @return The current value ot XPDL_APPOID
	   */
	public BigDecimal getXPDL_APPOID() { return XPDL_APPOID;}

	 /**
	  * Holds value of field TOOLAGENTOID
	  */
	private BigDecimal TOOLAGENTOID = null;

	public final static int COLUMN_TOOLAGENTOID = 1;

	  /**
	   * set TOOLAGENTOID field
	   * @param _TOOLAGENTOID New value for field TOOLAGENTOID
	   */
	public void setTOOLAGENTOID(BigDecimal _TOOLAGENTOID)
	{
		if (readOnly)
		throw new Error(
		"This should never happen! setTOOLAGENTOID on " + this +
		" is being called although readOnly is true");
		TOOLAGENTOID = _TOOLAGENTOID;
		isEmpty = false;
	}

	  /**
	   * get TOOLAGENTOID field
	   * @return The current value ot TOOLAGENTOID
	   */
	public BigDecimal getTOOLAGENTOID() { return TOOLAGENTOID;}

	public static final int COLUMN_OID = 2;

	public boolean compareCond(Condition cond)
	{
		try{
			switch(cond.getColumnIndex())
			{
				case COLUMN_XPDL_APPOID : return QueryBuilder.compare(this.getXPDL_APPOID(), cond.getValue(), cond.getOperator());
				case COLUMN_TOOLAGENTOID : return QueryBuilder.compare(this.getTOOLAGENTOID(), cond.getValue(), cond.getOperator());
				// The id condition is compared with the database-qualified cache handle, such as
				// "db.1000", not with the bare id.
				case COLUMN_OID : return QueryBuilder.compare(this.get_CacheHandle(), cond.getValue(), cond.getOperator());
				// Any index other than 0, 1 or 2 never matches.
				default : return false;
			}
		}catch(Exception e){
			// Any exception raised while comparing, including a missing id from get_CacheHandle,
			// prints this line and counts as no match.
			System.out.println("**************************  compareCond catck blok");
			return false;
		}
	}

	public PackLevelXPDLAppTAAppUserDataStruct duplicate() throws DatabaseManagerException, ObjectIdException
	{
		PackLevelXPDLAppTAAppUserDataStruct ret = new PackLevelXPDLAppTAAppUserDataStruct();
		// Values are copied only from a non-empty struct; otherwise the copy keeps its null
		// columns.
		if (!isEmpty)
		{
			ret.XPDL_APPOID = com.lutris.dods.builder.generator.dataobject.GenericDO.copyBigDecimal(XPDL_APPOID);
			ret.TOOLAGENTOID = com.lutris.dods.builder.generator.dataobject.GenericDO.copyBigDecimal(TOOLAGENTOID);
		}
		ret.set_OId(get_OId());
		// Unlike dumpData, duplicate copies the version unchanged.
		ret.set_Version(get_Version());
		// Assigned directly, which bypasses the once-only check in set_Database.
		ret.databaseName = get_Database();
		ret.isEmpty = isEmpty;
		return ret;
	}
}
