/*
 * Pairs a target id with a text field holding that partner's profile, adding both to BaseEntity.
 */
package com.fenvilio.extend.bean;

/**
 * Local table of chat partners: targetId and their profile (ChatUserInfoDataEntity as JSON).
 */
public class IMUserInforEntity extends BaseEntity {
    private String targetId;
    private String user;

    /**
     * Written out because declaring the two-argument constructor removes Java's implicit
     * no-argument one.
     */
    public IMUserInforEntity() {
    }

    public IMUserInforEntity(String targetId, String user) {
        this.targetId = targetId;
        this.user = user;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
