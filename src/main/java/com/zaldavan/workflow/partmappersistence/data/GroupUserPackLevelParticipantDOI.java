/*
 * Declares a data object that links a pack-level participant to a group user, with getters and
 * setters that take and return PackLevelParticipantDO and GroupUserDO objects. It also declares
 * save, commit and delete, each with and without a DBTransaction. All of these declare the same
 * exception list. The matching data struct keeps the two links as BigDecimal columns with the same
 * names.
 */
package com.zaldavan.workflow.partmappersistence.data;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.sql.SQLException;

public interface GroupUserPackLevelParticipantDOI {
    /**
     * The link is exposed here as whole data objects, while the data struct stores BigDecimal
     * values for the same columns.
     */
    public PackLevelParticipantDO getPARTICIPANTOID() throws DataObjectException;
    public void setPARTICIPANTOID(PackLevelParticipantDO PARTICIPANTOID) throws DataObjectException;
    public GroupUserDO getUSEROID() throws DataObjectException;
    public void setUSEROID(GroupUserDO USEROID) throws DataObjectException;

    /**
     * The no-argument forms and the DBTransaction forms declare identical exceptions, so callers
     * handle both forms the same way.
     */
    public void save() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;
    public void save(DBTransaction db) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;
    public void commit() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;
    public void commit(DBTransaction db) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;
    public void delete() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;
    public void delete(DBTransaction db) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;

}
