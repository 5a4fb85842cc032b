// Stand-in for UMeng share (com.umeng.socialize.media): an image (by URL) to share or use as a thumbnail.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {
    public UMImage(Context context, String imageUrl) {
        this.url = imageUrl;
    }
}
