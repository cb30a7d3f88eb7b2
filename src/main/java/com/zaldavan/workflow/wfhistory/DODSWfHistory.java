/*
 * Writes workflow history entries to the database and reads them back for one process. configure
 * must run first: it keeps the callback, initialises DODS from the callback's properties and
 * resolves the logical database. The transactional insertHistory creates a new history data object
 * in the caller's DODS transaction, copies every field into it through store, and saves it without
 * committing. The other insertHistory wraps that in a transaction of its own. getHistory runs a
 * join query and turns each row into a WfHistory through getWfHistory.
 */
package com.zaldavan.workflow.wfhistory;

import com.zaldavan.workflow.api.RootException;
import com.zaldavan.workflow.api.WorkflowTransaction;
import com.zaldavan.workflow.api.internal.wfhistory.WfHistoryManager;
import com.zaldavan.workflow.api.internal.working.CallbackUtilities;
import com.zaldavan.workflow.transaction.WorkflowDODSTransaction;
import com.zaldavan.workflow.utilities.dods.DODSUtilities;
import com.zaldavan.workflow.wfhistory.data.WfHistoryDO;
import com.zaldavan.workflow.wfhistory.data.WfHistoryDOI;
import com.cssnet.workflow.WorkflowException;
import com.cssnet.workflow.entity.Consign;
import com.cssnet.workflow.entity.WfHistory;
import com.cssnet.workflow.service.imp.implement.CommonImp;
import com.cssnet.workflow.service.imp.implement.TransactionImp;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.LogicalDatabase;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.enhydra.dods.DODS;

public class DODSWfHistory implements WfHistoryManager
{
    /**
     * Property key naming the logical database. When it is absent, configure falls back to the
     * database manager's default database.
     */
    private static final String LDB_PARAM_NAME = "WorkflowHistoryManager.DatabaseName";
    /**
     * Property key that switches history writing. Only the exact, case-sensitive value "true"
     * enables it, and "true" is also the default.
     */
    private static final String IS_HISTORY = "WorkflowHistoryManager.IsHistory";
    /** Call back implementation used to channel stuff from the main work */    
    private CallbackUtilities callback;
    /**
     * Resolved once in configure from the configured or default database name.
     */
    private LogicalDatabase db;
    
    public void configure( CallbackUtilities cus ) throws RootException
    {
        // Without a callback there are no properties to read, so configuration stops here.
        if ( null == cus )
            throw new RootException("Cannot configure without call back impl.");

        this.callback = cus;
        
        /** init dods stuff before anyother dods thingie */
        DODSUtilities.init(this.callback.getProperties());
        
        // The default is evaluated through DODS, so it relies on the DODS initialisation on the
        // line above.
        String dbName = callback.getProperty(LDB_PARAM_NAME, 
            DODS.getDatabaseManager().getDefaultDB());
        try
        {
            this.db = DODS.getDatabaseManager().findLogicalDatabase(dbName);
        }
        catch ( DatabaseManagerException e )
        {
            // A lookup failure is wrapped so callers only deal with RootException.
            throw new RootException("Couldn't find logical database.",e);
        }
        
        this.callback.debug("WorkflowHistoryManager configured");
    }
    
	/**
	 * ti must be a WorkflowDODSTransaction, or the casts below throw ClassCastException. configure
	 * must have run, or callback is null. The row is saved in the caller's transaction, and
	 * committing or rolling back stays the caller's job.
	 */
	public boolean insertHistory(WorkflowTransaction ti,WfHistory history)
	throws WorkflowException
	{
		// Read on every call. Any value other than "true", for example "TRUE", skips the write,
		// and the method still returns true.
		String isHistory = this.callback.getProperty(IS_HISTORY, "true");
		if (isHistory.equals("true"))
		{
    		try
    		{
    			// The new object is created in the same DODS transaction that save uses below, so
    			// both belong to one unit of work.
    			WfHistoryDO wfdo = WfHistoryDO.createVirgin(((WorkflowDODSTransaction)ti).getDODSTransaction());
    			// All columns are filled before save, so the stored row carries the full entry.
    			this.store(wfdo, history);
    			wfdo.save(((WorkflowDODSTransaction)ti).getDODSTransaction());
    			return true;
    		}
    		catch (DatabaseManagerException e)
    		{
    			// Each catch below prints the trace and rethrows with the same message. The
    			// original exception stays attached as the cause.
    			e.printStackTrace();
    			throw new WorkflowException("error: insertHistory...",e);
    		} 
    		catch (ObjectIdException e)
    		{
    			e.printStackTrace();
    			throw new WorkflowException("error: insertHistory...",e);
    		} 
    		catch (DataObjectException e)
    		{
    			e.printStackTrace();
    			throw new WorkflowException("error: insertHistory...",e);
    		} 
    		catch (SQLException e)
    		{
    			e.printStackTrace();
    			throw new WorkflowException("error: insertHistory...",e);
    		} 
    		catch (RefAssertionException e)
    		{
    			e.printStackTrace();
    			throw new WorkflowException("error: insertHistory...",e);
    		} 
    		catch (QueryException e)
    		{
    			e.printStackTrace();
    			throw new WorkflowException("error: insertHistory...",e);
    		}
		
		}
		// Reached only when writing is disabled, so a true result does not say whether a row was
		// written.
		return true;
	}
	
