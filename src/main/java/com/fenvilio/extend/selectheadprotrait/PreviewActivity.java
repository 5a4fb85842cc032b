package com.fenvilio.extend.selectheadprotrait;

import android.graphics.Bitmap;

/**
 * The head portrait cropper: returns the centre square of the picture (shown in a circle).
 */
public class PreviewActivity extends PreviewNoCircleActivity {

    @Override
    protected Bitmap crop(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }
}
