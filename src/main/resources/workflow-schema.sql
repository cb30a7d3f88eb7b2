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
