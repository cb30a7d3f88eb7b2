/*
 * Holds one row's PARTICIPANT_ID string and PACKAGEOID number, alongside the object id, version
 * and database name kept through CoreDataStruct. Setters clear isEmpty and throw while readOnly is
 * set. compareCond evaluates a cache Condition against a column chosen by index. duplicate and
 * dumpData produce new structs bound to the same id, version and database. The handle behind
 * get_Handle, get_CacheHandle and the id comparison is filled in only by set_OId.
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

public class PackLevelParticipantDataStruct extends CoreDataStruct
    implements Cloneable, Serializable {
    /**
     * Checked by both setters; while it is true, they throw an Error and leave the field
     * unchanged.
     */
    public boolean readOnly = false;
    /**
     * Turns false on the first setter call, null value or not, and decides whether duplicate
     * copies the two column values.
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
         * Keeps the id's string form as the handle too, which means the id given must be non-null.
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
         * For database "db1" and handle "1000" the result is "db1.1000"; if the database was never
         * set, the prefix is the text "null".
         */
        public String get_CacheHandle() throws DatabaseManagerException {
            String returnValue = this.get_Database() + "." + this.get_Handle();
            return returnValue;
        }
        
        /**
         * Once a non-null name is stored, every further call throws an Error, including one with
         * the same name.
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
         * The new struct gets the id, version and database but neither column value; with
         * _increment true a version of 7 becomes 8.
         */
        public CoreDataStruct dumpData (boolean _increment) {
            PackLevelParticipantDataStruct dumpDO = new PackLevelParticipantDataStruct ();
            dumpDO.set_OId(get_OId());
            dumpDO.set_Version(get_Version() + ( (_increment)?1:0));
            dumpDO.set_Database(get_Database());
            return dumpDO;
        } // end of dumpData ()
        private String PARTICIPANT_ID = null;
        public static final int COLUMN_PARTICIPANT_ID = 0;
        /**
         * Stores the string as given and marks the struct as non-empty.
         */
        public void setPARTICIPANT_ID(String _PARTICIPANT_ID_) {
            if (readOnly) {
                throw new Error("This should never happen! " +
                        "setPARTICIPANT_ID on " + this + " is being called " +
                        "although readOnly is true");
            }
            
            PARTICIPANT_ID = _PARTICIPANT_ID_;
            isEmpty = false;
        }
        
        public String getPARTICIPANT_ID() {
            return PARTICIPANT_ID;
        }
        
        private BigDecimal PACKAGEOID = null;
        public static final int COLUMN_PACKAGEOID = 1;
        /**
         * Keeps the package reference as a BigDecimal key, not as a data object, and marks the
         * struct as non-empty.
         */
        public void setPACKAGEOID(BigDecimal _PACKAGEOID_) {
            if (readOnly) {
                throw new Error("This should never happen! " +
                        "setPACKAGEOID on " + this + " is being called " +
                        "although readOnly is true");
            }
            
            PACKAGEOID = _PACKAGEOID_;
            isEmpty = false;
        }
        
        public BigDecimal getPACKAGEOID() {
            return PACKAGEOID;
        }
        
        /**
         * Index 2 selects the cache handle in compareCond rather than a stored field.
         */
        public static final int COLUMN_OID = 2;
        /**
         * Index 0 tests PARTICIPANT_ID, 1 tests PACKAGEOID and 2 tests the database.handle string,
         * each with QueryBuilder.compare and the condition's operator. Other indexes give false,
         * as does any exception, such as one from an unset id.
         */
        public boolean compareCond (Condition _cond) {
            boolean isValidCond = false;
            try {
                switch (_cond.getColumnIndex()) {
                    case COLUMN_PARTICIPANT_ID:
                        isValidCond =
                                QueryBuilder.compare(getPARTICIPANT_ID(),_cond.getValue(),_cond.getOperator());
                        break;
                    case COLUMN_PACKAGEOID:
                        isValidCond =
                                QueryBuilder.compare(getPACKAGEOID(),_cond.getValue(),_cond.getOperator());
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
         * When the struct is not empty, both column values are copied through GenericDO. The id,
         * version, database and isEmpty are then carried over, and readOnly is left false in the
         * copy.
         */
        public PackLevelParticipantDataStruct duplicate() throws
        DatabaseManagerException, ObjectIdException {
            PackLevelParticipantDataStruct dup = new PackLevelParticipantDataStruct();
            
            if (!isEmpty) {
                dup.PARTICIPANT_ID = GenericDO.copyString(
                        this.PARTICIPANT_ID);
                dup.PACKAGEOID = GenericDO.copyBigDecimal(this.PACKAGEOID);
            }
            
            // NOTE preserve obj_id
            dup.set_OId(this.get_OId());
            dup.set_Version(this.get_Version());
            // The copy's database name is still null, so this single set_Database call succeeds.
            dup.set_Database(this.get_Database());
            
            dup.isEmpty = this.isEmpty;
            
            return dup;
        }
}
