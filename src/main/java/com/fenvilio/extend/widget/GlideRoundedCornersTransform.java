/*
 * Rounds chosen corners of a Glide bitmap. transform hands the decoded bitmap to roundCrop, which
 * takes a same-size ARGB_8888 bitmap from the pool or creates one, then paints the source through
 * a BitmapShader. drawRoundRect turns mCornerType into eight per-corner radii, and drawPath fills
 * that shape. Radius and corner type are fixed at construction and also feed getId, which Glide
 * uses to key its cache of transformed results.
 */
package com.fenvilio.extend.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideRoundedCornersTransform extends BitmapTransformation {

    /**
     * Corner radius in pixels of the output bitmap, used as both the x and the y radius of each
     * rounded corner.
     */
    private float                    mRadius;
    private GlideRoundedCornersTransform.CornerType  mCornerType;

    @Override
    public String getId() {
        // Example: radius 40 with ALL gives the class name followed by "(radius=40.0,
        // cornerType=ALL)", so transforms with different settings get distinct cache keys.
        return getClass().getName() + "(radius=" + mRadius + ", cornerType=" + mCornerType + ")";
    }

    /**
     * Each constant maps in drawRoundRect to an eight-value radii array; DEFAULT gives all zeros,
     * which is a plain rectangle.
     */
    public enum CornerType {

        // all
        ALL,
        // corner
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT,
        // all about top / bottom
        TOP, BOTTOM,
        // all left / right
        LEFT, RIGHT,

        /**
         * TOP_LEFT_TOP_RIGHT and BOTTOM_LEFT_BOTTOM_RIGHT produce the same arrays as TOP and
         * BOTTOM.
         */
        TOP_LEFT_BOTTOM_RIGHT,  TOP_LEFT_TOP_RIGHT,  BOTTOM_LEFT_BOTTOM_RIGHT,TOP_RIGHT_BOTTOM_LEFT,
        TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT,TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT,
        DEFAULT
    }

    public GlideRoundedCornersTransform(Context mContext, float mRadius, CornerType cornerType) {
        super(mContext);
        this.mRadius = mRadius;
        this.mCornerType = cornerType;
    }

    /**
     * Returns a bitmap of the source's own size; outWidth and outHeight are not used.
     */
    @Override protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform);
    }

    private static final int VERSION = 1;

    private static final String ID = "com.fenvilio.extendGlideRoundedCornersTransform.1";

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        // A null source yields null, and nothing is taken from the pool.
        if (source == null) return null;

        int                            width = source.getWidth();
        int                            height = source.getHeight();
        // Reuses a pooled bitmap of the exact source size when one exists. ARGB_8888 keeps an
        // alpha channel, so the corners outside the path stay transparent.
        Bitmap                         result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas                         canvas = new Canvas(result);
        Paint                          paint  = new Paint();
        // Source and result share a size, so the shader maps source pixels one to one onto the
        // canvas. The path never leaves the source bounds, so CLAMP tiling is not reached.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Smooths the curved edges of the rounded corners.
        paint.setAntiAlias(true);
        Path paths = new Path();
        // The path is new on each call, so shapes from earlier bitmaps never accumulate in it.
        drawRoundRect(canvas, paint, paths, width, height);

        return result;
    }

    private void drawRoundRect(Canvas canvas, Paint paint, Path path, int width, int height) {
        // A null mCornerType makes this switch throw NullPointerException.
        switch (mCornerType) {
            case ALL:
                // Radii go in x,y pairs clockwise from top-left: top-left, top-right,
                // bottom-right, bottom-left. For example, BOTTOM_LEFT sets only the last pair.
                drawPath(new float[] { mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius }, canvas, paint, path, width, height);
                break;
            case TOP_LEFT:
                drawPath(new float[] { mRadius, mRadius, 0, 0, 0, 0, 0, 0 }, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT:
                drawPath(new float[] { 0, 0, mRadius, mRadius, 0, 0, 0, 0 }, canvas, paint, path, width, height);
                break;
            case BOTTOM_LEFT:
                drawPath(new float[] { 0, 0, 0, 0, 0, 0, mRadius, mRadius }, canvas, paint, path, width, height);
                break;
            case BOTTOM_RIGHT:
                drawPath(new float[] { 0, 0, 0, 0, mRadius, mRadius, 0, 0 }, canvas, paint, path, width, height);
                break;
            case TOP:
                drawPath(new float[] { mRadius, mRadius, mRadius, mRadius, 0, 0, 0, 0 }, canvas, paint, path, width, height);
                break;
            case BOTTOM:
                drawPath(new float[] { 0, 0, 0, 0, mRadius, mRadius, mRadius, mRadius }, canvas, paint, path, width, height);
                break;
            case LEFT:
                drawPath(new float[] { mRadius, mRadius, 0, 0, 0, 0, mRadius, mRadius }, canvas, paint, path, width, height);
                break;
            case RIGHT:
                drawPath(new float[] { 0, 0, mRadius, mRadius, mRadius, mRadius, 0, 0 }, canvas, paint, path, width, height);
                break;
            case TOP_LEFT_BOTTOM_RIGHT:
                drawPath(new float[] { mRadius, mRadius, 0, 0, mRadius, mRadius, 0, 0 }, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_LEFT:
                drawPath(new float[] { 0, 0, mRadius, mRadius, 0, 0, mRadius, mRadius }, canvas, paint, path, width, height);
                break;
            case TOP_LEFT_TOP_RIGHT:
                drawPath(new float[] { mRadius, mRadius, mRadius, mRadius, 0, 0, 0, 0 }, canvas, paint, path, width, height);
                break;
            case BOTTOM_LEFT_BOTTOM_RIGHT:
                drawPath(new float[] { 0, 0, 0, 0, mRadius, mRadius, mRadius, mRadius }, canvas, paint, path, width, height);
                break;
            case TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT:
                drawPath(new float[] { mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, 0, 0 }, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT:
                drawPath(new float[] { 0, 0, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius }, canvas, paint, path, width, height);
                break;
            case DEFAULT:
                drawPath(new float[] { 0, 0, 0, 0, 0, 0, 0, 0 }, canvas, paint, path, width, height);
                break;
            default:
                // Only reached by a constant with no case above.
                throw new RuntimeException("RoundedCorners type not belong to CornerType");
        }
    }

    private void drawPath(float[] radii, Canvas canvas, Paint paint, Path path, int width, int height) {
        // The rectangle covers the whole output, so only the rounded corner areas are left
        // unpainted.
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    /**
     * Any two instances compare equal, whatever their radius or corner type.
     */
    @Override public boolean equals(Object o) {
        return o instanceof GlideRoundedCornersTransform;
    }

    @Override public int hashCode() {
        // Constant for every instance, which matches equals.
        return ID.hashCode();
    }
}
