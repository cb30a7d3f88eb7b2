/*
 * Maps one DataEventAuditDO row onto a DataEventAuditDataStruct; the row has only an object id and
 * a version. createVirgin allocates a fresh id for a row that is still to be inserted.
 * createExisting wraps a known id and calls loadRow. The insert and update statements write just
 * oid and version.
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
 * Data object of the DataEventAudits table: an audit of changed process data, which variable
 * values refer to.
 */
public class DataEventAuditDO extends GenericDO {

    private DataEventAuditDataStruct data;

    protected DataEventAuditDO(ObjectId oid, DBTransaction dbTrans) {
        super(dbTrans);
        data = new DataEventAuditDataStruct();
        // set_Database throws an Error if it is called twice, so the constructor is the only place
        // the database is set.
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    public static DataEventAuditDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException {
        DataEventAuditDO ret = new DataEventAuditDO(allocateObjectId(dbTrans), dbTrans);
        ret.data.isEmpty = false;
        return ret;
    }

    public static DataEventAuditDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException {
        // A null id gives null rather than an object, so a nullable reference column can be passed
        // straight in.
        if (null == id) {
            return null;
        }
        DataEventAuditDO ret = new DataEventAuditDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct() {
        return data;
    }

    public String get_TableName() {
        return "DataEventAudits";
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException {
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
        return prepare(conn, "INSERT INTO DataEventAudits (oid, version) VALUES (?, ?)",
            get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
        // With version 3 this sets version 4 only where the oid matches and the version is still
        // 3, so a row changed meanwhile matches nothing.
        return prepare(conn, "UPDATE DataEventAudits SET version = ? WHERE oid = ? AND version = ?",
            get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
