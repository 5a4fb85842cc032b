/*
 * Carries eleven string values, among them projectID, uID, notes and update details, with plain
 * getters and setters and only the implicit no-argument constructor, so every field starts null
 * until it is set.
 */
package com.rallevio.dms.bean;

public class SaveVisitBean {

    private String actionMode;
    private String completeFlag;
    private String infoBack;
    private String linkResult;
    private String notes;
    /**
     * Kept apart from infoBack, so setting one never changes the other; callers that need both
     * must set both.
     */
    private String oldVInfoBack;
    private String projectID;
    private String realExec;
    /**
     * Its accessors are getUID and setUID, so under java.beans naming rules the property is seen
     * as UID while the field stays uID.
     */
    private String uID;
    private String updateBy;
    /**
     * Stored as a plain string; no date or time format is checked here.
     */
    private String updateOn;

    public String getActionMode() {
        return actionMode;
    }

    public void setActionMode(String actionMode) {
        this.actionMode = actionMode;
    }

    public String getCompleteFlag() {
        return completeFlag;
    }

    public void setCompleteFlag(String completeFlag) {
        this.completeFlag = completeFlag;
    }

    public String getInfoBack() {
        return infoBack;
    }

    public void setInfoBack(String infoBack) {
        this.infoBack = infoBack;
    }

    public String getLinkResult() {
        return linkResult;
    }

    public void setLinkResult(String linkResult) {
        this.linkResult = linkResult;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getOldVInfoBack() {
        return oldVInfoBack;
    }

    public void setOldVInfoBack(String oldVInfoBack) {
        this.oldVInfoBack = oldVInfoBack;
    }

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

    public String getRealExec() {
        return realExec;
    }

    public void setRealExec(String realExec) {
        this.realExec = realExec;
    }

    public String getUID() {
        return uID;
    }

    public void setUID(String uID) {
        this.uID = uID;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateOn() {
        return updateOn;
    }

    public void setUpdateOn(String updateOn) {
        this.updateOn = updateOn;
    }
}
