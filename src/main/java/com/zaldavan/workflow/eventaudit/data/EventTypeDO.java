/*
 * Maps one EventTypes row onto an EventTypeDataStruct; besides oid and version, the row holds a
 * key value and a name. The two columns are exposed through getters and setters that pass straight
 * to the struct. createVirgin gives a new row a fresh id, and createExisting wraps a stored id and
 * calls loadRow. initFromResultSet, getInsertStatement and getUpdateStatement move the same two
 * columns between the struct and SQL.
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
 * Data object of the EventTypes table: an event type, by key value and name.
 */
public class EventTypeDO extends GenericDO implements EventTypeDOI {

    private EventTypeDataStruct data;

    protected EventTypeDO(ObjectId oid, DBTransaction dbTrans) {
        super(dbTrans);
        data = new EventTypeDataStruct();
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    public static EventTypeDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException {
        EventTypeDO ret = new EventTypeDO(allocateObjectId(dbTrans), dbTrans);
        // No row is read for a new object, so it is flagged non-empty here in place of
        // initFromResultSet.
        ret.data.isEmpty = false;
        return ret;
    }

    public static EventTypeDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException {
        // Returns null for a null id rather than building an object.
        if (null == id) {
            return null;
        }
        EventTypeDO ret = new EventTypeDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct() {
        return data;
    }

    public String get_TableName() {
        return "EventTypes";
    }

    public String getKeyValue() throws DataObjectException {
        return data.getKeyValue();
    }

    public void setKeyValue(String keyValue) throws DataObjectException {
        data.setKeyValue(keyValue);
    }

    public String getName() throws DataObjectException {
        return data.getName();
    }

    public void setName(String name) throws DataObjectException {
        data.setName(name);
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException {
        // Columns are read by name, so their order in the result set does not matter.
        data.setKeyValue(rs.getString("KeyValue"));
        data.setName(rs.getString("Name"));
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
        return prepare(conn, "INSERT INTO EventTypes (KeyValue, Name, oid, version) VALUES (?, ?, ?, ?)",
            data.getKeyValue(), data.getName(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
        // The WHERE on the current version makes this an optimistic update: an object read at
        // version 2 writes version 3 only if the stored version is still 2.
        return prepare(conn, "UPDATE EventTypes SET KeyValue = ?, Name = ?, version = ? WHERE oid = ? AND version = ?",
            data.getKeyValue(), data.getName(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
