package com.alvonor.callsmsbackup.utils;

/**
 * Runs the caller's navigation once MainScreen.BackPressedAd is done with the interstitial.
 */
public interface adBackScreenListener {
    void BackScreen();
}
