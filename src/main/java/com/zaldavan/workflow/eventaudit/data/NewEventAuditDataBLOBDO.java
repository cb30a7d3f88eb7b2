/*
 * Maps one NewEventAuditDataBLOBs row onto a NewEventAuditDataBLOBDataStruct; the row holds a byte
 * array VariableValue plus a reference to a NewEventAuditDataWOBs row. The reference is stored as
 * the referenced object's id in BigDecimal form. The setter takes an object and keeps its id, and
 * the getter turns the id back into an object through NewEventAuditDataWOBDO.createExisting in
 * this object's transaction. Rows are created with createVirgin or loaded with createExisting, and
 * the insert and update statements write both columns along with oid and version.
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
 * Data object of the NewEventAuditDataBLOBs table: the bytes of a new variable value.
 */
public class NewEventAuditDataBLOBDO extends GenericDO implements NewEventAuditDataBLOBDOI {

    private NewEventAuditDataBLOBDataStruct data;

    protected NewEventAuditDataBLOBDO(ObjectId oid, DBTransaction dbTrans) {
        super(dbTrans);
        data = new NewEventAuditDataBLOBDataStruct();
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    public static NewEventAuditDataBLOBDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException {
        NewEventAuditDataBLOBDO ret = new NewEventAuditDataBLOBDO(allocateObjectId(dbTrans), dbTrans);
        // A new object has no row to read, so it is marked loaded here.
        ret.data.isEmpty = false;
        return ret;
    }

    public static NewEventAuditDataBLOBDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException {
        if (null == id) {
            return null;
        }
        NewEventAuditDataBLOBDO ret = new NewEventAuditDataBLOBDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct() {
        return data;
    }

    public String get_TableName() {
        return "NewEventAuditDataBLOBs";
    }

    public NewEventAuditDataWOBDO getNewEventAuditDataWOB() throws DataObjectException {
        // Each call builds a fresh NewEventAuditDataWOBDO and runs its loadRow; a null stored id
        // returns null before any object is built.
        return NewEventAuditDataWOBDO.createExisting(data.getNewEventAuditDataWOB(), get_transaction());
    }

    public void setNewEventAuditDataWOB(NewEventAuditDataWOBDO newEventAuditDataWOB) throws DataObjectException {
        // Passing null stores a null reference; otherwise only the target's object id is kept, not
        // the object itself.
        data.setNewEventAuditDataWOB(newEventAuditDataWOB == null ? null : newEventAuditDataWOB.get_OId().toBigDecimal());
    }

    public byte[] getVariableValue() throws DataObjectException {
        return data.getVariableValue();
    }

    public void setVariableValue(byte[] variableValue) throws DataObjectException {
        data.setVariableValue(variableValue);
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException {
        data.setNewEventAuditDataWOB(rs.getBigDecimal("NewEventAuditDataWOB"));
        // getBytes returns the whole column value as an array, or null when the column is SQL
        // NULL.
        data.setVariableValue(rs.getBytes("VariableValue"));
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
        return prepare(conn,
            "INSERT INTO NewEventAuditDataBLOBs (NewEventAuditDataWOB, VariableValue, oid, "
            + "version) VALUES (?, ?, ?, ?)",
            data.getNewEventAuditDataWOB(), data.getVariableValue(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
        // The version written is one above the version matched, so an update from version 1 writes
        // 2 and matches no row if another writer got there first.
        return prepare(conn,
            "UPDATE NewEventAuditDataBLOBs SET NewEventAuditDataWOB = ?, VariableValue = ?, "
            + "version = ? WHERE oid = ? AND version = ?",
            data.getNewEventAuditDataWOB(), data.getVariableValue(), get_Version() + 1,
            get_OId().toBigDecimal(), get_Version());
    }
}
