package photography.blackgallery.android.imageprocessors;

import android.graphics.Bitmap;

/**
 * A named set of colour adjustments, applied to every pixel in this order: a tone curve per
 * channel (gamma), contrast about mid-grey, brightness, saturation, a colour overlay and a
 * vignette. A new Filter changes nothing.
 */
public class Filter {
    private String name;
    private float redGamma = 1f, greenGamma = 1f, blueGamma = 1f;
    private float contrast = 1f;
    private int brightness = 0;
    private float saturation = 1f;
    private int overlayColor = 0;
    private float overlayDepth = 0f;
    private float vignette = 0f;

    public Filter() {
    }

    public Filter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Gamma per channel: below 1 lifts the channel, above 1 lowers it. */
    public Filter setToneCurve(float redGamma, float greenGamma, float blueGamma) {
        this.redGamma = redGamma;
        this.greenGamma = greenGamma;
        this.blueGamma = blueGamma;
        return this;
    }

    public Filter setContrast(float contrast) {
        this.contrast = contrast;
        return this;
    }

    /** Added to each channel, -255 to 255. */
    public Filter setBrightness(int brightness) {
        this.brightness = brightness;
        return this;
    }

    /** 0 gives grey, 1 keeps the colours, above 1 strengthens them. */
    public Filter setSaturation(float saturation) {
        this.saturation = saturation;
        return this;
    }

    /** Mixes the colour (RGB) into each pixel by depth, 0 to 1. */
    public Filter setColorOverlay(int color, float depth) {
        this.overlayColor = color;
        this.overlayDepth = depth;
        return this;
    }

    /** Darkens towards the corners; the corners lose this share of their light, 0 to 1. */
    public Filter setVignette(float strength) {
        this.vignette = strength;
        return this;
    }

    /**
     * Changes the pixels of the given bitmap when it is mutable, else of a mutable copy, and
     * returns the bitmap that holds the result.
     */
    public Bitmap processFilter(Bitmap inputImage) {
        Bitmap out = inputImage.isMutable() ? inputImage : inputImage.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth();
        int h = out.getHeight();
        int[] pixels = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] redTable = table(redGamma);
        int[] greenTable = table(greenGamma);
        int[] blueTable = table(blueGamma);
        int overlayR = (overlayColor >> 16) & 0xff;
        int overlayG = (overlayColor >> 8) & 0xff;
        int overlayB = overlayColor & 0xff;
        float cx = w / 2f;
        float cy = h / 2f;
        float maxDistance = cx * cx + cy * cy;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                int p = pixels[i];
                float r = redTable[(p >> 16) & 0xff];
                float g = greenTable[(p >> 8) & 0xff];
                float b = blueTable[p & 0xff];
                if (saturation != 1f) {
                    float grey = 0.299f * r + 0.587f * g + 0.114f * b;
                    r = grey + (r - grey) * saturation;
                    g = grey + (g - grey) * saturation;
                    b = grey + (b - grey) * saturation;
                }
                if (overlayDepth > 0f) {
                    r += (overlayR - r) * overlayDepth;
                    g += (overlayG - g) * overlayDepth;
                    b += (overlayB - b) * overlayDepth;
                }
                if (vignette > 0f) {
                    float dx = x - cx;
                    float dy = y - cy;
                    float shade = 1f - vignette * (dx * dx + dy * dy) / maxDistance;
                    r *= shade;
                    g *= shade;
                    b *= shade;
                }
                pixels[i] = (p & 0xff000000) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
            }
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** The tone curve, contrast and brightness of one channel as a lookup of its 256 values. */
    private int[] table(float gamma) {
        int[] table = new int[256];
        for (int v = 0; v < 256; v++) {
            float c = 255f * (float) Math.pow(v / 255f, gamma);
            c = (c - 128f) * contrast + 128f + brightness;
            table[v] = clamp(c);
        }
        return table;
    }

    private static int clamp(float value) {
        return value < 0 ? 0 : value > 255 ? 255 : Math.round(value);
    }
}
