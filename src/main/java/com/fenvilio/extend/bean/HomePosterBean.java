/*
 * Describes a poster template by id, type code and two image references.
 */
package com.fenvilio.extend.bean;

/**
 * A poster template: templateType 20121001 car, 20121002 promotion, 20121003 festival.
 */
public class HomePosterBean {
    /**
     * A primitive long, so an unset id reads as 0, not null.
     */
    private long templateId;
    /**
     * An unset type reads as 0, which matches none of the three codes listed above.
     */
    private int templateType;
    private String imgUrl;
    private String caseUrl;

    public long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCaseUrl() {
        return caseUrl;
    }

    public void setCaseUrl(String caseUrl) {
        this.caseUrl = caseUrl;
    }
}
