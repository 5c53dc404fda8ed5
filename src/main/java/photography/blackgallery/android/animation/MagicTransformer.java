/*
 * Turns a TransitionEffect into a ViewPager.PageTransformer for the slideshow. getPageTransformer
 * returns a lambda for the simple effects and an instance of the matching class for Cube,
 * ZoomFade, ZoomCenter, Zoom, InRightDown, InRightUp and SlowBackground. Every transformer first
 * calls reset, so a page reused under a different effect starts with default alpha, scale,
 * translation, rotation and a centred pivot.
 */
package photography.blackgallery.android.animation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import photography.blackgallery.android.Utill.TransitionEffect;

/**
 * Maps a TransitionEffect chosen in the effect picker to the page transformer that draws it.
 * Effects with their own class use it; the simple ones are built here.
 */
public class MagicTransformer {

    /**
     * position is the page's offset from the centre in page widths: 0 is settled, -1 one page to
     * the left, 1 one page to the right. Outside the open range (-1, 1) the lambdas leave the page
     * reset.
     */
    public static ViewPager.PageTransformer getPageTransformer(TransitionEffect effect) {
        // A null effect gets the same plain slide as Default.
        if (effect == null) {
            return plain();
        }
        switch (effect) {
            case Alpha:
                // Opacity falls with distance from the centre: at position 0.25 alpha is 0.75, and
                // at 0 it is 1.
                return (page, position) -> {
                    reset(page);
                    if (position > -1f && position < 1f) {
                        page.setAlpha(1f - Math.abs(position));
                    }
                };
            case Rotate:
                return (page, position) -> {
                    reset(page);
                    if (position > -1f && position < 1f) {
                        // The pivot moves to the bottom centre, so the page tilts about its foot:
                        // at position -0.5 it is turned -9 degrees.
                        page.setPivotX(page.getWidth() * 0.5f);
                        page.setPivotY(page.getHeight());
                        page.setRotation(18f * position);
                    }
                };
            case Cube:
                return new CubePageTransformer();
            case Flip:
                return (page, position) -> {
                    reset(page);
                    if (position > -1f && position < 1f) {
                        // The translation cancels the ViewPager's own slide, so the page turns in
                        // place. At 0.5, rotationY reaches 90 degrees and the page is edge-on.
                        page.setTranslationX(-position * page.getWidth());
                        page.setRotationY(180f * position);
                        // Only the half turn facing the viewer is shown.
                        page.setAlpha(Math.abs(position) < 0.5f ? 1f : 0f);
                    }
                };
            case Accordion:
                return (page, position) -> {
                    reset(page);
                    if (position > -1f && position < 1f) {
                        // Each page squeezes toward its outer edge: at -0.3 the pivot is the left
                        // edge and scaleX is 0.7.
                        page.setPivotX(position < 0f ? 0f : page.getWidth());
                        page.setScaleX(position < 0f ? 1f + position : 1f - position);
                    }
                };
            case ZoomFade:
                return new ZoomFadePageTransformer();
            case Fade:
                return (page, position) -> {
                    reset(page);
                    if (position > -1f && position < 1f) {
                        // The page is held in place and faded, so the two pages cross-fade rather
                        // than slide.
                        page.setTranslationX(-position * page.getWidth());
                        page.setAlpha(1f - Math.abs(position));
                    }
                };
            case ZoomCenter:
                return new ZoomCenterPageTransformer();
            case ZoomStack:
                return (page, position) -> {
                    reset(page);
                    // Only the coming page is changed: at 0.4 it is held in place at scale 0.9.
                    if (position > 0f && position < 1f) {
                        // The coming page waits underneath and grows into place.
                        page.setTranslationX(-position * page.getWidth());
                        page.setScaleX(1f - 0.25f * position);
                        page.setScaleY(1f - 0.25f * position);
                    }
                };
            case Stack:
                return (page, position) -> {
                    reset(page);
                    // The coming page is held in place while the leaving page slides away with the
                    // default motion.
                    if (position > 0f && position < 1f) {
                        page.setTranslationX(-position * page.getWidth());
                    }
                };
            case Depth:
                return (page, position) -> {
                    reset(page);
                    if (position > 0f && position < 1f) {
                        page.setTranslationX(-position * page.getWidth());
                        // At position 0.5 the coming page has scale 0.875 and alpha 0.5, and it
                        // reaches full size and opacity at 0.
                        float scale = 0.75f + 0.25f * (1f - position);
                        page.setScaleX(scale);
                        page.setScaleY(scale);
                        page.setAlpha(1f - position);
                    }
                };
            case Zoom:
                return new ZoomPageTransformer();
            case InRightDown:
                return new InRightDownTransformer();
            case InRightUp:
                return new InRightUpTransformer();
            case SlowBackground:
                return new SlowBackgroundTransformer();
            case Default:
            // Any effect without its own case falls back to the plain slide.
            default:
                return plain();
        }
    }

    /**
     * The default effect: pages slide side by side, with any earlier transformation undone.
     */
    private static ViewPager.PageTransformer plain() {
        return (page, position) -> reset(page);
    }

    /** A plain page: the slideshow switches transformers between slides, so each starts from this. */
    static void reset(View page) {
        // Every property that any transformer here sets is restored, pivots included, since
        // Rotate, Accordion and Cube move them.
        page.setAlpha(1f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setTranslationX(0f);
        page.setTranslationY(0f);
        page.setRotation(0f);
        page.setRotationY(0f);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
    }
}
