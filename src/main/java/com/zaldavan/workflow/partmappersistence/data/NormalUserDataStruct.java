/*
 * Holds a single USERNAME value for one row, plus the object id, version and database name kept
 * through CoreDataStruct. setUSERNAME marks the struct as non-empty and is blocked while readOnly
 * is set. compareCond tests the row against a cache Condition by column index. duplicate and
 * dumpData create new structs tied to the same id, version and database. The handle used by
 * get_Handle and get_CacheHandle exists only after set_OId has been called.
 */
package com.zaldavan.workflow.partmappersistence.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.QueryBuilder;

import java.io.Serializable;

import org.enhydra.dods.cache.Condition;

public class NormalUserDataStruct extends CoreDataStruct
    implements Cloneable, Serializable {
    /**
     * When true, setUSERNAME throws an Error instead of storing the value.
     */
    public boolean readOnly = false;
    /**
     * Cleared by setUSERNAME even for a null name; while it is true, duplicate leaves USERNAME
     * null in the copy.
     */
    protected boolean isEmpty = true;
    private String databaseName = null;
        private byte[] copyByteArray(byte[] _array) {
            byte[] ret = new byte[_array.length];
            System.arraycopy(_array, 0, ret, 0, _array.length);
            return ret;
        }
        protected int getVersion() {
            return get_Version();
        }
        protected int get_Version() {
            return super.get_Version();
        }
        protected void setVersion(int _ver) {
            set_Version(_ver);
        }
        protected void set_Version(int _ver) {
            super.set_Version(_ver);
        }
        
        // NOTE: for CachedDO db and ObjectId stuff
        public ObjectId getOId() {
            return get_OId();
        }
        public ObjectId get_OId() {
            return super.get_OId();
        }
        protected void setOId(ObjectId _new_id) {
            set_OId(_new_id);
        }
        
        /**
         * Also records the id's string form as the handle, so a null id cannot be passed here.
         */
        protected void set_OId(ObjectId _new_id) {
            super.set_OId(_new_id);
            __the_handle = _new_id.toString();
        }
        
        private String __the_handle;
        public String get_Handle() throws DatabaseManagerException {
            String handle = null;
            
            if(null == __the_handle){
                throw new DatabaseManagerException("ID not set ");
            }
            
            return (__the_handle);
        }
        
        /**
         * Database "db1" with handle "1000" yields "db1.1000"; get_Handle throws if no id was set.
         */
        public String get_CacheHandle() throws DatabaseManagerException {
            String returnValue = this.get_Database() + "." + this.get_Handle();
            return returnValue;
        }
        
        /**
         * Only one non-null database name may ever be set; a second call throws an Error whatever
         * name it passes.
         */
        public void set_Database(String dbName_) {
            if(null != databaseName) {
                throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
            }
            databaseName = dbName_;
        }
        
        public String get_Database() {
            return databaseName;
        }
        /**
         * Copies only the id, version and database, leaving USERNAME null; a version of 5 becomes
         * 6 when _increment is true.
         */
        public CoreDataStruct dumpData (boolean _increment) {
            NormalUserDataStruct dumpDO = new NormalUserDataStruct ();
            dumpDO.set_OId(get_OId());
            dumpDO.set_Version(get_Version() + ( (_increment)?1:0));
            dumpDO.set_Database(get_Database());
            return dumpDO;
        } // end of dumpData ()
        private String USERNAME = null;
        public static final int COLUMN_USERNAME = 0;
        /**
         * Stores the name as given and marks the struct as non-empty.
         */
        public void setUSERNAME(String _USERNAME_) {
            if (readOnly) {
                throw new Error("This should never happen! " +
                        "setUSERNAME on " + this + " is being called " +
                        "although readOnly is true");
            }
            
            USERNAME = _USERNAME_;
            isEmpty = false;
        }
        
        public String getUSERNAME() {
            return USERNAME;
        }
        
        /**
         * With only one data column, the id takes index 1 here instead of 2.
         */
        public static final int COLUMN_OID = 1;
        /**
         * Index 0 compares USERNAME and index 1 compares the database.handle string, using the
         * condition's value and operator. Any other index, or any exception such as an unset id,
         * returns false.
         */
        public boolean compareCond (Condition _cond) {
            boolean isValidCond = false;
            try {
                switch (_cond.getColumnIndex()) {
                    case COLUMN_USERNAME:
                        isValidCond =
                                QueryBuilder.compare(getUSERNAME(),_cond.getValue(),_cond.getOperator());
                        break;
                    case COLUMN_OID:
                        isValidCond = QueryBuilder.compare (get_CacheHandle(), _cond.getValue(), _cond.getOperator());
                        break;
                    default:
                        isValidCond = false;
                }
            } catch (Exception de) {
                System.out.println("**************************  compareCond catck blok");
                isValidCond = false;
            }
            return isValidCond;
        }
        /**
         * USERNAME is copied through GenericDO.copyString only when the struct is not empty. The
         * id, version, database and isEmpty follow, while readOnly stays false in the copy.
         */
        public NormalUserDataStruct duplicate() throws
        DatabaseManagerException, ObjectIdException {
            NormalUserDataStruct dup = new NormalUserDataStruct();
            
            if (!isEmpty) {
                dup.USERNAME = GenericDO.copyString(this.USERNAME);
            }
            
            // NOTE preserve obj_id
            dup.set_OId(this.get_OId());
            dup.set_Version(this.get_Version());
            // Accepted because the fresh copy has no database name yet.
            dup.set_Database(this.get_Database());
            
            dup.isEmpty = this.isEmpty;
            
            return dup;
        }
}
