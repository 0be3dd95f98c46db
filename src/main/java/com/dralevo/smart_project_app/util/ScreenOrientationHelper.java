package com.dralevo.smart_project_app.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

import com.videogo.widget.CheckTextButton;

/**
 * Switches a player screen between portrait and landscape: the fullscreen button toggles it (checked
 * means landscape), and while sensor rotation is enabled and the helper is started, turning the
 * device does too.
 */
public class ScreenOrientationHelper {

    private static final int BAND_NONE = -1;

    private final Activity mActivity;
    private final CheckTextButton mFullscreenButton;
    private final OrientationEventListener mOrientationListener;
    private boolean mLandscape;
    private boolean mSensorEnabled;
    /**
     * The orientation that the device position last matched. The sensor only acts when this
     * changes, so a button press is not undone while the device is held still.
     */
    private int mLastSensorOrientation = BAND_NONE;

    public ScreenOrientationHelper(Activity activity, CheckTextButton fullscreenButton) {
        mActivity = activity;
        mFullscreenButton = fullscreenButton;
        mLandscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (mFullscreenButton != null) {
            mFullscreenButton.setChecked(mLandscape);
            mFullscreenButton.setOnClickListener(v -> {
                if (mLandscape) {
                    portrait();
                } else {
                    landscape();
                }
            });
        }
        mOrientationListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                onSensorOrientation(degrees);
            }
        };
    }

    public void portrait() {
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void landscape() {
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void setOrientation(int requestedOrientation) {
        mLandscape = requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (mFullscreenButton != null) {
            mFullscreenButton.setChecked(mLandscape);
        }
        mActivity.setRequestedOrientation(requestedOrientation);
    }

    private void onSensorOrientation(int degrees) {
        if (degrees == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        int orientation;
        if (degrees <= 30 || degrees >= 330) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (degrees >= 60 && degrees <= 120) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else if (degrees >= 240 && degrees <= 300) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            // Between positions: keep the current orientation.
            return;
        }
        // The position is tracked even while disabled, so enabling does not turn the screen until
        // the device is turned.
        if (orientation != mLastSensorOrientation) {
            mLastSensorOrientation = orientation;
            if (mSensorEnabled) {
                setOrientation(orientation);
            }
        }
    }

    /**
     * Lets the device position rotate the screen (once started).
     */
    public void enableSensorOrientation() {
        mSensorEnabled = true;
    }

    public void disableSensorOrientation() {
        mSensorEnabled = false;
    }

    /**
     * Call from onStart: starts listening to the orientation sensor.
     */
    public void postOnStart() {
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        }
    }

    /**
     * Call from onStop: stops listening to the orientation sensor.
     */
    public void postOnStop() {
        mOrientationListener.disable();
    }
}
