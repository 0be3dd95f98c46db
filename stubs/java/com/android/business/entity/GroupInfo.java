// Stand-in for the video platform SDK's device group (server, plain stand-in).
package com.android.business.entity;

import java.util.List;

public class GroupInfo {

    private final String groupId;
    private final List<ChannelInfo> channelList;

    public GroupInfo(String groupId, List<ChannelInfo> channelList) {
        this.groupId = groupId;
        this.channelList = channelList;
    }

    public String getGroupId() {
        return groupId;
    }

    public List<ChannelInfo> getChannelList() {
        return channelList;
    }
}
