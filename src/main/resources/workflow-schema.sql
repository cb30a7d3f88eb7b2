-- Schema of the workflow data layer (Oracle syntax; H2 runs it in its Oracle mode).
-- Every data object table has the object id column oid and the version column version.

-- The next free data object id; the data layer advances it a block at a time.
CREATE TABLE IF NOT EXISTS OBJECTID (NEXTID NUMBER(19,0) NOT NULL);
INSERT INTO OBJECTID (NEXTID) SELECT 1000000 FROM DUAL WHERE NOT EXISTS (SELECT * FROM OBJECTID);

CREATE TABLE IF NOT EXISTS Counters (
    name VARCHAR2(100),
    the_number NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS UserAssEventAudits (
    OLDUSERID VARCHAR2(100),
    NEWUSERID VARCHAR2(100),
    EVENTTIME NUMBER(19,0),
    PROCESSID VARCHAR2(100),
    PREACTIVITYID VARCHAR2(100),
    BACKACTIVITYID VARCHAR2(100),
    EVENTTYPE NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

-- Users, groups and their links (usergroup.data).
CREATE TABLE IF NOT EXISTS UserTable (
    userid VARCHAR2(100),
    firstname VARCHAR2(100),
    lastname VARCHAR2(100),
    passwd VARCHAR2(100),
    email VARCHAR2(200),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS GroupTable (
    groupid VARCHAR2(100),
    description VARCHAR2(254),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS UserGroupTable (
    userid NUMBER(19,0),
    groupid NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS GroupGroupTable (
    sub_gid NUMBER(19,0),
    groupid NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

-- Application mappings (appmappersistence.data): packages, processes, their applications,
-- tool agent applications and users, and the mappings between them; references hold row ids.

CREATE TABLE IF NOT EXISTS XPDLApplicationPackages (
    PACKAGE_ID VARCHAR2(100),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS XPDLApplicationProcesses (
    PROCESS_ID VARCHAR2(100),
    PACKAGEOID NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS PackLevelXPDLApps (
    APPLICATION_ID VARCHAR2(100),
    PACKAGEOID NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS ProcLevelXPDLApps (
    APPLICATION_ID VARCHAR2(100),
    PROCESSOID NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS ToolAgentApps (
    TOOL_AGENT_NAME VARCHAR2(100),
    APP_NAME VARCHAR2(100),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS ToolAgentAppDetails (
    APP_MODE NUMBER(10,0),
    TOOLAGENT_APPOID NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS ToolAgentAppDetailUsers (
    TOOLAGENT_APPOID NUMBER(19,0),
    USEROID NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS ToolAgentAppUsers (
    TOOLAGENT_APPOID NUMBER(19,0),
    USEROID NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS ToolAgentUsers (
    USERNAME VARCHAR2(100),
    PWD VARCHAR2(100),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS PackLevelXPDLAppToolAgentApps (
    XPDL_APPOID NUMBER(19,0),
    TOOLAGENTOID NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS PackLevelXPDLAppTAAppDetails (
    XPDL_APPOID NUMBER(19,0),
    TOOLAGENTOID NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS PackLevelXPDLAppTAAppDetailUsrs (
    XPDL_APPOID NUMBER(19,0),
    TOOLAGENTOID NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS PackLevelXPDLAppTAAppUsers (
    XPDL_APPOID NUMBER(19,0),
    TOOLAGENTOID NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS ProcLevelXPDLAppToolAgentApps (
    XPDL_APPOID NUMBER(19,0),
    TOOLAGENTOID NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS ProcLevelXPDLAppTAAppDetails (
    XPDL_APPOID NUMBER(19,0),
    TOOLAGENTOID NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS ProcLevelXPDLAppTAAppDetailUsrs (
    XPDL_APPOID NUMBER(19,0),
    TOOLAGENTOID NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS ProcLevelXPDLAppTAAppUsers (
    XPDL_APPOID NUMBER(19,0),
    TOOLAGENTOID NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

-- Process and activity instances (instancepersistence): the history lists join them by ID.
CREATE TABLE IF NOT EXISTS PROCESSES (
    ID VARCHAR2(100),
    NAME VARCHAR2(254),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS ACTIVITIES (
    ID VARCHAR2(100),
    NAME VARCHAR2(254),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

-- History entries (wfhistory). OID is written by both history managers: the data object's id
-- (from OBJECTID, which starts at 1000000) and WFUSSEQ.NEXTVAL (which starts at 1), so the two
-- ranges stay apart. The plain SQL insert writes no version, hence its default.
CREATE SEQUENCE IF NOT EXISTS WFUSSEQ START WITH 1;

CREATE TABLE IF NOT EXISTS T_WF_HISTORY (
    BUSINESS_ID VARCHAR2(100),
    PACKAGE_ID VARCHAR2(100),
    PACKAGE_NAME VARCHAR2(254),
    PRO_ID VARCHAR2(100),
    PRO_OID NUMBER(19,0),
    PRO_DEF_ID VARCHAR2(100),
    PRO_NAME VARCHAR2(254),
    ACT_ID VARCHAR2(100),
    ACT_OID NUMBER(19,0),
    ACT_DEF_ID VARCHAR2(100),
    ACT_NAME VARCHAR2(254),
    NEXT_ACT_ID VARCHAR2(100),
    NEXT_ACT_OID NUMBER(19,0),
    NEXT_ACT_DEF_ID VARCHAR2(100),
    NEXT_ACT_NAME VARCHAR2(254),
    USER_ID VARCHAR2(100),
    USER_REALNAME VARCHAR2(254),
    GOURP_ID VARCHAR2(100),
    USER_GROUP_ID VARCHAR2(100),
    USER_ROLE_ID VARCHAR2(100),
    USER_OPINION VARCHAR2(1),
    USER_OPINION_DES VARCHAR2(2000),
    TASK_DONE_TIME NUMBER(19,0),
    NEXT_USER_ID VARCHAR2(100),
    NEXT_USER_REALNAME VARCHAR2(254),
    NEXT_GOURP_ID VARCHAR2(100),
    NEXT_USERROLEID VARCHAR2(100),
    EVENT_TYEP_OID NUMBER(19,0),
    EVENT_TYPE_NAME VARCHAR2(254),
    EVENT_TYPE_DES VARCHAR2(2000),
    OID NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER DEFAULT 0 NOT NULL
);

-- Participant mappings (partmappersistence.data); columns ending in OID hold the referenced row's oid.

CREATE TABLE IF NOT EXISTS XPDLParticipantPackages (
    PACKAGE_ID VARCHAR2(100),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS XPDLParticipantProcesses (
    PROCESS_ID VARCHAR2(100),
    PACKAGEOID NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS PackLevelParticipants (
    PARTICIPANT_ID VARCHAR2(100),
    PACKAGEOID NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS ProcLevelParticipants (
    PARTICIPANT_ID VARCHAR2(100),
    PROCESSOID NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS NormalUsers (
    USERNAME VARCHAR2(100),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS GroupUsers (
    USERNAME VARCHAR2(100),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS UserPackLevelParticipants (
    PARTICIPANTOID NUMBER(19,0),
    USEROID NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS UserProcLevelParticipants (
    PARTICIPANTOID NUMBER(19,0),
    USEROID NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS GroupUserPackLevelParticipants (
    PARTICIPANTOID NUMBER(19,0),
    USEROID NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS GroupUserProcLevelParticipants (
    PARTICIPANTOID NUMBER(19,0),
    USEROID NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

-- Event audits, the states and event types they refer to, and variable values (eventaudit.data).
CREATE TABLE IF NOT EXISTS EventTypes (
    KeyValue VARCHAR2(100),
    Name VARCHAR2(254),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS ProcessStateEventAudits (
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS ActivityStateEventAudits (
    KeyValue VARCHAR2(100),
    Name VARCHAR2(254),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS StateEventAudits (
    UTCTime VARCHAR2(100),
    TheType NUMBER(19,0),
    ActivityId VARCHAR2(100),
    ActivityName VARCHAR2(254),
    ProcessId VARCHAR2(100),
    ProcessName VARCHAR2(254),
    ProcessDefinitionName VARCHAR2(254),
    ProcessDefinitionVersion VARCHAR2(100),
    ActivityDefinitionId VARCHAR2(100),
    ActivitySetDefinitionId VARCHAR2(100),
    ProcessDefinitionId VARCHAR2(100),
    PackageId VARCHAR2(100),
    OldProcessState NUMBER(19,0),
    NewProcessState NUMBER(19,0),
    OldActivityState NUMBER(19,0),
    NewActivityState NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS CreateProcessEventAudits (
    UTCTime VARCHAR2(100),
    TheType NUMBER(19,0),
    ProcessId VARCHAR2(100),
    ProcessName VARCHAR2(254),
    ProcessDefinitionName VARCHAR2(254),
    ProcessDefinitionVersion VARCHAR2(100),
    ProcessDefinitionId VARCHAR2(100),
    PackageId VARCHAR2(100),
    PActivityId VARCHAR2(100),
    PProcessId VARCHAR2(100),
    PProcessName VARCHAR2(254),
    PProcessDefinitionName VARCHAR2(254),
    PProcessDefinitionVersion VARCHAR2(100),
    PActivityDefinitionId VARCHAR2(100),
    PActivitySetDefinitionId VARCHAR2(100),
    PProcessDefinitionId VARCHAR2(100),
    PPackageId VARCHAR2(100),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS DataEventAudits (
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS OldEventAuditDataWOBs (
    DataEventAudit NUMBER(19,0),
    VariableDefinitionId VARCHAR2(100),
    VariableType NUMBER(10,0),
    VariableValueVCHAR VARCHAR2(100),
    VariableValueDBL FLOAT,
    VariableValueLONG NUMBER(19,0),
    VariableValueDATE TIMESTAMP,
    VariableValueBOOL NUMBER(1,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS OldEventAuditDataBLOBs (
    OldEventAuditDataWOB NUMBER(19,0),
    VariableValue BLOB,
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS NewEventAuditDataWOBs (
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS NewEventAuditDataBLOBs (
    NewEventAuditDataWOB NUMBER(19,0),
    VariableValue BLOB,
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

-- Process states, requesters, resources and and-join entries (instancepersistence.data);
-- ActivityRequester, ResourceRequester, Process and Activity hold the referenced row's oid.
CREATE TABLE IF NOT EXISTS Resources (
    Username VARCHAR2(100),
    Name VARCHAR2(254),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS ProcessRequesters (
    Id VARCHAR2(100),
    ActivityRequester NUMBER(19,0),
    ResourceRequester NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS ProcessStates (
    KeyValue VARCHAR2(100),
    Name VARCHAR2(254),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);

CREATE TABLE IF NOT EXISTS AndJoinEntries (
    Process NUMBER(19,0),
    ActivitySetDefinitionId VARCHAR2(100),
    ActivityDefinitionId VARCHAR2(100),
    Activity NUMBER(19,0),
    CNT NUMBER(19,0),
    oid NUMBER(19,0) NOT NULL PRIMARY KEY,
    version INTEGER NOT NULL
);
