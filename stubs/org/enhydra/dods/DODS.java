/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package org.enhydra.dods;

import com.lutris.appserver.server.sql.DatabaseManager;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.logging.LogChannel;

import java.util.Properties;

/** Where the data layer finds its databases and its log. */
public class DODS {
    private static DatabaseManager databaseManager;
    private static final LogChannel logChannel = new LogChannel();

    /** Configures the databases from the settings; only the first call has an effect. */
    public static synchronized void startup(Properties settings) throws DatabaseManagerException {
        if (databaseManager == null) {
            databaseManager = new DatabaseManager(settings);
        }
    }

    public static DatabaseManager getDatabaseManager() {
        if (databaseManager == null) {
            throw new IllegalStateException("The data layer is not configured.");
        }
        return databaseManager;
    }

    public static LogChannel getLogChannel() {
        return logChannel;
    }
}
