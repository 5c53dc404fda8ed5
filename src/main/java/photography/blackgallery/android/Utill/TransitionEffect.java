/*
 * Lists the selectable transition effects as plain constants with no fields or behavior.
 */
package photography.blackgallery.android.Utill;

public enum TransitionEffect {

    Default,
    Alpha,
    Rotate,
    Cube,
    Flip,
    Accordion,
    ZoomFade,
    Fade,
    ZoomCenter,
    ZoomStack,
    Stack,
    Depth,
    Zoom,
    InRightDown,
    InRightUp,
    SlowBackground
}
