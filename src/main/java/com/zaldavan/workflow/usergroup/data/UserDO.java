/*
 * Maps one UserTable row to an object: the five text columns live in a UserDataStruct, while the
 * oid and version come from GenericDO. createVirgin allocates an oid for a user not yet stored,
 * and createExisting loads a stored one by its oid. The setters change only the struct, and the
 * insert and update builders read it back when the row is written.
 */
package com.zaldavan.workflow.usergroup.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.DataObjectException;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Data object of the UserTable table: a user and his name, password and e-mail address.
 */
public class UserDO extends GenericDO implements UserDOI {

    private UserDataStruct data;

    /**
     * Gives the struct this object's oid and the database the superclass reports as origin, so
     * both describe the same row.
     */
    protected UserDO(ObjectId oid, DBTransaction dbTrans) {
        super(dbTrans);
        data = new UserDataStruct();
        data.set_Database(get_OriginDatabase());
        data.set_OId(oid);
    }

    public static UserDO createVirgin(DBTransaction dbTrans) throws DatabaseManagerException, ObjectIdException {
        UserDO ret = new UserDO(allocateObjectId(dbTrans), dbTrans);
        // Sets the same flag that initFromResultSet sets after reading a row, so a new user starts
        // in the state of a loaded one.
        ret.data.isEmpty = false;
        return ret;
    }

    public static UserDO createExisting(BigDecimal id, DBTransaction dbTrans) throws DataObjectException {
        // A null id gives null instead of an object with no row behind it.
        if (null == id) {
            return null;
        }
        UserDO ret = new UserDO(new ObjectId(id), dbTrans);
        ret.loadRow();
        return ret;
    }

    public CoreDataStruct get_DataStruct() {
        return data;
    }

    public String get_TableName() {
        return "UserTable";
    }

    public String getUserid() throws DataObjectException {
        return data.getUserid();
    }

    public void setUserid(String userid) throws DataObjectException {
        data.setUserid(userid);
    }

    public String getFirstname() throws DataObjectException {
        return data.getFirstname();
    }

    public void setFirstname(String firstname) throws DataObjectException {
        data.setFirstname(firstname);
    }

    public String getLastname() throws DataObjectException {
        return data.getLastname();
    }

    public void setLastname(String lastname) throws DataObjectException {
        data.setLastname(lastname);
    }

    public String getPasswd() throws DataObjectException {
        return data.getPasswd();
    }

    public void setPasswd(String passwd) throws DataObjectException {
        data.setPasswd(passwd);
    }

    public String getEmail() throws DataObjectException {
        return data.getEmail();
    }

    public void setEmail(String email) throws DataObjectException {
        data.setEmail(email);
    }

    protected void initFromResultSet(ResultSet rs) throws SQLException {
        data.setUserid(rs.getString("userid"));
        data.setFirstname(rs.getString("firstname"));
        data.setLastname(rs.getString("lastname"));
        data.setPasswd(rs.getString("passwd"));
        data.setEmail(rs.getString("email"));
        // Set only after all five columns are copied, so the struct is marked filled only once it
        // holds the whole row.
        data.isEmpty = false;
    }

    protected PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
        // Arguments follow the placeholder order of the column list, so a new column has to go in
        // at the same position in both lists.
        return prepare(conn, "INSERT INTO UserTable (userid, firstname, lastname, passwd, email, oid, version) VALUES (?, ?, ?, ?, ?, ?, ?)",
            data.getUserid(), data.getFirstname(), data.getLastname(), data.getPasswd(), data.getEmail(), get_OId().toBigDecimal(), get_Version());
    }

    protected PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
        // Writes version + 1 only where the row still has this object's version. An object read at
        // version 3 stores 4, but if the row has already moved to 4, nothing matches and nothing
        // changes.
        return prepare(conn, "UPDATE UserTable SET userid = ?, firstname = ?, lastname = ?, passwd = ?, email = ?, version = ? WHERE oid = ? AND version = ?",
            data.getUserid(), data.getFirstname(), data.getLastname(), data.getPasswd(), data.getEmail(), get_Version() + 1, get_OId().toBigDecimal(), get_Version());
    }
}
