/*
 * Carries the four strings a page passes for sharing (title, description, image address and link),
 * each null until its setter is called.
 */
package com.fenvilio.extend.bean;

/**
 * What a web page hands over to share.
 */
public class TopLineShareEntity {
    private String title;
    private String desc;
    /**
     * img_url and link are stored exactly as given; nothing here checks that they are valid
     * addresses.
     */
    private String img_url;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
