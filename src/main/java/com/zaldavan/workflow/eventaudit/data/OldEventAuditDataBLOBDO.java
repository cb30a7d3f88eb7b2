/*
 * Maps one OldEventAuditDataBLOBs row onto an OldEventAuditDataBLOBDataStruct; the row holds the
 * raw bytes of a variable value in VariableValue and a link to an OldEventAuditDataWOBs row. The
 * link is kept as the target's object id in BigDecimal form. getOldEventAuditDataWOB resolves it
 * with OldEventAuditDataWOBDO.createExisting in the same transaction, and setOldEventAuditDataWOB
 * stores the id of the object it is given. New rows start from createVirgin and stored ones from
 * createExisting, and both statements write the two columns along with oid and version.
 */
package com.zaldavan.workflow.eventaudit.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.DataObjectException;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Data object of the OldEventAuditDataBLOBs table: the bytes of an old variable value.
 */
public class OldEventAuditDataBLOBDO extends GenericDO implements OldEventAuditDataBLOBDOI {

    private OldEventAuditDataBLOBDataStruct data;

    protected OldEventAuditDataBLOBDO(ObjectId oid, DBTransaction dbTrans) {
        super(dbTrans);
        data = new OldEventAuditDataBLOBDataStruct();
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    public static OldEventAuditDataBLOBDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException {
        OldEventAuditDataBLOBDO ret = new OldEventAuditDataBLOBDO(allocateObjectId(dbTrans), dbTrans);
        // Flagged as loaded because a virgin object has no row for initFromResultSet to read.
        ret.data.isEmpty = false;
        return ret;
    }

    public static OldEventAuditDataBLOBDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException {
        if (null == id) {
            return null;
        }
        OldEventAuditDataBLOBDO ret = new OldEventAuditDataBLOBDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct() {
        return data;
    }

    public String get_TableName() {
        return "OldEventAuditDataBLOBs";
    }

    public OldEventAuditDataWOBDO getOldEventAuditDataWOB() throws DataObjectException {
        // Resolves the link on every call, building a new object and calling its loadRow; a null
        // link gives null.
        return OldEventAuditDataWOBDO.createExisting(data.getOldEventAuditDataWOB(), get_transaction());
    }

    public void setOldEventAuditDataWOB(OldEventAuditDataWOBDO oldEventAuditDataWOB) throws DataObjectException {
        // Null clears the link; otherwise the id of the given object is stored, and the object
        // itself is not held.
        data.setOldEventAuditDataWOB(oldEventAuditDataWOB == null ? null : oldEventAuditDataWOB.get_OId().toBigDecimal());
    }

    public byte[] getVariableValue() throws DataObjectException {
        return data.getVariableValue();
    }

    public void setVariableValue(byte[] variableValue) throws DataObjectException {
        data.setVariableValue(variableValue);
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException {
        data.setOldEventAuditDataWOB(rs.getBigDecimal("OldEventAuditDataWOB"));
        // A SQL NULL in VariableValue comes back from getBytes as null.
        data.setVariableValue(rs.getBytes("VariableValue"));
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
        return prepare(conn,
            "INSERT INTO OldEventAuditDataBLOBs (OldEventAuditDataWOB, VariableValue, oid, "
            + "version) VALUES (?, ?, ?, ?)",
            data.getOldEventAuditDataWOB(), data.getVariableValue(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
        // Five values fill the five placeholders: the two columns, then the version plus one, then
        // the oid and the expected version. From version 2, the row moves to version 3 only if it
        // is still at 2.
        return prepare(conn,
            "UPDATE OldEventAuditDataBLOBs SET OldEventAuditDataWOB = ?, VariableValue = ?, "
            + "version = ? WHERE oid = ? AND version = ?",
            data.getOldEventAuditDataWOB(), data.getVariableValue(), get_Version() + 1,
            get_OId().toBigDecimal(), get_Version());
    }
}
