/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package com.lutris.appserver.server.sql;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The logical databases named in the settings:
 * DatabaseManager.Databases (names, comma separated), DatabaseManager.DefaultDatabase, and per
 * name DatabaseManager.DB.name.ClassType, .JdbcDriver, .Connection.Url, .Connection.User,
 * .Connection.Password.
 */
public class DatabaseManager {
    private static final String PREFIX = "DatabaseManager.";

    private final Map<String, LogicalDatabase> databases = new HashMap<String, LogicalDatabase>();
    private final String defaultDB;

    public DatabaseManager(Properties p) throws DatabaseManagerException {
        String names = p.getProperty(PREFIX + "Databases");
        if (names == null) {
            throw new DatabaseManagerException("No " + PREFIX + "Databases in the settings.");
        }
        for (String name : names.split(",")) {
            name = name.trim();
            String key = PREFIX + "DB." + name + ".";
            String driver = p.getProperty(key + "JdbcDriver");
            try {
                if (driver != null) {
                    Class.forName(driver);
                }
            } catch (ClassNotFoundException e) {
                throw new DatabaseManagerException("No JDBC driver " + driver, e);
            }
            databases.put(name, new LogicalDatabase(name, p.getProperty(key + "ClassType"),
                    p.getProperty(key + "Connection.Url"), p.getProperty(key + "Connection.User", ""),
                    p.getProperty(key + "Connection.Password", "")));
        }
        defaultDB = p.getProperty(PREFIX + "DefaultDatabase", names.split(",")[0].trim());
    }

    public LogicalDatabase findLogicalDatabase(String name) throws DatabaseManagerException {
        LogicalDatabase db = databases.get(name);
        if (db == null) {
            throw new DatabaseManagerException("No logical database " + name);
        }
        return db;
    }

    public String getDefaultDB() {
        return defaultDB;
    }

    public String logicalDatabaseType(String name) throws DatabaseManagerException {
        return findLogicalDatabase(name).getType();
    }
}
