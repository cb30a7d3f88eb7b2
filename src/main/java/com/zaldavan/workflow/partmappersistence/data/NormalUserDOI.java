/*
 * Declares what a user data object offers its callers: reading and writing USERNAME, plus save,
 * commit and delete, each in a no-argument form and in a form taking a DBTransaction. Every method
 * can throw DataObjectException. The persistence methods also declare SQL, database-manager,
 * reference-assertion, row-update and query exceptions.
 */
package com.zaldavan.workflow.partmappersistence.data;

import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;

public interface NormalUserDOI {
    /**
     * Unlike NormalUserDataStruct.getUSERNAME, this accessor is allowed to fail with a
     * DataObjectException.
     */
    public String getUSERNAME() throws com.lutris.dods.builder.generator.query.DataObjectException;
    public void setUSERNAME(String __USERNAME_) throws com.lutris.dods.builder.generator.query.DataObjectException;
    public void save () throws
            java.sql.SQLException, DatabaseManagerException, com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.RefAssertionException, com.lutris.appserver.server.sql.DBRowUpdateException, com.lutris.dods.builder.generator.query.QueryException;
    /**
     * Same operation as save(), with the caller passing the DBTransaction to use.
     */
    public void save (DBTransaction t) throws
            java.sql.SQLException, DatabaseManagerException, com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.RefAssertionException, com.lutris.appserver.server.sql.DBRowUpdateException, com.lutris.dods.builder.generator.query.QueryException;
    public void commit () throws
            java.sql.SQLException, DatabaseManagerException, com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.RefAssertionException, com.lutris.appserver.server.sql.DBRowUpdateException, com.lutris.dods.builder.generator.query.QueryException;
    /**
     * Same operation as commit(), with the caller passing the DBTransaction to use.
     */
    public void commit (DBTransaction t) throws
            java.sql.SQLException, DatabaseManagerException, com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.RefAssertionException, com.lutris.appserver.server.sql.DBRowUpdateException, com.lutris.dods.builder.generator.query.QueryException;
    public void delete () throws
            java.sql.SQLException, DatabaseManagerException, com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.RefAssertionException, com.lutris.appserver.server.sql.DBRowUpdateException, com.lutris.dods.builder.generator.query.QueryException;
    /**
     * Same operation as delete(), with the caller passing the DBTransaction to use.
     */
    public void delete (DBTransaction t) throws
            java.sql.SQLException, DatabaseManagerException, com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.RefAssertionException, com.lutris.appserver.server.sql.DBRowUpdateException, com.lutris.dods.builder.generator.query.QueryException;
}
