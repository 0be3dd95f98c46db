// Stand-in for the camera-cloud SDK: what a device can do, and its channels.
package com.videogo.openapi.bean;

import com.videogo.openapi.EZConstants;

import java.util.List;

public class EZDeviceInfo {

    private final EZConstants.EZTalkbackCapability mTalk;
    private final boolean mSupportPTZ;
    private final List<EZCameraInfo> mCameraInfoList;

    public EZDeviceInfo(EZConstants.EZTalkbackCapability talk, boolean supportPTZ, List<EZCameraInfo> cameraInfoList) {
        mTalk = talk;
        mSupportPTZ = supportPTZ;
        mCameraInfoList = cameraInfoList;
    }

    public EZConstants.EZTalkbackCapability isSupportTalk() {
        return mTalk;
    }

    public boolean isSupportPTZ() {
        return mSupportPTZ;
    }

    public List<EZCameraInfo> getCameraInfoList() {
        return mCameraInfoList;
    }
}
