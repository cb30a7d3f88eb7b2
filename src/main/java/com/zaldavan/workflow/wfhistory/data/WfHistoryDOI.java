/*
 * Lists what callers may do with a T_WF_HISTORY entry: set any of its thirty columns, then save,
 * commit or delete it, each with or without an explicit DBTransaction. WfHistoryDO implements it;
 * it declares the setters itself and takes the six persistence methods from GenericDO, since it
 * defines none of them.
 */
package com.zaldavan.workflow.wfhistory.data;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.sql.SQLException;

/**
 * The setters of a T_WF_HISTORY row (one history entry) and the DataObject methods.
 */
public interface WfHistoryDOI {

    /**
     * No getters are declared, so code holding only this interface can write an entry but cannot
     * read its values back.
     */
    void setBUSINESS_ID(String businessId) throws DataObjectException;

    void setPACKAGE_ID(String packageId) throws DataObjectException;

    void setPACKAGE_NAME(String packageName) throws DataObjectException;

    void setPRO_ID(String proId) throws DataObjectException;

    /**
     * The five long setters take primitives, so they cannot clear a column to null.
     */
    void setPRO_OID(long proOid) throws DataObjectException;

    void setPRO_DEF_ID(String proDefId) throws DataObjectException;

    void setPRO_NAME(String proName) throws DataObjectException;

    void setACT_ID(String actId) throws DataObjectException;

    void setACT_OID(long actOid) throws DataObjectException;

    void setACT_DEF_ID(String actDefId) throws DataObjectException;

    void setACT_NAME(String actName) throws DataObjectException;

    void setNEXT_ACT_ID(String nextActId) throws DataObjectException;

    void setNEXT_ACT_OID(long nextActOid) throws DataObjectException;

    void setNEXT_ACT_DEF_ID(String nextActDefId) throws DataObjectException;

    void setNEXT_ACT_NAME(String nextActName) throws DataObjectException;

    void setUSER_ID(String userId) throws DataObjectException;

    void setUSER_REALNAME(String userRealname) throws DataObjectException;

    void setGOURP_ID(String gourpId) throws DataObjectException;

    void setUSER_GROUP_ID(String userGroupId) throws DataObjectException;

    void setUSER_ROLE_ID(String userRoleId) throws DataObjectException;

    void setUSER_OPINION(String userOpinion) throws DataObjectException;

    void setUSER_OPINION_DES(String userOpinionDes) throws DataObjectException;

    void setTASK_DONE_TIME(long taskDoneTime) throws DataObjectException;

    void setNEXT_USER_ID(String nextUserId) throws DataObjectException;

    void setNEXT_USER_REALNAME(String nextUserRealname) throws DataObjectException;

    void setNEXT_GOURP_ID(String nextGourpId) throws DataObjectException;

    void setNEXT_USERROLEID(String nextUserroleid) throws DataObjectException;

    void setEVENT_TYEP_OID(long eventTyepOid) throws DataObjectException;

    void setEVENT_TYPE_NAME(String eventTypeName) throws DataObjectException;

    void setEVENT_TYPE_DES(String eventTypeDes) throws DataObjectException;

    /**
     * The no-argument forms sit beside forms that take a DBTransaction, so an entry can be written
     * alone or together with other data objects.
     */
    void save() throws SQLException, DatabaseManagerException,
                DataObjectException, RefAssertionException,
                DBRowUpdateException, QueryException;

    /**
     * Passing a transaction lets the write share it with other data objects; the
     * application-mapping test saves a whole set this way and commits once.
     */
    void save(DBTransaction t) throws SQLException, DatabaseManagerException,
                DataObjectException, RefAssertionException,
                DBRowUpdateException, QueryException;

    void commit() throws SQLException, DatabaseManagerException,
                DataObjectException, RefAssertionException,
                DBRowUpdateException, QueryException;

    void commit(DBTransaction t) throws SQLException, DatabaseManagerException,
                DataObjectException, RefAssertionException,
                DBRowUpdateException, QueryException;

    /**
     * delete also comes in both forms. All six methods declare the same checked exceptions, so
     * callers must handle SQL, database-manager and data-object failures alike.
     */
    void delete() throws SQLException, DatabaseManagerException,
                DataObjectException, RefAssertionException,
                DBRowUpdateException, QueryException;

    void delete(DBTransaction t) throws SQLException, DatabaseManagerException,
                DataObjectException, RefAssertionException,
                DBRowUpdateException, QueryException;
}
