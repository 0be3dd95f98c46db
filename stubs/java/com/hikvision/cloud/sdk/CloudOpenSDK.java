// Stand-in for the camera-cloud SDK: its entry point, answering from the stand-in's device data.
package com.hikvision.cloud.sdk;

import android.app.Application;

import com.hikvision.cloud.sdk.core.CameraDevices;
import com.hikvision.cloud.sdk.core.CloudVideoPlayer;
import com.hikvision.cloud.sdk.core.OnCommonCallBack;
import com.hikvision.cloud.sdk.core.ptz.PTZAction;
import com.hikvision.cloud.sdk.core.ptz.PTZCommand;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.openapi.bean.EZVideoQualityInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CloudOpenSDK {

    public static final int ERROR_INVALID_TOKEN = 400001;
    public static final int ERROR_DEVICE_NOT_FOUND = 400002;
    public static final int ERROR_PTZ_NOT_SUPPORTED = 400004;

    private static final CloudOpenSDK INSTANCE = new CloudOpenSDK();

    public static CloudOpenSDK getInstance() {
        return INSTANCE;
    }

    public CloudOpenSDK setLogDebugMode(boolean debug) {
        return this;
    }

    public CloudOpenSDK setDataCacheEncrypt(boolean encrypt, String key) {
        return this;
    }

    /**
     * Answers on the calling thread: onFailed for a null, empty or "null" token, else onSuccess.
     */
    public void init(Application application, String token, OnCommonCallBack callBack) {
        if (token == null || token.trim().isEmpty() || "null".equals(token.trim())) {
            callBack.onFailed(new BaseException("无效的token", ERROR_INVALID_TOKEN));
        } else {
            callBack.onSuccess();
        }
    }

    public CloudVideoPlayer createPlayer(String deviceSerial, int channelNo) {
        return new CloudVideoPlayer(deviceSerial, channelNo);
    }

    public static EZDeviceInfo getEZDeviceInfo(String deviceSerial) throws BaseException {
        CameraDevices.Device device = require(deviceSerial);
        List<EZCameraInfo> cameras = new ArrayList<>();
        for (CameraDevices.Channel channel : device.channels) {
            ArrayList<EZVideoQualityInfo> qualities = new ArrayList<>();
            for (int level : channel.levels) {
                qualities.add(new EZVideoQualityInfo(level));
            }
            cameras.add(new EZCameraInfo(channel.no, videoLevel(channel.level), qualities));
        }
        return new EZDeviceInfo(device.talk, device.ptz, cameras);
    }

    /**
     * Answers on the calling thread: onSuccess when the device supports PTZ, else onFailed.
     */
    public void controlPTZ(String deviceSerial, int channelNo, PTZCommand command, PTZAction action, int speed, OnCommonCallBack callBack) {
        // channelNo, command, action and speed are ignored here, so any device with PTZ answers
        // onSuccess without any camera moving, while the SDK sends the command to the camera's
        // channel.
        CameraDevices.Device device = CameraDevices.find(deviceSerial);
        if (device == null) {
            callBack.onFailed(notFound(deviceSerial));
        } else if (!device.ptz) {
            callBack.onFailed(new BaseException("设备不支持云台控制", ERROR_PTZ_NOT_SUPPORTED));
        } else {
            callBack.onSuccess();
        }
    }

    /**
     * The device's recordings on the day of start that lie within [start, end], oldest first.
     */
    public static List<EZDeviceRecordFile> searchRecordFileFromDevice(String deviceSerial, int channelNo, Calendar start, Calendar end) throws BaseException {
        List<EZDeviceRecordFile> files = new ArrayList<>();
        // channelNo is ignored here, so every channel of the device returns the same list, while
        // the SDK searches the given channel; records are also placed only on the day of start.
        for (Calendar[] times : search(require(deviceSerial).deviceRecords, start, end)) {
            EZDeviceRecordFile file = new EZDeviceRecordFile();
            file.setStartTime(times[0]);
            file.setStopTime(times[1]);
            files.add(file);
        }
        return files;
    }

    /**
     * The device's cloud recordings on the day of start that lie within [start, end], oldest first.
     */
    public static List<EZCloudRecordFile> searchRecordFileFromCloud(String deviceSerial, int channelNo, Calendar start, Calendar end) throws BaseException {
        List<EZCloudRecordFile> files = new ArrayList<>();
        for (Calendar[] times : search(require(deviceSerial).cloudRecords, start, end)) {
            EZCloudRecordFile file = new EZCloudRecordFile();
            file.setStartTime(times[0]);
            file.setStopTime(times[1]);
            files.add(file);
        }
        return files;
    }

    private static List<Calendar[]> search(List<int[]> records, Calendar start, Calendar end) {
        List<Calendar[]> found = new ArrayList<>();
        for (int[] record : records) {
            Calendar from = atSecondOfDay(start, record[0]);
            Calendar to = atSecondOfDay(start, record[1]);
            if (!from.before(start) && !to.after(end)) {
                found.add(new Calendar[]{from, to});
            }
        }
        found.sort((a, b) -> a[0].compareTo(b[0]));
        return found;
    }

    private static Calendar atSecondOfDay(Calendar day, int second) {
        Calendar time = (Calendar) day.clone();
        time.set(Calendar.HOUR_OF_DAY, second / 3600);
        time.set(Calendar.MINUTE, second / 60 % 60);
        time.set(Calendar.SECOND, second % 60);
        time.set(Calendar.MILLISECOND, 0);
        return time;
    }

    private static CameraDevices.Device require(String deviceSerial) throws BaseException {
        CameraDevices.Device device = CameraDevices.find(deviceSerial);
        if (device == null) {
            throw notFound(deviceSerial);
        }
        return device;
    }

    private static BaseException notFound(String deviceSerial) {
        return new BaseException("设备不存在: " + deviceSerial, ERROR_DEVICE_NOT_FOUND);
    }

    private static EZConstants.EZVideoLevel videoLevel(int level) {
        for (EZConstants.EZVideoLevel value : EZConstants.EZVideoLevel.values()) {
            if (value.getVideoLevel() == level) {
                return value;
            }
        }
        return EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET;
    }
}
