/*
 * Holds one question with its author's image and name, together with a single answer's details and
 * two counts, every value as a String. Only one answer's fields are kept, while answerNum carries
 * the total as text, so the two are not tied together here.
 */
package com.rallevio.dms.bean;

public class QuestionAndAnswerBean {
    /*问题id*/
    private String id;

    /*作者头像*/
    private String img;
    /*作者姓名*/
    private String name;

    /*问题内容*/
    private String qustion;
    /*回答人头像*/
    private String answerImg;
    /*回答人归属公司*/
    private String answerCompany;
    /*回答人姓名*/
    private String answerName;
    /*回答人职位*/
    private String answerPosition;
    /*回答人内容*/
    private String answerContent;
    /*回答人身份*/
    private String answerType;
    /*浏览次数*/
    private String browseNum;
    /*回答总数*/
    private String answerNum;
    /*回答时间*/
    private String answerTime;

    /**
     * Every accessor reads or writes its field directly, so all fields stay null until set and no
     * value is checked.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The accessors follow the field's spelling, so the property is qustion and callers must use
     * getQustion and setQustion.
     */
    public String getQustion() {
        return qustion;
    }

    public void setQustion(String qustion) {
        this.qustion = qustion;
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

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    /**
     * browseNum and answerNum hold counts as strings, so arithmetic or numeric comparison needs
     * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
     */
    public String getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public String getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(String answerNum) {
        this.answerNum = answerNum;
    }

    /**
     * answerTime is stored as text with no format check.
     */
    public String getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }
}
