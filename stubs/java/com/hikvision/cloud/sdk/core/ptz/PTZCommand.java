// Stand-in for the camera-cloud SDK: pan, tilt and zoom directions.
package com.hikvision.cloud.sdk.core.ptz;

public enum PTZCommand {
    UP,
    DOWN,
    LEFT,
    RIGHT,
    ZOOMIN,
    ZOOMOUT
}
