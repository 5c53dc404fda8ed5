package photography.blackgallery.android.animation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Turns the pages like the faces of a cube: each page rotates about the edge it shares with its
 * neighbour.
 */
public class CubePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Each transformer starts from a plain page, because the slideshow switches transformers
        // between slides and a page must not keep the previous one's scale, alpha or rotation.
        MagicTransformer.reset(page);
        if (position <= -1f || position >= 1f) {
            return;
        }
        page.setPivotX(position < 0f ? page.getWidth() : 0f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(90f * position);
    }
}
