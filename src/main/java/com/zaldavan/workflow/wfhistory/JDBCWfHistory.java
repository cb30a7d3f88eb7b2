/*
 * Stores and reads workflow history rows in the T_WF_HISTORY table, using SQL text built by hand
 * and run through CommonImp. configure keeps the callback, initializes DODS from its properties
 * and looks up the logical database named by a property, or the default one. insertHistory has
 * buildSql build an INSERT that names a column only for string fields that are set, while numeric
 * fields and the opinion flag are always written and OID comes from the WFUSSEQ sequence.
 * getHistory joins history rows with ACTIVITIES and PROCESSES for one process id, and getWfHistory
 * maps each row into a WfHistory. String values become quoted literals, with single quotes doubled
 * by escapeSql.
 */
package com.zaldavan.workflow.wfhistory;

import com.zaldavan.workflow.api.RootException;
import com.zaldavan.workflow.api.WorkflowTransaction;
import com.zaldavan.workflow.api.internal.wfhistory.WfHistoryManager;
import com.zaldavan.workflow.api.internal.working.CallbackUtilities;
import com.zaldavan.workflow.utilities.dods.DODSUtilities;
import com.cssnet.workflow.WorkflowException;
import com.cssnet.workflow.entity.Consign;
import com.cssnet.workflow.entity.WfHistory;
import com.cssnet.workflow.service.imp.implement.CommonImp;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.LogicalDatabase;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.enhydra.dods.DODS;

public class JDBCWfHistory implements WfHistoryManager{
	
	/**
	 * Property key read in configure; when the callback has no value for it, the database
	 * manager's default DB name is used instead.
	 */
	private static final String LDB_PARAM_NAME = "WorkflowHistoryManager.DatabaseName";
	/** For making callbacks to implementor's code. */
    private CallbackUtilities callback;
    
    /** populated logical DB object */
    private LogicalDatabase db ;

    //Manager interface
    /**
    * Manager API method.
    *
    * @param cus callback implementation
    *
    * @throws RootException if no callback is given or the logical database cannot be found
    */
   public void configure(CallbackUtilities cus)
       throws RootException {
       // Checked before anything is assigned, because the callback's properties are needed on the
       // next lines.
       if (null == cus) {
           throw new RootException("Cannot configure without call back impl.");
       }

       callback = cus;
       // DODS is initialized from the callback properties before DODS.getDatabaseManager is asked
       // for the default name and the lookup.
       DODSUtilities.init(callback.getProperties());
       //get our specific property
       String dbName = callback.getProperty(LDB_PARAM_NAME,
               DODS.getDatabaseManager().getDefaultDB());
       try {
           db = DODS.getDatabaseManager().findLogicalDatabase(dbName);
       }
       catch (DatabaseManagerException e) {
           // The lookup failure becomes the cause of the RootException. callback is already set at
           // this point, but db keeps whatever value it had before (null on a first call).
           throw new RootException("Couldn't find logical database.", e);
       }
       callback.debug("WorkflowHistoryManager configured");
   }

	/**
	 * buildSql throws WorkflowException for a blank user id or a zero done time before anything
	 * reaches the database. The result is whatever excuteInsertForHistory reports. buildSql places
	 * every value inside the SQL text itself.
	 */
	public boolean insertHistory(WfHistory history) throws WorkflowException{
	    List preparedStatements = null;
	    String sql = buildSql(history,preparedStatements);
	    return CommonImp.getInstance().excuteInsertForHistory(sql,preparedStatements);
	}
	
	public boolean insertHistory(WorkflowTransaction ti, WfHistory history) throws WorkflowException{
		return false;
	}
	
