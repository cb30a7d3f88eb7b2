package com.zaldavan.workflow.utilities.dods;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.QueryBuilder;

import java.io.Serializable;

/**
 * Overview Generated Data Structure
 */
public class CounterDataStruct extends CoreDataStruct implements Cloneable, Serializable
{
    /**
     * when set to true: causes an Error to be thrown when
     * a setter is invoked on this data structure.
     */
    public boolean readOnly = false;
    
    protected boolean isEmpty = true;
    
    /**
     * Returns a new array of the same length; a null source throws NullPointerException.
     */
    private byte[] copyByteArray(byte[] source)
    {
        byte[] dest = new byte[source.length];
        System.arraycopy(source,0,dest,0,source.length);
        return dest;
    }

    protected int getVersion() { return get_Version(); }

    protected int get_Version() { return super.get_Version(); }

    protected void setVersion( int v ) { set_Version( v ); }

    protected void set_Version( int v ) { super.set_Version( v ); }

    public com.lutris.appserver.server.sql.ObjectId getOId() { return get_OId(); }

    public com.lutris.appserver.server.sql.ObjectId get_OId() { return super.get_OId(); }

     protected void setOId( com.lutris.appserver.server.sql.ObjectId oId ) { set_OId( oId ); }

    protected void set_OId( com.lutris.appserver.server.sql.ObjectId oId )
    {
        super.set_OId( oId );
        // The handle is cached from the object id on every set, and get_Handle reads only this
        // cache. A null oId fails here with NullPointerException when toString is called.
        __the_handle = oId.toString();        
    }

    private String __the_handle;
    
    /**
     * Get the handle/identifier for this object =~ toString().
     * returns the objet handle.
     * @exception throws DatabaseManagerException if the object identifier has not
     * been set (eg: no data has been loaded)
     */
    public String get_Handle() throws DatabaseManagerException
    {
        // Only set_OId fills the handle, so a struct that never received an object id fails here
        // instead of returning null.
        if (null == __the_handle)
            throw new DatabaseManagerException("ID not set ");
        return __the_handle;
    }
    
    /**
     * Get a handle/identifier for this object that can be used when caching
     * data from this object.
     * @return (String) the object handle.
     */
    public String get_CacheHandle() throws DatabaseManagerException
    {
        // The database name, a dot, then the handle. Database "wf" and handle "1001" give
        // "wf.1001". With no database set, StringBuffer appends "null", giving "null.1001".
        StringBuffer sb = new StringBuffer();
        sb.append(get_Database());
        sb.append(".");
        sb.append(get_Handle());
        String ret = sb.toString();
        return ret;
    }
    
    /** set the logical database that this data structure originated from.
        once set, it is not allowed to be overwritten. */    
    public void set_Database(String dbName) 
    {
        // Set-once only while the name is non-null. Passing null first leaves it settable again.
        if (null != databaseName)
            throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
        databaseName = dbName;
    }
    //eof 's'et_Database
    
    /** get the logical database that this data structure originated from. */
    public String get_Database() 
    {
        return databaseName;
    }
    //eof 'g'et_Database
    
    /** the logical database that this data struct orig'ted from.
        when getting a new/cleared/unintialised object, initialize
        to null. */
    private String databaseName = null;
    
    /** returns a version of this data structure with the version number and
        object id set, but with no other data set. */
    public CoreDataStruct dumpData( boolean incrementVersion )
    {
        // Only the id, version and database are carried over, so name and the_number stay null and
        // isEmpty stays true. A version of 4 becomes 5 when incrementVersion is true.
        CounterDataStruct ret = new CounterDataStruct();
        ret.set_OId( get_OId() );
        ret.set_Version( get_Version() + (incrementVersion ? 1 : 0) );
        ret.set_Database( get_Database() );
        return ret;
    }
    
                                                    
	/** Name  */
	private java.lang.String name = null;
	/** Name  */                                                                
	public final static int COLUMN_NAME =0;
	/** Name  */                                                                
	public void setName(java.lang.String _name) 
	{			
        // check readonly and throw exception
        if (readOnly)
        {
            throw new Error("This should never happen! setName on "
                + this + " is being called although readOnly is true");
        }
		name = _name;
		// Any setter call clears isEmpty, even with a null value; duplicate() uses this flag to
		// decide whether to copy the columns.
		isEmpty = false;
	}
	/** Name  */                                                                
	public java.lang.String getName() 
	{			
		return name;		
	}
	
                                                    
	/** The_number  */
	private java.math.BigDecimal the_number = null;
	/** The_number  */                                                                
	public final static int COLUMN_THE_NUMBER =1;
	/** The_number  */                                                                
	public void setThe_number(java.math.BigDecimal _the_number) 
	{			
        // check readonly and throw exception
        if (readOnly)
        {
            throw new Error("This should never happen! setThe_number on "
                + this + " is being called although readOnly is true");
        }
		the_number = _the_number;
		isEmpty = false;
	}
	/** The_number  */                                                                
	public java.math.BigDecimal getThe_number() 
	{			
		return the_number;		
	}
	
			/** oid  */                                                                
	public final static int COLUMN_OID =2;
			        
    public boolean compareCond(org.enhydra.dods.cache.Condition cond)
    {
        // Any exception inside, including get_Handle failing when no id is set, makes the
        // condition a non-match instead of propagating.
        try
        {
            // The indexes are the COLUMN_* constants 0, 1 and 2; any other index never matches.
            switch ( cond.getColumnIndex() )
            {
                                                
				case COLUMN_NAME :
                    return QueryBuilder.compare(getName(), cond.getValue(), cond.getOperator());
				case COLUMN_THE_NUMBER :
                    return QueryBuilder.compare(getThe_number(), cond.getValue(), cond.getOperator());
				case COLUMN_OID :
                    // The oid column is compared against the cache handle ("database.handle"), not
                    // the bare id, so the condition value must use that form.
                    return QueryBuilder.compare(get_CacheHandle(), cond.getValue(), cond.getOperator());
                default:
                    return false;
	       }
        }
        catch(Exception exp)
        {
        	 System.out.println("**************************  compareCond catck blok");
            return false;
        }     
    }
    
    /**
     * Make a copy of this data structure.
     * 
     * @exception com.lutris.appserver.server.sql.DatabaseManagerException
     * @exception com.lutris.appserver.server.sql.ObjectIdException
     */
    public CounterDataStruct duplicate() throws 
        com.lutris.appserver.server.sql.DatabaseManagerException,
        com.lutris.appserver.server.sql.ObjectIdException    
    {
        CounterDataStruct ret = new CounterDataStruct();
        // An empty source leaves both columns null in the copy.
        if (!isEmpty)
        {
			ret.name = com.lutris.dods.builder.generator.dataobject.GenericDO.copyString(name);
			ret.the_number = com.lutris.dods.builder.generator.dataobject.GenericDO.copyBigDecimal(the_number);
        }
        ret.set_OId( get_OId() );
        ret.set_Version( get_Version() );
        // Assigned directly, so the set-once check in set_Database is not involved.
        ret.databaseName = get_Database();
        // readOnly is not copied, so the duplicate is always writable.
        ret.isEmpty = isEmpty;
        return ret;        
    }
}
