/*
 * Writes user-assignment audit records through the DODS layer. configure must be called first: it
 * rejects a null callback, initializes DODS from the callback's properties, and looks up the
 * logical database that the configured property names. The transactional insert unwraps the
 * caller's DODS transaction, fills a new audit data object, and saves it within that same
 * transaction.
 */
package com.zaldavan.workflow.extendedimps;

import com.zaldavan.workflow.api.RootException;
import com.zaldavan.workflow.api.WorkflowTransaction;
import com.zaldavan.workflow.api.internal.extendedinterfaces.UserAssEventAuditManager;
import com.zaldavan.workflow.api.internal.working.CallbackUtilities;
import com.zaldavan.workflow.extendedimps.data.UserAssEventAuditDO;
import com.zaldavan.workflow.transaction.WorkflowDODSTransaction;
import com.zaldavan.workflow.utilities.dods.DODSUtilities;
import com.cssnet.workflow.WorkflowException;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.LogicalDatabase;

import org.enhydra.dods.DODS;

public class DODSUserAssEventAuditManager implements UserAssEventAuditManager
{
    /**
     * Property key whose value names the logical database; when it is absent, the DODS default
     * database name is used instead.
     */
    private static final String LDB_PARAM_NAME = "WorkflowUserAssEventAuditManager.DatabaseName";
                    
    private CallbackUtilities callback;
    private LogicalDatabase db;

    public void configure(CallbackUtilities cus)throws RootException
    {
        if (null==cus)
            throw new RootException("Cannot configure without call back impl.");
        callback = cus;

	//As we are going to be accessing the DODS layer direct, we need to make sure the DODS env is configured
	//Even if the host program may have done this configuration, we may not be aware of that.
	DODSUtilities.init(callback.getProperties());

        // This lookup depends on the DODS initialization just above, so the two steps must stay in
        // this order.
        String dbName=
            callback.getProperty(LDB_PARAM_NAME, DODS.getDatabaseManager().getDefaultDB());

        try
        {
            db =
                DODS.getDatabaseManager().findLogicalDatabase(dbName); 
        }
        catch (DatabaseManagerException dme)
        {
            // A name that matches no logical database makes configure fail with a RootException
            // rather than leave db unset silently.
            throw new RootException("Couldn't find logical database.",dme);
        }
        callback.debug("WorkflowUserAssEventAuditManager configured");
    }

    public boolean insertIntoUserAssignEventAudit(WorkflowTransaction ti, String olduserid, String newuserid, long eventtime,
		    					String processid, String preactivity, String backactivityid, long eventtype)
									throws WorkflowException
    {
	try
	{
    	    // ti must be a WorkflowDODSTransaction; any other type fails the cast, and the catch
    	    // below turns that into a WorkflowException.
    	    UserAssEventAuditDO uassdo = UserAssEventAuditDO.createVirgin(   ((WorkflowDODSTransaction)ti).getDODSTransaction() ) ;
    	    uassdo.setOLDUSERID(olduserid);
    	    uassdo.setNEWUSERID(newuserid);
    	    uassdo.setEVENTTIME(eventtime);
    	    uassdo.setPROCESSID(processid);
    	    uassdo.setBACKACTIVITYID(backactivityid);
    	    uassdo.setEVENTTYPE(eventtype);
    	    uassdo.setPREACTIVITYID(preactivity);
    	    // The save uses the same DODS transaction that created the object.
    	    uassdo.save(((WorkflowDODSTransaction)ti).getDODSTransaction());
	}
	catch(Exception e)
	{
	    // Every failure, including the cast, is rethrown, so a normal return always yields true.
	    throw new WorkflowException("error: insertIntoUserAssignEventAudit...", e);
	}

	return true;
    }

    /**
     * This overload without a transaction writes nothing and always returns false.
     */
    public boolean insertIntoUserAssignEventAudit(String olduserid, String newuserid, long eventtime, String processid, String preactivity, String backactivityid, long eventtype)
									throws WorkflowException
    {
	return false;
    }
}
