package com.fenvilio.extend.emotionkeyboard.filter;

/**
 * Action types an emoticon page reports with a click.
 */
public class Constants {
    public static final int EMOTICON_CLICK_TEXT = 1;
    public static final int EMOTICON_CLICK_BIGIMAGE = 2;
}
