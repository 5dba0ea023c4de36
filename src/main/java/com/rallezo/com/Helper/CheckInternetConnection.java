/*
 * Reports whether the device has an active, connected network, using ConnectivityManager's active
 * network info. getInstance returns a new object on every call.
 */
package com.rallezo.com.Helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the screens whether the device has a connected network.
 */
public class CheckInternetConnection {
    private final Context context;

    private CheckInternetConnection(Context context) {
        // Only the application context is kept, so holding this object does not keep an activity
        // alive.
        this.context = context.getApplicationContext();
    }

    public static CheckInternetConnection getInstance(Context context) {
        return new CheckInternetConnection(context);
    }

    public boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
