// Stand-in for the camera-cloud SDK: the low-level player behind a CloudVideoPlayer.
package com.videogo.openapi;

import android.graphics.Bitmap;

import com.hikvision.cloud.sdk.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

public class EZPlayer {

    private final BooleanSupplier mPlaying;
    private volatile EZOpenSDKListener.EZStreamDownloadCallback mStreamDownloadCallback;

    /**
     * @param playing tells whether the owning player is playing (live or a recording)
     */
    public EZPlayer(BooleanSupplier playing) {
        mPlaying = playing;
    }

    /**
     * Writes the current picture as a JPEG file at path, making its folder. Returns 0 on success,
     * -1 when nothing plays or the file cannot be written. May be called from any thread.
     */
    public int capturePicture(String path) {
        if (path == null || !mPlaying.getAsBoolean()) {
            return -1;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return -1;
        }
        Bitmap bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out) ? 0 : -1;
        } catch (IOException e) {
            LogUtils.error("capturePicture failed: " + path, e);
            return -1;
        } finally {
            bitmap.recycle();
        }
    }

    public void setStreamDownloadCallback(EZOpenSDKListener.EZStreamDownloadCallback callback) {
        mStreamDownloadCallback = callback;
    }

    public EZOpenSDKListener.EZStreamDownloadCallback getStreamDownloadCallback() {
        return mStreamDownloadCallback;
    }
}
