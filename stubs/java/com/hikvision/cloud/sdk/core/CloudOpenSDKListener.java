// Stand-in for the camera-cloud SDK: the player's listeners, all answered on the main thread.
package com.hikvision.cloud.sdk.core;

public class CloudOpenSDKListener {

    public interface OnRealPlayListener {
        void onRealPlaySuccess();

        void onRealPlayFailed(int errorCode, String moduleCode, String description, String solution);

        void onStopRealPlaySuccess();

        void onVideoSizeChanged(int width, int height);
    }

    public interface OnVoiceTalkListener {
        void onStartVoiceTalkSuccess();

        void onStopVoiceTalkSuccess();

        void onVoiceTalkFail(int errorCode, String moduleCode, String description, String solution);
    }

    /**
     * Playback events; override those of interest.
     */
    public abstract static class OnBackPlayListener {
        public void onVideoSizeChanged(int width, int height) {
        }

        public void onBackPlaySuccess() {
        }

        public void onStopBackPlaySuccess() {
        }

        /**
         * The recording played to its end.
         */
        public void onBackPlayFinish() {
        }

        public void onBackPlayFailed(int errorCode, String moduleCode, String errorMessage, String solution) {
        }
    }
}
