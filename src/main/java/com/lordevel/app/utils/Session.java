/*
 * Reads and writes one boolean in the private "session" preferences file, and it reads false until
 * it is set. apply changes the in-memory value at once and writes to disk in the background.
 */
package com.lordevel.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

// The user's purchase state, kept in SharedPreferences.
public class Session {

    private static final String IS_PURCHASED = "is_purchased";
    private final SharedPreferences pref;

    public Session(Context context) {
        pref = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public boolean isUserPurchased() {
        return pref.getBoolean(IS_PURCHASED, false);
    }

    public void setUserPurchased(boolean purchased) {
        pref.edit().putBoolean(IS_PURCHASED, purchased).apply();
    }
}
