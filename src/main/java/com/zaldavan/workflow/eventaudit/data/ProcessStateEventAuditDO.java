/*
 * Maps a row of ProcessStateEventAudits that carries only an object id and a version. createVirgin
 * allocates a fresh id for a new row, and createExisting wraps a stored id and calls loadRow on
 * it. The insert and update statements write nothing but those two values. StateEventAuditDO
 * reaches rows of this table through its OldProcessState and NewProcessState columns.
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
 * Data object of the ProcessStateEventAudits table: a process state that state event audits refer
 * to.
 */
public class ProcessStateEventAuditDO extends GenericDO {

    /**
     * Holds the id, version and database name; get_DataStruct hands out this same instance.
     */
    private ProcessStateEventAuditDataStruct data;

    /**
     * The database name comes from the transaction's origin database and is set before the id,
     * because the struct accepts a database name only once.
     */
    protected ProcessStateEventAuditDO(ObjectId oid, DBTransaction dbTrans) {
        super(dbTrans);
        data = new ProcessStateEventAuditDataStruct();
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    public static ProcessStateEventAuditDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException {
        ProcessStateEventAuditDO ret = new ProcessStateEventAuditDO(allocateObjectId(dbTrans), dbTrans);
        // The constructor leaves the struct empty, so a new row is marked filled here; for a
        // stored row only initFromResultSet clears the flag.
        ret.data.isEmpty = false;
        return ret;
    }

    public static ProcessStateEventAuditDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException {
        // A null id gives null instead of an object, so StateEventAuditDO.getOldProcessState and
        // getNewProcessState return null when their column is empty.
        if (null == id) {
            return null;
        }
        ProcessStateEventAuditDO ret = new ProcessStateEventAuditDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct() {
        return data;
    }

    public String get_TableName() {
        return "ProcessStateEventAudits";
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException {
        // The table has no columns besides oid and version, so reading a row only marks the data
        // as filled.
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
        return prepare(conn, "INSERT INTO ProcessStateEventAudits (oid, version) VALUES (?, ?)",
            get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
        // Optimistic check: at version 3 this sets 4 where the oid matches and the version is
        // still 3; if the stored version has moved on, no row matches.
        return prepare(conn, "UPDATE ProcessStateEventAudits SET version = ? WHERE oid = ? AND version = ?",
            get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
