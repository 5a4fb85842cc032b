/*
 * A full-screen picture viewer, started through startActivity with a PictureConfig carried as a
 * serialized extra. onCreate reads the config back, or uses a default one when it is absent. It
 * builds a black frame holding a ViewPager and an "n/total" counter. The adapter creates one
 * ImageView per URL and loads it with Glide. A tap finishes the activity and, when downloads are
 * on, a long press runs download. download loads the picture again as a Bitmap and writes it as a
 * JPEG under the config's folder on external storage, reporting the result in a toast.
 */
package com.fenvilio.extend.widget.photoviewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Full-screen pictures to swipe through; a tap closes the screen.
 */
public class ImagePagerActivity extends Activity {
    /**
     * The key the config travels under between startActivity and onCreate.
     */
    private static final String EXTRA_CONFIG = "pictureConfig";
    private PictureConfig config;

    public static void startActivity(Context context, PictureConfig config) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (PictureConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        // With no extra, the default config's list is empty, so the pager gets no pages.
        if (config == null) {
            config = new PictureConfig.Builder().build();
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager);
        final TextView number = new TextView(this);
        number.setTextColor(Color.WHITE);
        number.setVisibility(config.isShowNumber ? View.VISIBLE : View.GONE);
        root.addView(number, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        // Fixed when the screen is built; the adapter and the counter use this count, not any
        // later size of the list.
        final int count = config.listData.size();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is its own ImageView, so identity matches a page to its view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Final so that the long-press listener saves the same URL this page shows.
                final String url = config.listData.get(position);
                ImageView imageView = new ImageView(ImagePagerActivity.this);
                Glide.with(ImagePagerActivity.this).load(url).placeholder(config.placeHolder).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                if (config.needDownload) {
                    imageView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            download(url);
                            return true;
                        }
                    });
                }
                // The adapter adds the page to the container itself, and destroyItem removes it
                // again.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                number.setText((position + 1) + "/" + count);
            }
        });
        // Clamped into range: position 7 with 5 pictures opens the last one, shown as "5/5", and a
        // negative position opens the first.
        int position = Math.max(0, Math.min(config.position, count - 1));
        // Written here so that the counter is right even when no page change is reported for the
        // first page.
        number.setText((position + 1) + "/" + count);
        pager.setCurrentItem(position);
    }

    private void download(String url) {
        Glide.with(this).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // A folder under the external storage root, named by downloadPath ("pictureviewer"
                // unless the config sets another); mkdirs creates any folders that are missing.
                File dir = new File(Environment.getExternalStorageDirectory(), config.downloadPath);
                dir.mkdirs();
                // Named by the current time in milliseconds, so each save gets a new file.
                File file = new File(dir, System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // Quality 100 is the highest JPEG setting, and try-with-resources closes the
                    // stream even when writing fails.
                    resource.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    Toast.makeText(ImagePagerActivity.this, "图片已保存至" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(ImagePagerActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
