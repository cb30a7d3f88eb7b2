/*
 * Maps one NewEventAuditDataWOBs row onto a NewEventAuditDataWOBDataStruct; the row carries only
 * an object id and a version. NewEventAuditDataBLOBDO reaches it through createExisting with a
 * stored id. createVirgin allocates an id for a new row, and the insert and update statements
 * write oid and version alone.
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
 * Data object of the NewEventAuditDataWOBs table: a new variable value whose bytes a
 * NewEventAuditDataBLOB row holds.
 */
public class NewEventAuditDataWOBDO extends GenericDO {

    private NewEventAuditDataWOBDataStruct data;

    protected NewEventAuditDataWOBDO(ObjectId oid, DBTransaction dbTrans) {
        super(dbTrans);
        data = new NewEventAuditDataWOBDataStruct();
        // The struct rejects a second set_Database call with an Error, so this is where the
        // database is fixed.
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    public static NewEventAuditDataWOBDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException {
        NewEventAuditDataWOBDO ret = new NewEventAuditDataWOBDO(allocateObjectId(dbTrans), dbTrans);
        ret.data.isEmpty = false;
        return ret;
    }

    public static NewEventAuditDataWOBDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException {
        // A null id returns null, which is how a BLOB row with no reference yields no object.
        if (null == id) {
            return null;
        }
        NewEventAuditDataWOBDO ret = new NewEventAuditDataWOBDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct() {
        return data;
    }

    public String get_TableName() {
        return "NewEventAuditDataWOBs";
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException {
        // No column beyond oid and version is read, so a fetched row only marks the struct as
        // loaded.
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
        return prepare(conn, "INSERT INTO NewEventAuditDataWOBs (oid, version) VALUES (?, ?)",
            get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
        // An update from version 7 writes 8 only if the stored version is still 7.
        return prepare(conn, "UPDATE NewEventAuditDataWOBs SET version = ? WHERE oid = ? AND version = ?",
            get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
