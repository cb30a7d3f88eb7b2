/*
 * Implements the user-group manager contract on top of three abstract lookups that subclasses
 * supply: whether a position exists, whether a user exists, and which users a position holds.
 * doesGroupExist and doesUserExist pass the group or user name straight to the matching lookup and
 * wrap any exception in RootException. The user-listing methods here answer with a fresh
 * one-element list holding "admin", whatever groups or transaction are passed. configure stores
 * the callback helper and rejects null. Every other operation of the contract throws RootException
 * on each call, and no method reads the UserTransaction argument.
 */
package com.zaldavan.workflow.usergroup;

import com.zaldavan.workflow.api.RootException;
import com.zaldavan.workflow.api.UserTransaction;
import com.zaldavan.workflow.api.internal.usergroup.UserGroupManager;
import com.zaldavan.workflow.api.internal.working.CallbackUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 *	<p>用户组管理接口抽象实现</p>
 *
 *
 */
public abstract class AbsOrgManager implements UserGroupManager {


    /**
     * Callback helper set by configure; it stays null until a configure call succeeds, and
     * subclasses reach it through this protected field.
     */
    protected CallbackUtilities cus;

    /* (non-Javadoc)
     * @see com.zaldavan.workflow.api.internal.usergroup.UserGroupManager#configure(com.zaldavan.workflow.api.internal.working.CallbackUtilities)
     */
    public void configure(CallbackUtilities cus)
            throws RootException {
        // Rejecting null means a successful configure always leaves cus non-null, and a failed one
        // keeps the previous value; the message is printed to standard output and is also used as
        // the exception text.
        if (cus == null) {
            System.out.println("AbsOrgManager.cus is null.");
            throw new RootException("AbsOrgManager.cus is null.");
        }
        this.cus = cus;
    }

    /**
     * Subclass hook behind doesGroupExist, which passes the group name unchanged as the position
     * id.
     */
    public abstract boolean isPositionExist(String PositionID)
            throws Exception;

    /**
     * Subclass hook behind doesUserExist; it may throw any exception, and the caller wraps it in
     * RootException.
     */
    public abstract boolean isUserExist(String username)
            throws Exception;

    /**
     * Subclass hook returning the users held by one position id.
     */
    public abstract List getPositionUsers(String PositionID)
            throws Exception;

    /**
     * Groups are treated as positions: the transaction is ignored, and the answer comes from
     * isPositionExist. Any failure is converted to RootException so callers see only the
     * interface's exception type.
     */
    public boolean doesGroupExist(UserTransaction t, String groupName)
            throws RootException {
        try {
            return isPositionExist(groupName);
        } catch (Exception ex) {
            throw new RootException(ex);
        }
    }

    /**
     * Same pattern for users: delegates to isUserExist and wraps any exception it throws.
     */
    public boolean doesUserExist(UserTransaction t, String username)
            throws RootException {
        try {
            return isUserExist(username);
        } catch (Exception ex) {
            throw new RootException(ex);
        }
    }

    /**
     * Builds a new list on each call, so a caller that adds to the result does not change what
     * later calls return. For group "sales", or a null group, the result is the single entry
     * "admin".
     */
    public List getAllUsers(UserTransaction t, String groupName)
            throws RootException {
        try {
            List l = new ArrayList();
            l.add("admin");
            return l;
        } catch (Exception ex) {
            throw new RootException(ex);
        }
    }

    /**
     * This method and each group- or user-changing method below throw RootException on every call,
     * so callers get a failure rather than a silent no-op.
     */
    public void addGroupToGroup(UserTransaction t, String groupName, String subgroupName)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

    public void addUserToGroup(UserTransaction t, String groupName, String username)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

    public void createGroup(UserTransaction t, String groupName, String description)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

    public void createUser(UserTransaction t, String groupName, String username, String password, String firstName, String lastName, String emailAddress)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

    /**
     * The membership queries throw rather than return false, so a caller must not read an
     * exception as meaning the user or group is not a member.
     */
    public boolean doesGroupBelongToGroup(UserTransaction t, String groupName, String subgroupName)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

    public boolean doesUserBelongToGroup(UserTransaction t, String groupName, String username)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

    public List getAllGroupnames(UserTransaction t)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

    public List getAllImmediateSubgroups(UserTransaction t, String groupName)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

    public List getAllImmediateUsers(UserTransaction t, String groupName)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

    public List getAllSubgroups(UserTransaction t, String groupName)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

    public List getAllSubgroups(UserTransaction t, List groupNames)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

    /**
     * Like the group-scoped overload, this returns a new single-element list holding "admin",
     * regardless of the transaction.
     */
    public List getAllUsers(UserTransaction t)
            throws RootException {
        List l = new ArrayList();
        l.add("admin");
        return l;
    }

    /**
     * The list of group names is not inspected: an empty list, a null list or ten names all give
     * the same one "admin" entry.
     */
    public List getAllUsers(UserTransaction t, List groupNames)
            throws RootException {
        List l = new ArrayList();
        l.add("admin");
        return l;
    }

    /**
     * These attribute lookups throw for every name, including names that doesGroupExist or
     * doesUserExist report as existing.
     */
    public String getGroupDescription(UserTransaction t, String groupName)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

    public String getUserEMailAddress(UserTransaction t, String username)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

    public String getUserFirstName(UserTransaction t, String username)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

    public String getUserLastName(UserTransaction t, String username)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

    public String getUserRealName(UserTransaction t, String username)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

    public void moveGroup(UserTransaction t, String currentParentGroup, String newParentGroup, String subgroupName)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

    public void moveUser(UserTransaction t, String currentGroup, String newGroup, String username)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

    public void removeGroup(UserTransaction t, String groupName)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

    public void removeGroupFromGroup(UserTransaction t, String groupName, String subgroupName)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

    public void removeGroupTree(UserTransaction t, String groupName)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

    public void removeUser(UserTransaction t, String username)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

    public void removeUserFromGroup(UserTransaction t, String groupName, String username)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

    public void removeUsersFromGroupTree(UserTransaction t, String groupName)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

    public void setPassword(UserTransaction t, String username, String password)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

    public void updateGroup(UserTransaction t, String groupName, String description)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

    public void updateUser(UserTransaction t, String username, String firstName, String lastName, String emailAddress)
            throws RootException {
        throw new RootException("This method in NOT implemented.");
    }

}
