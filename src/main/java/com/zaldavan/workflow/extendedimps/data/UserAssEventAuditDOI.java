package com.zaldavan.workflow.extendedimps.data;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.sql.SQLException;

/**
 *
 * This interface contains varous set/get methods that are used to 
 * access the values from the relation UserAssEventAudit.
 *
 * The variables of this class are
 * <UL>
 *  <LI> OLDUSERID
 *  <LI> NEWUSERID
 *  <LI> EVENTTIME
 *  <LI> PROCESSID
 *  <LI> PREACTIVITYID
 *  <LI> BACKACTIVITYID
 *  <LI> EVENTTYPE
 *
 * </UL>
 */
public interface UserAssEventAuditDOI {

    /**
     * Returns OLDUSERID.
     *@see #setOLDUSERID
     */
    String getOLDUSERID() throws DataObjectException;

    /**
     * See {@link #getOLDUSERID}.
     */
    void setOLDUSERID(String oldUserId) throws DataObjectException;

    /**
     * Returns NEWUSERID.
     *@see #setNEWUSERID
     */
    String getNEWUSERID() throws DataObjectException;

    /**
     * See {@link #getNEWUSERID}.
     */
    void setNEWUSERID(String newUserId) throws DataObjectException;

    /**
     * Returns EVENTTIME.
     *@see #setEVENTTIME
     */
    long getEVENTTIME() throws DataObjectException;

    /**
     * See {@link #getEVENTTIME}.
     */
    void setEVENTTIME(long eventTime) throws DataObjectException;

    /**
     * Returns PROCESSID.
     *@see #setPROCESSID
     */
    String getPROCESSID() throws DataObjectException;

    /**
     * See {@link #getPROCESSID}.
     */
    void setPROCESSID(String processId) throws DataObjectException;

    /**
     * Returns PREACTIVITYID.
     *@see #setPREACTIVITYID
     */
    String getPREACTIVITYID() throws DataObjectException;

    /**
     * See {@link #getPREACTIVITYID}.
     */
    void setPREACTIVITYID(String preActivityId) throws DataObjectException;

    /**
     * Returns BACKACTIVITYID.
     *@see #setBACKACTIVITYID
     */
    String getBACKACTIVITYID() throws DataObjectException;

    /**
     * See {@link #getBACKACTIVITYID}.
     */
    void setBACKACTIVITYID(String backActivityId) throws DataObjectException;

    /**
     * Returns EVENTTYPE.
     *@see #setEVENTTYPE
     */
    long getEVENTTYPE() throws DataObjectException;

    /**
     * See {@link #getEVENTTYPE}.
     */
    void setEVENTTYPE(long eventType) throws DataObjectException;

    /**
     * DODS generated method - save changes
     */
    void save() throws SQLException, DatabaseManagerException,
                DataObjectException, RefAssertionException,
                DBRowUpdateException, QueryException;

    /**
     * DODS generated method - save changes
     */
    void save(DBTransaction t) throws SQLException, DatabaseManagerException,
                DataObjectException, RefAssertionException,
                DBRowUpdateException, QueryException;

    /**
     * DODS generated method - transform to persistent state before
     * a save.
     */
    void commit() throws SQLException, DatabaseManagerException,
                DataObjectException, RefAssertionException,
                DBRowUpdateException, QueryException;

    /**
     * DODS generated method - transform to persistent state before
     * a save.
     */
    void commit(DBTransaction t) throws SQLException, DatabaseManagerException,
                DataObjectException, RefAssertionException,
                DBRowUpdateException, QueryException;

    /**
     * DODS generated method - delete object from persistent storage
     */
    void delete() throws SQLException, DatabaseManagerException,
                DataObjectException, RefAssertionException,
                DBRowUpdateException, QueryException;

    /**
     * DODS generated method - delete object from persistent storage
     */
    void delete(DBTransaction t) throws SQLException, DatabaseManagerException,
                DataObjectException, RefAssertionException,
                DBRowUpdateException, QueryException;

}