	/**
	 * A row whose ACT_ID or PRO_ID has no match in ACTIVITIES or PROCESSES is left out by the
	 * inner join. For example, proId O'Neil is placed as 'O''Neil'. A null proId escapes to null,
	 * and StringBuffer appends it as the text null.
	 */
	public List getHistory(String proId) throws WorkflowException{
		StringBuffer buffer = new StringBuffer();
		buffer.append(" SELECT H.*,A.NAME AS ANAME,P.NAME AS PNAME FROM T_WF_HISTORY H ,ACTIVITIES A ,PROCESSES P ");
		buffer.append(" WHERE H.PRO_ID='").append(escapeSql(proId)).append("'");
		buffer.append(" AND H.ACT_ID=A.ID ");
		buffer.append(" AND H.PRO_ID=P.ID ");
		buffer.append(" ORDER BY H.OID ");
		String sql = buffer.toString();
		// The result set is closed in the finally block on both the success and failure paths. A
		// failure while closing is only printed, so the list or the wrapped exception still goes
		// through.
		ResultSet rs = CommonImp.getInstance().excuteQuery(sql);
		List histories = null;
		try {
			histories = getWfHistory(rs);
		} catch (SQLException e) {
			e.printStackTrace();
			// An SQLException raised while reading rows reaches callers wrapped in
			// WorkflowException.
			throw new WorkflowException("error: getHistory...", e);
		}finally{
		    if(rs!=null){
					try {
						rs.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
		}
		return histories;
	}
	
	/** Doubles single quotes so a value can be placed inside a quoted SQL literal. */
	private static String escapeSql(String value){
		// For example, it's becomes it''s, and null is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Reads rows in cursor order until next returns false, so an empty result gives an empty list
	 * rather than null. ANAME and PNAME are the aliases from getHistory's join. By JDBC rules,
	 * getLong returns 0 for SQL NULL.
	 */
	private List getWfHistory(ResultSet rs)throws SQLException{
        List list = new ArrayList();
        
        while (rs.next()) {
            WfHistory hist = new WfHistory();
            hist.setActDefId(rs.getString("ACT_DEF_ID"));
            hist.setActivityId(rs.getString("ACT_ID"));
            hist.setActivityOid(rs.getLong("ACT_OID"));
            hist.setActName(rs.getString("ANAME"));
            hist.setBusinessId(rs.getString("BUSINESS_ID"));
            Consign csi = new Consign();
            // The stored long done time is turned into display text by passing it through a
            // Consign's from-date setter and getter.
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
            // Only the exact text 1 sets the flag. For any other value, 0 or null included,
            // setUserOpinion is not called. This matches the '1' and '0' that buildSql writes.
            if("1".equals(userOpinion)){
                hist.setUserOpinion(true);
            }
            hist.setUserOpinionDes(rs.getString("USER_OPINION_DES"));
            hist.setUserRealName(rs.getString("USER_REALNAME"));
            hist.setUserRoleId(rs.getString("USER_ROLE_ID"));
            list.add(hist);
        } // while ... next
        return list;
    }
	
		/**
		 * Builds the column list and the VALUES list side by side: each field appends a name and a
		 * value, both ending in a comma, so the two lists stay in the same order. The closing OID
		 * pair ends both lists without a trailing comma.
		 */
		private String buildSql(WfHistory history , List preparedStatements)throws WorkflowException{
			String sql = "INSERT INTO T_WF_HISTORY(";
			String values = "VALUES(";
			String userId = history.getUserId();
			int counter = 0;
			// The user id is checked after trimming, so a value of only spaces is rejected too.
			// Both checks throw before any SQL is built.
			if(userId==null||"".equals(userId.trim())){
				throw new WorkflowException("User Id does not be null!!!");
			}
			if(history.getDoTime()==0){
				throw new WorkflowException("Task done time does not be null!!!");
			}
			String actDefId = history.getActDefId();
			// The first two string fields are trimmed before the empty test, so an act def id of
			// only spaces is left out.
			if(actDefId!=null&&!"".equals(actDefId.trim())){
				sql = sql+"ACT_DEF_ID,";
				values = values + "'"+escapeSql(actDefId)+"',";
				counter++;
			}
			String actId = history.getActivityId();
			if(actId!=null&&!"".equals(actId.trim())){
				sql = sql+"ACT_ID,";
				values = values + "'"+escapeSql(actId)+"',";
				counter++;
			}
			long actOid = history.getActivityOid();
				// Numeric fields are written unquoted and without any condition, so a 0 is stored
				// as 0 rather than left out.
				sql = sql+"ACT_OID,";
				values = values + ""+actOid+",";
				counter++;
			String actName = history.getActName();
			if(actName!=null&&!"".equals(actName.trim())){
				sql = sql+"ACT_NAME,";
				values = values + "'"+escapeSql(actName)+"',";
				counter++;
			}
			String bizId = history.getBusinessId();
			if(bizId!=null&&!"".equals(bizId.trim())){
				sql = sql+"BUSINESS_ID,";
				values = values + "'"+escapeSql(bizId)+"',";
				counter++;
			}
			long taskDoTime = history.getDoTime();
				// taskDoTime is non-zero here because of the check near the top of the method.
				sql = sql+"TASK_DONE_TIME,";//TASK_DONE_TIME
				values = values + ""+taskDoTime+",";
				counter++;
			String eTypeDes = history.getEventTypeDes();
			// From here on, string fields are compared to the empty string without trimming. An
			// event description of two spaces is written as '  ', while the same value for act def
			// id earlier would be omitted.
			if(eTypeDes!=null&&!"".equals(eTypeDes)){
				sql = sql+"EVENT_TYPE_DES,";//EVENT_TYPE_DES
				values = values + "'"+escapeSql(eTypeDes)+"',";
				counter++;
			}
			String eTypeName = history.getEventTypeName();
			if(eTypeName!=null&&!"".equals(eTypeName)){
				sql = sql+"EVENT_TYPE_NAME,";//EVENT_TYPE_NAME
				values = values + "'"+escapeSql(eTypeName)+"',";
				counter++;
			}
			long etypeOid = history.getEventTypeOid();
				// Column names such as EVENT_TYEP_OID and GOURP_ID are spelled as getWfHistory
				// reads them back.
				sql = sql+"EVENT_TYEP_OID,";//EVENT_TYEP_OID
				values = values + ""+etypeOid+",";
				counter++;
			String groupId = history.getGroupId();
			if(groupId!=null&&!"".equals(groupId)){
				sql = sql+"GOURP_ID,";//GOURP_ID
				values = values + "'"+escapeSql(groupId)+"',";
				counter++;
			}
			String nextActDefId = history.getNextActDefId();
			if(nextActDefId!=null&&!"".equals(nextActDefId)){
				sql = sql+"NEXT_ACT_DEF_ID,";//NEXT_ACT_DEF_ID
				values = values + "'"+escapeSql(nextActDefId)+"',";
				counter++;
			}
		 	String nextActivityId = history.getNextActivityId();
			if(nextActivityId!=null&&!"".equals(nextActivityId)){
				sql = sql+"NEXT_ACT_ID,";//NEXT_ACT_ID
				values = values + "'"+escapeSql(nextActivityId)+"',";
				counter++;
			}
			long nextActivityOid = history.getNextActivityOid();
				sql = sql+"NEXT_ACT_OID,";//NEXT_ACT_OID
				values = values + ""+nextActivityOid+",";
				counter++;
			String nextActName = history.getNextActName();
			if(nextActName!=null&&!"".equals(nextActName)){
				sql = sql+"NEXT_ACT_NAME,";//NEXT_ACT_NAME
				values = values + "'"+escapeSql(nextActName)+"',";
				counter++;
			}
			String nextGroupId = history.getNextGroupId();
			if(nextGroupId!=null&&!"".equals(nextGroupId)){
				sql = sql+"NEXT_GOURP_ID,";//NEXT_GOURP_ID
				values = values + "'"+escapeSql(nextGroupId)+"',";
				counter++;
			}
			String nextUserId = history.getNextUserId();
			if(nextUserId!=null&&!"".equals(nextUserId)){
				sql = sql+"NEXT_USER_ID,";//NEXT_USER_ID
				values = values + "'"+escapeSql(nextUserId)+"',";
				counter++;
			}
			String nextUserRealName = history.getNextUserRealName();
			if(nextUserRealName!=null&&!"".equals(nextUserRealName)){
				sql = sql+"NEXT_USER_REALNAME,";//NEXT_USER_REALNAME
				values = values + "'"+escapeSql(nextUserRealName)+"',";
				counter++;
			}
			String packageId = history.getPackageId();
			if(packageId!=null&&!"".equals(packageId)){
				sql = sql+"PACKAGE_ID,";//PACKAGE_ID
				values = values + "'"+escapeSql(packageId)+"',";
				counter++;
			}
			String packageName = history.getPackageName();
			if(packageName!=null&&!"".equals(packageName)){
				sql = sql+"PACKAGE_NAME,";//PACKAGE_NAME
				values = values + "'"+escapeSql(packageName)+"',";
				counter++;
			}
			String processId = history.getProcessId();
			if(processId!=null&&!"".equals(processId)){
				sql = sql+"PRO_ID,";//PRO_ID
				values = values + "'"+escapeSql(processId)+"',";
				counter++;
			}
			String processName = history.getProcessName();
			if(processName!=null&&!"".equals(processName)){
				sql = sql+"PRO_NAME,";//PRO_NAME
				values = values + "'"+escapeSql(processName)+"',";
				counter++;
			}
			long proOid = history.getProcessOid();
				sql = sql+"PRO_OID,";//PRO_OID
				values = values + ""+proOid+",";
				counter++;
			String proDefId = history.getProDefId();
			if(proDefId!=null&&!"".equals(proDefId)){
				sql = sql+"PRO_DEF_ID,";//PRO_DEF_ID
				values = values + "'"+escapeSql(proDefId)+"',";
				counter++;
			}
			String userOpinionDes = history.getUserOpinionDes();
			if(userOpinionDes!=null&&!"".equals(userOpinionDes)){
				sql = sql+"USER_OPINION_DES,";//USER_OPINION_DES
				values = values + "'"+escapeSql(userOpinionDes)+"',";
				counter++;
			}
			boolean isUserOpinion = history.isUserOpinion();
			// Both branches name the USER_OPINION column, so it is always present and holds '1' or
			// '0'.
			if(isUserOpinion){
				sql = sql+"USER_OPINION,";//USER_OPINION
				values = values + "'1',";
				counter++;
			}else{
				sql = sql+"USER_OPINION,";//USER_OPINION
				values = values + "'0',";
				counter++;
			}
			String userGroupId = history.getUserGroupId();
			if(userGroupId!=null&&!"".equals(userGroupId)){
				sql = sql+"USER_GROUP_ID,";//USER_GROUP_ID
				values = values + "'"+escapeSql(userGroupId)+"',";
				counter++;
			}
			// userId already passed the trimmed blank check, so this branch is always taken and
			// USER_ID is always part of the insert.
			if(userId!=null&&!"".equals(userId)){
				sql = sql+"USER_ID,";//USER_ID
				values = values + "'"+escapeSql(userId)+"',";
				counter++;
			}
			String userRealName = history.getUserRealName();
			if(userRealName!=null&&!"".equals(userRealName)){
				sql = sql+"USER_REALNAME,";//USER_REALNAME
				values = values + "'"+escapeSql(userRealName)+"',";
				counter++;
			}
			String userRoleId = history.getUserRoleId();
			if(userRoleId!=null&&!"".equals(userRoleId)){
				sql = sql+"USER_ROLE_ID,";//USER_ROLE_ID
				values = values + "'"+escapeSql(userRoleId)+"',";
				counter++;
			}
			
			sql = sql+"OID)";//OID
			// The OID value is the sequence expression WFUSSEQ.NEXTVAL, which the database
			// evaluates during the insert.
			values = values + "WFUSSEQ.NEXTVAL)";//OID
			
			// The result has no space between the closing parenthesis and VALUES, for example
			// INSERT INTO
			// T_WF_HISTORY(ACT_OID,TASK_DONE_TIME,...,OID)VALUES(0,1200,...,WFUSSEQ.NEXTVAL).
			sql = sql+values ;
			return sql;
		}
}