	/**
	 * Manages its own transaction: begin, write, then commit on success, or roll back and release
	 * on failure.
	 */
	public boolean insertHistory(WfHistory history)
	throws WorkflowException
	{
		WorkflowTransaction wft = TransactionImp.getInstance().beginWorkflowTransaction();
		try
		{
			this.insertHistory(wft, history);
		}
		catch (WorkflowException e)
		{
			// A failed rollback is only printed, so the original WorkflowException is still the
			// one rethrown. release runs in either case.
			try
			{
				((WorkflowDODSTransaction)wft).rollback();
			}
			catch (SQLException ex)
			{
				ex.printStackTrace();
			}
			((WorkflowDODSTransaction)wft).release();
			throw e;
		}
		// Runs only when no WorkflowException was thrown. With writing disabled, this commits a
		// transaction that did nothing.
		TransactionImp.getInstance().commitWorkflowTransaction(wft);
		return true;
	}
	
	/**
	 * Copies each WfHistory property onto the matching column setter, keeping the column names as
	 * they stand.
	 */
	private void store(WfHistoryDOI wfdo, WfHistory h) throws DataObjectException
	{
		
		wfdo.setACT_DEF_ID(h.getActDefId());
		wfdo.setACT_ID(h.getActivityId());
		wfdo.setACT_NAME(h.getActName());
		wfdo.setACT_OID(h.getActivityOid());
		wfdo.setBUSINESS_ID(h.getBusinessId());
		wfdo.setEVENT_TYEP_OID(h.getEventTypeOid());
		wfdo.setEVENT_TYPE_DES(h.getEventTypeDes());
		wfdo.setEVENT_TYPE_NAME(h.getEventTypeName());
		wfdo.setGOURP_ID(h.getGroupId());
		wfdo.setNEXT_ACT_DEF_ID(h.getNextActDefId());
		wfdo.setNEXT_ACT_ID(h.getNextActivityId());
		wfdo.setNEXT_ACT_NAME(h.getNextActName());
		wfdo.setNEXT_ACT_OID(h.getNextActivityOid());
		wfdo.setNEXT_GOURP_ID(h.getNextGroupId());
		wfdo.setNEXT_USER_ID(h.getNextUserId());
		wfdo.setNEXT_USER_REALNAME(h.getNextUserRealName());
		wfdo.setNEXT_USERROLEID(h.getNextUserRoleId());
		wfdo.setPACKAGE_ID(h.getPackageId());
		wfdo.setPACKAGE_NAME(h.getPackageName());
		wfdo.setPRO_DEF_ID(h.getProDefId());
		wfdo.setPRO_ID(h.getProcessId());
		wfdo.setPRO_NAME(h.getProcessName());
		wfdo.setPRO_OID(h.getProcessOid());
		wfdo.setTASK_DONE_TIME(h.getDoTime());
		wfdo.setUSER_GROUP_ID(h.getUserGroupId());
		wfdo.setUSER_ID(h.getUserId());
		// The boolean is stored as "1" or "0". getWfHistory reads "1" back as true.
		if (h.isUserOpinion())
			wfdo.setUSER_OPINION("1");
		else
			wfdo.setUSER_OPINION("0");
		wfdo.setUSER_OPINION_DES(h.getUserOpinionDes());
		wfdo.setUSER_REALNAME(h.getUserRealName());
		wfdo.setUSER_ROLE_ID(h.getUserRoleId());
	}
	
