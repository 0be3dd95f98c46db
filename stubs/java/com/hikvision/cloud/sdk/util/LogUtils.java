// Stand-in for the camera-cloud SDK: its log helper, writing to android.util.Log.
package com.hikvision.cloud.sdk.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "CloudOpenSDK";

    public static void deBug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }
}
