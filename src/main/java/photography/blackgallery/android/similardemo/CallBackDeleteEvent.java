/*
 * Callbacks reporting a delete's completion, permission request, per-path success, or failure.
 */
package photography.blackgallery.android.similardemo;

public interface CallBackDeleteEvent {
    public void DelteComplete();

    public void AskPermission();

    public void Deletesuccessfully(String path);

    public void DeleteFailed();
}
