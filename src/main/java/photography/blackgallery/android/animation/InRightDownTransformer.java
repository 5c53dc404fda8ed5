package photography.blackgallery.android.animation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The coming page enters from the right and from below; the leaving page slides out to the left.
 */
public class InRightDownTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Each transformer starts from a plain page, because the slideshow switches transformers
        // between slides and a page must not keep the previous one's scale, alpha or rotation.
        MagicTransformer.reset(page);
        if (position > 0f && position < 1f) {
            page.setTranslationY(page.getHeight() * position);
        }
    }
}
