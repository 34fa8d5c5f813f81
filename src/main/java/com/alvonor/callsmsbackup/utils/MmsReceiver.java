/*
 * Declares a broadcast receiver whose onReceive does nothing, so every delivered broadcast is
 * ignored.
 */
package com.alvonor.callsmsbackup.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MmsReceiver extends BroadcastReceiver {

    public MmsReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
