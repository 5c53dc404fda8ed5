package photography.blackgallery.android.crop;

/**
 * One entry of the crop screen's ratio row: its label and its icon.
 */
public class CropType {
    public String mText;
    public int image_1;

    public CropType(String mText, int image_1) {
        this.mText = mText;
        this.image_1 = image_1;
    }
}
