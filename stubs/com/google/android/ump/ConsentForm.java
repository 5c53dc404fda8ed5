// Stand-in for Google UMP consent (not served here): consent is not required and ads may be requested.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        /** formError is null when nothing went wrong. */
        void onConsentFormDismissed(FormError formError);
    }
}
