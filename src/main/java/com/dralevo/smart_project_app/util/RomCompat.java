/*
 * Reads the EMUI version system property by reflection and converts it to a float, returning 0
 * when it is absent or unparsable.
 */
package com.dralevo.smart_project_app.util;

import android.util.Log;

import java.lang.reflect.Method;

public class RomCompat {
    private static final String TAG = "RomCompat";

    public static float getEMUIVersion() {
        float harmonyOSVersion = 0;
        String harmonyVersion = "";
        try {
            // Any reflection or parsing exception falls to the catch, which logs and returns 0.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            harmonyVersion = (String) get.invoke(c, "ro.build.version.emui");
            if (harmonyVersion == null) {
                return harmonyOSVersion;
            }
            // Keeps the text after the first underscore, e.g. "EmotionUI_10.1.0" becomes "10.1.0";
            // with no underscore the whole string is kept.
            harmonyVersion = harmonyVersion.substring(harmonyVersion.indexOf("_") + 1);
            String[] versions = harmonyVersion.split("\\.", -1);
            if (versions.length == 3) {
                // Three parts merge into one decimal, e.g. "10.1.0" becomes "10.10", parsed as
                // 10.1.
                harmonyVersion = versions[0] + "." + versions[1] + versions[2];
            }
            harmonyOSVersion = Float.valueOf(harmonyVersion);
        } catch (Exception e) {
            Log.e(TAG, "getEMUIVersion: emui=" + harmonyVersion);
        }
        return harmonyOSVersion;
    }
}
