// Stand-in for RongCloud IM (io.rong.message.FileMessage): a file message as received; the file is a URL.
package io.rong.message;

import android.net.Uri;

import com.google.gson.JsonObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class FileMessage extends MessageContent {
    private final String fileUrl;

    public FileMessage(byte[] data) {
        fileUrl = str(json(data), "fileUrl");
    }

    public Uri getFileUrl() {
        return fileUrl == null ? null : Uri.parse(fileUrl);
    }

    @Override
    public byte[] encode() {
        JsonObject o = new JsonObject();
        o.addProperty("fileUrl", fileUrl);
        return bytes(o);
    }
}
