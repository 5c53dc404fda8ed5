package photography.blackgallery.android.animation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The leaving page moves at half speed, so the coming page slides over it like a foreground over a
 * slower background.
 */
public class SlowBackgroundTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Each transformer starts from a plain page, because the slideshow switches transformers
        // between slides and a page must not keep the previous one's scale, alpha or rotation.
        MagicTransformer.reset(page);
        if (position < 0f && position > -1f) {
            page.setTranslationX(-position * page.getWidth() * 0.5f);
        }
    }
}
