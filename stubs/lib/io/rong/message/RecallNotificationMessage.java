// Stand-in for RongCloud IM (io.rong.message.RecallNotificationMessage): what a recalled message becomes on the
// stand-in IM server (who recalled it, when, and what it was).
package io.rong.message;

import com.google.gson.JsonObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:RcNtf", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends MessageContent {
    private final JsonObject data;

    public RecallNotificationMessage(byte[] data) {
        this.data = json(data);
    }

    @Override
    public byte[] encode() {
        return bytes(data);
    }
}
