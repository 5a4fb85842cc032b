/*
 * Encodes a Bitmap to bytes, lowering quality step by step to get under a byte limit.
 */
package com.galnovex.sh.common.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageUtils {
    /**
     * 压缩图片
     *
     * @param bitmap 原图
     * @param size   目标字节数上限
     * @return 压缩后的字节数组
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap, int size) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // 将bitmap放入字节数组流中
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        int subSize = 100;
        // Otherwise the bitmap is re-encoded as JPEG at quality 100, 95, … down to 10. The loop
        // stops after 10 even if the result is still larger than size.
        while (bos.toByteArray().length > size && subSize != 5) {
            bos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, subSize, bos);
            subSize -= 5;
        }

        return bos.toByteArray();
    }
}
