/*
 * Declares the accessor and persistence contract for a process state record made of a string key
 * value and a string name. Save, commit and delete each appear twice: once with no argument and
 * once taking a DBTransaction, so a caller can run the step alone or inside a transaction it
 * already holds. Every accessor declares DataObjectException. The persistence methods add SQL,
 * database manager, reference assertion, row update and query exceptions that callers must handle
 * or pass on.
 */
package com.zaldavan.workflow.instancepersistence.data;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.sql.SQLException;

/**
 * An interface for the ProcessStateDO.
 * This interface declares all "get" and "set" methods, and all the
 * methods of the DataObject interface for ProcessState DataObjects.
 *
 */
public abstract interface ProcessStateDOI  {
	/**
	 * The key value and the name are both plain strings, and the signatures put no bound on their
	 * length or content.
	 */
	public String getKeyValue() throws DataObjectException;
	public void setKeyValue(String value) throws DataObjectException;
	public String getName() throws DataObjectException;
	public void setName(String value) throws DataObjectException;
	public void save() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException,  com.lutris.dods.builder.generator.query.QueryException;
	public void save(DBTransaction txn) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException,  com.lutris.dods.builder.generator.query.QueryException;
	public void commit() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException,  com.lutris.dods.builder.generator.query.QueryException;
	public void commit(DBTransaction txn) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException,  com.lutris.dods.builder.generator.query.QueryException;
	 public void delete() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException,  com.lutris.dods.builder.generator.query.QueryException;
	 public void delete(DBTransaction txn) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException,  com.lutris.dods.builder.generator.query.QueryException;
	
} // ProcessStateDOI
