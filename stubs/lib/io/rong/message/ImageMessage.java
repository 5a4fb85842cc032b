// Stand-in for RongCloud IM (io.rong.message.ImageMessage): an image message as received (the app sends pictures as
// text messages instead); the thumbnail is a URL.
package io.rong.message;

import android.net.Uri;

import com.google.gson.JsonObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    private final String thumUri;

    public ImageMessage(byte[] data) {
        thumUri = str(json(data), "imageUri");
    }

    public Uri getThumUri() {
        return thumUri == null ? null : Uri.parse(thumUri);
    }

    @Override
    public byte[] encode() {
        JsonObject o = new JsonObject();
        o.addProperty("imageUri", thumUri);
        return bytes(o);
    }
}
