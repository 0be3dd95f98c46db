// Stand-in for the camera-cloud SDK: result of an SDK-level call, answered on the calling thread.
package com.hikvision.cloud.sdk.core;

public interface OnCommonCallBack {
    void onSuccess();

    void onFailed(Exception e);
}
