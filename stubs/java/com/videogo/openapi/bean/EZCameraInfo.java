// Stand-in for the camera-cloud SDK: one channel of a device.
package com.videogo.openapi.bean;

import com.videogo.openapi.EZConstants;

import java.util.ArrayList;

public class EZCameraInfo {

    private final int mCameraNo;
    private final EZConstants.EZVideoLevel mVideoLevel;
    private final ArrayList<EZVideoQualityInfo> mVideoQualityInfos;

    public EZCameraInfo(int cameraNo, EZConstants.EZVideoLevel videoLevel, ArrayList<EZVideoQualityInfo> videoQualityInfos) {
        mCameraNo = cameraNo;
        mVideoLevel = videoLevel;
        mVideoQualityInfos = videoQualityInfos;
    }

    public int getCameraNo() {
        return mCameraNo;
    }

    /**
     * The channel's current level.
     */
    public EZConstants.EZVideoLevel getVideoLevel() {
        return mVideoLevel;
    }

    /**
     * The levels the channel supports.
     */
    public ArrayList<EZVideoQualityInfo> getVideoQualityInfos() {
        return mVideoQualityInfos;
    }
}
