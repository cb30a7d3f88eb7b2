/*
 * Maps the user-group manager contract onto a position-based model. Subclasses implement position
 * and user lookups, while every contract method here is final, so a subclass can change behaviour
 * only through the hooks. Group names are passed through as position ids. Group existence, user
 * existence, membership, group listing, user listing and real-name lookup each forward to one
 * abstract hook. The first three forwarding methods wrap any exception from their hook in
 * RootException; the others let the hook's RootException pass unchanged. Structural changes,
 * subgroup queries and the remaining user attributes throw RootException on every call, and the
 * UserTransaction parameter is never read.
 */
package com.zaldavan.workflow.usergroup;

import com.zaldavan.workflow.api.RootException;
import com.zaldavan.workflow.api.UserTransaction;
import com.zaldavan.workflow.api.internal.usergroup.UserGroupManager;
import com.zaldavan.workflow.api.internal.working.CallbackUtilities;

import java.util.List;

/**
 *	<p>用户组管理接口抽象实现</p>
 *
 *
 */
public abstract class AbsUserGroupManager implements UserGroupManager {


    /**
     * Public field, so code outside the class hierarchy can read or replace it. It is null until
     * configure succeeds.
     */
    public CallbackUtilities cus;

    /* (non-Javadoc)
     * @see com.zaldavan.workflow.api.internal.usergroup.UserGroupManager#configure(com.zaldavan.workflow.api.internal.working.CallbackUtilities)
     */
    public void configure(CallbackUtilities cus)
            throws RootException {
        // Null is refused so that configure never clears a value already set. The message goes to
        // standard output and is also used as the exception text.
        if (cus == null) {
            System.out.println("AbsUserGroupManager.cus is null.");
            throw new RootException("AbsUserGroupManager.cus is null.");
        }
        this.cus = cus;
    }

    /**
     * Backs doesGroupExist, receiving the contract's group name as the position id.
     */
    public abstract boolean isPositionExist(String PositionID)
            throws Exception;

    /**
     * Backs doesUserExist; any exception it throws is wrapped in RootException there.
     */
    public abstract boolean isUserExist(String userid)
            throws Exception;

    /**
     * Backs getAllUsers for a single group; the list it returns is handed to the caller as is.
     */
    public abstract List getPositionUsers(String PositionID)
            throws Exception;

    /**
     * Backs doesUserBelongToGroup, with the position first and the user second, matching the
     * contract's group-then-user order. Because it declares RootException, it propagates without
     * wrapping.
     */
    public abstract boolean doesUserBelongToPosition(String PositionID, String userid)
            throws RootException;

    /**
     * Backs the transaction-taking getAllUsers overload, listing users across all positions.
     */
    public abstract List getAllUsers()
            throws RootException;

    /**
     * Backs getAllGroupnames, so the ids returned here are what callers receive as group names.
     */
    public abstract List getAllPositions()
            throws RootException;

    /**
     * Backs getUserRealName, which passes a user name in this PositionID parameter.
     */
    public abstract String getPositionName(String PositionID)
            throws RootException;

    /**
     * Any exception from isPositionExist is wrapped in a new RootException before it reaches the
     * caller.
     */
    public final boolean doesGroupExist(UserTransaction t, String groupName)
            throws RootException {
        try {
            return isPositionExist(groupName);
        } catch (Exception ex) {
            throw new RootException(ex);
        }
    }

    /**
     * Mirrors doesGroupExist for users, delegating to isUserExist with the same wrapping.
     */
    public final boolean doesUserExist(UserTransaction t, String username)
            throws RootException {
        try {
            return isUserExist(username);
        } catch (Exception ex) {
            throw new RootException(ex);
        }
    }

    /**
     * Returns the hook's list directly; if getPositionUsers returns null, so does this method.
     */
    public final List getAllUsers(UserTransaction t, String groupName)
            throws RootException {
        try {
            return getPositionUsers(groupName);
        } catch (Exception ex) {
            throw new RootException(ex);
        }
    }

    /**
     * This method and each other throwing method are final, so a subclass cannot make them work.
     * Every call fails with a RootException naming the method.
     */
    public final void addGroupToGroup(UserTransaction t, String groupName, String subgroupName) throws RootException {
        throw new RootException("Method addGroupToGroup is NOT required implemented.");
    }

    public final void addUserToGroup(UserTransaction t, String groupName, String username) throws RootException {
        throw new RootException("Method addUserToGroup is NOT required implemented.");
    }

    public final void createGroup(UserTransaction t, String groupName, String description) throws RootException {
        throw new RootException("Method createGroup is NOT required implemented.");
    }

