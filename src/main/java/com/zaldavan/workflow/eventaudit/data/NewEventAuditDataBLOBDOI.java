/*
 * Declares the operations of a data object that stores a variable value as a byte array and refers
 * to a NewEventAuditDataWOBDO. The reference is passed in and out as that data object, while the
 * matching data struct keeps it as a BigDecimal. Save, commit and delete each come with and
 * without a DBTransaction argument, and all members may throw the same SQL, database and query
 * exceptions.
 */
package com.zaldavan.workflow.eventaudit.data;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.sql.SQLException;

public interface NewEventAuditDataBLOBDOI
{

  public NewEventAuditDataWOBDO getNewEventAuditDataWOB ()throws DataObjectException;
  public void setNewEventAuditDataWOB (NewEventAuditDataWOBDO _NewEventAuditDataWOB)throws DataObjectException;
  public byte[] getVariableValue ()throws DataObjectException;
  public void setVariableValue (byte[] _VariableValue)throws DataObjectException;

  public void save()
    throws SQLException, 
      DatabaseManagerException, DataObjectException, RefAssertionException,
      DBRowUpdateException, QueryException;

  /**
   * Passing a DBTransaction lets the caller pick the transaction the write runs in, so changes to
   * several objects can share it.
   */
  public void save(DBTransaction trans)
    throws SQLException, 
      DatabaseManagerException, DataObjectException, RefAssertionException,
      DBRowUpdateException, QueryException;

  public void commit()
    throws SQLException, 
      DatabaseManagerException, DataObjectException, RefAssertionException,
      DBRowUpdateException, QueryException;

  public void commit(DBTransaction trans)
    throws SQLException, 
      DatabaseManagerException, DataObjectException, RefAssertionException,
      DBRowUpdateException, QueryException;

  public void delete()
    throws SQLException, 
      DatabaseManagerException, DataObjectException, RefAssertionException,
      DBRowUpdateException, QueryException;

  public void delete(DBTransaction trans)
    throws SQLException, 
      DatabaseManagerException, DataObjectException, RefAssertionException,
      DBRowUpdateException, QueryException;

}
