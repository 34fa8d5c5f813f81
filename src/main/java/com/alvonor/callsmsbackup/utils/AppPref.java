/*
 * Keeps five boolean app flags in the private SharedPreferences file "app_pref", read and written
 * through static methods that share one static handle. init stores that handle, so it must run
 * before any other call; until then every getter and setter dereferences null and throws a
 * NullPointerException. A flag that was never set reads as false.
 */
package com.alvonor.callsmsbackup.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App flags kept in SharedPreferences. init must run first; MyApplication calls it.
 */
public class AppPref {
    /**
     * These key strings are the names stored on disk. Renaming one leaves its saved value
     * unreachable, so that flag reads false again.
     */
    private static final String PREF_NAME = "app_pref";
    private static final String IS_PRO_VERSION = "isProVersion";
    private static final String IS_TERMS_ACCEPT = "isTermsAccept";
    private static final String IS_RATE_US = "isRateUs";
    private static final String IS_RATE_US_ACTION = "isRateUsAction";
    private static final String NEVER_SHOW_RATTING = "neverShowRatting";

    private static SharedPreferences sharedPreferences;

    public static void init(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only a completed purchase may set this flag; PremiumActivity sets it once the billing service
     * reports the product bought and acknowledged.
     */
    public static boolean IsProVersion() {
        return sharedPreferences.getBoolean(IS_PRO_VERSION, false);
    }

    public static void setProVersion(boolean value) {
        // apply updates the in-memory copy at once, so a getter called right after sees the new
        // value. The disk write happens in the background and reports no failure to the caller.
        sharedPreferences.edit().putBoolean(IS_PRO_VERSION, value).apply();
    }

    public static boolean IsTermsAccept() {
        return sharedPreferences.getBoolean(IS_TERMS_ACCEPT, false);
    }

    public static void setTermsAccept(boolean value) {
        sharedPreferences.edit().putBoolean(IS_TERMS_ACCEPT, value).apply();
    }

    public static boolean IsRateUs() {
        return sharedPreferences.getBoolean(IS_RATE_US, false);
    }

    public static void setRateUs(boolean value) {
        sharedPreferences.edit().putBoolean(IS_RATE_US, value).apply();
    }

    public static boolean IsRateUsAction() {
        return sharedPreferences.getBoolean(IS_RATE_US_ACTION, false);
    }

    public static void setRateUsAction(boolean value) {
        sharedPreferences.edit().putBoolean(IS_RATE_US_ACTION, value).apply();
    }

    public static boolean isNeverShowRatting() {
        return sharedPreferences.getBoolean(NEVER_SHOW_RATTING, false);
    }

    public static void setNeverShowRatting(boolean value) {
        sharedPreferences.edit().putBoolean(NEVER_SHOW_RATTING, value).apply();
    }
}
