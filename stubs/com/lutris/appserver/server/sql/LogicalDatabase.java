/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package com.lutris.appserver.server.sql;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A named database reached over JDBC. Object ids come from the one-row table OBJECTID, advanced a
 * block at a time, so ids stay unique across restarts.
 */
public class LogicalDatabase {
    private static final int ID_BLOCK = 100;

    private final String name;
    private final String type;
    private final String url;
    private final String user;
    private final String password;
    private BigDecimal nextId;
    private BigDecimal idLimit;

    LogicalDatabase(String name, String type, String url, String user, String password) {
        this.name = name;
        this.type = type;
        this.url = url;
        this.user = user;
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public DBConnection allocateConnection() throws SQLException {
        return new DBConnection(DriverManager.getConnection(url, user, password));
    }

    public DBTransaction createTransaction() {
        return new StandardDBTransaction(this);
    }

    public synchronized ObjectId allocateObjectId() throws ObjectIdException {
        if (nextId == null || nextId.compareTo(idLimit) >= 0) {
            try (Connection c = DriverManager.getConnection(url, user, password)) {
                c.setAutoCommit(false);
                BigDecimal next;
                try (ResultSet rs = c.createStatement().executeQuery("SELECT NEXTID FROM OBJECTID FOR UPDATE")) {
                    if (!rs.next()) {
                        throw new ObjectIdException("Table OBJECTID has no row.");
                    }
                    next = rs.getBigDecimal(1);
                }
                PreparedStatement ps = c.prepareStatement("UPDATE OBJECTID SET NEXTID = ?");
                ps.setBigDecimal(1, next.add(BigDecimal.valueOf(ID_BLOCK)));
                ps.executeUpdate();
                c.commit();
                nextId = next;
                idLimit = next.add(BigDecimal.valueOf(ID_BLOCK));
            } catch (SQLException e) {
                throw new ObjectIdException("Couldn't allocate an object id.", e);
            }
        }
        ObjectId id = new ObjectId(nextId);
        nextId = nextId.add(BigDecimal.ONE);
        return id;
    }
}
