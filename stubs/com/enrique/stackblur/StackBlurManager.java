// Stand-in for StackBlur (com.enrique.stackblur, not served here): a stack blur written in plain Java.
package com.enrique.stackblur;

import android.graphics.Bitmap;

/**
 * Keeps the source image and blurs a copy of it on each process call. The kernel is the stack
 * blur's triangle of half-width radius (weights radius+1-|i|), got as a forward and a backward
 * running box sum of radius+1 pixels, along the rows and then along the columns.
 */
public class StackBlurManager {
    private final Bitmap image;
    private Bitmap result;

    public StackBlurManager(Bitmap image) {
        this.image = image;
    }

    public Bitmap process(int radius) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        if (radius > 0) {
            int[][] channels = new int[4][w * h];
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                channels[0][i] = p >>> 24;
                channels[1][i] = (p >> 16) & 0xff;
                channels[2][i] = (p >> 8) & 0xff;
                channels[3][i] = p & 0xff;
            }
            int[] line = new int[Math.max(w, h)];
            int[] tmp = new int[Math.max(w, h)];
            int divisor = (radius + 1) * (radius + 1);
            for (int[] c : channels) {
                for (int y = 0; y < h; y++) {
                    blurLine(c, y * w, 1, w, radius, divisor, line, tmp);
                }
                for (int x = 0; x < w; x++) {
                    blurLine(c, x, w, h, radius, divisor, line, tmp);
                }
            }
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = (channels[0][i] << 24) | (channels[1][i] << 16) | (channels[2][i] << 8) | channels[3][i];
            }
        }
        result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    public Bitmap returnBlurredImage() {
        return result;
    }

    /** Blurs n values of c that start at offset and lie step apart; edges repeat the end pixels. */
    private static void blurLine(int[] c, int offset, int step, int n, int radius, int divisor, int[] line, int[] tmp) {
        for (int i = 0; i < n; i++) {
            line[i] = c[offset + i * step];
        }
        // forward box: tmp[i] = line[i] + ... + line[i + radius]
        int sum = 0;
        for (int k = 0; k <= radius; k++) {
            sum += line[Math.min(k, n - 1)];
        }
        for (int i = 0; i < n; i++) {
            tmp[i] = sum;
            sum += line[Math.min(i + radius + 1, n - 1)] - line[i];
        }
        // backward box: out[i] = tmp[i - radius] + ... + tmp[i]
        sum = 0;
        for (int k = -radius; k <= 0; k++) {
            sum += tmp[Math.max(k, 0)];
        }
        for (int i = 0; i < n; i++) {
            c[offset + i * step] = sum / divisor;
            sum += tmp[Math.min(i + 1, n - 1)] - tmp[Math.max(i - radius, 0)];
        }
    }
}
