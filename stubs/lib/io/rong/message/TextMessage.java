// Stand-in for RongCloud IM (io.rong.message.TextMessage): a text with an extra string (the app puts its SendMessage
// JSON there).
package io.rong.message;

import com.google.gson.JsonObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class TextMessage extends MessageContent {
    private String content;
    private String extra;

    public TextMessage(byte[] data) {
        JsonObject o = json(data);
        content = str(o, "content");
        extra = str(o, "extra");
    }

    private TextMessage(String content) {
        this.content = content;
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text);
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Encodes only content and extra, while RongCloud's TextMessage also writes sender user info
     * and mention info when they are set.
     */
    @Override
    public byte[] encode() {
        JsonObject o = new JsonObject();
        o.addProperty("content", content);
        o.addProperty("extra", extra);
        return bytes(o);
    }
}
