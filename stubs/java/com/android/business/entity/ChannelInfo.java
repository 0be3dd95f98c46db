// Stand-in for the video platform SDK's camera channel (server, plain stand-in).
package com.android.business.entity;

public class ChannelInfo {

    private final String channelId;
    private final String deviceId;

    public ChannelInfo(String channelId, String deviceId) {
        this.channelId = channelId;
        this.deviceId = deviceId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
