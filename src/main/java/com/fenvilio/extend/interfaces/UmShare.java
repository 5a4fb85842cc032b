/*
 * Redeclares the UMShareListener result and error callbacks, each receiving the SHARE_MEDIA
 * platform involved.
 */
package com.fenvilio.extend.interfaces;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UmShare extends UMShareListener {
    @Override
    void onResult(SHARE_MEDIA platform);

    @Override
    void onError(SHARE_MEDIA platform, Throwable t);
}
