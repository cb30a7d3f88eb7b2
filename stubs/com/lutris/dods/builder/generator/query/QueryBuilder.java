/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package com.lutris.dods.builder.generator.query;

import com.lutris.appserver.server.sql.CoreDO;
import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.ObjectId;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the SELECT of one table from where, match and order clauses, runs it with the values as
 * statement parameters, and renders the same SQL with the values filled in.
 */
public class QueryBuilder {
    private final String table;
    private final String columns;
    private String selectClause;
    private final StringBuilder where = new StringBuilder();
    private boolean needConnector = false;
    private final List<Object> params = new ArrayList<Object>();
    private final List<String> orderBy = new ArrayList<String>();
    private String userWildcard = "*";
    private String userSingleWildcard = "?";
    private String userSingleWildcardEscape = "\\";
    private String userWildcardEscape = "\\";
    private boolean userAppendWildcard = false;
    private boolean userTrim = true;
    private int fetchSize = 0;
    private int queryTimeout = 0;
    private int maxRows = 0;
    private int cursorType = -1;
    private int cursorConcurrency = -1;
    private PreparedStatement statement;
    private ResultSet resultSet;

    public QueryBuilder(String table, String columns) {
        this.table = table;
        this.columns = columns;
        this.selectClause = columns;
    }

    /** The SQL built here is the same for every vendor, so the vendor changes nothing. */
    public void setDatabaseVendor(String vendor) {
    }

    public void setDatabaseVendor() {
    }

    public static int getDefaultFetchSize() {
        return 0;
    }

    public static int getDefaultQueryTimeout() {
        return 0;
    }

    public void setUserStringWildcard(String s) { userWildcard = s; }
    public void setUserStringSingleWildcard(String s) { userSingleWildcard = s; }
    public void setUserStringSingleWildcardEscape(String s) { userSingleWildcardEscape = s; }
    public void setUserStringWildcardEscape(String s) { userWildcardEscape = s; }
    public void setUserStringAppendWildcard(boolean b) { userAppendWildcard = b; }
    public void setUserStringTrim(boolean b) { userTrim = b; }
    public String getUserStringWildcard() { return userWildcard; }
    public String getUserStringSingleWildcard() { return userSingleWildcard; }
    public String getUserStringSingleWildcardEscape() { return userSingleWildcardEscape; }
    public String getUserStringWildcardEscape() { return userWildcardEscape; }
    public boolean getUserStringAppendWildcard() { return userAppendWildcard; }
    public boolean getUserStringTrim() { return userTrim; }

