package com.zaldavan.workflow.appmappersistence.data;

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
 * Row holder with the APPLICATION_ID and PACKAGEOID columns, plus the object id, version and
 * database name that the framework uses to track the row.
 */
public class PackLevelXPDLAppDataStruct extends CoreDataStruct implements Cloneable, Serializable {
      public  boolean readOnly = false;
      protected boolean isEmpty = true;
      private String databaseName = null;
      private String __the_handle; // handle made from ObjectId

      private byte[] copyByteArray(byte [] source) {
          byte[] dest = new byte[ source.length ];
          System.arraycopy( source, 0, dest, 0, source.length );
          return dest;
      }

  /**
  *   version should not be accessible to build on it; will be
  *   handled by the structure that uses it
  */
      protected int getVersion() {
            // Both spellings of the accessor go to the same version stored in CoreDataStruct, so
            // they cannot disagree.
            return this.get_Version();
      }
      /**
        *   version should not be accessible to build on it; will be
        *   handled by the structure that uses it
        */
      protected int get_Version() {
            return super.get_Version();
      }
      /**
        *   version should not be accessible to build on it; will be
        *   handled by the structure that uses it
        */
      protected void setVersion(int v) {
            this.set_Version( v );
      }
      /**
        *   version should not be accessible to build on it; will be
        *   handled by the structure that uses it
        */
      protected void set_Version(int v) {
            super.set_Version(v);
      }
      /**
        * OId helps the framework to identify databse row represented by
        * this structure.
        * Usually you want to hide it
        *
        */
    public ObjectId getOId()
    {
        return this.get_OId();
    }

    public ObjectId get_OId()
    {
        return super.get_OId();
    }

   /**
     * This setter should be hidden on the structure. Users should think
     * of a structure as a row.
     */
    protected void setOId(ObjectId oId)
    {
        this.set_OId(oId);
    }

    /**
     * The handle string is cached here, so a null oId fails at toString after the parent has
     * already stored it.
     */
    protected void set_OId(ObjectId oId)
    {
        super.set_OId(oId);
        __the_handle = oId.toString();
    };

    /**
      * returns a string form of the primary key of the row this structure represents
      * @exception DatabaseManagerException
      */
    public String get_Handle() throws DatabaseManagerException {
        // This local is never read; the result comes from the cached handle.
        String ret = null;
        // The handle exists only after set_OId has run, so a freshly built structure has none yet.
        if (null == __the_handle)
            throw new DatabaseManagerException("ID not set ");
        return  __the_handle;
    };

    /**
     * a String used to save object in a cache
     * hides planes (DBProperties name)
     *
     */
    public String get_CacheHandle() throws DatabaseManagerException {
        // The key combines database name and handle, for example "db1" plus handle "42" gives
        // "db1.42"; if no database was set, the prefix is the text "null".
        String ret = get_Database() + "." + this.get_Handle();
        return ret;
    };

    /**
     * a setter for the symbolic name of a set of db parameters
     */
    public void set_Database(String dbName) {
        // The database name can be assigned only once; a second call throws Error, even when the
        // name is the same.
        if(null != databaseName) {
           throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
        }
        databaseName = dbName;
    }
    public String get_Database() {
        return databaseName;
    }


    /**
      * a method that dumps content of the structure into another one
      * @param incrementVersion true if newly created structure has to take this structure's
      * 		version + 1
      */
      public CoreDataStruct dumpData(boolean incrementVersion) {
        // Only the id, version and database name are carried over; column values stay null in the
        // new structure.
        PackLevelXPDLAppDataStruct ret = new PackLevelXPDLAppDataStruct();
        ret.set_OId(this.get_OId());
        // With incrementVersion set, version 3 becomes 4 in the copy; otherwise it stays 3.
        ret.set_Version(this.get_Version() + (incrementVersion ? 1 : 0));
        ret.set_Database(this.get_Database());
        return  ret;
      }
   private String  APPLICATION_ID = null;
    /**
     * Column indexes are matched against Condition.getColumnIndex in compareCond, so they must
     * stay unique within this class.
     */
    public static final int COLUMN_APPLICATION_ID = 0 ;

   /**
    * A simple setter for property <code>APPLICATION_ID</code>,
    */
   public void setAPPLICATION_ID(String _APPLICATION_ID) {
       // Read-only structures reject every change with an Error rather than a checked exception.
       if(readOnly) throw new Error("This should never happen! setAPPLICATION_ID on "+ this + " is being called although readOnly is true");
       APPLICATION_ID = _APPLICATION_ID;
       isEmpty = false;
   }
   /**
    * A simple getter for property <code>APPLICATION_ID</code>,
    */
   public String  getAPPLICATION_ID() {
       return APPLICATION_ID;
   }

     private BigDecimal  PACKAGEOID = null;
    public static final int COLUMN_PACKAGEOID = 1 ;
    /**
     * COLUMN_OID compares against the cache handle, not against a stored column.
     */
    public static final int COLUMN_OID = 2 ;

   /**
    * A simple setter for property <code>PACKAGEOID</code>,
    */
   public void setPACKAGEOID(BigDecimal _PACKAGEOID) {
       if(readOnly) throw new Error("This should never happen! setPACKAGEOID on "+ this + " is being called although readOnly is true");
       PACKAGEOID = _PACKAGEOID;
       isEmpty = false;
   }
   /**
    * A simple getter for property <code>PACKAGEOID</code>,
    */
   public BigDecimal  getPACKAGEOID() {
       return PACKAGEOID;
   }

       /**
    * compare a condition to fields of structure
    */
    public boolean compareCond(Condition cond) {
        // Any exception, including a missing handle for COLUMN_OID, ends up in the catch and the
        // method then returns false.
        try {
            switch (cond.getColumnIndex()) {
                case COLUMN_APPLICATION_ID:
                    return QueryBuilder.compare(this.getAPPLICATION_ID(), cond.getValue(), cond.getOperator());
                case COLUMN_PACKAGEOID:
                    return QueryBuilder.compare(this.getPACKAGEOID(), cond.getValue(), cond.getOperator());
                case COLUMN_OID:
                    return QueryBuilder.compare(this.get_CacheHandle(), cond.getValue(), cond.getOperator());
            }
        }
        catch(Exception e) {System.out.println("**************************  compareCond catck blok");};

        // An unknown column index is reported as not matching.
        return false;
    }
    /**
    * provides a deep copy of the structure
    */
    public PackLevelXPDLAppDataStruct duplicate() throws DatabaseManagerException, ObjectIdException {
        PackLevelXPDLAppDataStruct ret =  new PackLevelXPDLAppDataStruct ();
        // Column values are copied only when the structure holds data; an empty one yields a copy
        // with null columns.
        if(!isEmpty) {
            ret.APPLICATION_ID=( GenericDO.copyString(APPLICATION_ID));
            ret.PACKAGEOID=( GenericDO.copyBigDecimal(PACKAGEOID));
        }
		// set_OId is called with the source id, so duplicating a structure that has no id throws
		// at toString.
		ret.set_OId(this.get_OId());
		ret.set_Version(this.get_Version());
		ret.set_Database(this.get_Database());
		// The empty flag is copied last, so the duplicate keeps the same loaded or unloaded state
		// as the source.
		ret.isEmpty = isEmpty;
        return ret;
    }
}
