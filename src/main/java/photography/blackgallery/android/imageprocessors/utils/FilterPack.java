/*
 * Builds a new list of sixteen filters on every call, each a fresh Filter named by a string
 * resource with its settings chained on, so callers may change or apply them without affecting
 * later calls.
 */
package photography.blackgallery.android.imageprocessors.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import photography.blackgallery.android.R;
import photography.blackgallery.android.imageprocessors.Filter;

/**
 * The editor's filters, each named from the app's strings.
 */
public final class FilterPack {
    private FilterPack() {
    }

    public static List<Filter> getFilterPack(Context context) {
        List<Filter> filters = new ArrayList<>();
        // Gamma 1.1 then contrast 1.3 darken mid-tones: a channel at 128 goes to about 119.5 on
        // the curve, then (119.5 - 128) x 1.3 + 128 gives 117.
        filters.add(new Filter(context.getString(R.string.struck)).setToneCurve(1.1f, 1.1f, 1.1f).setContrast(1.3f).setSaturation(1.2f).setVignette(0.5f));
        filters.add(new Filter(context.getString(R.string.clarendon)).setToneCurve(1f, 1f, 0.9f).setContrast(1.2f).setSaturation(1.35f));
        // Overlay colours are written as RGB only, since processFilter reads just the low 24 bits;
        // saturation 0.3 is applied before the 30% overlay mix.
        filters.add(new Filter(context.getString(R.string.oldman)).setContrast(1.1f).setSaturation(0.3f).setColorOverlay(0xA0782D, 0.3f).setVignette(0.4f));
        filters.add(new Filter(context.getString(R.string.mars)).setContrast(1.2f).setColorOverlay(0xC04020, 0.25f));
        // Brightness is added after contrast, so black becomes (0 - 128) x 0.9 + 128 + 20 = 20.8,
        // rounded to 21.
        filters.add(new Filter(context.getString(R.string.rise)).setBrightness(20).setContrast(0.9f).setColorOverlay(0xFFD08A, 0.2f));
        filters.add(new Filter(context.getString(R.string.april)).setToneCurve(0.9f, 1f, 0.95f).setBrightness(10).setSaturation(1.1f));
        filters.add(new Filter(context.getString(R.string.amazon)).setSaturation(1.1f).setColorOverlay(0x1E7A3C, 0.2f));
        filters.add(new Filter(context.getString(R.string.starlit)).setBrightness(-20).setContrast(1.3f).setColorOverlay(0x1A237E, 0.2f).setVignette(0.6f));
        filters.add(new Filter(context.getString(R.string.whisper)).setBrightness(30).setContrast(0.8f).setSaturation(0.5f));
        filters.add(new Filter(context.getString(R.string.lime)).setToneCurve(1f, 0.8f, 1f).setSaturation(1.2f));
        filters.add(new Filter(context.getString(R.string.haan)).setToneCurve(1f, 0.9f, 1f).setContrast(1.15f).setColorOverlay(0x8B5A2B, 0.15f));
        filters.add(new Filter(context.getString(R.string.bluemess)).setToneCurve(1.15f, 1f, 0.75f).setBrightness(10));
        // Saturation 0 makes each pixel grey after the table: (200, 100, 50) becomes (214, 94, 34)
        // under contrast 1.2, then grey 123 on all three channels.
        filters.add(new Filter(context.getString(R.string.adele)).setContrast(1.2f).setSaturation(0f));
        filters.add(new Filter(context.getString(R.string.cruz)).setBrightness(10).setContrast(1.5f).setSaturation(0f).setVignette(0.3f));
        filters.add(new Filter(context.getString(R.string.metropolis)).setBrightness(-10).setContrast(1.4f).setSaturation(0.2f));
        filters.add(new Filter(context.getString(R.string.audrey)).setSaturation(0f).setColorOverlay(0xB71C1C, 0.15f));
        return filters;
    }
}
