/*
 * One chat-list row: the peer's name and image, message content, a long time value, a count, the
 * target id, channel and link type, plus customer level, status and a label. It extends BaseEntity
 * for LitePal storage and Java serialization, and also implements Parcelable; writeToParcel and
 * the Parcel constructor must list fields in the same order with the same types.
 */
package com.fenvilio.extend.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatListBean extends BaseEntity implements Parcelable {
    private String customerLevel;//客户级别
    private String customerStatus;//客户状态

    private String img;
    private String name;//对方名称

    private String content;//内容

    private long time;
    private String labelName;
    private int num;

    private String targetId;
    private String imChanel;
    private String linkType;

    /**
     * Leaves every field at its default: null strings, 0 for time and count.
     */
    public ChatListBean() {
    }

    /**
     * Sets eight fields; labelName, customerLevel and customerStatus stay null until their setters
     * run.
     */
    public ChatListBean(String img, String name, String content, long time, int num, String targetId, String imChanel, String linkType) {
        this.img = img;
        this.name = name;
        this.content = content;
        this.time = time;
        this.num = num;
        this.targetId = targetId;
        this.imChanel = imChanel;
        this.linkType = linkType;
    }


    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getImChanel() {
        return imChanel;
    }

    public void setImChanel(String imChanel) {
        this.imChanel = imChanel;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public String getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img);
        dest.writeString(this.name);
        dest.writeString(this.content);
        // The long and int here must be read back with readLong and readInt at the same positions;
        // a width mismatch would misalign every later field.
        dest.writeLong(this.time);
        dest.writeInt(this.num);
        dest.writeString(this.targetId);
        dest.writeString(this.imChanel);
        dest.writeString(this.linkType);
    }

    /**
     * Reads in exactly the order writeToParcel writes; a field added to one method must be added
     * at the same place in the other.
     */
    protected ChatListBean(Parcel in) {
        this.img = in.readString();
        this.name = in.readString();
        this.content = in.readString();
        this.time = in.readLong();
        this.num = in.readInt();
        this.targetId = in.readString();
        this.imChanel = in.readString();
        this.linkType = in.readString();
    }

    /**
     * Android looks up this public static CREATOR by name to rebuild instances from a Parcel.
     */
    public static final Creator<ChatListBean> CREATOR = new Creator<ChatListBean>() {
        @Override
        public ChatListBean createFromParcel(Parcel source) {
            return new ChatListBean(source);
        }

        @Override
        public ChatListBean[] newArray(int size) {
            return new ChatListBean[size];
        }
    };
}
