/*
 * Declares what a group-user data object offers: reading and writing its USERNAME, and saving,
 * committing or deleting it. Each persistence operation comes in two forms, one with no arguments
 * and one taking a DBTransaction. Every one of them declares the same set of SQL, database-manager
 * and DODS exceptions.
 */
package com.zaldavan.workflow.partmappersistence.data;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.sql.SQLException;

public interface GroupUserDOI {
    public String getUSERNAME() throws DataObjectException;

    public void setUSERNAME(String USERNAME) throws DataObjectException;

    /**
     * Each operation without a DBTransaction argument is paired with an overload that accepts a
     * transaction supplied by the caller.
     */
    public void save() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;
    public void save(DBTransaction db) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;
    public void commit() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;
    public void commit(DBTransaction db) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;
    public void delete() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;
    public void delete(DBTransaction db) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;

}
