/*
 * Declares the operations of an event-type data object: reading and writing a string key value and
 * a name, and saving, committing or deleting the object. Save, commit and delete each come in two
 * forms, one without arguments and one taking a DBTransaction. Every method may throw SQL,
 * database-manager, data-object, reference-assertion, row-update or query exceptions.
 */
package com.zaldavan.workflow.eventaudit.data;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.sql.SQLException;

public interface EventTypeDOI
{

  public String getKeyValue ()throws DataObjectException;
  public void setKeyValue (String _KeyValue)throws DataObjectException;
  public String getName ()throws DataObjectException;
  public void setName (String _Name)throws DataObjectException;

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
