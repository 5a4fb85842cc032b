/*
 * Holds one reply's display values as eight String fields, each read and written only through its
 * own getter and setter, with no checks or conversions.
 */
package com.rallevio.dms.bean;

/**
 * Has no declared constructor, so all eight fields are null until set, and callers that format
 * them must handle null.
 */
public class AnswerDetailBean {
    private String id;
    /**
     * Stored as text even when it holds a number, so a like count of 5 would arrive as "5" and
     * needs parsing before any arithmetic.
     */
    private String like;
    /**
     * A String, not a date type, so no format is enforced and comparing two values compares text,
     * not time.
     */
    private String answerTime;
    private String answerImg;//用户头像
    private String answerName;//用户昵称
    private String answerCompany;//汽车公司
    private String answerPosition;//用户职务
    private String answerContent;//用户回复内容

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnswerImg() {
        return answerImg;
    }

    public void setAnswerImg(String answerImg) {
        this.answerImg = answerImg;
    }

    public String getAnswerCompany() {
        return answerCompany;
    }

    public void setAnswerCompany(String answerCompany) {
        this.answerCompany = answerCompany;
    }

    public String getAnswerName() {
        return answerName;
    }

    public void setAnswerName(String answerName) {
        this.answerName = answerName;
    }

    public String getAnswerPosition() {
        return answerPosition;
    }

    public void setAnswerPosition(String answerPosition) {
        this.answerPosition = answerPosition;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }
}
