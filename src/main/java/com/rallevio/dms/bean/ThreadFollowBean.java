/*
 * Holds the values of one follow-up submission as a mutable JavaBean with twenty String properties
 * and one int, each read and written directly by its getter and setter.
 * IEffectiveThreadmodel.IEffectiveThread takes an instance together with an HttpCallback, so
 * callers fill the setters they need before that call. There is no constructor, so until a setter
 * runs every String is null and recordVersion is 0. No setter checks or converts its argument.
 */
package com.rallevio.dms.bean;

public class ThreadFollowBean {
    private String clueId;
    /**
     * Dates such as comeDate and nextContactDate are plain Strings, so their format is whatever
     * the caller writes; nothing here parses or compares them.
     */
    private String comeDate;
    private String continueRemark;
    private String defeatReasonId;
    private String inteInColour;
    private String inteOutColour;
    private String intentBrand;
    private String intentModel;
    private String intentSeries;
    /**
     * invalid is a String, not a boolean, so any text can be stored, including null or an empty
     * string; this class gives no value a meaning.
     */
    private String invalid;
    private String invalidReason;
    private String invitationsResumeId;
    private String nextContactDate;
    private String nextContinueRemark;
    private String nextTrackMode;
    private String nextTrackType;
    private String planExec;
    /**
     * recordVersion is the only primitive field. An unset bean carries 0, not null, so reading it
     * back cannot tell an unset version from a real 0.
     */
    private int recordVersion;
    private String trackType;
    private String undeterminedReason;
    /**
     * The field and its accessors use the spelling defeateRemark, unlike defeatReasonId. Under
     * JavaBeans naming the property name comes from the accessors, so renaming them changes that
     * name.
     */
    private String defeateRemark;

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    public String getComeDate() {
        return comeDate;
    }

    public void setComeDate(String comeDate) {
        this.comeDate = comeDate;
    }

    public String getContinueRemark() {
        return continueRemark;
    }

    public void setContinueRemark(String continueRemark) {
        this.continueRemark = continueRemark;
    }

    public String getDefeatReasonId() {
        return defeatReasonId;
    }

    public void setDefeatReasonId(String defeatReasonId) {
        this.defeatReasonId = defeatReasonId;
    }

    public String getInteInColour() {
        return inteInColour;
    }

    public void setInteInColour(String inteInColour) {
        this.inteInColour = inteInColour;
    }

    public String getInteOutColour() {
        return inteOutColour;
    }

    public void setInteOutColour(String inteOutColour) {
        this.inteOutColour = inteOutColour;
    }

    public String getIntentBrand() {
        return intentBrand;
    }

    public void setIntentBrand(String intentBrand) {
        this.intentBrand = intentBrand;
    }

    public String getIntentModel() {
        return intentModel;
    }

    public void setIntentModel(String intentModel) {
        this.intentModel = intentModel;
    }

    public String getIntentSeries() {
        return intentSeries;
    }

    public void setIntentSeries(String intentSeries) {
        this.intentSeries = intentSeries;
    }

    public String getInvalid() {
        return invalid;
    }

    public void setInvalid(String invalid) {
        this.invalid = invalid;
    }

    public String getInvalidReason() {
        return invalidReason;
    }

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }

    public String getInvitationsResumeId() {
        return invitationsResumeId;
    }

    public void setInvitationsResumeId(String invitationsResumeId) {
        this.invitationsResumeId = invitationsResumeId;
    }

    public String getNextContactDate() {
        return nextContactDate;
    }

    public void setNextContactDate(String nextContactDate) {
        this.nextContactDate = nextContactDate;
    }

    public String getNextContinueRemark() {
        return nextContinueRemark;
    }

    public void setNextContinueRemark(String nextContinueRemark) {
        this.nextContinueRemark = nextContinueRemark;
    }

    public String getNextTrackMode() {
        return nextTrackMode;
    }

    public void setNextTrackMode(String nextTrackMode) {
        this.nextTrackMode = nextTrackMode;
    }

    public String getNextTrackType() {
        return nextTrackType;
    }

    public void setNextTrackType(String nextTrackType) {
        this.nextTrackType = nextTrackType;
    }

    public String getPlanExec() {
        return planExec;
    }

    public void setPlanExec(String planExec) {
        this.planExec = planExec;
    }

    public int getRecordVersion() {
        return recordVersion;
    }

    /**
     * Any int is accepted, including a negative one. There is no increment helper, so the caller
     * sets the exact value it wants.
     */
    public void setRecordVersion(int recordVersion) {
        this.recordVersion = recordVersion;
    }

    public String getTrackType() {
        return trackType;
    }

    public void setTrackType(String trackType) {
        this.trackType = trackType;
    }

    public String getUndeterminedReason() {
        return undeterminedReason;
    }

    public void setUndeterminedReason(String undeterminedReason) {
        this.undeterminedReason = undeterminedReason;
    }

    public String getDefeateRemark() {
        return defeateRemark;
    }

    public void setDefeateRemark(String defeateRemark) {
        this.defeateRemark = defeateRemark;
    }
}
