/*
 * Holds one row of a two-column record, XPDL_APPOID and TOOLAGENTOID, both BigDecimal, next to the
 * object id, version and database name kept through CoreDataStruct. Each setter refuses to run
 * while readOnly is set and otherwise marks the struct non-empty. compareCond selects a column by
 * the Condition's index and compares it with the condition's value. duplicate copies the columns,
 * id, version and database into a new struct, while dumpData carries only the id, the database and
 * an optionally incremented version. set_OId must precede any use of the handle, and set_Database
 * accepts a non-null name only once.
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

public class PackLevelXPDLAppToolAgentAppDataStruct extends CoreDataStruct implements Cloneable, Serializable
{
	/**
	 * While true, the setters throw Error; a struct made by duplicate or dumpData starts with this
	 * false.
	 */
	public boolean readOnly = false;
	/**
	 * Cleared by the first setter call, even when null is set; it decides whether duplicate copies
	 * column values.
	 */
	protected boolean isEmpty = true;
	private String databaseName = null;
	/**
	 * Cached string form of the object id; it stays null until set_OId runs, and get_Handle throws
	 * in that state.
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
		// Passing null throws NullPointerException here, after super.set_OId has already run.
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
		// For database "db" and handle "1000" this yields "db.1000"; a missing database becomes
		// the text "null", and a missing id throws from get_Handle.
		String ret = get_Database() + "." + get_Handle();
		return ret;
	}

	public void set_Database(String dbName)
	{
		// Once a non-null name is stored, any further call throws Error, even with the same name.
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
		PackLevelXPDLAppToolAgentAppDataStruct ret = new PackLevelXPDLAppToolAgentAppDataStruct();
		ret.set_OId(get_OId());
		// With incrementVersion true, version 3 becomes 4 in the result; the columns stay null and
		// isEmpty stays true.
		ret.set_Version(get_Version() +(incrementVersion?1:0));
		ret.set_Database(get_Database());
		return ret;
	}

	 /**
	  * Holds value of field XPDL_APPOID
	  */
	private BigDecimal XPDL_APPOID = null;

	/**
	 * These indices, together with COLUMN_OID = 2, are what compareCond dispatches on.
	 */
	public final static int COLUMN_XPDL_APPOID = 0;

	  /**
	   * set XPDL_APPOID field
	   * @param _XPDL_APPOID New value for field XPDL_APPOID
	   */
	public void setXPDL_APPOID(BigDecimal _XPDL_APPOID)
	{
		// Throws Error while readOnly is set; otherwise it stores the value, null included, and
		// clears isEmpty.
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
				// Matches on the database-qualified cache handle, such as "db.1000", rather than
				// on the raw id.
				case COLUMN_OID : return QueryBuilder.compare(this.get_CacheHandle(), cond.getValue(), cond.getOperator());
				// An unknown column index never matches.
				default : return false;
			}
		}catch(Exception e){
			// Any exception during a comparison, such as an unset id, is reduced to printing this
			// line and returning false.
			System.out.println("**************************  compareCond catck blok");
			return false;
		}
	}

	public PackLevelXPDLAppToolAgentAppDataStruct duplicate() throws DatabaseManagerException, ObjectIdException
	{
		PackLevelXPDLAppToolAgentAppDataStruct ret = new PackLevelXPDLAppToolAgentAppDataStruct();
		// An empty source leaves the copy's columns at null.
		if (!isEmpty)
		{
			ret.XPDL_APPOID = com.lutris.dods.builder.generator.dataobject.GenericDO.copyBigDecimal(XPDL_APPOID);
			ret.TOOLAGENTOID = com.lutris.dods.builder.generator.dataobject.GenericDO.copyBigDecimal(TOOLAGENTOID);
		}
		ret.set_OId(get_OId());
		// The version is copied unchanged; only dumpData can raise it.
		ret.set_Version(get_Version());
		// Written directly, so set_Database's once-only check does not apply.
		ret.databaseName = get_Database();
		ret.isEmpty = isEmpty;
		return ret;
	}
}
