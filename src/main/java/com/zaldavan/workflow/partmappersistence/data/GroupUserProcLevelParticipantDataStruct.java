/*
 * Holds one row's PARTICIPANTOID and USEROID values, together with the object id, version and
 * database name kept through CoreDataStruct. Setters mark the struct as non-empty and refuse to
 * write once readOnly is set. compareCond lets a cache test a row against a Condition by column
 * index. duplicate and dumpData build new structs that keep the same id, version and database.
 * set_OId must run before get_Handle, get_CacheHandle or an id-column compareCond, because only
 * set_OId fills in the handle string.
 */
package com.zaldavan.workflow.partmappersistence.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.QueryBuilder;

import java.io.Serializable;
import java.math.BigDecimal;

import org.enhydra.dods.cache.Condition;

public class GroupUserProcLevelParticipantDataStruct extends CoreDataStruct
    implements Cloneable, Serializable {
    /**
     * Public flag checked by each setter; while it is true, any setter throws an Error instead of
     * changing the value.
     */
    public boolean readOnly = false;
    /**
     * Stays true until some setter runs, even one given null; duplicate copies column values only
     * when it is false.
     */
    protected boolean isEmpty = true;
    /**
     * Written at most once with a non-null value, as enforced by set_Database.
     */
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
         * Caches the id's string form as the handle next to the inherited id, so the id passed in
         * must be non-null.
         */
        protected void set_OId(ObjectId _new_id) {
            super.set_OId(_new_id);
            __the_handle = _new_id.toString();
        }
        
        /**
         * Null until set_OId runs, in which case get_Handle throws rather than return null.
         */
        private String __the_handle;
        public String get_Handle() throws DatabaseManagerException {
            String handle = null;
            
            if(null == __the_handle){
                throw new DatabaseManagerException("ID not set ");
            }
            
            return (__the_handle);
        }
        
        /**
         * Joins the database name and the handle with a dot, so database "db1" and handle "1000"
         * give "db1.1000"; a database never set appears as "null" before the dot.
         */
        public String get_CacheHandle() throws DatabaseManagerException {
            String returnValue = this.get_Database() + "." + this.get_Handle();
            return returnValue;
        }
        
        /**
         * The first non-null name sticks and any later call throws an Error, even with the same
         * name; calls made while the name is still null are allowed.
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
         * Builds a new struct carrying only the id, version and database, not the column values;
         * with _increment true a version of 3 becomes 4, otherwise it stays 3.
         */
        public CoreDataStruct dumpData (boolean _increment) {
            GroupUserProcLevelParticipantDataStruct dumpDO = new GroupUserProcLevelParticipantDataStruct ();
            dumpDO.set_OId(get_OId());
            dumpDO.set_Version(get_Version() + ( (_increment)?1:0));
            dumpDO.set_Database(get_Database());
            return dumpDO;
        } // end of dumpData ()
        private BigDecimal PARTICIPANTOID = null;
        public static final int COLUMN_PARTICIPANTOID = 0;
        /**
         * Stores the reference as given and clears isEmpty, even when the value is null.
         */
        public void setPARTICIPANTOID(BigDecimal _PARTICIPANTOID_) {
            if (readOnly) {
                throw new Error("This should never happen! " +
                        "setPARTICIPANTOID on " + this + " is being called " +
                        "although readOnly is true");
            }
            
            PARTICIPANTOID = _PARTICIPANTOID_;
            isEmpty = false;
        }
        
        public BigDecimal getPARTICIPANTOID() {
            return PARTICIPANTOID;
        }
        
        private BigDecimal USEROID = null;
        public static final int COLUMN_USEROID = 1;
        public void setUSEROID(BigDecimal _USEROID_) {
            if (readOnly) {
                throw new Error("This should never happen! " +
                        "setUSEROID on " + this + " is being called " +
                        "although readOnly is true");
            }
            
            USEROID = _USEROID_;
            isEmpty = false;
        }
        
        public BigDecimal getUSEROID() {
            return USEROID;
        }
        
        /**
         * Index that compareCond maps to the cache handle rather than to a stored column.
         */
        public static final int COLUMN_OID = 2;
        /**
         * Picks a value by the condition's column index and tests it with QueryBuilder.compare
         * against the condition's value and operator. Any index other than 0, 1 or 2 gives false,
         * and so does any exception, such as get_Handle throwing when no id was set.
         */
        public boolean compareCond (Condition _cond) {
            boolean isValidCond = false;
            try {
                switch (_cond.getColumnIndex()) {
                    case COLUMN_PARTICIPANTOID:
                        isValidCond =
                                QueryBuilder.compare(getPARTICIPANTOID(),_cond.getValue(),_cond.getOperator());
                        break;
                    case COLUMN_USEROID:
                        isValidCond =
                                QueryBuilder.compare(getUSEROID(),_cond.getValue(),_cond.getOperator());
                        break;
                    case COLUMN_OID:
                        // Compares against the database.handle string that get_CacheHandle builds,
                        // not against the raw id.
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
         * Column values are copied through GenericDO only when the struct is not empty; the id,
         * version, database and isEmpty are then carried over. readOnly is not copied, so the copy
         * starts writable.
         */
        public GroupUserProcLevelParticipantDataStruct duplicate() throws
        DatabaseManagerException, ObjectIdException {
            GroupUserProcLevelParticipantDataStruct dup = new GroupUserProcLevelParticipantDataStruct();
            
            if (!isEmpty) {
                dup.PARTICIPANTOID = GenericDO.copyBigDecimal(
                        this.PARTICIPANTOID);
                dup.USEROID = GenericDO.copyBigDecimal(this.USEROID);
            }
            
            // NOTE preserve obj_id
            dup.set_OId(this.get_OId());
            dup.set_Version(this.get_Version());
            // The new struct has no database yet, so this first set_Database call is accepted.
            dup.set_Database(this.get_Database());
            
            dup.isEmpty = this.isEmpty;
            
            return dup;
        }
}
