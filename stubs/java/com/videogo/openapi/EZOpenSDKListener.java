// Stand-in for the camera-cloud SDK: its listener types.
package com.videogo.openapi;

public class EZOpenSDKListener {

    /**
     * Told on the main thread when a local recording has been written, or that writing it failed.
     */
    public interface EZStreamDownloadCallback {
        void onSuccess(String path);

        void onError(EZStreamDownloadError error);
    }

    public enum EZStreamDownloadError {
        ERROR_WRITE_FILE
    }
}
