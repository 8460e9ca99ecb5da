/*
 * Produces a blurred, quarter-size copy of the image. It first draws the source scaled down into a
 * small bitmap, then runs three rounds of horizontal and vertical sliding averages over its
 * pixels. Each round ping-pongs between two int arrays, so after every round the result is back in
 * pixels before it is written to the bitmap.
 */
package com.zalsalix.ljh.util.ImageLoad.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 模糊效果：先缩小，再做三遍方框模糊（近似高斯模糊）。
 */
public class BlurTransformation extends BitmapTransformation {

    /**
     * For example, 400x300 shrinks to 100x75, which also makes the blur about four times wider in
     * the original scale.
     */
    private static final int SAMPLING = 4;
    private static final int RADIUS = 8;

    public BlurTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // max(1) keeps sources smaller than 4 px from producing a zero-size bitmap.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        // A pooled bitmap is reused when one of that size exists, and a new one is created only
        // otherwise.
        Bitmap small = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (small == null) {
            small = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(small);
        // Scaling the canvas shrinks the drawing, and the filter flag smooths the downscale.
        canvas.scale(1f / SAMPLING, 1f / SAMPLING);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        // The horizontal pass writes into temp and the vertical pass writes back into pixels, so
        // the final values always end in pixels.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, temp, width, height, true);
            boxBlur(temp, pixels, width, height, false);
        }
        small.setPixels(pixels, 0, width, 0, 0, width, height);
        return small;
    }

    /**
     * 一个方向上的滑动平均，src读、dst写
     */
    private static void boxBlur(int[] src, int[] dst, int width, int height, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // Window = 17 samples: the current pixel plus 8 on each side.
        int window = RADIUS * 2 + 1;
        for (int line = 0; line < lines; line++) {
            // Alpha, red, green and blue are summed separately so the channels never mix.
            int a = 0, r = 0, g = 0, b = 0;
            // 先装入窗口，越界处取边上的像素
            for (int i = -RADIUS; i <= RADIUS; i++) {
                // Out-of-range positions clamp to the nearest edge pixel, so edges are not
                // darkened by missing samples.
                int p = src[index(line, clamp(i, length), width, horizontal)];
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            // The sliding step writes the average and then removes the pixel leaving the window
            // and adds the one entering it, so each pixel costs constant work.
            for (int i = 0; i < length; i++) {
                dst[index(line, i, width, horizontal)] =
                        ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // >>> on alpha avoids sign extension, while the other channels are masked to
                // 0–255.
                int out = src[index(line, clamp(i - RADIUS, length), width, horizontal)];
                int in = src[index(line, clamp(i + RADIUS + 1, length), width, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                b += (in & 0xFF) - (out & 0xFF);
            }
        }
    }

    /**
     * Maps any index to 0..length-1.
     */
    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        // Rows are stored row-major, so a horizontal line walks along a row and a vertical one
        // steps by width.
        return horizontal ? line * width + i : i * width + line;
    }

    @Override
    public String getId() {
        // The id includes both constants, so changing either one gives a new cache key.
        return getClass().getName() + SAMPLING + RADIUS;
    }
}
