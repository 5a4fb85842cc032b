// Stand-in for RongCloud IM (io.rong.message.VoiceMessage): a recording sent inside the message (base64), with its
// length in seconds and an extra string. A received recording is written to a cache file that getUri() names.
package io.rong.message;

import android.net.Uri;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class VoiceMessage extends MessageContent {
    private Uri uri;
    private int duration;
    private String extra;

    public VoiceMessage(byte[] data) {
        JsonObject o = json(data);
        duration = o.has("duration") ? o.get("duration").getAsInt() : 0;
        extra = str(o, "extra");
        String audio = str(o, "content");
        if (audio != null) {
            try {
                byte[] bytes = Base64.getDecoder().decode(audio);
                File f = new File(RongIMClient.cacheDir(), "voice_" + Integer.toHexString(audio.hashCode()) + ".amr");
                if (!f.exists()) {
                    Files.write(f.toPath(), bytes);
                }
                uri = Uri.fromFile(f);
            } catch (IOException | IllegalArgumentException e) {
                uri = null;
            }
        }
    }

    private VoiceMessage(Uri uri, int duration) {
        this.uri = uri;
        this.duration = duration;
    }

    public static VoiceMessage obtain(Uri uri, int duration) {
        return new VoiceMessage(uri, duration);
    }

    public Uri getUri() {
        return uri;
    }

    public int getDuration() {
        return duration;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Encodes only content, duration and extra, while RongCloud's VoiceMessage also writes sender
     * user info when it is set.
     */
    @Override
    public byte[] encode() {
        JsonObject o = new JsonObject();
        try {
            o.addProperty("content", uri == null ? null
                    : Base64.getEncoder().encodeToString(Files.readAllBytes(new File(uri.getPath()).toPath())));
        } catch (IOException e) {
            o.addProperty("content", (String) null);
        }
        o.addProperty("duration", duration);
        o.addProperty("extra", extra);
        return bytes(o);
    }
}
