// Stand-in for the camera-cloud SDK: a player for one device channel (live view, playback, talk, local record).
package com.hikvision.cloud.sdk.core;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.util.LogUtils;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Listeners are answered on the main thread, through a Handler posted from the call; a listener
 * set right after the call still gets the answer. release() drops answers not yet delivered.
 */
public class CloudVideoPlayer {

    public static final int ERROR_WRONG_VERIFY_CODE = 400035;
    public static final int ERROR_NO_VERIFY_CODE = 400036;
    public static final int ERROR_TALK_NOT_SUPPORTED = 400040;

    /**
     * An "ftyp" box, so a local recording starts like an MP4 file.
     */
    private static final byte[] RECORD_HEAD = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm',
            0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
    /**
     * An empty "free" box that ends a local recording.
     */
    private static final byte[] RECORD_TAIL = {0, 0, 0, 8, 'f', 'r', 'e', 'e'};

    private final String mDeviceSerial;
    private final int mChannelNo;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final EZPlayer mEzPlayer = new EZPlayer(this::isPlaying);

    private volatile String mVerifyCode;
    private volatile CloudOpenSDKListener.OnRealPlayListener mRealPlayListener;
    private volatile CloudOpenSDKListener.OnBackPlayListener mBackPlayListener;
    private volatile CloudOpenSDKListener.OnVoiceTalkListener mVoiceTalkListener;

    private volatile boolean mRealPlaying;
    private volatile boolean mBackPlaying;
    private volatile boolean mTalking;
    private volatile String mRecordPath;

    private final Runnable mBackFinish = () -> {
        if (mBackPlaying) {
            mBackPlaying = false;
            CloudOpenSDKListener.OnBackPlayListener listener = mBackPlayListener;
            if (listener != null) {
                listener.onBackPlayFinish();
            }
        }
    };

    public CloudVideoPlayer(String deviceSerial, int channelNo) {
        mDeviceSerial = deviceSerial;
        mChannelNo = channelNo;
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
    }

    public void setPlayVerifyCode(String verifyCode) {
        mVerifyCode = verifyCode;
    }

    public void setOnRealPlayListener(CloudOpenSDKListener.OnRealPlayListener listener) {
        mRealPlayListener = listener;
    }

    public void setOnBackPlayListener(CloudOpenSDKListener.OnBackPlayListener listener) {
        mBackPlayListener = listener;
    }

    public void setOnVoicTalkListener(CloudOpenSDKListener.OnVoiceTalkListener listener) {
        mVoiceTalkListener = listener;
    }

    public EZPlayer getEzPlayer() {
        return mEzPlayer;
    }

    /**
     * Answers onRealPlaySuccess, or onRealPlayFailed with 400036 (code needed, none set), 400035
     * (wrong code) or CloudOpenSDK.ERROR_DEVICE_NOT_FOUND. Ends a running playback silently.
     */
    public void startRealPlay() {
        endBackPlay();
        BaseException refusal = refusal(CameraDevices.find(mDeviceSerial));
        if (refusal != null) {
            mRealPlaying = false;
            answer(() -> mRealPlayListener, listener -> listener.onRealPlayFailed(
                    refusal.getErrorCode(), "realplay", refusal.getMessage(), solution(refusal)));
            return;
        }
        mRealPlaying = true;
        answer(() -> mRealPlayListener, listener -> listener.onRealPlaySuccess());
    }

    public void stopRealPlay() {
        if (!mRealPlaying) {
            return;
        }
        mRealPlaying = false;
        answer(() -> mRealPlayListener, listener -> listener.onStopRealPlaySuccess());
    }

    public void startPlayback(EZDeviceRecordFile file) {
        startBackPlay(file.getStartTime(), file.getStopTime());
    }

    public void startPlayback(EZCloudRecordFile file) {
        startBackPlay(file.getStartTime(), file.getStopTime());
    }

    /**
     * Answers onBackPlaySuccess (and onBackPlayFinish once the recording's length has passed on
     * the main looper's clock, at normal speed), or onBackPlayFailed with the codes of
     * startRealPlay. Ends a running live view silently.
     */
    private void startBackPlay(Calendar start, Calendar stop) {
        mRealPlaying = false;
        endBackPlay();
        BaseException refusal = refusal(CameraDevices.find(mDeviceSerial));
        if (refusal != null) {
            answer(() -> mBackPlayListener, listener -> listener.onBackPlayFailed(
                    refusal.getErrorCode(), "playback", refusal.getMessage(), solution(refusal)));
            return;
        }
        mBackPlaying = true;
        answer(() -> mBackPlayListener, listener -> listener.onBackPlaySuccess());
        mHandler.postDelayed(mBackFinish, Math.max(0, stop.getTimeInMillis() - start.getTimeInMillis()));
    }

    public void stopPlayback() {
        if (!mBackPlaying) {
            return;
        }
        endBackPlay();
        answer(() -> mBackPlayListener, listener -> listener.onStopBackPlaySuccess());
    }