	/**
	 * @param proId 取得指定流程列表
	 * @return the history entries of the process
	 * @throws WorkflowException if reading them fails
	 */
	public List getHistory(String proId) throws WorkflowException
	{
		// escape single quotes so the id cannot break out of the SQL literal
		String safeProId = proId == null ? null : proId.replace("'", "''");
		// Inner joins with ACTIVITIES and PROCESSES, so a history row whose ACT_ID or PRO_ID has
		// no match is left out. ANAME and PNAME carry the joined names that getWfHistory uses for
		// the activity and process names.
		String sql = " SELECT H.*,A.NAME AS ANAME,P.NAME AS PNAME FROM T_WF_HISTORY H ," +
				"ACTIVITIES A ," +
				"PROCESSES P " +
				" WHERE H.PRO_ID='"+safeProId+"'"+
				" AND H.ACT_ID=A.ID "+
				" AND H.PRO_ID=P.ID "+
				" ORDER BY H.OID ";
		
		// The result set is closed in the finally block below, whether or not mapping succeeds.
		ResultSet rs = CommonImp.getInstance().excuteQuery(sql);
		List histories = null;
		try{
			histories = this.getWfHistory(rs);
		}catch(SQLException ex)
		{
			ex.printStackTrace();
			throw new WorkflowException("error: getHistory...",ex);
		}finally{
			if (rs!=null)
			{
				try{
					rs.close();
				}catch(SQLException ex)
				{
					// A close failure is only printed, so it cannot replace a result that was
					// already built or an exception already thrown.
					ex.printStackTrace();
				}
			}
		}
		// An empty list when the process has no rows. A mapping failure throws instead of
		// returning.
		return histories;
	}
	/**
	 * Maps every row of the result set to a WfHistory.
	 */
	private List getWfHistory(ResultSet rs) throws SQLException
	{
		List list=new ArrayList();
		// Each row becomes a new WfHistory, and rows are added in the query's H.OID order.
		while(rs.next())
		{
		  WfHistory hist=new WfHistory();
		  hist.setActDefId(rs.getString("ACT_DEF_ID"));
		  hist.setActivityId(rs.getString("ACT_ID"));
		  // In JDBC, getLong returns 0 for SQL NULL, so missing numeric columns come back as 0.
		  hist.setActivityOid(rs.getLong("ACT_OID"));
		  // Uses the joined activity name ANAME, not the ACT_NAME column stored in the history
		  // row.
		  hist.setActName(rs.getString("ANAME"));
		  hist.setBusinessId(rs.getString("BUSINESS_ID"));
		  Consign csi = new Consign();
		  // The stored TASK_DONE_TIME long is turned into a string through Consign. Only the
		  // string form is set on the entry.
		  csi.setFromDateLong(rs.getLong("TASK_DONE_TIME"));
		  hist.setDoTimeStr(csi.getFromDateStr());
		  hist.setEventTypeDes(rs.getString("EVENT_TYPE_DES"));
		  hist.setEventTypeName(rs.getString("EVENT_TYPE_NAME"));
		  hist.setEventTypeOid(rs.getLong("EVENT_TYEP_OID"));
		  hist.setGroupId(rs.getString("GOURP_ID"));
		  hist.setNextActDefId(rs.getString("NEXT_ACT_DEF_ID"));
		  hist.setNextActivityId(rs.getString("NEXT_ACT_ID"));
		  hist.setNextActivityOid(rs.getLong("NEXT_ACT_OID"));
		  hist.setNextActName(rs.getString("NEXT_ACT_NAME"));
		  hist.setNextGroupId(rs.getString("NEXT_GOURP_ID"));
		  hist.setNextUserId(rs.getString("NEXT_USER_ID"));
		  hist.setNextUserRealName(rs.getString("NEXT_USER_REALNAME"));
		  hist.setOid(rs.getLong("OID"));
		  hist.setPackageId(rs.getString("PACKAGE_ID"));
		  hist.setPackageName(rs.getString("PACKAGE_NAME"));
		  hist.setProcessId(rs.getString("PRO_ID"));
		  hist.setProDefId(rs.getString("PRO_DEF_ID"));
		  hist.setProcessName(rs.getString("PNAME"));
		  hist.setProcessOid(rs.getLong("PRO_OID"));
		  hist.setUserGroupId(rs.getString("USER_GROUP_ID"));
		  hist.setUserId(rs.getString("USER_ID"));
		  String userOpinion = rs.getString("USER_OPINION");
		  // Only "1" sets the flag. "0", null or any other value leaves it as the new WfHistory
		  // has it.
		  if ("1".equals(userOpinion))
			  hist.setUserOpinion(true);
		  hist.setUserOpinionDes(rs.getString("USER_OPINION_DES"));
		  hist.setUserRealName(rs.getString("USER_REALNAME"));
		  hist.setUserRoleId(rs.getString("USER_ROLE_ID"));
		  list.add(hist);
		}
		return list;
	}
	/**
	 * Builds an INSERT statement for the given history entry; preparedStatements is not used.
	 * @throws WorkflowException if the user id or the task done time is missing
	 */
	private String buildSql(WfHistory history,List preparedStatements) throws WorkflowException
	{
		// Builds a column list and a value list side by side, and every append ends in a comma.
		// For example, user id "u1", done time 5, all strings empty and all oids 0 give INSERT
		// INTO
		// T_WF_HISTORY(ACT_OID,TASK_DONE_TIME,EVENT_TYEP_OID,NEXT_ACT_OID,PRO_OID,USER_OPINION,USER_ID,OID)VALUES(0,5,0,0,0,'0','u1',WFUSSEQ.NEXTVAL),
		// with counter at 7.
		String sql="INSERT INTO T_WF_HISTORY(";
		String values = "VALUES(";
		
		String userId = history.getUserId();
		int counter = 0;
		// The user id is required, and a value that is only whitespace counts as missing because
		// it is trimmed first.
		if (userId==null||"".equals(userId.trim()))
			throw new WorkflowException("User Id does not be null!!!");
		// A done time of 0 is treated as missing.
		if (history.getDoTime()==0)
			throw new WorkflowException("Task done time does not be null!!!");
		String actDefId = history.getActDefId();
		// ACT_DEF_ID, ACT_ID, ACT_NAME and BUSINESS_ID are trimmed before the emptiness check. The
		// later string fields are only checked for empty, so a value of spaces is still written
		// for them.
		if (actDefId!=null&&!"".equals(actDefId.trim()))
		{
			sql = sql + "ACT_DEF_ID,";
			values = values + "'" + actDefId + "',";
			counter++;
		}
		String actId = history.getActivityId();
		if (actId!=null&&!"".equals(actId.trim()))
		{
			sql = sql + "ACT_ID,";
			values = values + "'" + actId + "',";
			counter++;
		}
		// Numeric oids are always written, including 0.
		long actOid = history.getActivityOid();
		sql = sql + "ACT_OID,";
		values = values + actOid + ",";
		counter++;
		
		String actName = history.getActName();
		if (actName!=null&&!"".equals(actName.trim()))
		{
			sql = sql + "ACT_NAME,";
			values = values + "'" + actName + "',";
			counter++;
		}
		String bizId = history.getBusinessId();
		if (bizId!=null&&!"".equals(bizId.trim()))
		{
			sql = sql + "BUSINESS_ID,";
			values = values + "'" + bizId + "',";
			counter++;
		}
		long taskDoTime = history.getDoTime();
		sql = sql + "TASK_DONE_TIME,";
		values = values + taskDoTime + ",";
		counter++;
		String eTypeDes = history.getEventTypeDes();
		if (eTypeDes!=null&&!"".equals(eTypeDes))
		{
			sql = sql + "EVENT_TYPE_DES,";
			values = values + "'" + eTypeDes + "',";
			counter++;
		}
		String eTypeName = history.getEventTypeName();
		if (eTypeName!=null&&!"".equals(eTypeName))
		{
			sql = sql + "EVENT_TYPE_NAME,";
			values = values + "'" + eTypeName + "',";
			counter++;
		}
		long etypeOid = history.getEventTypeOid();
		sql = sql + "EVENT_TYEP_OID,";
		values = values + etypeOid + ",";
		counter++;
		String groupId = history.getGroupId();
		if (groupId!=null&&!"".equals(groupId))
		{
			sql = sql + "GOURP_ID,";
			values = values + "'" + groupId + "',";
			counter++;
		}
		String nextActDefId = history.getNextActDefId();
		if (nextActDefId!=null&&!"".equals(nextActDefId))
		{
			sql = sql + "NEXT_ACT_DEF_ID,";
			values = values + "'" + nextActDefId + "',";
			counter++;
		}
		String nextActivityId = history.getNextActivityId();
		if (nextActivityId!=null&&!"".equals(nextActivityId))
		{
			sql = sql + "NEXT_ACT_ID,";
			values = values + "'" + nextActivityId + "',";
			counter++;
		}
		long nextActivityOid = history.getNextActivityOid();
		sql = sql + "NEXT_ACT_OID,";
		values = values + nextActivityOid + ",";
		counter++;
		String nextActName = history.getNextActName();
		if (nextActName!=null&&!"".equals(nextActName))
		{
			sql = sql + "NEXT_ACT_NAME,";
			values = values + "'" + nextActName + "',";
			counter++;
		}
		String nextGroupId = history.getNextGroupId();
		if (nextGroupId!=null&&!"".equals(nextGroupId))
		{
			sql = sql + "NEXT_GOURP_ID,";
			values = values + "'" + nextGroupId + "',";
			counter++;
		}
		String nextUserId = history.getNextUserId();
		if (nextUserId!=null&&!"".equals(nextUserId))
		{
			sql = sql + "NEXT_USER_ID,";
			values = values + "'" + nextUserId + "',";
			counter++;
		}
		String nextUserRealName = history.getNextUserRealName();
		if (nextUserRealName!=null&&!"".equals(nextUserRealName))
		{
			sql = sql + "NEXT_USER_REALNAME,";
			values = values + "'" + nextUserRealName + "',";
			counter++;
		}
		String packageId = history.getPackageId();
		if (packageId!=null&&!"".equals(packageId))
		{
			sql = sql + "PACKAGE_ID,";
			values = values + "'" + packageId + "',";
			counter++;
		}
		String packageName = history.getPackageName();
		if (packageName!=null&&!"".equals(packageName))
		{
			sql = sql + "PACKAGE_NAME,";
			values = values + "'" + packageName + "',";
			counter++;
		}
		String processId = history.getProcessId();
		if (processId!=null&&!"".equals(processId))
		{
			sql = sql + "PRO_ID,";
			values = values + "'" + processId + "',";
			counter++;
		}
		String processName = history.getProcessName();
		if (processName!=null&&!"".equals(processName))
		{
			sql = sql + "PRO_NAME,";
			values = values + "'" + processName + "',";
			counter++;
		}
		long proOid = history.getProcessOid();
		sql = sql + "PRO_OID,";
		values = values + proOid + ",";
		counter++;
		String proDefId = history.getProDefId();
		if (proDefId!=null&&!"".equals(proDefId))
		{
			sql = sql + "PRO_DEF_ID,";
			values = values + "'" + proDefId + "',";
			counter++;
		}
		String userOpinionDes = history.getUserOpinionDes();
		if (userOpinionDes!=null&&!"".equals(userOpinionDes))
		{
			sql = sql + "USER_OPINION_DES,";
			values = values + "'" + userOpinionDes + "',";
			counter++;
		}
		// USER_OPINION is written in every case, as '1' or '0', the same coding that store uses.
		boolean isUserOpinion = history.isUserOpinion();
		if (isUserOpinion)
		{
			sql = sql + "USER_OPINION,";
			values = values + "'1',";
			counter++;
		}else
		{
			sql = sql + "USER_OPINION,";
			values = values + "'0',";
			counter++;
		}
		String userGroupId = history.getUserGroupId();
		if (userGroupId!=null&&!"".equals(userGroupId))
		{
			sql = sql + "USER_GROUP_ID,";
			values = values + "'" + userGroupId + "',";
			counter++;
		}
		// This check always passes, because the blank-id check at the top has already thrown for a
		// null or empty id.
		if (userId!=null&&!"".equals(userId))
		{
			sql = sql + "USER_ID,";
			values = values + "'" + userId + "',";
			counter++;
		}
		String userRealName = history.getUserRealName();
		if (userRealName!=null&&!"".equals(userRealName))
		{
			sql = sql + "USER_REALNAME,";
			values = values + "'" + userRealName + "',";
			counter++;
		}
		String userRoleId = history.getUserRoleId();
		if (userRoleId!=null&&!"".equals(userRoleId))
		{
			sql = sql + "USER_ROLE_ID,";
			values = values + "'" + userRoleId + "',";
			counter++;
		}
		// OID is always the last column, and its value comes from the WFUSSEQ sequence, which
		// closes both lists.
		sql = sql + "OID)" + values + "WFUSSEQ.NEXTVAL)";
		return sql;
	}

}
