// Stand-in for the camera-cloud SDK: start or stop a pan, tilt or zoom movement.
package com.hikvision.cloud.sdk.core.ptz;

public enum PTZAction {
    START,
    STOP
}
