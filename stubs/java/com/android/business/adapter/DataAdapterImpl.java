// Stand-in for the video platform SDK's data service (server, plain stand-in): groups from platform-accounts.json.
package com.android.business.adapter;

import com.android.business.entity.ChannelInfo;
import com.android.business.entity.EnvironmentInfo;
import com.android.business.entity.GroupInfo;
import com.android.business.exception.BusinessException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DataAdapterImpl {

    private static final DataAdapterImpl INSTANCE = new DataAdapterImpl();

    private EnvironmentInfo environmentInfo;

    private DataAdapterImpl() {
    }

    public static DataAdapterImpl getInstance() {
        return INSTANCE;
    }

    public synchronized void initEnvironmentInfo(EnvironmentInfo environmentInfo) throws BusinessException {
        if (environmentInfo == null) {
            throw new BusinessException("no environment");
        }
        this.environmentInfo = environmentInfo;
    }

    /** The group of that id with its channels; an empty list for an unknown id. */
    public List<GroupInfo> queryGroup(String groupId) throws BusinessException {
        List<GroupInfo> result = new ArrayList<>();
        try {
            JSONArray groups = DataAdapteeImpl.loadData().getJSONArray("groups");
            for (int i = 0; i < groups.length(); i++) {
                JSONObject group = groups.getJSONObject(i);
                if (!group.getString("groupId").equals(groupId)) {
                    continue;
                }
                List<ChannelInfo> channels = new ArrayList<>();
                JSONArray array = group.getJSONArray("channels");
                for (int j = 0; j < array.length(); j++) {
                    JSONObject channel = array.getJSONObject(j);
                    channels.add(new ChannelInfo(channel.getString("channelId"), channel.getString("deviceId")));
                }
                result.add(new GroupInfo(groupId, channels));
            }
        } catch (JSONException e) {
            throw new BusinessException("bad groups data: " + e.getMessage());
        }
        return result;
    }

    /** The ids of the devices of those channels, each once, in order. */
    public List<String> getDeviceListByChannelList(List<ChannelInfo> channelList) throws BusinessException {
        List<String> deviceIds = new ArrayList<>();
        for (ChannelInfo channel : channelList) {
            if (!deviceIds.contains(channel.getDeviceId())) {
                deviceIds.add(channel.getDeviceId());
            }
        }
        return deviceIds;
    }
}
