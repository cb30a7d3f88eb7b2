/*
 * Maps one row of GroupGroupTable, which links a group to a subgroup by storing two GroupTable
 * oids in the sub_gid and groupid columns. Objects are built in three ways: createVirgin for new
 * rows, ceInternal with an oid to load a stored row, or ceInternal with a ResultSet to read the
 * current row of a query result without a second lookup. A single static QueryCache for the table,
 * with its statistics, is shared by every instance. The RDBColumn constants and the column list
 * name the table's columns for building queries.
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
import com.lutris.dods.builder.generator.query.RDBColumn;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import org.enhydra.dods.cache.QueryCache;
import org.enhydra.dods.statistics.TableStatistics;

/**
 * Data object of the GroupGroupTable table: a group's subgroup.
 */
public class GroupLinkDO extends GenericDO implements GroupLinkDOI {

    /**
     * The oid column name comes from GenericDO, so the key column follows whatever name it uses.
     */
    public static final RDBColumn PrimaryKey = new RDBColumn("GroupGroupTable", get_OIdColumnName());
    public static final RDBColumn Sub_gid = new RDBColumn("GroupGroupTable", "sub_gid");
    public static final RDBColumn Groupid = new RDBColumn("GroupGroupTable", "groupid");
    /**
     * Lists oid and version before the two reference columns, each qualified by table name, for
     * use in select clauses.
     */
    public static final String columnsNameString =
        "GroupGroupTable.oid, GroupGroupTable.version, GroupGroupTable.sub_gid, GroupGroupTable.groupid";

    /** The table's row and query cache, which GroupLinkQuery answers from. */
    public static QueryCache cache = QueryCache.forTable("GroupGroupTable");
    /**
     * Taken from the shared cache, so these statistics belong to the table's cache rather than to
     * any one object.
     */
    public static TableStatistics statistics = cache.getStatistics();
    public static boolean isFullCacheNeeded = false;

    /**
     * Holds the two group oids plus this row's oid and version. Insert and update read their
     * values from here.
     */
    private GroupLinkDataStruct data;

    protected GroupLinkDO(ObjectId oid, DBTransaction dbTrans) {
        super(dbTrans);
        data = new GroupLinkDataStruct();
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    public static GroupLinkDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException {
        GroupLinkDO ret = new GroupLinkDO(allocateObjectId(dbTrans), dbTrans);
        // The oid is allocated in the given transaction, and the struct is marked filled so the
        // new link holds data before insert.
        ret.data.isEmpty = false;
        return ret;
    }

    public static GroupLinkDO ceInternal(ObjectId oid, DBTransaction dbTrans) throws DataObjectException {
        GroupLinkDO ret = new GroupLinkDO(oid, dbTrans);
        // Loads the row stored under an oid the caller already holds as an ObjectId.
        ret.loadRow();
        return ret;
    }

    public static GroupLinkDO ceInternal(ObjectId oid, HashMap refs, DBTransaction dbTrans) throws DataObjectException {
        return ceInternal(oid, dbTrans);
    }

    /**
     * The link of the current row of a query's result.
     */
    public static GroupLinkDO ceInternal(ResultSet rs, HashMap refs, DBTransaction dbTrans) throws SQLException, ObjectIdException {
        // The oid comes from the result's oid column. A row without one is refused with
        // ObjectIdException rather than given an object.
        BigDecimal id = rs.getBigDecimal(get_OIdColumnName());
        if (null == id) {
            throw new ObjectIdException("GroupGroupTable row without object id");
        }
        GroupLinkDO ret = new GroupLinkDO(new ObjectId(id), dbTrans);
        // Fills the object from the current row of rs instead of querying again, so rs must be
        // positioned on a row that carries this table's columns.
        ret.readRow(rs);
        return ret;
    }

    public static QueryCache getConfigurationAdministration() {
        return cache;
    }

    public static void addToCache(GroupLinkDataStruct ds) {
        // Puts a row's struct into the shared cache so that later cached queries can find it.
        cache.addDataStruct(ds);
    }

    public CoreDataStruct get_DataStruct() {
        return data;
    }

    public String get_TableName() {
        return "GroupGroupTable";
    }

    public GroupDO getSub_gid() throws DataObjectException {
        // Each call loads the subgroup row afresh in this object's transaction. A null sub_gid
        // gives null.
        return GroupDO.createExisting(data.getSub_gid(), get_transaction());
    }

    public void setSub_gid(GroupDO sub_gid) throws DataObjectException {
        // Only the subgroup's oid is stored, and null clears the column.
        data.setSub_gid(sub_gid == null ? null : sub_gid.get_OId().toBigDecimal());
    }

    public GroupDO getGroupid() throws DataObjectException {
        // Each call loads the parent group row afresh in this object's transaction. A null groupid
        // gives null.
        return GroupDO.createExisting(data.getGroupid(), get_transaction());
    }

    public void setGroupid(GroupDO groupid) throws DataObjectException {
        // Only the group's oid is stored, and null clears the column.
        data.setGroupid(groupid == null ? null : groupid.get_OId().toBigDecimal());
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException {
        data.setSub_gid(rs.getBigDecimal("sub_gid"));
        // Both columns are read by name and stay null for SQL NULL, because JDBC getBigDecimal
        // returns null then.
        data.setGroupid(rs.getBigDecimal("groupid"));
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
        return prepare(conn, "INSERT INTO GroupGroupTable (sub_gid, groupid, oid, version) VALUES (?, ?, ?, ?)",
            data.getSub_gid(), data.getGroupid(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
        // Optimistic locking: both oids are written and the version is raised by one only where
        // the stored version still equals this object's. Version 3 becomes 4, or no row matches
        // once another writer has moved it.
        return prepare(conn, "UPDATE GroupGroupTable SET sub_gid = ?, groupid = ?, version = ? WHERE oid = ? AND version = ?",
            data.getSub_gid(), data.getGroupid(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
