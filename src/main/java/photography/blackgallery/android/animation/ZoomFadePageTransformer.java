package photography.blackgallery.android.animation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The leaving page stays in place, shrinks towards its centre and fades out while the next page
 * slides over it.
 */
public class ZoomFadePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Each transformer starts from a plain page, because the slideshow switches transformers
        // between slides and a page must not keep the previous one's scale, alpha or rotation.
        MagicTransformer.reset(page);
        if (position <= -1f || position > 0f) {
            return;
        }
        page.setTranslationX(-position * page.getWidth());
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setScaleX(1f + position);
        page.setScaleY(1f + position);
        page.setAlpha(1f + position);
    }
}