    /**
     * True while playing back.
     */
    public boolean setPlaybackRate(EZConstants.EZPlaybackRate rate) {
        return mBackPlaying && rate != null;
    }

    /**
     * True only while playing (live or playback).
     */
    public boolean openSound() {
        return isPlaying();
    }

    public boolean closeSound() {
        return isPlaying();
    }

    /**
     * True when the channel supports the level, which then becomes its current level.
     */
    public boolean setVideoLevel(int videoLevel) {
        return CameraDevices.setLevel(mDeviceSerial, mChannelNo, videoLevel);
    }

    /**
     * Answers onStartVoiceTalkSuccess when the device supports talk (and the verify code is right
     * for an encrypted device), else onVoiceTalkFail.
     */
    public void startVoiceTalk() {
        CameraDevices.Device device = CameraDevices.find(mDeviceSerial);
        BaseException refusal = refusal(device);
        if (refusal == null && device.talk == EZConstants.EZTalkbackCapability.EZTalkbackNoSupport) {
            refusal = new BaseException("设备不支持对讲", ERROR_TALK_NOT_SUPPORTED);
        }
        if (refusal != null) {
            BaseException failure = refusal;
            answer(() -> mVoiceTalkListener, listener -> listener.onVoiceTalkFail(
                    failure.getErrorCode(), "talk", failure.getMessage(), solution(failure)));
            return;
        }
        mTalking = true;
        answer(() -> mVoiceTalkListener, listener -> listener.onStartVoiceTalkSuccess());
    }

    public void stopVoiceTalk() {
        if (!mTalking) {
            return;
        }
        mTalking = false;
        answer(() -> mVoiceTalkListener, listener -> listener.onStopVoiceTalkSuccess());
    }

    /**
     * Half duplex only: true to speak, false to listen. Returns false when not talking or the
     * device is not half duplex.
     */
    public boolean setVoiceTalkStatus(boolean speaking) {
        CameraDevices.Device device = CameraDevices.find(mDeviceSerial);
        return mTalking && device != null && device.talk == EZConstants.EZTalkbackCapability.EZTalkbackHalfDuplex;
    }

    /**
     * While playing and not yet recording: makes the folder, starts the file and returns true.
     */
    public boolean startLocalRecordWithFile(String path) {
        if (path == null || !isPlaying() || mRecordPath != null) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(RECORD_HEAD);
        } catch (IOException e) {
            LogUtils.error("local record failed: " + path, e);
            return false;
        }
        mRecordPath = path;
        return true;
    }

    /**
     * True while recording: finishes the file, then tells the EZPlayer's stream download callback
     * (on the main thread) onSuccess(path), or onError when the file could not be finished.
     */
    public boolean stopLocalRecord() {
        String path = mRecordPath;
        if (path == null) {
            return false;
        }
        boolean written = finishRecord();
        answer(mEzPlayer::getStreamDownloadCallback, callback -> {
            if (written) {
                callback.onSuccess(path);
            } else {
                callback.onError(EZOpenSDKListener.EZStreamDownloadError.ERROR_WRITE_FILE);
            }
        });
        return true;
    }

    /**
     * Stops play, playback, talk and recording without telling any listener.
     */
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mRealPlaying = false;
        mBackPlaying = false;
        mTalking = false;
        if (mRecordPath != null) {
            finishRecord();
        }
    }

    private boolean isPlaying() {
        return mRealPlaying || mBackPlaying;
    }

    private void endBackPlay() {
        mBackPlaying = false;
        mHandler.removeCallbacks(mBackFinish);
    }

    private boolean finishRecord() {
        String path = mRecordPath;
        mRecordPath = null;
        try (FileOutputStream out = new FileOutputStream(path, true)) {
            out.write(RECORD_TAIL);
            return true;
        } catch (IOException e) {
            LogUtils.error("local record failed: " + path, e);
            return false;
        }
    }

    /**
     * Why the device refuses this player, or null.
     */
    private BaseException refusal(CameraDevices.Device device) {
        if (device == null) {
            return new BaseException("设备不存在: " + mDeviceSerial, CloudOpenSDK.ERROR_DEVICE_NOT_FOUND);
        }
        String code = mVerifyCode;
        if (device.verifyCode != null) {
            if (code == null || code.isEmpty()) {
                return new BaseException("设备已加密，请输入设备验证码", ERROR_NO_VERIFY_CODE);
            }
            if (!device.verifyCode.equals(code)) {
                return new BaseException("设备验证码错误", ERROR_WRONG_VERIFY_CODE);
            }
        }
        return null;
    }

    private static String solution(BaseException refusal) {
        switch (refusal.getErrorCode()) {
            case ERROR_NO_VERIFY_CODE:
            case ERROR_WRONG_VERIFY_CODE:
                return "请输入正确的设备验证码";
            default:
                return "";
        }
    }

    /**
     * Posts the call to the listener that is set when it runs, if any.
     */
    private <L> void answer(Supplier<L> listener, Consumer<L> call) {
        mHandler.post(() -> {
            L current = listener.get();
            if (current != null) {
                call.accept(current);
            }
        });
    }
}
