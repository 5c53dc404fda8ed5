package photography.blackgallery.android.classes;

/**
 * One row of the language picker: name, locale code, flag drawable and accent colour.
 */
public class Language {
    public String languageName;
    public String languageCode;
    public int flagImage;
    public String colorCode;
    public boolean isSelected;

    public Language(String languageName, String languageCode, int flagImage, String colorCode) {
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.flagImage = flagImage;
        this.colorCode = colorCode;
    }
}
