/*
 * Holds one history entry as plain fields, most with a getter and setter pair; nothing is computed
 * or checked. The current and the next step are each described by an id string, a numeric oid, a
 * name and a definition id, and the current and next user by id, real name, group and role. Start
 * fills processId, activityId, userId and doTime, and reads oid, userId, actName, processName and
 * doTimeStr off the entries a history store returns.
 */
package com.cssnet.workflow.entity;

/**
 * One history entry: who did which activity of a process, when, and what comes next.
 * doTime is the done time in milliseconds, doTimeStr the same time as text.
 */
public class WfHistory
{
    /**
     * Numeric id of the entry; 0, the long default, until setOid is called.
     */
    private long oid;
    /**
     * processId is a string id and processOid a separate number; setting one never changes the
     * other.
     */
    private String processId;
    private long processOid;
    private String processName;
    private String proDefId;
    private String packageId;
    private String packageName;
    private String businessId;
    /**
     * The activity fields mirror the process ones, each set on its own; Start sets activityId to
     * the process id plus "-approve".
     */
    private String activityId;
    private long activityOid;
    private String actName;
    private String actDefId;
    /**
     * The next fields describe the step after this one in the same four forms as the current
     * activity.
     */
    private String nextActivityId;
    private long nextActivityOid;
    private String nextActName;
    private String nextActDefId;
    /**
     * The user fields are independent strings; setting userId fills neither userRealName nor the
     * group and role ids.
     */
    private String userId;
    private String userRealName;
    private String groupId;
    private String userGroupId;
    private String userRoleId;
    /**
     * Defaults to false; the opinion text is kept separately in userOpinionDes.
     */
    private boolean userOpinion;
    private String userOpinionDes;
    /**
     * doTime and doTimeStr are independent: an entry built with only setDoTime reports null from
     * getDoTimeStr.
     */
    private long doTime;
    private String doTimeStr;
    private String nextUserId;
    private String nextUserRealName;
    private String nextGroupId;
    private String nextUserRoleId;
    /**
     * Event type as number, name and description, each set on its own.
     */
    private long eventTypeOid;
    private String eventTypeName;
    private String eventTypeDes;

    public long getOid()
    {
        return oid;
    }

    /**
     * Accepts any long, 0 and negative values included, without a check.
     */
    public void setOid(long oid)
    {
        this.oid = oid;
    }

    public String getProcessId()
    {
        return processId;
    }

    public void setProcessId(String processId)
    {
        this.processId = processId;
    }

    public long getProcessOid()
    {
        return processOid;
    }

    public void setProcessOid(long processOid)
    {
        this.processOid = processOid;
    }

    public String getProcessName()
    {
        return processName;
    }

    public void setProcessName(String processName)
    {
        this.processName = processName;
    }

    public String getProDefId()
    {
        return proDefId;
    }

    public void setProDefId(String proDefId)
    {
        this.proDefId = proDefId;
    }

    public String getPackageId()
    {
        return packageId;
    }

    public void setPackageId(String packageId)
    {
        this.packageId = packageId;
    }

    public String getPackageName()
    {
        return packageName;
    }

    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }

    public String getBusinessId()
    {
        return businessId;
    }

    public void setBusinessId(String businessId)
    {
        this.businessId = businessId;
    }

    public String getActivityId()
    {
        return activityId;
    }

    public void setActivityId(String activityId)
    {
        this.activityId = activityId;
    }

    public long getActivityOid()
    {
        return activityOid;
    }

    public void setActivityOid(long activityOid)
    {
        this.activityOid = activityOid;
    }

    public String getActName()
    {
        return actName;
    }

    public void setActName(String actName)
    {
        this.actName = actName;
    }

    public String getActDefId()
    {
        return actDefId;
    }

    public void setActDefId(String actDefId)
    {
        this.actDefId = actDefId;
    }

    public String getNextActivityId()
    {
        return nextActivityId;
    }

    public void setNextActivityId(String nextActivityId)
    {
        this.nextActivityId = nextActivityId;
    }

    public long getNextActivityOid()
    {
        return nextActivityOid;
    }

    public void setNextActivityOid(long nextActivityOid)
    {
        this.nextActivityOid = nextActivityOid;
    }

    public String getNextActName()
    {
        return nextActName;
    }

    public void setNextActName(String nextActName)
    {
        this.nextActName = nextActName;
    }

    public String getNextActDefId()
    {
        return nextActDefId;
    }

    public void setNextActDefId(String nextActDefId)
    {
        this.nextActDefId = nextActDefId;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getUserRealName()
    {
        return userRealName;
    }

    public void setUserRealName(String userRealName)
    {
        this.userRealName = userRealName;
    }

    public String getGroupId()
    {
        return groupId;
    }

    public void setGroupId(String groupId)
    {
        this.groupId = groupId;
    }

    public String getUserGroupId()
    {
        return userGroupId;
    }

    public void setUserGroupId(String userGroupId)
    {
        this.userGroupId = userGroupId;
    }

    public String getUserRoleId()
    {
        return userRoleId;
    }

    public void setUserRoleId(String userRoleId)
    {
        this.userRoleId = userRoleId;
    }

    /**
     * The boolean getter uses the is prefix, so bean tools see the property as userOpinion.
     */
    public boolean isUserOpinion()
    {
        return userOpinion;
    }

    public void setUserOpinion(boolean userOpinion)
    {
        this.userOpinion = userOpinion;
    }

    public String getUserOpinionDes()
    {
        return userOpinionDes;
    }

    public void setUserOpinionDes(String userOpinionDes)
    {
        this.userOpinionDes = userOpinionDes;
    }

    public long getDoTime()
    {
        return doTime;
    }

    /**
     * Stores the raw milliseconds only; setDoTime(1000) leaves doTimeStr as it was.
     */
    public void setDoTime(long doTime)
    {
        this.doTime = doTime;
    }

    /**
     * Returns the stored text as is, never derived from doTime, unlike Consign.getFromDateStr,
     * which formats its milliseconds on each call.
     */
    public String getDoTimeStr()
    {
        return doTimeStr;
    }

    /**
     * Any string is stored, with no check that it matches doTime.
     */
    public void setDoTimeStr(String doTimeStr)
    {
        this.doTimeStr = doTimeStr;
    }

    public String getNextUserId()
    {
        return nextUserId;
    }

    public void setNextUserId(String nextUserId)
    {
        this.nextUserId = nextUserId;
    }

    public String getNextUserRealName()
    {
        return nextUserRealName;
    }

    public void setNextUserRealName(String nextUserRealName)
    {
        this.nextUserRealName = nextUserRealName;
    }

    public String getNextGroupId()
    {
        return nextGroupId;
    }

    public void setNextGroupId(String nextGroupId)
    {
        this.nextGroupId = nextGroupId;
    }

    public String getNextUserRoleId()
    {
        return nextUserRoleId;
    }

    /**
     * Returns 0 until setEventTypeOid is called.
     */
    public long getEventTypeOid()
    {
        return eventTypeOid;
    }

    public void setEventTypeOid(long eventTypeOid)
    {
        this.eventTypeOid = eventTypeOid;
    }

    public String getEventTypeName()
    {
        return eventTypeName;
    }

    public void setEventTypeName(String eventTypeName)
    {
        this.eventTypeName = eventTypeName;
    }

    public String getEventTypeDes()
    {
        return eventTypeDes;
    }

    public void setEventTypeDes(String eventTypeDes)
    {
        this.eventTypeDes = eventTypeDes;
    }
}
