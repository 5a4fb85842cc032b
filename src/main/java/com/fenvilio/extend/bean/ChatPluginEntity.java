/*
 * Describes one chat plugin by code, display name and three URLs, and implements Parcelable so it
 * can be passed between components. Field order in writeToParcel and the Parcel constructor must
 * stay identical.
 */
package com.fenvilio.extend.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatPluginEntity implements Parcelable {

    /**
     * pluginName : 短信
     * pluginUrl :
     * pluginUrlBack :
     * thirdUrl :
     */

    private String pluginCode;
    private String pluginName;
    private String pluginUrl;
    private String pluginUrlBack;
    private String thirdUrl;


    /**
     * Takes pluginName before pluginCode, the reverse of the field order; both are Strings, so
     * swapped arguments compile without error. pluginUrlBack stays null.
     */
    public ChatPluginEntity(String pluginName, String pluginCode, String pluginUrl, String thirdUrl) {
        this.pluginName = pluginName;
        this.pluginCode = pluginCode;
        this.pluginUrl = pluginUrl;
        this.thirdUrl = thirdUrl;
    }

    public String getPluginCode() {
        return pluginCode;
    }

    public void setPluginCode(String pluginCode) {
        this.pluginCode = pluginCode;
    }

    public String getPluginName() {
        return pluginName;
    }

    public void setPluginName(String pluginName) {
        this.pluginName = pluginName;
    }

    public String getPluginUrl() {
        return pluginUrl;
    }

    public void setPluginUrl(String pluginUrl) {
        this.pluginUrl = pluginUrl;
    }

    public String getPluginUrlBack() {
        return pluginUrlBack;
    }

    public void setPluginUrlBack(String pluginUrlBack) {
        this.pluginUrlBack = pluginUrlBack;
    }

    public String getThirdUrl() {
        return thirdUrl;
    }

    public void setThirdUrl(String thirdUrl) {
        this.thirdUrl = thirdUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pluginCode);
        dest.writeString(this.pluginName);
        dest.writeString(this.pluginUrl);
        dest.writeString(this.pluginUrlBack);
        dest.writeString(this.thirdUrl);
    }

    /**
     * Empty constructor leaves all five strings null.
     */
    public ChatPluginEntity() {
    }

    protected ChatPluginEntity(Parcel in) {
        this.pluginCode = in.readString();
        this.pluginName = in.readString();
        this.pluginUrl = in.readString();
        this.pluginUrlBack = in.readString();
        this.thirdUrl = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name when unparceling; it delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<ChatPluginEntity> CREATOR = new Parcelable.Creator<ChatPluginEntity>() {
        @Override
        public ChatPluginEntity createFromParcel(Parcel source) {
            return new ChatPluginEntity(source);
        }

        @Override
        public ChatPluginEntity[] newArray(int size) {
            return new ChatPluginEntity[size];
        }
    };
}
