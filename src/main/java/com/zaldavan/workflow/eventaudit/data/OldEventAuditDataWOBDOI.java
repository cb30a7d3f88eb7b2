/*
 * Declares what a data object for one audited variable must offer: a link to a DataEventAuditDO,
 * the variable's definition id, a short type code, and a separate getter and setter pair for each
 * kind of value it can hold (string, double, long, timestamp and boolean). Persistence mirrors
 * OldEventAuditDataBLOBDOI, with save, commit and delete each offered in a no-argument form and a
 * form taking the caller's DBTransaction.
 */
package com.zaldavan.workflow.eventaudit.data;

import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.dods.builder.generator.query.DataObjectException;

public interface OldEventAuditDataWOBDOI {
    /**
     * The BLOB interface links to an OldEventAuditDataWOBDO, and this link reaches a
     * DataEventAuditDO, forming a chain from a byte value through a variable up to its audit
     * record.
     */
    public DataEventAuditDO getDataEventAudit() throws DataObjectException;
    public void setDataEventAudit(DataEventAuditDO DEA) throws DataObjectException;
    
    public String getVariableDefinitionId() throws DataObjectException;
    public void setVariableDefinitionId(String definitionId) throws DataObjectException;
    
    /**
     * The type is a bare short code, and this interface maps no code to any of the value slots
     * below.
     */
    public short getVariableType() throws DataObjectException;
    public void setVariableType(short variableType) throws DataObjectException;
    
    /**
     * Each kind of value has its own slot; the double, long and boolean getters return primitives
     * and so can never yield null, while the string and timestamp getters can.
     */
    public String getVariableValueVCHAR() throws DataObjectException;
    public void setVariableValueVCHAR(String valueString) throws DataObjectException;
    
    public double getVariableValueDBL() throws DataObjectException;
    public void setVariableValueDBL(double valueDBL) throws DataObjectException;
    
    public long getVariableValueLONG() throws DataObjectException;
    public void setVariableValueLONG(long valueLong) throws DataObjectException;
    
    /**
     * Dates use java.sql.Timestamp, which keeps nanosecond precision beyond what java.util.Date
     * holds.
     */
    public java.sql.Timestamp getVariableValueDATE() throws DataObjectException;
    public void setVariableValueDATE(java.sql.Timestamp valueDATE) throws DataObjectException;
    
    public boolean getVariableValueBOOL() throws DataObjectException;
    public void setVariableValueBOOL(boolean valueBool) throws DataObjectException;
    
    public void save() throws java.sql.SQLException,
                com.lutris.appserver.server.sql.DatabaseManagerException,
                DataObjectException,
                com.lutris.dods.builder.generator.query.RefAssertionException,
                com.lutris.appserver.server.sql.DBRowUpdateException,
                com.lutris.dods.builder.generator.query.QueryException;
                
    /**
     * As in the BLOB interface, the DBTransaction overloads let the caller run the operation
     * inside a transaction it already holds.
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
     * Delete declares the same six exception types as save and commit, so one handler can serve
     * all three.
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
