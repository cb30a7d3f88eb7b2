/*
 * Maps one UserGroupTable row, which pairs a user oid with a group oid, to an object. The struct
 * holds only the two ids. The setters take data objects and keep their oids, and the getters turn
 * the stored ids back into objects by loading those rows in this object's transaction. Creation,
 * loading and the versioned insert and update work as in UserDO.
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
 * Data object of the UserGroupTable table: a user's membership of a group.
 */
public class UserLinkDO extends GenericDO implements UserLinkDOI {

    private UserLinkDataStruct data;

    protected UserLinkDO(ObjectId oid, DBTransaction dbTrans) {
        super(dbTrans);
        data = new UserLinkDataStruct();
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    public static UserLinkDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException {
        UserLinkDO ret = new UserLinkDO(allocateObjectId(dbTrans), dbTrans);
        ret.data.isEmpty = false;
        return ret;
    }

    public static UserLinkDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException {
        if (null == id) {
            return null;
        }
        UserLinkDO ret = new UserLinkDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct() {
        return data;
    }

    public String get_TableName() {
        return "UserGroupTable";
    }

    public UserDO getUserid() throws DataObjectException {
        // Each call builds a new UserDO and loads its row; a null stored id gives null through
        // UserDO.createExisting.
        return UserDO.createExisting(data.getUserid(), get_transaction());
    }

    public void setUserid(UserDO userid) throws DataObjectException {
        // Only the user's oid is kept, and createVirgin has already allocated one, so a link can
        // be set to a user that is not saved yet; null clears the link.
        data.setUserid(userid == null ? null : userid.get_OId().toBigDecimal());
    }

    public GroupDO getGroupid() throws DataObjectException {
        // Loads the group through GroupDO.createExisting with the stored id, giving a fresh object
        // on every call.
        return GroupDO.createExisting(data.getGroupid(), get_transaction());
    }

    public void setGroupid(GroupDO groupid) throws DataObjectException {
        data.setGroupid(groupid == null ? null : groupid.get_OId().toBigDecimal());
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException {
        // getBigDecimal gives null for an SQL NULL, so a row without a user reads back as no user.
        data.setUserid(rs.getBigDecimal("userid"));
        data.setGroupid(rs.getBigDecimal("groupid"));
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
        return prepare(conn, "INSERT INTO UserGroupTable (userid, groupid, oid, version) VALUES (?, ?, ?, ?)",
            data.getUserid(), data.getGroupid(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
        // The version check in the WHERE clause works as in UserDO: a stale object updates no row.
        return prepare(conn, "UPDATE UserGroupTable SET userid = ?, groupid = ?, version = ? WHERE oid = ? AND version = ?",
            data.getUserid(), data.getGroupid(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
