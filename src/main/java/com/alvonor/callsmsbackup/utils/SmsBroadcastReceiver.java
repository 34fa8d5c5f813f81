/*
 * Declares a broadcast receiver with an empty onReceive, so each delivered broadcast is accepted
 * and then dropped without any work.
 */
package com.alvonor.callsmsbackup.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SmsBroadcastReceiver extends BroadcastReceiver {

    public SmsBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intentionally blank.
    }
}
