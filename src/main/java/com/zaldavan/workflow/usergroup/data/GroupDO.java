/*
 * Maps one row of GroupTable, a group id string and its description, to a Java object whose values
 * live in a GroupDataStruct. New groups come from createVirgin with a freshly allocated oid.
 * Stored groups come from createExisting, which loads the row for an oid in the caller's
 * transaction. GroupLinkDO resolves both of its references through createExisting.
 */
package com.zaldavan.workflow.usergroup.data;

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
 * Data object of the GroupTable table: a group and its description.
 */
public class GroupDO extends GenericDO implements GroupDOI {

    private GroupDataStruct data;

    protected GroupDO(ObjectId oid, DBTransaction dbTrans) {
        super(dbTrans);
        data = new GroupDataStruct();
        // The struct takes the transaction's origin database and this row's oid, and insert and
        // update both bind that oid.
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    public static GroupDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException {
        GroupDO ret = new GroupDO(allocateObjectId(dbTrans), dbTrans);
        // The oid is allocated in the given transaction, and the struct is marked filled so the
        // group counts as holding data before insert.
        ret.data.isEmpty = false;
        return ret;
    }

    public static GroupDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException {
        // A null id gives null, so a link row with a null group column resolves to no group.
        if (null == id) {
            return null;
        }
        GroupDO ret = new GroupDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct() {
        return data;
    }

    public String get_TableName() {
        return "GroupTable";
    }

    public String getGroupid() throws DataObjectException {
        return data.getGroupid();
    }

    public void setGroupid(String groupid) throws DataObjectException {
        data.setGroupid(groupid);
    }

    public String getDescription() throws DataObjectException {
        return data.getDescription();
    }

    public void setDescription(String description) throws DataObjectException {
        data.setDescription(description);
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException {
        data.setGroupid(rs.getString("groupid"));
        data.setDescription(rs.getString("description"));
        // Columns are read by their lower-case names, and SQL NULL comes back as a null string.
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
        // The inserted row takes this object's current version. Values bind in column-list order,
        // with oid and version last.
        return prepare(conn, "INSERT INTO GroupTable (groupid, description, oid, version) VALUES (?, ?, ?, ?)",
            data.getGroupid(), data.getDescription(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
        // Optimistic locking: both columns are written and the version is raised by one only where
        // the stored version still equals this object's. Version 7 becomes 8, or no row matches if
        // another writer changed it first.
        return prepare(conn, "UPDATE GroupTable SET groupid = ?, description = ?, version = ? WHERE oid = ? AND version = ?",
            data.getGroupid(), data.getDescription(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
