/*
 * onCreate loads the intent's image downsampled, passes it through crop, which subclasses
 * override, and builds the screen in code; the confirm button compresses the kept bitmap into the
 * result. When loading or cropping yields null, a toast is shown and the activity finishes without
 * a result.
 */
package com.fenvilio.extend.selectheadprotrait;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Shows the picture given as the intent's data; "确定" returns it (at most 1080 px on its longer
 * side, as JPEG bytes under "bitmap"), "取消" returns nothing.
 */
public class PreviewNoCircleActivity extends Activity {
    /**
     * Upper limit for the longer side; because sampling halves in powers of two, the decoded
     * picture can end up well below it.
     */
    private static final int MAX_SIDE = 1080;
    /**
     * Set in onCreate and read by the confirm listener; it is never null once the screen is shown.
     */
    private Bitmap picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // crop works on the already downsampled bitmap; a crop that returns null also ends the
        // activity.
        picture = crop(load(getIntent().getData()));
        if (picture == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            // Finishing without setResult gives the caller RESULT_CANCELED; the return keeps the
            // layout from being built.
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(picture);
        // Height 0 with weight 1 gives the image all the space above the buttons.
        root.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.CENTER);
        Button cancel = new Button(this);
        cancel.setText("取消");
        Button ok = new Button(this);
        ok.setText("确定");
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        setContentView(root);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set, so the caller gets RESULT_CANCELED with no data.
                finish();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Quality 90; JPEG has no alpha channel, so transparent areas do not survive.
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                // The caller reads the bytes with getByteArrayExtra("bitmap").
                setResult(RESULT_OK, new Intent().putExtra("bitmap", out.toByteArray()));
                finish();
            }
        });
    }

    /** The part of the picture to return: here all of it. */
    protected Bitmap crop(Bitmap bitmap) {
        return bitmap;
    }

    private Bitmap load(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size into outWidth and outHeight, without decoding
            // pixels.
            options.inJustDecodeBounds = true;
            // The stream is opened twice because the first decode has consumed it.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            // Example: a 4000×3000 image gives 4000/1, then 4000/2 = 2000, both above 1080, and
            // 4000/4 = 1000, so inSampleSize becomes 4 and about 1000×750 is decoded. If the size
            // could not be read, both sides are -1 and the sample stays 1.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                // Returns null when the data is not a decodable image, and onCreate handles that.
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            // Any error, such as a missing file or denied access, becomes null and so leads to the
            // toast.
            return null;
        }
    }
}
