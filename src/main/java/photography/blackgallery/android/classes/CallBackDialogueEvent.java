package photography.blackgallery.android.classes;

/**
 * Result of the text input dialog: the text entered, or cancel.
 */
public interface CallBackDialogueEvent {
    void Cancel();

    void ok(String text);
}
