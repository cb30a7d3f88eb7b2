/*
 * Builds the engine settings from workflow.properties with only the database URL swapped, and
 * configures the data layer with them. It then hands out transactions, or plain JDBC reads,
 * against the same in-memory H2 database.
 */
package com.zaldavan.workflow;

import com.zaldavan.workflow.engine.EngineCallback;
import com.zaldavan.workflow.utilities.dods.DODSUtilities;
import com.lutris.appserver.server.sql.DBTransaction;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

import org.enhydra.dods.DODS;

/** The shipped settings with the database pointed at an in-memory H2 database. */
public class TestDatabase {
    /**
     * DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after its last connection closes,
     * so rows saved through the data layer are still there for select.
     */
    public static final String URL = "jdbc:h2:mem:workflowtest;DB_CLOSE_DELAY=-1;MODE=Oracle;"
            + "INIT=RUNSCRIPT FROM 'classpath:workflow-schema.sql'";

    public static EngineCallback callback() throws Exception {
        Properties p = EngineCallback.fromClasspath("workflow.properties").getProperties();
        p.setProperty("DatabaseManager.DB.workflow.Connection.Url", URL);
        EngineCallback callback = new EngineCallback(p);
        DODSUtilities.init(p);
        return callback;
    }

    public static DBTransaction transaction() throws Exception {
        callback();
        return DODS.getDatabaseManager().findLogicalDatabase("workflow").createTransaction();
    }

    /** The first column of the first row of a query, read outside the data layer. */
    public static Object select(String sql, Object... values) throws Exception {
        try (Connection c = DriverManager.getConnection(URL, "sa", "");
             PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                // A query with no rows gives null, which tests use to check that a row is gone.
                return rs.next() ? rs.getObject(1) : null;
            }
        }
    }
}
