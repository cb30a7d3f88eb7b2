/*
 * Declares a data object that links a process-level participant to a group user. Its getters and
 * setters take and return ProcLevelParticipantDO and GroupUserDO objects. Like the pack-level
 * variant, it also declares save, commit and delete, each with and without a DBTransaction, all
 * with the same exception list.
 */
package com.zaldavan.workflow.partmappersistence.data;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.sql.SQLException;

public interface GroupUserProcLevelParticipantDOI {
    /**
     * This differs from the pack-level interface only in the participant type,
     * ProcLevelParticipantDO instead of PackLevelParticipantDO.
     */
    public ProcLevelParticipantDO getPARTICIPANTOID() throws DataObjectException;
    public void setPARTICIPANTOID(ProcLevelParticipantDO PARTICIPANTOID) throws DataObjectException;
    public GroupUserDO getUSEROID() throws DataObjectException;
    public void setUSEROID(GroupUserDO USEROID) throws DataObjectException;

    /**
     * Each persistence operation is paired with an overload that takes a DBTransaction supplied by
     * the caller.
     */
    public void save() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;
    public void save(DBTransaction db) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;
    public void commit() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;
    public void commit(DBTransaction db) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;
    public void delete() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;
    public void delete(DBTransaction db) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;

}
