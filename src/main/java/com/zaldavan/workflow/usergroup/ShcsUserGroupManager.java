/*
 * Supplies the three lookups AbsOrgManager needs with fixed answers. Every position id and user
 * name, null included, is reported as existing, and each position lookup returns a new empty list.
 * Nothing is checked or stored, so results never depend on configure.
 */
package com.zaldavan.workflow.usergroup;

import java.util.ArrayList;
import java.util.List;

/**
 *	<p>用户组管理实现：所有岗位和用户均视为存在，岗位下无用户</p>
 *
 *
 */
public class ShcsUserGroupManager extends AbsOrgManager {

    /* (non-Javadoc)
     * @see com.zaldavan.workflow.usergroup.AbsOrgManager#isPositionExist(java.lang.String)
     */
    public boolean isPositionExist(String PositionID)
            throws Exception {
        return true;
    }

    /* (non-Javadoc)
     * @see com.zaldavan.workflow.usergroup.AbsOrgManager#isUserExist(java.lang.String)
     */
    public boolean isUserExist(String username)
            throws Exception {
        return true;
    }

    /* (non-Javadoc)
     * @see com.zaldavan.workflow.usergroup.AbsOrgManager#getPositionUsers(java.lang.String)
     */
    public List getPositionUsers(String PositionID)
            throws Exception {
        return new ArrayList();
    }

}
