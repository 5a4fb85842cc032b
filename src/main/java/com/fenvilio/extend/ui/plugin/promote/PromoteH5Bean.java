/*
 * Holds the seven text fields of a promotional activity: dates, preview link, detail text, title
 * image and name, and path. Each field has a plain getter and setter that store and return the
 * value unchanged, with no validation or conversion.
 */
package com.fenvilio.extend.ui.plugin.promote;

public class PromoteH5Bean {

/**
 * Every field starts as null and stays null until its setter runs. The two dates are kept as raw
 * strings, so nothing checks their format or that start_date comes before end_date.
 */
private String end_date;
private String preview_url;
private String activity_detail;
private String title_image;
private String title_name;
private String start_date;
private String activity_path;



public String getEnd_date() {
    return end_date;
}

public void setEnd_date(String end_date) {
    this.end_date = end_date;
}

public String getPreview_url() {
    return preview_url;
}

public void setPreview_url(String preview_url) {
    this.preview_url = preview_url;
}

public String getActivity_detail() {
    return activity_detail;
}

public void setActivity_detail(String activity_detail) {
    this.activity_detail = activity_detail;
}

public String getTitle_image() {
    return title_image;
}

public void setTitle_image(String title_image) {
    this.title_image = title_image;
}

public String getTitle_name() {
    return title_name;
}

public void setTitle_name(String title_name) {
    this.title_name = title_name;
}

public String getActivity_path() {
    return activity_path;
}

public void setActivity_path(String activity_path) {
    this.activity_path = activity_path;
}

public String getStart_date() {
    return start_date;
}

public void setStart_date(String start_date) {
    this.start_date = start_date;
}



}
