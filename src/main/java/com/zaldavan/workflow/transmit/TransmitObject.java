/*
 * Holds a user id together with the two ids given beside it. The constructor sets all three, and
 * each can be replaced later through its own setter. None of them is checked.
 */
package com.zaldavan.workflow.transmit;

public class TransmitObject {
    private String userid;
    private String pid; //流程id
    private String aid; //活动id

    public TransmitObject(String uid, String pid, String aid) {
        this.userid = uid;
        this.pid = pid;
        this.aid = aid;
    }

    public String getUserID() {
        return userid;
    }

    public void setUserID(String userid) {
        this.userid = userid;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String actid) {
        this.aid = actid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
