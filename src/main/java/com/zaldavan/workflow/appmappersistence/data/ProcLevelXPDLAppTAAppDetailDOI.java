/*
 * Declares the contract for a data object with two references: XPDL_APPOID, which yields a
 * ProcLevelXPDLAppDO, and TOOLAGENTOID, which yields a ToolAgentAppDetailDO. It also declares
 * save, commit and delete, each offered with no argument and with a DBTransaction. Every accessor
 * may throw DataObjectException, and the persistence methods also declare SQL, database-manager,
 * reference-assertion, row-update and query exceptions.
 */
package com.zaldavan.workflow.appmappersistence.data;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.sql.SQLException;

public interface ProcLevelXPDLAppTAAppDetailDOI
{
		/**
		 * The XPDL_APPOID accessors deal in ProcLevelXPDLAppDO, while the TOOLAGENTOID accessors
		 * use ToolAgentAppDetailDO.
		 */
		public ProcLevelXPDLAppDO getXPDL_APPOID() throws DataObjectException
		;
		public void setXPDL_APPOID(ProcLevelXPDLAppDO value) throws DataObjectException
		;
		public ToolAgentAppDetailDO getTOOLAGENTOID() throws DataObjectException
		;
		public void setTOOLAGENTOID(ToolAgentAppDetailDO value) throws DataObjectException
		;


		public void save(
		)throws SQLException, DatabaseManagerException, DataObjectException,
		 RefAssertionException, DBRowUpdateException, QueryException
		;
		/**
		 * Declares the same exceptions as the no-argument save; commit and delete pair their
		 * overloads in the same way.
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
