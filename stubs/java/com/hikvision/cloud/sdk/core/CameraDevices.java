// Stand-in for the camera-cloud SDK: the devices the cloud knows, read from a data file.
package com.hikvision.cloud.sdk.core;

import com.videogo.openapi.EZConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Not part of the SDK's surface: the stand-in's device data. Read lazily from the class path
 * resource /camera-devices.json, or from the file named by the system property camera.devices
 * (read again whenever that property's value changes). Level changes live in memory only.
 */
public final class CameraDevices {

    public static final String PROPERTY = "camera.devices";
    private static final String RESOURCE = "/camera-devices.json";

    private static String sSource;
    private static Map<String, Device> sDevices;

    private CameraDevices() {
    }

    public static final class Device {
        public final String serial;
        /**
         * Null when the device is not encrypted.
         */
        public final String verifyCode;
        public final EZConstants.EZTalkbackCapability talk;
        public final boolean ptz;
        public final List<Channel> channels;
        /**
         * [start, stop] as seconds of the day.
         */
        public final List<int[]> deviceRecords;
        public final List<int[]> cloudRecords;

        Device(JSONObject json) throws JSONException {
            serial = json.getString("serial");
            String code = json.optString("verifyCode", "");
            verifyCode = json.isNull("verifyCode") || code.isEmpty() ? null : code;
            talk = talk(json.getString("talk"));
            ptz = json.getBoolean("ptz");
            List<Channel> list = new ArrayList<>();
            JSONArray channelsJson = json.getJSONArray("channels");
            for (int i = 0; i < channelsJson.length(); i++) {
                list.add(new Channel(channelsJson.getJSONObject(i)));
            }
            channels = Collections.unmodifiableList(list);
            deviceRecords = records(json.optJSONArray("deviceRecords"));
            cloudRecords = records(json.optJSONArray("cloudRecords"));
        }

        public Channel channel(int no) {
            for (Channel channel : channels) {
                if (channel.no == no) {
                    return channel;
                }
            }
            return null;
        }
    }

    public static final class Channel {
        public final int no;
        public final int[] levels;
        /**
         * The current level, an EZConstants.EZVideoLevel value's getVideoLevel().
         */
        public volatile int level;

        Channel(JSONObject json) throws JSONException {
            no = json.getInt("no");
            JSONArray levelsJson = json.getJSONArray("levels");
            levels = new int[levelsJson.length()];
            for (int i = 0; i < levels.length; i++) {
                levels[i] = levelsJson.getInt(i);
            }
            level = json.getInt("level");
        }

        public boolean supports(int videoLevel) {
            for (int supported : levels) {
                if (supported == videoLevel) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * The device with this serial, or null.
     */
    public static synchronized Device find(String serial) {
        String source = System.getProperty(PROPERTY, "");
        if (sDevices == null || !source.equals(sSource)) {
            sDevices = read(source);
            sSource = source;
        }
        return serial == null ? null : sDevices.get(serial);
    }

    /**
     * Makes videoLevel the channel's current level if the channel supports it.
     */
    public static synchronized boolean setLevel(String serial, int channelNo, int videoLevel) {
        Device device = find(serial);
        Channel channel = device == null ? null : device.channel(channelNo);
        if (channel == null || !channel.supports(videoLevel)) {
            return false;
        }
        channel.level = videoLevel;
        return true;
    }

    private static Map<String, Device> read(String path) {
        try {
            String text;
            if (path.isEmpty()) {
                try (InputStream in = CameraDevices.class.getResourceAsStream(RESOURCE)) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            } else {
                text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            }
            Map<String, Device> devices = new HashMap<>();
            JSONArray list = new JSONObject(text).getJSONArray("devices");
            for (int i = 0; i < list.length(); i++) {
                Device device = new Device(list.getJSONObject(i));
                devices.put(device.serial, device);
            }
            return devices;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read camera devices from " + (path.isEmpty() ? RESOURCE : path), e);
        }
    }

    private static EZConstants.EZTalkbackCapability talk(String value) {
        switch (value) {
            case "full":
                return EZConstants.EZTalkbackCapability.EZTalkbackFullDuplex;
            case "half":
                return EZConstants.EZTalkbackCapability.EZTalkbackHalfDuplex;
            case "none":
                return EZConstants.EZTalkbackCapability.EZTalkbackNoSupport;
            default:
                throw new IllegalArgumentException("talk must be full, half or none: " + value);
        }
    }

    private static List<int[]> records(JSONArray json) throws JSONException {
        List<int[]> records = new ArrayList<>();
        for (int i = 0; json != null && i < json.length(); i++) {
            JSONArray pair = json.getJSONArray(i);
            records.add(new int[]{seconds(pair.getString(0)), seconds(pair.getString(1))});
        }
        return Collections.unmodifiableList(records);
    }

    /**
     * "HH:mm:ss" as seconds of the day.
     */
    private static int seconds(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
    }
}
