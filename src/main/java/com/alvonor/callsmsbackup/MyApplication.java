package com.alvonor.callsmsbackup;

import android.app.Application;

import com.alvonor.callsmsbackup.utils.AppPref;

/**
 * Gives AppPref its Context before any screen reads it.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppPref.init(this);
    }
}
