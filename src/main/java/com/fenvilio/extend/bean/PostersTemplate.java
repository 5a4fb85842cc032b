/*
 * Holds a single background picture reference for a poster template.
 */
package com.fenvilio.extend.bean;

public class PostersTemplate {
    private String bgpic;

    public String getBgpic() {
        return bgpic;
    }

    public void setBgpic(String bgpic) {
        this.bgpic = bgpic;
    }
}
