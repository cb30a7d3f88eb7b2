/*
 * Maps one OldEventAuditDataWOBs row onto an OldEventAuditDataWOBDataStruct. The row holds a link
 * to a DataEventAudits row, a variable definition id and a short variable type. It also has one
 * column for each kind of value: string, double, long, timestamp and boolean. Every getter and
 * setter passes straight through to the struct, except the link, which is stored as the
 * DataEventAudit's id and turned back into a DataEventAuditDO by createExisting in this object's
 * transaction. initFromResultSet fills all eight columns from a row, and the insert and update
 * statements write them in the same order, followed by oid and version.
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
 * Data object of the OldEventAuditDataWOBs table: an old variable value of a data event audit.
 */
public class OldEventAuditDataWOBDO extends GenericDO implements OldEventAuditDataWOBDOI {

    private OldEventAuditDataWOBDataStruct data;

    protected OldEventAuditDataWOBDO(ObjectId oid, DBTransaction dbTrans) {
        super(dbTrans);
        data = new OldEventAuditDataWOBDataStruct();
        data.set_Database(get_OriginDatabase());
        // set_OId also stores the id's string handle in the struct, which its cache key and OID
        // comparisons rely on.
        data.set_OId(oid);
    }

    public static OldEventAuditDataWOBDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException {
        OldEventAuditDataWOBDO ret = new OldEventAuditDataWOBDO(allocateObjectId(dbTrans), dbTrans);
        // The object is new, so no row read will clear the struct's empty flag; it is cleared here
        // instead.
        ret.data.isEmpty = false;
        return ret;
    }

    public static OldEventAuditDataWOBDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException {
        if (null == id) {
            // Gives null for a null id, so getDataEventAudit returns null when no audit is linked.
            return null;
        }
        OldEventAuditDataWOBDO ret = new OldEventAuditDataWOBDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct() {
        return data;
    }

    public String get_TableName() {
        return "OldEventAuditDataWOBs";
    }

    public DataEventAuditDO getDataEventAudit() throws DataObjectException {
        // Creates and loads a new DataEventAuditDO on each call instead of keeping one.
        return DataEventAuditDO.createExisting(data.getDataEventAudit(), get_transaction());
    }

    public void setDataEventAudit(DataEventAuditDO dataEventAudit) throws DataObjectException {
        // A null argument stores a null link; otherwise only the audit's object id is recorded.
        data.setDataEventAudit(dataEventAudit == null ? null : dataEventAudit.get_OId().toBigDecimal());
    }

    public String getVariableDefinitionId() throws DataObjectException {
        return data.getVariableDefinitionId();
    }

    public void setVariableDefinitionId(String variableDefinitionId) throws DataObjectException {
        data.setVariableDefinitionId(variableDefinitionId);
    }

    public short getVariableType() throws DataObjectException {
        return data.getVariableType();
    }

    public void setVariableType(short variableType) throws DataObjectException {
        data.setVariableType(variableType);
    }

    /**
     * Each kind of value has its own column, and nothing in this class ties VariableType to which
     * of those columns is filled.
     */
    public String getVariableValueVCHAR() throws DataObjectException {
        return data.getVariableValueVCHAR();
    }

    public void setVariableValueVCHAR(String variableValueVCHAR) throws DataObjectException {
        data.setVariableValueVCHAR(variableValueVCHAR);
    }

    public double getVariableValueDBL() throws DataObjectException {
        return data.getVariableValueDBL();
    }

    public void setVariableValueDBL(double variableValueDBL) throws DataObjectException {
        data.setVariableValueDBL(variableValueDBL);
    }

    public long getVariableValueLONG() throws DataObjectException {
        return data.getVariableValueLONG();
    }

    public void setVariableValueLONG(long variableValueLONG) throws DataObjectException {
        data.setVariableValueLONG(variableValueLONG);
    }

    public java.sql.Timestamp getVariableValueDATE() throws DataObjectException {
        return data.getVariableValueDATE();
    }

    public void setVariableValueDATE(java.sql.Timestamp variableValueDATE) throws DataObjectException {
        data.setVariableValueDATE(variableValueDATE);
    }

    public boolean getVariableValueBOOL() throws DataObjectException {
        return data.getVariableValueBOOL();
    }

    public void setVariableValueBOOL(boolean variableValueBOOL) throws DataObjectException {
        data.setVariableValueBOOL(variableValueBOOL);
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException {
        // getBigDecimal returns null for a NULL link, which getDataEventAudit then turns into a
        // null object.
        data.setDataEventAudit(rs.getBigDecimal("DataEventAudit"));
        data.setVariableDefinitionId(rs.getString("VariableDefinitionId"));
        data.setVariableType(rs.getShort("VariableType"));
        data.setVariableValueVCHAR(rs.getString("VariableValueVCHAR"));
        // getDouble, getLong and getBoolean turn SQL NULL into 0, 0 and false, so a null value
        // column reads the same as a stored zero or false; getString and getTimestamp keep null.
        data.setVariableValueDBL(rs.getDouble("VariableValueDBL"));
        data.setVariableValueLONG(rs.getLong("VariableValueLONG"));
        data.setVariableValueDATE(rs.getTimestamp("VariableValueDATE"));
        data.setVariableValueBOOL(rs.getBoolean("VariableValueBOOL"));
        data.isEmpty = false;
    }

    /**
     * The double, long and boolean columns come from primitive fields, so an unset one holds 0, 0
     * or false, and that value is what gets written.
     */
    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
        return prepare(conn,
            "INSERT INTO OldEventAuditDataWOBs (DataEventAudit, VariableDefinitionId, VariableType, "
            + "VariableValueVCHAR, VariableValueDBL, VariableValueLONG, VariableValueDATE, "
            + "VariableValueBOOL, oid, version) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            data.getDataEventAudit(), data.getVariableDefinitionId(), data.getVariableType(),
            data.getVariableValueVCHAR(), data.getVariableValueDBL(), data.getVariableValueLONG(),
            data.getVariableValueDATE(), data.getVariableValueBOOL(), get_OId().toBigDecimal(),
            get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
        // Ten values, ending in the version plus one, the oid and the current version. An object
        // read at version 1 writes version 2 only where the oid matches and the stored version is
        // still 1.
        return prepare(conn,
            "UPDATE OldEventAuditDataWOBs SET DataEventAudit = ?, VariableDefinitionId = ?, "
            + "VariableType = ?, VariableValueVCHAR = ?, VariableValueDBL = ?, VariableValueLONG = ?, "
            + "VariableValueDATE = ?, VariableValueBOOL = ?, version = ? WHERE oid = ? AND version = ?",
            data.getDataEventAudit(), data.getVariableDefinitionId(), data.getVariableType(),
            data.getVariableValueVCHAR(), data.getVariableValueDBL(), data.getVariableValueLONG(),
            data.getVariableValueDATE(), data.getVariableValueBOOL(), get_Version() + 1,
            get_OId().toBigDecimal(), get_Version());
    }
}
