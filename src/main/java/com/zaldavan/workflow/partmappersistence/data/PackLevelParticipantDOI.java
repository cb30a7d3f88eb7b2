/*
 * Declares the contract for a participant data object with a PARTICIPANT_ID attribute and a
 * PACKAGEOID reference, plus save, commit and delete, each in a no-argument form and in a
 * DBTransaction form. All accessors may throw DataObjectException. The persistence methods also
 * declare SQL, database-manager, reference-assertion, row-update and query exceptions.
 */
package com.zaldavan.workflow.partmappersistence.data;

import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;

public interface PackLevelParticipantDOI {
    // *********** Attributes
    public String getPARTICIPANT_ID() throws com.lutris.dods.builder.generator.query.DataObjectException;
    /**
     * Takes the identifier as a plain string; failures surface as DataObjectException.
     */
    public void setPARTICIPANT_ID(String __PARTICIPANT_ID_) throws com.lutris.dods.builder.generator.query.DataObjectException;
    
    // *********** References
    public XPDLParticipantPackageDO getPACKAGEOID() throws com.lutris.dods.builder.generator.query.DataObjectException;
    /**
     * The reference is passed as an XPDLParticipantPackageDO object, while
     * PackLevelParticipantDataStruct keeps the same column as a BigDecimal.
     */
    public void setPACKAGEOID(XPDLParticipantPackageDO dodsReference_) throws com.lutris.dods.builder.generator.query.DataObjectException;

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