    public final void createUser(UserTransaction t, String groupName, String username, String password, String firstName, String lastName, String emailAddress) throws RootException {
        throw new RootException("Method createUser is NOT required implemented.");
    }

    public final boolean doesGroupBelongToGroup(UserTransaction t, String groupName, String subgroupName) throws RootException {
        throw new RootException("Method doesGroupBelongToGroup is NOT required implemented.");
    }

    /**
     * The group name is read as a position id and the user name as a user id. No wrapping is
     * needed because the hook already declares RootException.
     */
    public final boolean doesUserBelongToGroup(UserTransaction t, String PositionID, String userid) throws RootException {
        return doesUserBelongToPosition(PositionID, userid);
    }

    /**
     * Group listing is answered entirely by the positions the subclass reports.
     */
    public final List getAllGroupnames(UserTransaction t) throws RootException {
        return getAllPositions();
    }

    public final List getAllImmediateSubgroups(UserTransaction t, String groupName) throws RootException {
        throw new RootException("Method getAllImmediateSubgroups is NOT required implemented.");
    }

    public final List getAllImmediateUsers(UserTransaction t, String groupName) throws RootException {
        throw new RootException("Method getAllImmediateUsers is NOT required implemented.");
    }

    public final List getAllSubgroups(UserTransaction t, String groupName) throws RootException {
        throw new RootException("Method getAllSubgroups is NOT required implemented.");
    }

    public final List getAllSubgroups(UserTransaction t, List groupNames) throws RootException {
        throw new RootException("Method getAllSubgroups is NOT required implemented.");
    }

    /**
     * Overload resolution picks the abstract no-argument hook here, not this method, so the call
     * does not recurse.
     */
    public final List getAllUsers(UserTransaction t) throws RootException {
        return getAllUsers();
    }

    /**
     * Unlike the single-group overload, a list of groups is refused outright instead of being
     * collected through getPositionUsers.
     */
    public final List getAllUsers(UserTransaction t, List groupNames) throws RootException {
        throw new RootException("Method getAllUsers is NOT required implemented.");
    }

    public final String getGroupDescription(UserTransaction t, String groupName) throws RootException {
        throw new RootException("Method getGroupDescription is NOT required implemented.");
    }

    public final String getUserEMailAddress(UserTransaction t, String username) throws RootException {
        throw new RootException("Method getUserEMailAddress is NOT required implemented.");
    }

    public final String getUserFirstName(UserTransaction t, String username) throws RootException {
        throw new RootException("Method getUserFirstName is NOT required implemented.");
    }

    public final String getUserLastName(UserTransaction t, String username) throws RootException {
        throw new RootException("Method getUserLastName is NOT required implemented.");
    }

    /**
     * The user name is looked up as a position id through getPositionName, while the first-name,
     * last-name and e-mail lookups throw.
     */
    public final String getUserRealName(UserTransaction t, String username) throws RootException {
        return getPositionName(username);
    }

    public final void moveGroup(UserTransaction t, String currentParentGroup, String newParentGroup, String subgroupName) throws RootException {
        throw new RootException("Method moveGroup is NOT required implemented.");
    }

    public final void moveUser(UserTransaction t, String currentGroup, String newGroup, String username) throws RootException {
        throw new RootException("Method moveUser is NOT required implemented.");
    }

    public final void removeGroup(UserTransaction t, String groupName) throws RootException {
        throw new RootException("Method removeGroup is NOT required implemented.");
    }

    public final void removeGroupFromGroup(UserTransaction t, String groupName, String subgroupName) throws RootException {
        throw new RootException("Method removeGroupFromGroup is NOT required implemented.");
    }

    public final void removeGroupTree(UserTransaction t, String groupName) throws RootException {
        throw new RootException("Method removeGroupTree is NOT required implemented.");
    }

    public final void removeUser(UserTransaction t, String username) throws RootException {
        throw new RootException("Method removeUser is NOT required implemented.");
    }

    public final void removeUserFromGroup(UserTransaction t, String groupName, String username) throws RootException {
        throw new RootException("Method removeUserFromGroup is NOT required implemented.");
    }

    public final void removeUsersFromGroupTree(UserTransaction t, String groupName) throws RootException {
        throw new RootException("Method removeUsersFromGroupTree is NOT required implemented.");
    }

    public final void setPassword(UserTransaction t, String username, String password) throws RootException {
        throw new RootException("Method setPassword is NOT required implemented.");
    }

    public final void updateGroup(UserTransaction t, String groupName, String description) throws RootException {
        throw new RootException("Method updateGroup is NOT required implemented.");
    }

    public final void updateUser(UserTransaction t, String username, String firstName, String lastName, String emailAddress) throws RootException {
        throw new RootException("Method updateUser is NOT required implemented.");
    }


}
