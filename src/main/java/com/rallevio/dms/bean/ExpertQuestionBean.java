/*
 * Mutable question entry holding content, source, id and question text. The id can be set, but the
 * class has no getter for it, and the question field and its accessors keep the spelling qustion.
 */
package com.rallevio.dms.bean;

public class ExpertQuestionBean {

    private String content;
    private String from;
    private String id;
    private String qustion;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQustion() {
        return qustion;
    }

    public void setQustion(String qustion) {
        this.qustion = qustion;
    }
}
