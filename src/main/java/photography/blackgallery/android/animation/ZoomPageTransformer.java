package photography.blackgallery.android.animation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages shrink and dim a little while they are off centre, and come back to full size when they
 * settle.
 */
public class ZoomPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Each transformer starts from a plain page, because the slideshow switches transformers
        // between slides and a page must not keep the previous one's scale, alpha or rotation.
        MagicTransformer.reset(page);
        if (position <= -1f || position >= 1f) {
            return;
        }
        float scale = Math.max(0.85f, 1f - Math.abs(position));
        float vertMargin = page.getHeight() * (1f - scale) / 2f;
        float horzMargin = page.getWidth() * (1f - scale) / 2f;
        page.setTranslationX(position < 0f ? horzMargin - vertMargin / 2f : -horzMargin + vertMargin / 2f);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(0.5f + (scale - 0.85f) / 0.15f * 0.5f);
    }
}
