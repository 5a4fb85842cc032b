/*
 * Pairs a label name and an id with a boolean selection flag, each read and written through plain
 * accessors.
 */
package com.rallevio.dms.bean;

public class IssueReleaseLebleBean {
    private String lebleName;
    /**
     * Starts false; its accessors are isClecked and setClecked.
     */
    private boolean isClecked;
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLebleName() {
        return lebleName;
    }

    public void setLebleName(String lebleName) {
        this.lebleName = lebleName;
    }

    public boolean isClecked() {
        return isClecked;
    }

    public void setClecked(boolean clecked) {
        isClecked = clecked;
    }
}
