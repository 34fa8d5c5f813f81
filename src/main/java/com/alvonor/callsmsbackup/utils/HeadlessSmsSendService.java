package com.alvonor.callsmsbackup.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Takes the "respond via message" requests that a default SMS app must accept, but does nothing,
 * as the SMS and MMS receivers do nothing.
 */
public class HeadlessSmsSendService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
