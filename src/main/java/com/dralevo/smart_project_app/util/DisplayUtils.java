package com.dralevo.smart_project_app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dralevo.smart_project_app.base.BaseActivity;

/**
 * Screen size, unit conversion and navigation bar helpers.
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Immersive full screen: hides the navigation keys until the user swipes from the edge.
     */
    public static void hideNavKey(Activity activity) {
        setSystemUiVisibility(activity, View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Shows the system bars again with the given flags (0 adds none); a screen of the app keeps the
     * flags and padding of its status bar.
     */
    public static void showNavKey(Activity activity, int flags) {
        setSystemUiVisibility(activity, flags);
    }

    /**
     * The app's screens keep the status bar layout that BaseActivity set up; others take the flags.
     */
    private static void setSystemUiVisibility(Activity activity, int flags) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setSystemUiVisibility(flags);
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    }
}
