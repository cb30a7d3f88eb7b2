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
