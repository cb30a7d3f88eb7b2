/*
 * Maps one T_WF_HISTORY row of thirty data columns to an object whose values sit in a
 * WfHistoryDataStruct. For its columns the class offers setters only: the values it holds are read
 * back just by the insert and update builders, which send them to the table along with the oid and
 * version from GenericDO. createVirgin gives a new entry with an allocated oid, and createExisting
 * loads a stored one. The setters only fill the struct until the row is written.
 */
package com.zaldavan.workflow.wfhistory.data;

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
 * Data object of the T_WF_HISTORY table: one history entry of a process.
 */
public class WfHistoryDO extends GenericDO implements WfHistoryDOI
{
    /**
     * Twenty-five text values and five long values, one per column; the class keeps no other
     * field.
     */
    private WfHistoryDataStruct data;

    protected WfHistoryDO(ObjectId oid, DBTransaction dbTrans)
    {
        super(dbTrans);
        data = new WfHistoryDataStruct();
        data.set_Database(get_OriginDatabase());
        // Struct and object share the oid and origin database, so they describe the same row.
        data.set_OId(oid);
    }

    /**
     * A new history entry, not yet in the database.
     */
    public static WfHistoryDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException
    {
        WfHistoryDO ret = new WfHistoryDO(allocateObjectId(dbTrans), dbTrans);
        // Same flag that initFromResultSet sets after a read, so a new entry starts like a loaded
        // one.
        ret.data.isEmpty = false;
        return ret;
    }

