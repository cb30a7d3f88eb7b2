/*
 * Contract the engine uses to look up and change users, groups and group nesting; implementations
 * are set up through configure with a CallbackUtilities before the other calls, as Start does.
 * Every method takes a UserTransaction first and declares RootException. Lists come back raw, so
 * callers cast each element.
 */
package com.zaldavan.workflow.api.internal.usergroup;

import com.zaldavan.workflow.api.RootException;
import com.zaldavan.workflow.api.UserTransaction;
import com.zaldavan.workflow.api.internal.working.CallbackUtilities;

import java.util.List;

/**
 * Plug-in contract through which the engine asks about users and groups.
 */
public interface UserGroupManager {

	void configure(CallbackUtilities cus) throws RootException;

	/**
	 * Start passes null for t, so an implementation used that way must accept a null transaction.
	 */
	boolean doesGroupExist(UserTransaction t, String groupName) throws RootException;

	boolean doesUserExist(UserTransaction t, String username) throws RootException;

	/**
	 * getAllUsers comes in three overloads: all users, one group by name, or a List of group
	 * names.
	 */
	List getAllUsers(UserTransaction t, String groupName) throws RootException;

	/**
	 * Parameter order is group then subgroup; both are String, so swapped arguments still compile.
	 */
	void addGroupToGroup(UserTransaction t, String groupName, String subgroupName) throws RootException;

	void addUserToGroup(UserTransaction t, String groupName, String username) throws RootException;

	void createGroup(UserTransaction t, String groupName, String description) throws RootException;

	/**
	 * Six String arguments in fixed order after t; mixing up first name, last name or email
	 * compiles silently.
	 */
	void createUser(UserTransaction t, String groupName, String username, String password, String firstName, String lastName, String emailAddress) throws RootException;

	boolean doesGroupBelongToGroup(UserTransaction t, String groupName, String subgroupName) throws RootException;

	boolean doesUserBelongToGroup(UserTransaction t, String groupName, String username) throws RootException;

	List getAllGroupnames(UserTransaction t) throws RootException;

	List getAllImmediateSubgroups(UserTransaction t, String groupName) throws RootException;

	List getAllImmediateUsers(UserTransaction t, String groupName) throws RootException;

	List getAllSubgroups(UserTransaction t, String groupName) throws RootException;

	List getAllSubgroups(UserTransaction t, List groupNames) throws RootException;

	List getAllUsers(UserTransaction t) throws RootException;

	List getAllUsers(UserTransaction t, List groupNames) throws RootException;

	String getGroupDescription(UserTransaction t, String groupName) throws RootException;

	String getUserEMailAddress(UserTransaction t, String username) throws RootException;

	String getUserFirstName(UserTransaction t, String username) throws RootException;

	String getUserLastName(UserTransaction t, String username) throws RootException;

	String getUserRealName(UserTransaction t, String username) throws RootException;

	/**
	 * Three Strings: current parent, new parent, then the subgroup being moved.
	 */
	void moveGroup(UserTransaction t, String currentParentGroup, String newParentGroup, String subgroupName) throws RootException;

	void moveUser(UserTransaction t, String currentGroup, String newGroup, String username) throws RootException;

	void removeGroup(UserTransaction t, String groupName) throws RootException;

	void removeGroupFromGroup(UserTransaction t, String groupName, String subgroupName) throws RootException;

	void removeGroupTree(UserTransaction t, String groupName) throws RootException;

	void removeUser(UserTransaction t, String username) throws RootException;

	void removeUserFromGroup(UserTransaction t, String groupName, String username) throws RootException;

	void removeUsersFromGroupTree(UserTransaction t, String groupName) throws RootException;

	void setPassword(UserTransaction t, String username, String password) throws RootException;

	void updateGroup(UserTransaction t, String groupName, String description) throws RootException;

	/**
	 * Changes name and email only; the password goes through setPassword and membership through
	 * the add, move and remove calls.
	 */
	void updateUser(UserTransaction t, String username, String firstName, String lastName, String emailAddress) throws RootException;

}
