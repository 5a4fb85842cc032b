/*
 * Encodes the custom message as UTF-8 JSON; the byte[] constructor reverses encode, and CREATOR
 * rebuilds a message from a parcel by reading a byte array and decoding it the same way.
 */
package com.fenvilio.extend.ui.im;

import android.os.Parcel;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.Charset;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * The module's own IM message type ("app:custom"): a text with the time it was sent, carried as
 * JSON {"content", "sendTime"}.
 */
@MessageTag(value = "app:custom", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomizeMessage extends MessageContent {
    /**
     * A fixed charset makes both ends agree, whatever the device default is.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private String content;
    private long sendTime;

    /** Decodes a received message. */
    public CustomizeMessage(byte[] data) {
        // fastjson returns null for empty text, so an empty payload leaves content null and
        // sendTime 0.
        JSONObject json = JSONObject.parseObject(new String(data, UTF_8));
        if (json != null) {
            content = json.getString("content");
            // getLongValue gives 0 when the key is missing or null.
            sendTime = json.getLongValue("sendTime");
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        json.put("content", content);
        // fastjson leaves out null values by default, so a null content is encoded as
        // {"sendTime":...} and decodes back to null.
        json.put("sendTime", sendTime);
        return json.toJSONString().getBytes(UTF_8);
    }

    public String getContent() {
        return content;
    }

    public long getSendTime() {
        return sendTime;
    }

    public static final Creator<CustomizeMessage> CREATOR = new Creator<CustomizeMessage>() {
        @Override
        public CustomizeMessage createFromParcel(Parcel source) {
            // createByteArray reads an array written with Parcel.writeByteArray and passes it to
            // the decoding constructor.
            return new CustomizeMessage(source.createByteArray());
        }

        @Override
        public CustomizeMessage[] newArray(int size) {
            return new CustomizeMessage[size];
        }
    };
}
