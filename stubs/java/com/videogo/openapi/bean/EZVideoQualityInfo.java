// Stand-in for the camera-cloud SDK: one video level a channel supports.
package com.videogo.openapi.bean;

public class EZVideoQualityInfo {

    private final int mVideoLevel;

    public EZVideoQualityInfo(int videoLevel) {
        mVideoLevel = videoLevel;
    }

    /**
     * One of the EZConstants.EZVideoLevel values' getVideoLevel().
     */
    public int getVideoLevel() {
        return mVideoLevel;
    }
}
