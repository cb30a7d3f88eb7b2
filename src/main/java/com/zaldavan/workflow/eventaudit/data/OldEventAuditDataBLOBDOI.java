/*
 * Declares what a data object for a byte-array variable value must offer: a link to an
 * OldEventAuditDataWOBDO record, the raw bytes themselves, and persistence through save, commit
 * and delete. Each persistence operation has two overloads, one with no arguments and one taking a
 * DBTransaction from the caller. All six declare the same set of SQL and DODS exceptions.
 */
package com.zaldavan.workflow.eventaudit.data;

import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.dods.builder.generator.query.DataObjectException;

public interface OldEventAuditDataBLOBDOI {
    /**
     * Every accessor here declares DataObjectException, reads included, so callers must catch or
     * pass it on even when they only get a value.
     */
    public OldEventAuditDataWOBDO getOldEventAuditDataWOB() throws DataObjectException;
    public void setOldEventAuditDataWOB(OldEventAuditDataWOBDO OEADWOB) throws DataObjectException;
    
    /**
     * The value is carried as a raw byte array rather than a typed field, and this interface puts
     * no bound on its length.
     */
    public byte[] getVariableValue() throws DataObjectException;
    public void setVariableValue(byte[] byteArray) throws DataObjectException;
        

    public void save() throws java.sql.SQLException,
                com.lutris.appserver.server.sql.DatabaseManagerException,
                DataObjectException,
                com.lutris.dods.builder.generator.query.RefAssertionException,
                com.lutris.appserver.server.sql.DBRowUpdateException,
                com.lutris.dods.builder.generator.query.QueryException;
    
    /**
     * Passing a DBTransaction lets the caller run this write inside a transaction it already
     * holds, alongside other work.
     */
    public void save(DBTransaction txn) throws java.sql.SQLException,
                com.lutris.appserver.server.sql.DatabaseManagerException,
                DataObjectException,
                com.lutris.dods.builder.generator.query.RefAssertionException,
                com.lutris.appserver.server.sql.DBRowUpdateException,
                com.lutris.dods.builder.generator.query.QueryException;
                
     public void commit() throws java.sql.SQLException,
                com.lutris.appserver.server.sql.DatabaseManagerException,
                DataObjectException,
                com.lutris.dods.builder.generator.query.RefAssertionException,
                com.lutris.appserver.server.sql.DBRowUpdateException,
                com.lutris.dods.builder.generator.query.QueryException;

    public void commit(DBTransaction txn) throws java.sql.SQLException,
                com.lutris.appserver.server.sql.DatabaseManagerException,
                DataObjectException,
                com.lutris.dods.builder.generator.query.RefAssertionException,
                com.lutris.appserver.server.sql.DBRowUpdateException,
                com.lutris.dods.builder.generator.query.QueryException;
    
    
    /**
     * Deletion follows the same two-overload pattern as save and commit and declares the same
     * exceptions, RefAssertionException included.
     */
    public void delete() throws java.sql.SQLException,
                com.lutris.appserver.server.sql.DatabaseManagerException,
                DataObjectException,
                com.lutris.dods.builder.generator.query.RefAssertionException,
                com.lutris.appserver.server.sql.DBRowUpdateException,
                com.lutris.dods.builder.generator.query.QueryException;
                
     public void delete(DBTransaction txn) throws java.sql.SQLException,
                com.lutris.appserver.server.sql.DatabaseManagerException,
                DataObjectException,
                com.lutris.dods.builder.generator.query.RefAssertionException,
                com.lutris.appserver.server.sql.DBRowUpdateException,
                com.lutris.dods.builder.generator.query.QueryException;
                
                
}
