/*
 * Maps one row of the GroupUsers table, which has a single USERNAME column besides its object id
 * and version. createVirgin gives a new row with an allocated object id, and createExisting loads
 * a stored row. The two participant mapping data objects reach group users through createExisting,
 * from the ids they store. initFromResultSet reads the row, and the insert and update statements
 * write it back, with the update guarded by the version.
 */
package com.zaldavan.workflow.partmappersistence.data;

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
 * Data object of the GroupUsers table: a group user mapped to participants.
 */
public class GroupUserDO extends GenericDO implements GroupUserDOI {
    /**
     * Holds USERNAME, the database name and the object id.
     */
    private GroupUserDataStruct data;

    /**
     * Binds the struct to the origin database before setting the object id; each struct is bound
     * only once.
     */
    protected GroupUserDO(ObjectId oid, DBTransaction dbTrans) {
        super(dbTrans);
        data = new GroupUserDataStruct();
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    /**
     * A new group user row, not yet in the database.
     */
    public static GroupUserDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException {
        GroupUserDO ret = new GroupUserDO(allocateObjectId(dbTrans), dbTrans);
        // Marks the struct as holding data even before USERNAME is set.
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The group user row stored under the given id, or null for a null id.
     */
    public static GroupUserDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException {
        // A null id returns null without loading.
        if (null == id)
            return null;
        GroupUserDO ret = new GroupUserDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct() {
        return data;
    }

    public String get_TableName() {
        return "GroupUsers";
    }

    public String getUSERNAME() throws DataObjectException {
        return data.getUSERNAME();
    }

    public void setUSERNAME(String userName) throws DataObjectException {
        data.setUSERNAME(userName);
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException {
        data.setUSERNAME(rs.getString("USERNAME"));
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
        // The parameters follow the column list in order: USERNAME, oid, version.
        return prepare(conn, "INSERT INTO GroupUsers (USERNAME, oid, version) VALUES (?, ?, ?)",
            data.getUSERNAME(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
        // Sets version to one more than the current one where oid and current version match. For
        // example, version 4 becomes 5 only if the row is still at 4.
        return prepare(conn, "UPDATE GroupUsers SET USERNAME = ?, version = ? WHERE oid = ? AND version = ?",
            data.getUSERNAME(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
