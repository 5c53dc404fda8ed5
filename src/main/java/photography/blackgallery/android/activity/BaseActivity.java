/*
 * Base activity for screens that work with SD-card storage. Subclasses can override moveOrCopy,
 * and onActivityResult stores the granted folder URI for Utills.REQUEST_SD_CARD_WRITE. The URI is
 * kept in the "URI" preference through PreferencesUtils, the same key that CreateAlbumActivity
 * uses.
 */
package photography.blackgallery.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import photography.blackgallery.android.DeleteOperation.PreferencesUtils;
import photography.blackgallery.android.Utill.Utills;

public class BaseActivity extends AppCompatActivity {
    /**
     * Empty here, so a call has no effect unless a subclass overrides it.
     */
    public void moveOrCopy(boolean isCopy, ArrayList<String> items) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // On RESULT_OK, the returned URI is saved under "URI" and a persistable grant is taken
        // for it.
        if (requestCode == Utills.REQUEST_SD_CARD_WRITE) {
            Uri treeUri = null;
            String savedUri = (String) PreferencesUtils.getValueFromPreference(this, String.class, "URI", null);
            if (savedUri != null) {
                if (!TextUtils.isEmpty(savedUri)) {
                    Uri.parse(savedUri);
                }
            }
            if (resultCode == RESULT_OK) {
                // resultIntent is only read when the result is RESULT_OK, and its data can still
                // be null, which is checked next.
                treeUri = resultIntent.getData();
                if (treeUri != null) {
                    PreferencesUtils.saveToPreference(getApplicationContext(), "URI", treeUri.toString());
                }
            }
            if (resultCode != RESULT_OK) {
                if (treeUri != null) {
                    PreferencesUtils.saveToPreference(getApplicationContext(), "URI", treeUri.toString());
                }
            } else if (treeUri != null) {
                // READ and WRITE are the only grant bits takePersistableUriPermission accepts.
                getContentResolver().takePersistableUriPermission(treeUri, resultIntent.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
            }
        }
    }
}
