// Stand-in for the User Messaging Platform (consent), which no registry serves: consent is not required here.
// No form is ever available, so no ConsentForm is handed out.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
