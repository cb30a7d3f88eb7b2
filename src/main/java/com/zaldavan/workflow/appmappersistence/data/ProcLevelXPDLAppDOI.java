/*
 * Declares the contract for a data object with a String APPLICATION_ID and a PROCESSOID reference
 * that yields an XPDLApplicationProcessDO. It also declares save, commit and delete, each offered
 * with no argument and with a DBTransaction. Every accessor may throw DataObjectException, and the
 * persistence methods also declare SQL, database-manager, reference-assertion, row-update and
 * query exceptions.
 */
package com.zaldavan.workflow.appmappersistence.data;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.sql.SQLException;

public interface ProcLevelXPDLAppDOI
{
		public String getAPPLICATION_ID() throws DataObjectException
		;
		public void setAPPLICATION_ID(String value) throws DataObjectException
		;
		/**
		 * ProcLevelXPDLAppDataStruct stores PROCESSOID as a BigDecimal, while these accessors take
		 * and return the referenced XPDLApplicationProcessDO; APPLICATION_ID is a String in both.
		 */
		public XPDLApplicationProcessDO getPROCESSOID() throws DataObjectException
		;
		public void setPROCESSOID(XPDLApplicationProcessDO value) throws DataObjectException
		;


		public void save(
		)throws SQLException, DatabaseManagerException, DataObjectException,
		 RefAssertionException, DBRowUpdateException, QueryException
		;
		/**
		 * The DBTransaction overload declares the same exceptions as the no-argument form; commit
		 * and delete follow the same pattern.
		 */
		public void save(
		DBTransaction dbt)throws SQLException, DatabaseManagerException, DataObjectException,
		 RefAssertionException, DBRowUpdateException, QueryException
		;
	public void commit(
		)throws SQLException, DatabaseManagerException, DataObjectException,
		 RefAssertionException, DBRowUpdateException, QueryException;
	public void commit(
		DBTransaction dbt)throws SQLException, DatabaseManagerException, DataObjectException,
		 RefAssertionException, DBRowUpdateException, QueryException;

	public void delete(
	)throws SQLException, DatabaseManagerException, DataObjectException,
		 RefAssertionException, DBRowUpdateException, QueryException;
	public void delete(
		DBTransaction dbt)throws SQLException, DatabaseManagerException, DataObjectException,
		 RefAssertionException, DBRowUpdateException, QueryException;
}