    /** The user's wildcards become the database's; an escaped wildcard stays a plain character. */
    public String convertUserSearchValue(String value) {
        if (value == null) {
            return null;
        }
        String v = userTrim ? value.trim() : value;
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < v.length(); i++) {
            if (v.startsWith(userWildcardEscape + userWildcard, i)) {
                out.append(userWildcard);
                i += userWildcardEscape.length() + userWildcard.length() - 1;
            } else if (v.startsWith(userSingleWildcardEscape + userSingleWildcard, i)) {
                out.append(userSingleWildcard);
                i += userSingleWildcardEscape.length() + userSingleWildcard.length() - 1;
            } else if (v.startsWith(userWildcard, i)) {
                out.append('%');
                i += userWildcard.length() - 1;
            } else if (v.startsWith(userSingleWildcard, i)) {
                out.append('_');
                i += userSingleWildcard.length() - 1;
            } else {
                out.append(v.charAt(i));
            }
        }
        if (userAppendWildcard) {
            out.append('%');
        }
        return out.toString();
    }

    public boolean containsWildcards(String value) {
        return value != null && (value.indexOf('%') >= 0 || value.indexOf('_') >= 0);
    }

    public boolean isUnionTableJoin() {
        return false;
    }

    /**
     * Always false in this stub, so callers never treat a query as a multi-table join. In the DODS
     * library this reports whether the query involves more than one table.
     */
    public boolean isMultiTableJoin() {
        return false;
    }

    public boolean getPreventPrimaryKeySelect() {
        return false;
    }

    public void resetSelectedFields() {
        selectClause = columns;
    }

    public void setSelectClause(String clause) {
        selectClause = clause;
    }

    public String getSelectClause() {
        return selectClause;
    }

    public void setCurrentFetchSize(int size) {
        fetchSize = size;
    }

    public void setCurrentQueryTimeout(int seconds) {
        queryTimeout = seconds;
    }

    public void setCursorType(int type, int concurrency) {
        cursorType = type;
        cursorConcurrency = concurrency;
    }

    public void setMaxRows(int rows) {
        maxRows = rows;
    }

    private void addCondition(String condition) {
        if (needConnector) {
            where.append(" AND ");
        }
        where.append(condition);
        needConnector = true;
    }

    /**
     * A condition on a column. A data object or object id stands for its id. Operators: = != <>
     * < <= > >=, and the LIKE forms %X% X% %X X (in lower case, ignoring case).
     */
    public void addWhere(RDBColumn column, Object value, String op) {
        String col = column.getFullColumnName();
        Object v = normalize(value);
        if (v == null && ("=".equals(op) || "!=".equals(op) || "<>".equals(op))) {
            addCondition(col + ("=".equals(op) ? " IS NULL" : " IS NOT NULL"));
            return;
        }
        String like = null;
        switch (op.toUpperCase()) {
            case "%X%": like = "%" + v + "%"; break;
            case "X%": like = v + "%"; break;
            case "%X": like = "%" + v; break;
            case "X": like = String.valueOf(v); break;
            case "=": case "!=": case "<>": case "<": case "<=": case ">": case ">=": break;
            default: throw new IllegalArgumentException("Unknown operator " + op);
        }
        if (like == null) {
            addCondition(col + " " + op + " ?");
            params.add(v);
        } else if (op.equals(op.toUpperCase())) {
            addCondition(col + " LIKE ?");
            params.add(like);
        } else {
            addCondition("UPPER(" + col + ") LIKE UPPER(?)");
            params.add(like);
        }
    }

    public void addMatchClause(RDBColumn column, String value) {
        addCondition(column.getFullColumnName() + " LIKE ?");
        params.add(value);
    }

    public void addWhereOr() {
        where.append(" OR ");
        needConnector = false;
    }

    public void addWhereOpenParen() {
        if (needConnector) {
            where.append(" AND ");
        }
        where.append("(");
        needConnector = false;
    }

    public void addWhereCloseParen() {
        where.append(")");
        needConnector = true;
    }

    public void addOrderByColumn(String column, String direction) {
        orderBy.add(column + " " + direction);
    }

    private String getSQL() {
        StringBuilder sql = new StringBuilder("SELECT ").append(selectClause).append(" FROM ").append(table);
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        if (!orderBy.isEmpty() && !selectClause.trim().toLowerCase().startsWith("count(")) {
            sql.append(" ORDER BY ").append(String.join(", ", orderBy));
        }
        return sql.toString();
    }

    /** The SQL with every parameter written out as a literal. */
    public String getSQLwithParms() {
        String sql = getSQL();
        StringBuilder out = new StringBuilder();
        int p = 0;
        for (int i = 0; i < sql.length(); i++) {
            char c = sql.charAt(i);
            out.append(c == '?' && p < params.size() ? literal(params.get(p++)) : String.valueOf(c));
        }
        return out.toString();
    }

    private static String literal(Object v) {
        if (v == null) {
            return "NULL";
        }
        if (v instanceof String) {
            return "'" + ((String) v).replace("'", "''") + "'";
        }
        if (v instanceof BigDecimal) {
            return ((BigDecimal) v).toPlainString();
        }
        if (v instanceof byte[]) {
            StringBuilder hex = new StringBuilder("X'");
            for (byte b : (byte[]) v) {
                hex.append(String.format("%02X", b));
            }
            return hex.append("'").toString();
        }
        return String.valueOf(v);
    }

    public ResultSet executeQuery(DBConnection conn) throws SQLException {
        close();
        statement = CoreDO.bind(cursorType == -1 ? conn.prepareStatement(getSQL())
                : conn.getConnection().prepareStatement(getSQL(), cursorType, cursorConcurrency), params.toArray());
        if (fetchSize > 0) {
            statement.setFetchSize(fetchSize);
        }
        if (queryTimeout > 0) {
            statement.setQueryTimeout(queryTimeout);
        }
        if (maxRows > 0) {
            statement.setMaxRows(maxRows);
        }
        resultSet = statement.executeQuery();
        return resultSet;
    }

    public PreparedStatement getStatement() {
        return statement;
    }

    public void close() {
        try {
            if (resultSet != null) {
                resultSet.close();
            }
            if (statement != null) {
                statement.close();
            }
        } catch (SQLException e) {
            org.enhydra.dods.DODS.getLogChannel().write(3, "Closing query failed: " + e);
        }
        resultSet = null;
        statement = null;
    }

    public void reset() {
        close();
        selectClause = columns;
        where.setLength(0);
        needConnector = false;
        params.clear();
        orderBy.clear();
    }

    /** A data object, DataStruct or object id stands for its id; other numbers for their value. */
    private static Object normalize(Object v) {
        if (v instanceof CoreDO) {
            v = ((CoreDO) v).get_OId();
        } else if (v instanceof CoreDataStruct) {
            v = ((CoreDataStruct) v).get_OId();
        }
        if (v instanceof ObjectId) {
            return ((ObjectId) v).toBigDecimal();
        }
        if (v instanceof Number && !(v instanceof BigDecimal)) {
            return new BigDecimal(v.toString());
        }
        return v;
    }

    /**
     * Whether a cached value meets a condition. Operators that cannot be judged here answer true,
     * so a cache treats the row as possibly matching.
     */
    public static boolean compare(Object a, Object b, String op) {
        a = normalize(a);
        b = normalize(b);
        boolean equal = a == null || b == null ? a == b
                : a instanceof BigDecimal && b instanceof BigDecimal ? ((BigDecimal) a).compareTo((BigDecimal) b) == 0
                : a instanceof byte[] && b instanceof byte[] ? Arrays.equals((byte[]) a, (byte[]) b)
                : a.equals(b);
        switch (op) {
            case "=": return equal;
            case "!=": case "<>": return !equal;
            case "<": case "<=": case ">": case ">=":
                if (a == null || b == null || a.getClass() != b.getClass() || !(a instanceof Comparable)) {
                    return false;
                }
                @SuppressWarnings("unchecked")
                int c = ((Comparable<Object>) a).compareTo(b);
                return op.equals("<") ? c < 0 : op.equals("<=") ? c <= 0 : op.equals(">") ? c > 0 : c >= 0;
            default:
                return true;
        }
    }
}
