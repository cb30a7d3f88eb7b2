/*
 * Declares the operations of a data object that joins one ProcLevelXPDLAppDO to one
 * ToolAgentAppDetailUserDO through a pair of reference accessors, plus persistence calls. Each of
 * save, commit and delete comes in two overloads: one taking no arguments and one that runs
 * against a DBTransaction the caller supplies, so several objects can be written within the same
 * transaction.
 */
package com.zaldavan.workflow.appmappersistence.data;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.sql.SQLException;

public interface ProcLevelXPDLAppTAAppDetailUsrDOI  {

  /**
   * The getter and setter pairs deal in whole data objects rather than raw key values, so callers
   * of this interface work with the referenced objects themselves.
   */
  public ProcLevelXPDLAppDO getXPDL_APPOID ( ) throws DataObjectException;

  public void setXPDL_APPOID ( ProcLevelXPDLAppDO newXPDL_APPOID) throws DataObjectException;

  public ToolAgentAppDetailUserDO getTOOLAGENTOID ( ) throws DataObjectException;

  public void setTOOLAGENTOID ( ToolAgentAppDetailUserDO newTOOLAGENTOID) throws DataObjectException;

  public void save ( )
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;

  /**
   * Overloads taking a DBTransaction let the caller place this operation inside a transaction it
   * already holds alongside other writes.
   */
  public void save ( DBTransaction transaction )
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;

  public void commit ( )
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;

  public void commit ( DBTransaction transaction )
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;

  public void delete ( )
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;

  public void delete ( DBTransaction transaction )
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;
}