    /**
     * The history entry stored under the given id, or null for a null id.
     */
    public static WfHistoryDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException
    {
        if (null == id)
            return null;
        WfHistoryDO ret = new WfHistoryDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct()
    {
        return data;
    }

    /**
     * The table name is written out again in the SQL of both statements, so a rename has to touch
     * all three places.
     */
    public String get_TableName()
    {
        return "T_WF_HISTORY";
    }

    /**
     * Like every setter below, this only stores into the struct; the value reaches the table when
     * the insert or update statement is built from the struct.
     */
    public void setBUSINESS_ID(String businessId) throws DataObjectException
    {
        data.setBUSINESS_ID(businessId);
    }

    public void setPACKAGE_ID(String packageId) throws DataObjectException
    {
        data.setPACKAGE_ID(packageId);
    }

    public void setPACKAGE_NAME(String packageName) throws DataObjectException
    {
        data.setPACKAGE_NAME(packageName);
    }

    /**
     * PRO_ID is text and PRO_OID below is a long; they are separate columns, set independently.
     */
    public void setPRO_ID(String proId) throws DataObjectException
    {
        data.setPRO_ID(proId);
    }

    /**
     * Takes a primitive long, so this column cannot be set to null through the object; the same
     * holds for ACT_OID, NEXT_ACT_OID, TASK_DONE_TIME and EVENT_TYEP_OID.
     */
    public void setPRO_OID(long proOid) throws DataObjectException
    {
        data.setPRO_OID(proOid);
    }

    public void setPRO_DEF_ID(String proDefId) throws DataObjectException
    {
        data.setPRO_DEF_ID(proDefId);
    }

    public void setPRO_NAME(String proName) throws DataObjectException
    {
        data.setPRO_NAME(proName);
    }

    public void setACT_ID(String actId) throws DataObjectException
    {
        data.setACT_ID(actId);
    }

    public void setACT_OID(long actOid) throws DataObjectException
    {
        data.setACT_OID(actOid);
    }

    public void setACT_DEF_ID(String actDefId) throws DataObjectException
    {
        data.setACT_DEF_ID(actDefId);
    }

    public void setACT_NAME(String actName) throws DataObjectException
    {
        data.setACT_NAME(actName);
    }

    /**
     * The NEXT_ACT_ setters mirror the ACT_ ones column for column, so an entry holds the two sets
     * side by side.
     */
    public void setNEXT_ACT_ID(String nextActId) throws DataObjectException
    {
        data.setNEXT_ACT_ID(nextActId);
    }

    public void setNEXT_ACT_OID(long nextActOid) throws DataObjectException
    {
        data.setNEXT_ACT_OID(nextActOid);
    }

    public void setNEXT_ACT_DEF_ID(String nextActDefId) throws DataObjectException
    {
        data.setNEXT_ACT_DEF_ID(nextActDefId);
    }

    public void setNEXT_ACT_NAME(String nextActName) throws DataObjectException
    {
        data.setNEXT_ACT_NAME(nextActName);
    }

    /**
     * The USER_ and NEXT_USER_ setters fill separate columns; setting one group leaves the other
     * as it is in the struct.
     */
    public void setUSER_ID(String userId) throws DataObjectException
    {
        data.setUSER_ID(userId);
    }

    public void setUSER_REALNAME(String userRealname) throws DataObjectException
    {
        data.setUSER_REALNAME(userRealname);
    }

    /**
     * GOURP_ID and USER_GROUP_ID are two separate text columns; this setter fills only the first.
     */
    public void setGOURP_ID(String gourpId) throws DataObjectException
    {
        data.setGOURP_ID(gourpId);
    }

    public void setUSER_GROUP_ID(String userGroupId) throws DataObjectException
    {
        data.setUSER_GROUP_ID(userGroupId);
    }

    public void setUSER_ROLE_ID(String userRoleId) throws DataObjectException
    {
        data.setUSER_ROLE_ID(userRoleId);
    }

    public void setUSER_OPINION(String userOpinion) throws DataObjectException
    {
        data.setUSER_OPINION(userOpinion);
    }

    public void setUSER_OPINION_DES(String userOpinionDes) throws DataObjectException
    {
        data.setUSER_OPINION_DES(userOpinionDes);
    }

    /**
     * Also a primitive long, stored exactly as given with no conversion here.
     */
    public void setTASK_DONE_TIME(long taskDoneTime) throws DataObjectException
    {
        data.setTASK_DONE_TIME(taskDoneTime);
    }

    public void setNEXT_USER_ID(String nextUserId) throws DataObjectException
    {
        data.setNEXT_USER_ID(nextUserId);
    }

    public void setNEXT_USER_REALNAME(String nextUserRealname) throws DataObjectException
    {
        data.setNEXT_USER_REALNAME(nextUserRealname);
    }

    public void setNEXT_GOURP_ID(String nextGourpId) throws DataObjectException
    {
        data.setNEXT_GOURP_ID(nextGourpId);
    }

    public void setNEXT_USERROLEID(String nextUserroleid) throws DataObjectException
    {
        data.setNEXT_USERROLEID(nextUserroleid);
    }

    /**
     * Another long column; the EVENT_TYPE_NAME and EVENT_TYPE_DES text setters below fill their
     * own columns independently.
     */
    public void setEVENT_TYEP_OID(long eventTyepOid) throws DataObjectException
    {
        data.setEVENT_TYEP_OID(eventTyepOid);
    }

    public void setEVENT_TYPE_NAME(String eventTypeName) throws DataObjectException
    {
        data.setEVENT_TYPE_NAME(eventTypeName);
    }

    public void setEVENT_TYPE_DES(String eventTypeDes) throws DataObjectException
    {
        data.setEVENT_TYPE_DES(eventTypeDes);
    }

    /**
     * Reads each of the thirty columns by name into the struct, in the same order in which the
     * statements below list them.
     */
    protected void initFromResultSet(ResultSet rs) throws SQLException
    {
        data.setBUSINESS_ID(rs.getString("BUSINESS_ID"));
        data.setPACKAGE_ID(rs.getString("PACKAGE_ID"));
        data.setPACKAGE_NAME(rs.getString("PACKAGE_NAME"));
        data.setPRO_ID(rs.getString("PRO_ID"));
        // getLong gives 0 for an SQL NULL, so a NULL in any of the five long columns reads back as
        // 0, and a later update writes 0 in its place.
        data.setPRO_OID(rs.getLong("PRO_OID"));
        data.setPRO_DEF_ID(rs.getString("PRO_DEF_ID"));
        data.setPRO_NAME(rs.getString("PRO_NAME"));
        data.setACT_ID(rs.getString("ACT_ID"));
        data.setACT_OID(rs.getLong("ACT_OID"));
        data.setACT_DEF_ID(rs.getString("ACT_DEF_ID"));
        data.setACT_NAME(rs.getString("ACT_NAME"));
        data.setNEXT_ACT_ID(rs.getString("NEXT_ACT_ID"));
        data.setNEXT_ACT_OID(rs.getLong("NEXT_ACT_OID"));
        data.setNEXT_ACT_DEF_ID(rs.getString("NEXT_ACT_DEF_ID"));
        data.setNEXT_ACT_NAME(rs.getString("NEXT_ACT_NAME"));
        data.setUSER_ID(rs.getString("USER_ID"));
        data.setUSER_REALNAME(rs.getString("USER_REALNAME"));
        data.setGOURP_ID(rs.getString("GOURP_ID"));
        data.setUSER_GROUP_ID(rs.getString("USER_GROUP_ID"));
        data.setUSER_ROLE_ID(rs.getString("USER_ROLE_ID"));
        data.setUSER_OPINION(rs.getString("USER_OPINION"));
        data.setUSER_OPINION_DES(rs.getString("USER_OPINION_DES"));
        data.setTASK_DONE_TIME(rs.getLong("TASK_DONE_TIME"));
        data.setNEXT_USER_ID(rs.getString("NEXT_USER_ID"));
        data.setNEXT_USER_REALNAME(rs.getString("NEXT_USER_REALNAME"));
        data.setNEXT_GOURP_ID(rs.getString("NEXT_GOURP_ID"));
        data.setNEXT_USERROLEID(rs.getString("NEXT_USERROLEID"));
        data.setEVENT_TYEP_OID(rs.getLong("EVENT_TYEP_OID"));
        data.setEVENT_TYPE_NAME(rs.getString("EVENT_TYPE_NAME"));
        data.setEVENT_TYPE_DES(rs.getString("EVENT_TYPE_DES"));
        // Set only once every column is copied, so the struct is marked filled only when it holds
        // a whole row.
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException
    {
        // Thirty data columns plus oid and version make 32 placeholders, and the arguments follow
        // the column list one to one. Adding a column means adding a name, a placeholder and an
        // argument at the same position.
        return prepare(conn, "INSERT INTO T_WF_HISTORY (BUSINESS_ID, PACKAGE_ID, PACKAGE_NAME, PRO_ID, PRO_OID, PRO_DEF_ID, "
            + "PRO_NAME, ACT_ID, ACT_OID, ACT_DEF_ID, ACT_NAME, NEXT_ACT_ID, NEXT_ACT_OID, NEXT_ACT_DEF_ID, "
            + "NEXT_ACT_NAME, USER_ID, USER_REALNAME, GOURP_ID, USER_GROUP_ID, USER_ROLE_ID, USER_OPINION, "
            + "USER_OPINION_DES, TASK_DONE_TIME, NEXT_USER_ID, NEXT_USER_REALNAME, NEXT_GOURP_ID, NEXT_USERROLEID, "
            + "EVENT_TYEP_OID, EVENT_TYPE_NAME, EVENT_TYPE_DES, oid, version) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
            + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            data.getBUSINESS_ID(), data.getPACKAGE_ID(), data.getPACKAGE_NAME(), data.getPRO_ID(), data.getPRO_OID(),
            data.getPRO_DEF_ID(), data.getPRO_NAME(), data.getACT_ID(), data.getACT_OID(), data.getACT_DEF_ID(),
            data.getACT_NAME(), data.getNEXT_ACT_ID(), data.getNEXT_ACT_OID(), data.getNEXT_ACT_DEF_ID(), data.getNEXT_ACT_NAME(),
            data.getUSER_ID(), data.getUSER_REALNAME(), data.getGOURP_ID(), data.getUSER_GROUP_ID(), data.getUSER_ROLE_ID(),
            data.getUSER_OPINION(), data.getUSER_OPINION_DES(), data.getTASK_DONE_TIME(), data.getNEXT_USER_ID(), data.getNEXT_USER_REALNAME(),
            data.getNEXT_GOURP_ID(), data.getNEXT_USERROLEID(), data.getEVENT_TYEP_OID(), data.getEVENT_TYPE_NAME(), data.getEVENT_TYPE_DES(),
            get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException
    {
        // Thirty SET values, then the new version, then oid and the old version: 33 arguments in
        // placeholder order. An entry read at version 0 writes 1 only if the row is still at 0;
        // otherwise no row matches.
        return prepare(conn, "UPDATE T_WF_HISTORY SET BUSINESS_ID = ?, PACKAGE_ID = ?, PACKAGE_NAME = ?, PRO_ID = ?, PRO_OID = ?, "
            + "PRO_DEF_ID = ?, PRO_NAME = ?, ACT_ID = ?, ACT_OID = ?, ACT_DEF_ID = ?, ACT_NAME = ?, "
            + "NEXT_ACT_ID = ?, NEXT_ACT_OID = ?, NEXT_ACT_DEF_ID = ?, NEXT_ACT_NAME = ?, USER_ID = ?, "
            + "USER_REALNAME = ?, GOURP_ID = ?, USER_GROUP_ID = ?, USER_ROLE_ID = ?, USER_OPINION = ?, "
            + "USER_OPINION_DES = ?, TASK_DONE_TIME = ?, NEXT_USER_ID = ?, NEXT_USER_REALNAME = ?, "
            + "NEXT_GOURP_ID = ?, NEXT_USERROLEID = ?, EVENT_TYEP_OID = ?, EVENT_TYPE_NAME = ?, EVENT_TYPE_DES = ?, "
            + "version = ? WHERE oid = ? AND version = ?",
            data.getBUSINESS_ID(), data.getPACKAGE_ID(), data.getPACKAGE_NAME(), data.getPRO_ID(), data.getPRO_OID(),
            data.getPRO_DEF_ID(), data.getPRO_NAME(), data.getACT_ID(), data.getACT_OID(), data.getACT_DEF_ID(),
            data.getACT_NAME(), data.getNEXT_ACT_ID(), data.getNEXT_ACT_OID(), data.getNEXT_ACT_DEF_ID(), data.getNEXT_ACT_NAME(),
            data.getUSER_ID(), data.getUSER_REALNAME(), data.getGOURP_ID(), data.getUSER_GROUP_ID(), data.getUSER_ROLE_ID(),
            data.getUSER_OPINION(), data.getUSER_OPINION_DES(), data.getTASK_DONE_TIME(), data.getNEXT_USER_ID(), data.getNEXT_USER_REALNAME(),
            data.getNEXT_GOURP_ID(), data.getNEXT_USERROLEID(), data.getEVENT_TYEP_OID(), data.getEVENT_TYPE_NAME(), data.getEVENT_TYPE_DES(),
            get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
