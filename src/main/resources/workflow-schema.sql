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
