/*
 * Shows live video from one cloud camera, chosen by a device serial and channel number passed in
 * the intent, and offers sound, talk, snapshot, local recording, quality switching and
 * pan/tilt/zoom control. The first creation of the surface starts a device-info fetch, and its
 * result sets the talk capability, PTZ support, available qualities and current level before it
 * calls startPlay. startPlay builds a display player and a separate talk player for the same
 * camera, and the SDK callbacks then set the shared flags isPlayOpenStatus and isSoundOpenStatus,
 * which gate the sound, stop and capture controls. The touch listeners send a START PTZ command on
 * press and a STOP on release. Popups handle quality selection, push-to-talk and snapshot preview,
 * and orientation changes resize the player area between a 200dp strip and full screen.
 */
package com.dralevo.smart_project_app;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.core.CloudOpenSDKListener;
import com.hikvision.cloud.sdk.core.CloudVideoPlayer;
import com.hikvision.cloud.sdk.core.OnCommonCallBack;
import com.hikvision.cloud.sdk.core.ptz.PTZAction;
import com.hikvision.cloud.sdk.core.ptz.PTZCommand;
import com.hikvision.cloud.sdk.util.LogUtils;
import com.dralevo.smart_project_app.base.BaseActivity;
import com.dralevo.smart_project_app.util.DisplayUtils;
import com.dralevo.smart_project_app.util.RxUtils;
import com.dralevo.smart_project_app.util.ScreenOrientationHelper;
import com.dralevo.smart_project_app.widget.TalkView;
import com.dralevo.smart_project_app.widget.TitleBar;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZVideoQualityInfo;
import com.videogo.widget.CheckTextButton;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * One onClick switch serves the large play button, the talk buttons, the quality items inside the
 * level popup and the other ids listed there, dispatching by view id.
 */
public class RealPlayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Image view inside the snapshot popup. It is reassigned each time that popup is inflated and
     * then receives the decoded capture.
     */
    private ImageView mCaptureImgIv;
    /**
     * Set only from the dialog, and only when the trimmed input is non-empty. startPlay applies it
     * to both players when isEncry is true.
     */
    private String mVerifyCode;
    /**
     * Device attributes from the "data" extra. After initViews it is never null, because a missing
     * extra is replaced with an empty map, so later containsKey and get calls need no null check.
     */
    private HashMap<String, Object> infoMap;
    private String mDeviceSerial;
    private int mChannelNo;
    /**
     * Snapshot of isPlayOpenStatus taken when the surface is destroyed. It decides whether a
     * recreated surface restarts playback.
     */
    private boolean isOldPlaying;
    /**
     * Set true by onRealPlaySuccess and the stop button. Set false by play failure, stop success
     * and the stop button. While false, the sound toggle, the control-bar toggle and capture do
     * nothing.
     */
    private boolean isPlayOpenStatus;
    /**
     * Tracks whether live audio is on. It changes only when the SDK sound call returns true, or
     * through the play and talk callbacks.
     */
    private boolean isSoundOpenStatus;
    /**
     * Set by the voice-talk callbacks when talk starts or stops.
     */
    private boolean isTalkOpenStatus;

    /**
     * Built once in initViews and reused. Play failure shows it for the two listed verify-code
     * error codes, and only if it is not already showing.
     */
    private AlertDialog mVerifyCodeAlertDialog;
    private SurfaceView mSurfaceView;
    /**
     * Null until the first startPlay, and replaced on every startPlay after that. This is why
     * stopPlay, recording and onDestroy check it for null.
     */
    private CloudVideoPlayer mRealPlayer;
    private ProgressBar mProgressBar;
    /**
     * Kept in a field so the observer can dispose its own subscription from onError or onComplete.
     */
    private Disposable mPlayerDeviceInfoDisposable;
    /**
     * Same self-disposal pattern as the device-info subscription, used for quality changes.
     */
    private Disposable mPlayerLevelSettingDisposable;
    private RelativeLayout mPlayerPlayLargeBtn;
    private RelativeLayout mPlayerAreaRl;
    private ScrollView mPlayerControlArea;
    private LinearLayout mPlayerControlLl;
    private ImageView mPlayerStopBtn;
    private ImageView mPlayerSoundBtn;
    private CheckTextButton mPlayerFullScreenBtn;
    /**
     * Bound to the full-screen button. Sensor rotation is disabled in onStart and re-enabled only
     * after a successful play.
     */
    private ScreenOrientationHelper mScreenOrientationHelper = null;
    //图像加密
    private boolean isEncry = false;

    //清晰度
    private int mCurrentlevelQuality = EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel();
    /**
     * Qualities offered by the camera whose number equals mChannelNo. It stays null until device
     * info arrives, and until then containVideoLevel reports every level as unsupported.
     */
    private ArrayList<EZVideoQualityInfo> mVideoQualityList;

    //对讲
    private EZConstants.EZTalkbackCapability mTalkAbility;
    /**
     * Second player for the same serial and channel, used only for voice talk. startPlay creates
     * it together with mRealPlayer, and startPlay and onDestroy release it.
     */
    private CloudVideoPlayer mTalkPlayer;
    /**
     * Push-to-talk popup for half-duplex devices. It is null whenever it is not shown, because
     * every dismissal clears it.
     */
    private PopupWindow mHalfVideoTalkPopupWindow;
    //云台
    private boolean isSupportPTZ;
    //设备信息
    private EZDeviceInfo mDeviceInfo;

    @Override
    protected void initViews() {
        super.initViews();

        // getSerializableExtra returns a Serializable, so this cast throws ClassCastException if
        // the extra is some other type; only an absent extra is handled.
        infoMap = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        if (infoMap == null) {
            infoMap = new HashMap<>();
        }

        // Default title used when the key is absent. If the key is present with a null value,
        // String.valueOf gives the text "null".
        String title = "预览";
        if (infoMap.containsKey("deviceName")) {
            title = String.valueOf(infoMap.get("deviceName"));
        }

        setTransparentStatusbar(findViewById(R.id.root));
        TitleBar.with(this)
                .setCenterTitle(title)
                .setLeftAction(v -> finish());
        mSurfaceView = findViewById(R.id.realplay_id_surface_v);
        mProgressBar = findViewById(R.id.realplay_id_pb);
        mPlayerPlayLargeBtn = findViewById(R.id.player_play_btn);
        mPlayerAreaRl = findViewById(R.id.realplay_player_area);
        mPlayerControlArea = findViewById(R.id.realplay_player_control_area);
        mPlayerControlLl = findViewById(R.id.play_control_bar);
        mPlayerStopBtn = findViewById(R.id.play_stop_btn);
        mPlayerSoundBtn = findViewById(R.id.play_sound_btn);
        mPlayerFullScreenBtn = findViewById(R.id.fullscreen_button);
        // Needs the full-screen button already looked up, so it must come after that findViewById.
        mScreenOrientationHelper = new ScreenOrientationHelper(this, mPlayerFullScreenBtn);
        mVideoLevelStatusTv = findViewById(R.id.realplay_id_level_status);
        v_monitor_recorder_point = findViewById(R.id.v_monitor_recorder_point);
        mTalkStatusTv = findViewById(R.id.realplay_id_talk_status);
        mTalkStartBtn = findViewById(R.id.realplay_id_talk_start_btn);
        mTalkStopBtn = findViewById(R.id.realplay_id_talk_stop_btn);
        // The dialog view is inflated without a parent, and the positive-button lambda captures
        // its EditText.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.item_edit_view, null);
        EditText verifyCodeEt = dialogView.findViewById(R.id.input_id_et);
        // The positive button starts play only with non-empty trimmed input. For example, "  "
        // trims to length 0 and only shows a toast, while "ABC" stores the code and restarts play
        // with it.
        mVerifyCodeAlertDialog = new AlertDialog.Builder(this).setTitle("设备验证码")
                .setIcon(R.mipmap.ic_launcher)
                .setView(dialogView)
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    String verifyCode = verifyCodeEt.getText().toString().trim();
                    if (verifyCode.length() > 0) {
                        mVerifyCode = verifyCode;
                        isEncry = true;
                        // Setting isEncry to true here makes every later startPlay pass the code
                        // as well: the stop button, a recreated surface and a quality switch.
                        startPlay(isEncry);
                        mVerifyCodeAlertDialog.dismiss();
                    } else {
                        toast("请输入设备验证码");
                    }
                }).setNegativeButton("取消", (dialogInterface, i) -> {
                    mVerifyCodeAlertDialog.dismiss();
                })
                .create();
        // Touching outside cannot close the dialog, so it ends only through confirm or cancel.
        mVerifyCodeAlertDialog.setCanceledOnTouchOutside(false);

        iv_monitor_mirror_arrow = findViewById(R.id.iv_monitor_mirror_arrow);
        iv_monitor_control_arrow = findViewById(R.id.iv_monitor_control_arrow);
        rl_ptz_control = findViewById(R.id.rl_ptz_control);
        rl_zoom_control = findViewById(R.id.rl_zoom_control);

        tv_device_name = findViewById(R.id.tv_device_name);
        tv_device_location = findViewById(R.id.tv_device_location);
        tv_device_no = findViewById(R.id.tv_device_no);
        tv_device_factory = findViewById(R.id.tv_device_factory);
        tv_device_type = findViewById(R.id.tv_device_type);
        tv_device_project = findViewById(R.id.tv_device_project);
    }

    @Override
    protected void initData() {
        super.initData();
        LogUtils.deBug(String.valueOf(getIntent().getSerializableExtra("data")));
        // Serial and channel come from their own extras, not from infoMap. A missing channel
        // defaults to 0.
        mDeviceSerial = getIntent().getStringExtra("mDeviceSerial");
        mChannelNo = getIntent().getIntExtra("mChannelNo", 0);

        // Only registers the surface callback. The device fetch waits for surfaceCreated, so the
        // holder exists before startPlay binds the player to it.
        initPlayer();

        // The value goes through String.valueOf and then parseInt, so both an Integer 1 and the
        // string "1" reveal the PTZ panels. A non-numeric value throws NumberFormatException.
        if (infoMap.containsKey("cloudOperateDisplay") && Integer.parseInt(String.valueOf(infoMap.get("cloudOperateDisplay"))) == 1) {
            findViewById(R.id.rl_monitor_mirror).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_monitor_control).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_control2).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_control1).setBackgroundColor(Color.WHITE);
        }

        // Missing keys show blank text instead of "null".
        tv_device_name.setText(orEmpty(infoMap.get("deviceName")));
        tv_device_location.setText(orEmpty(infoMap.get("location")));
        tv_device_no.setText(orEmpty(infoMap.get("deviceCode")));
        tv_device_factory.setText(orEmpty(infoMap.get("manufactureName")));
        tv_device_type.setText(orEmpty(infoMap.get("deviceModelName")));
        tv_device_project.setText(orEmpty(infoMap.get("orgName")));
    }

    /**
     * Maps null to "" and anything else to its toString. For example, a null value gives "" and
     * the Integer 12 gives "12".
     */
    private String orEmpty(Object object) {
        if (object == null) {
            return "";
        }
        return object.toString();
    }


    @Override
    protected void initListeners() {
        super.initListeners();
        // The four quality items are not registered here; showSwitchPlayLevelPop registers them
        // each time it inflates the popup.
        mPlayerPlayLargeBtn.setOnClickListener(this);
        mTalkStartBtn.setOnClickListener(this);
        mTalkStopBtn.setOnClickListener(this);
        // Taps on the video show or hide the control bar, but only while playing.
        mSurfaceView.setOnClickListener(view -> {
            if (isPlayOpenStatus) {
                if (mPlayerControlLl.getVisibility() == View.VISIBLE) {
                    mPlayerControlLl.setVisibility(View.GONE);
                } else {
                    mPlayerControlLl.setVisibility(View.VISIBLE);
                }
            }
        });
        // Sets the flag at once instead of waiting for the SDK. The play callbacks later set it
        // again from the real outcome.
        mPlayerStopBtn.setOnClickListener(view -> {
            if (isPlayOpenStatus) {
                stopPlay();
                isPlayOpenStatus = false;
            } else {
                startPlay(isEncry);
                isPlayOpenStatus = true;
            }
        });
        // Ignored while not playing. The flag and icon change only when the SDK call returns true,
        // and a success or failure toast shows either way.
        mPlayerSoundBtn.setOnClickListener(view -> {
            if (!isPlayOpenStatus) {
                return;
            }
            String messageTip = "";
            if (isSoundOpenStatus) {
                if (mRealPlayer.closeSound()) {
                    isSoundOpenStatus = false;
                    mPlayerSoundBtn.setImageResource(R.mipmap.icon_voiceoff_39x39);
                    messageTip = "声音关闭成功";
                } else {
                    messageTip = "声音关闭失败";
                }
            } else {
                if (mRealPlayer.openSound()) {
                    isSoundOpenStatus = true;
                    mPlayerSoundBtn.setImageResource(R.mipmap.icon_voiceon_39x39);
                    messageTip = "声音开启成功";
                } else {
                    messageTip = "声音开启失败";
                }
            }
            Toast.makeText(RealPlayActivity.this, messageTip, Toast.LENGTH_SHORT).show();
        });
        mVideoLevelStatusTv.setOnClickListener(view -> {
            showSwitchPlayLevelPop();
        });
        // The four direction buttons share cloudTouchListener and the two zoom buttons share
        // touchListener. Both send START on press and STOP on release.
        findViewById(R.id.ptz_top_btn).setOnTouchListener(cloudTouchListener);
        findViewById(R.id.ptz_bottom_btn).setOnTouchListener(cloudTouchListener);
        findViewById(R.id.ptz_left_btn).setOnTouchListener(cloudTouchListener);
        findViewById(R.id.ptz_right_btn).setOnTouchListener(cloudTouchListener);
        findViewById(R.id.btnBigger).setOnTouchListener(touchListener);
        findViewById(R.id.btnSmaller).setOnTouchListener(touchListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sensor-driven rotation stays off until onRealPlaySuccess enables it, so the screen
        // cannot rotate into full screen before video is live.
        mScreenOrientationHelper.postOnStart();
        mScreenOrientationHelper.disableSensorOrientation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mScreenOrientationHelper.postOnStop();
    }

    //surfaceView creat destroy
    private boolean isHolderFirstCreated = true;

    /**
     * The first surfaceCreated loads device info, which in turn starts play. Later creations
     * restart play only if video was playing when the surface was destroyed. Destroying the
     * surface always calls stopPlay.
     */
    private void initPlayer() {
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                if (isHolderFirstCreated) {
                    isHolderFirstCreated = false;
                    getDeviceInfo();
                } else {
                    if (isOldPlaying) {
                        startPlay(isEncry);
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // Read before stopPlay, because the stop callback clears isPlayOpenStatus.
                isOldPlaying = isPlayOpenStatus;
                stopPlay();
            }
        });
    }

    private void getDeviceInfo() {
        // The device lookup runs inside the observable, and the observer fills the capability
        // fields and then starts play.
        mPlayerDeviceInfoDisposable = Observable.create(emitter -> {
            // A null result is reported as a bare Throwable. onError shows a toast only for
            // BaseException, so a null result ends with no message and no play.
            EZDeviceInfo deviceInfo = CloudOpenSDK.getEZDeviceInfo(mDeviceSerial);
            if (deviceInfo != null) {
                emitter.onNext(deviceInfo);
            } else {
                emitter.onError(new Throwable());
            }
            // Under the RxJava contract this has no effect once onError has already been sent.
            emitter.onComplete();
        }).compose(RxUtils.io2Main())
                .subscribeWith(new DisposableObserver() {
                    @Override
                    public void onNext(Object o) {
                        mDeviceInfo = (EZDeviceInfo) o;
                        // Until this runs mTalkAbility is null, so the talk-start button falls
                        // through to the "not supported" toast.
                        mTalkAbility = mDeviceInfo.isSupportTalk();
                        isSupportPTZ = mDeviceInfo.isSupportPTZ();
                        List<EZCameraInfo> cameraInfoList = mDeviceInfo.getCameraInfoList();
                        // Returning here skips startPlay, so a device without a camera list does
                        // not autoplay. The large play button still calls startPlay.
                        if (cameraInfoList == null) {
                            return;
                        }
                        for (EZCameraInfo cameraInfo : cameraInfoList) {
                            // Only the camera matching the channel sets the quality list and
                            // label. If none matches, the defaults stay and play still starts
                            // below.
                            if (cameraInfo.getCameraNo() == mChannelNo) {
                                mVideoQualityList = cameraInfo.getVideoQualityInfos();
                                mCurrentlevelQuality = cameraInfo.getVideoLevel().getVideoLevel();
                                // Default label. A level matching none of the four constants keeps
                                // it.
                                String levelStr = "流畅";
                                if (mCurrentlevelQuality == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel()) {
                                    //流畅
                                    levelStr = "流畅";
                                } else if (mCurrentlevelQuality == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED.getVideoLevel()) {
                                    //均衡
                                    levelStr = "均衡";
                                } else if (mCurrentlevelQuality == EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel()) {
                                    //高清
                                    levelStr = "高清";
                                } else if (mCurrentlevelQuality == EZConstants.EZVideoLevel.VIDEO_LEVEL_SUPERCLEAR.getVideoLevel()) {
                                    //超清
                                    levelStr = "超清";
                                }
                                mVideoLevelStatusTv.setText(levelStr);
                            }
                        }
                        // Reached after the loop whether or not a camera matched.
                        startPlay(isEncry);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (throwable instanceof BaseException) {
                            toast(throwable.getMessage());
                        }
                        // Disposing the stored subscription ends it; the null check covers a
                        // callback that arrives before subscribeWith has returned and been
                        // assigned.
                        if (null != mPlayerDeviceInfoDisposable && !mPlayerDeviceInfoDisposable.isDisposed()) {
                            mPlayerDeviceInfoDisposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (null != mPlayerDeviceInfoDisposable && !mPlayerDeviceInfoDisposable.isDisposed()) {
                            mPlayerDeviceInfoDisposable.dispose();
                        }
                    }
                });
    }

    /**
     * Hides the large play button and shows the progress bar until a play callback decides the
     * final UI state.
     */
    private void startPlay(boolean isEncry) {
        // Each call releases the previous play and talk players and creates fresh ones for the same
        // serial and channel. The verify code is applied to both only when isEncry is true.
        if (mRealPlayer != null) {
            mRealPlayer.release();
            // Released without a null check because both players are always created together, so a
            // non-null mRealPlayer implies a non-null mTalkPlayer.
            mTalkPlayer.release();
        }
        mRealPlayer = CloudOpenSDK.getInstance().createPlayer(mDeviceSerial, mChannelNo);
        mRealPlayer.setSurfaceHolder(mSurfaceView.getHolder());
        mTalkPlayer = CloudOpenSDK.getInstance().createPlayer(mDeviceSerial, mChannelNo);
        mTalkPlayer.setOnVoicTalkListener(onVoiceTalkListener);
        if (isEncry) {
            mRealPlayer.setPlayVerifyCode(mVerifyCode);
            mTalkPlayer.setPlayVerifyCode(mVerifyCode);
        }
        // Sound starts closed and is reopened in onRealPlaySuccess, so audio begins only once
        // video is live.
        mRealPlayer.closeSound();
        mRealPlayer.startRealPlay();
        mPlayerPlayLargeBtn.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mRealPlayer.setOnRealPlayListener(new CloudOpenSDKListener.OnRealPlayListener() {
            @Override
            public void onRealPlaySuccess() {
                // Rotation is allowed from this point, and landscape then triggers
                // onConfigurationChanged to enlarge the player.
                mScreenOrientationHelper.enableSensorOrientation();
                isPlayOpenStatus = true;
                mPlayerPlayLargeBtn.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                if (mRealPlayer.openSound()) {
                    isSoundOpenStatus = true;
                }
                mPlayerSoundBtn.setImageResource(R.mipmap.icon_voiceon_39x39);
                mPlayerStopBtn.setImageResource(R.mipmap.icon_pause_play_39x39);
            }

            @Override
            public void onRealPlayFailed(int errorCode, String moduleCode, String description, String solution) {
                // For example, code 5 with description "x" shows "errorCode：5, x".
                toast(String.format("errorCode：%d, %s", errorCode, description));
                isPlayOpenStatus = false;
                isSoundOpenStatus = false;
                mProgressBar.setVisibility(View.GONE);
                // The two listed codes show the verify dialog and leave the player as it is; the
                // next startPlay releases it. Any other code calls stopPlay.
                switch (errorCode) {
                    case 400035:
                    case 400036:
                        //验证码错误 和 未输入设备验证码
                        if (!mVerifyCodeAlertDialog.isShowing()) {
                            mVerifyCodeAlertDialog.show();
                        }
                        break;
                    default:
                        stopPlay();
                        break;
                }
            }

            @Override
            public void onStopRealPlaySuccess() {
                // Resets both flags and icons, hides the control bar and shows the large play
                // button again.
                isPlayOpenStatus = false;
                isSoundOpenStatus = false;
                mPlayerSoundBtn.setImageResource(R.mipmap.icon_voiceoff_39x39);
                mPlayerStopBtn.setImageResource(R.mipmap.icon_start_play_39x39);
                mPlayerControlLl.setVisibility(View.GONE);
                mPlayerPlayLargeBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onVideoSizeChanged(int i, int i1) {

            }
        });
    }

    /**
     * Does nothing before the first startPlay. It stops sound, video, talk and any local
     * recording, including the blinking dot, but leaves the players unreleased for startPlay or
     * onDestroy.
     */
    private void stopPlay() {
        if (mRealPlayer != null) {
            mRealPlayer.closeSound();
            mRealPlayer.stopRealPlay();
            mTalkPlayer.stopVoiceTalk();
            if (isRecordOpenStatus) {
                mRealPlayer.stopLocalRecord();
                isRecordOpenStatus = false;
                stopRecorderBreath();
            }
        }
    }

    //切换清晰度
    private boolean containVideoLevel(int qualityMode) {
        // Returns false while the list is still null, so every quality item shows its "not
        // supported" toast until device info has loaded.
        if (mVideoQualityList == null) {
            return false;
        }
        for (EZVideoQualityInfo info : mVideoQualityList) {
            if (qualityMode == info.getVideoLevel()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Choosing the level already active only shows a toast. Otherwise the SDK change runs in an
     * observable. On success it stores the level, updates the label and restarts play so the new
     * stream applies; on failure it only shows a toast.
     */
    private void setVideoLevel(final String strLevel, final int level) {
        if (mCurrentlevelQuality == level) {
            Toast.makeText(RealPlayActivity.this, String.format("当前清晰度已是%s，请勿重复操作", strLevel), Toast.LENGTH_SHORT).show();
            return;
        }
        mPlayerLevelSettingDisposable = Observable.create(emitter -> {
            // If setVideoLevel throws, the exception reaches onError, which only disposes the
            // subscription, so the user sees no message.
            boolean isSuccess = mRealPlayer.setVideoLevel(level);
            emitter.onNext(isSuccess);
            emitter.onComplete();
        }).compose(RxUtils.io2Main())
                .subscribeWith(new DisposableObserver() {
                    @Override
                    public void onNext(Object o) {
                        boolean isSuccess = (boolean) o;
                        if (isSuccess) {
                            //设置成功
                            mCurrentlevelQuality = level;
                            String tipStr = String.format("设置清晰度(%s)成功", strLevel);
                            mVideoLevelStatusTv.setText(strLevel);
                            //停止播放后重新播放
                            stopPlay();
                            // Passes the current isEncry, so an encrypted stream restarts with the
                            // same verify code.
                            startPlay(isEncry);
                            Toast.makeText(RealPlayActivity.this, tipStr, Toast.LENGTH_SHORT).show();
                        } else {
                            String tipStr = String.format("设置清晰度(%s)失败", strLevel);
                            Toast.makeText(RealPlayActivity.this, tipStr, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != mPlayerLevelSettingDisposable && !mPlayerLevelSettingDisposable.isDisposed()) {
                            mPlayerLevelSettingDisposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (null != mPlayerLevelSettingDisposable && !mPlayerLevelSettingDisposable.isDisposed()) {
                            mPlayerLevelSettingDisposable.dispose();
                        }
                    }
                });
    }

    //dialog 和 pop
    private void showHalfVideoTalkPopupWindow() {
        // Calling hide first clears the field, so the null branch runs on every call and the popup
        // is rebuilt each time.
        hideHalfVideoTalkPopupWindow();
        if (mHalfVideoTalkPopupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            final ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.pop_half_video_talk, null, true);
            TalkView halfTalkBtn = layout.findViewById(R.id.half_talk_btn);
            halfTalkBtn.setOnHalfTalkLsn(onHalfTalkTouchListener);
            //宽度
            int popWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            //高度
            int popHeight = DisplayUtils.getScreenHeight(this) - DisplayUtils.dp2px(this, 48) - mPlayerAreaRl.getHeight();
            mHalfVideoTalkPopupWindow = new PopupWindow(layout, popWidth, popHeight, true);
            mHalfVideoTalkPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mHalfVideoTalkPopupWindow.setAnimationStyle(R.style.popwindowUpAnim);
            mHalfVideoTalkPopupWindow.setFocusable(true);
            mHalfVideoTalkPopupWindow.setOutsideTouchable(false);
            // Anchored under the player area, so the video stays visible while talking.
            mHalfVideoTalkPopupWindow.showAsDropDown(mPlayerAreaRl);
            // Dismissing by any route clears the field through hideHalfVideoTalkPopupWindow, which
            // keeps the rebuild-on-show pattern consistent.
            mHalfVideoTalkPopupWindow.setOnDismissListener(() -> {
                hideHalfVideoTalkPopupWindow();
            });
        }
        mHalfVideoTalkPopupWindow.update();
    }

    private void hideHalfVideoTalkPopupWindow() {
        if (mHalfVideoTalkPopupWindow != null) {
            mHalfVideoTalkPopupWindow.dismiss();
            mHalfVideoTalkPopupWindow = null;
        }
    }

    //清晰度切换
    private PopupWindow mPlayLevelPop;

    private void showSwitchPlayLevelPop() {
        // Same hide-then-rebuild pattern as the talk popup, so a fresh popup with freshly
        // registered item listeners is shown each time.
        hideSwitchPlayLevelPop();
        if (mPlayLevelPop == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            final ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.pop_switch_play_level, null, true);
            layout.findViewById(R.id.realplay_id_level_flunet_btn).setOnClickListener(this);
            layout.findViewById(R.id.realplay_id_level_balanced_btn).setOnClickListener(this);
            layout.findViewById(R.id.realplay_id_level_hd_btn).setOnClickListener(this);
            layout.findViewById(R.id.realplay_id_level_superclear_btn).setOnClickListener(this);
            //宽度
            int popWidth = DisplayUtils.getScreenWidth(this) / 3;
            //高度
            int popHeight = mPlayerAreaRl.getHeight();
            mPlayLevelPop = new PopupWindow(layout, popWidth, popHeight, true);
            mPlayLevelPop.setBackgroundDrawable(new BitmapDrawable());
            mPlayLevelPop.setAnimationStyle(R.style.popwindowHoriAnim);
            mPlayLevelPop.setFocusable(true);
            mPlayLevelPop.setOutsideTouchable(false);
            // Anchored to the title bar with END gravity, so it drops down at the trailing edge.
            mPlayLevelPop.showAsDropDown(findViewById(R.id.ym_common_title_bar), Gravity.END, 0, 0);
            mPlayLevelPop.setOnDismissListener(() -> {
                hideSwitchPlayLevelPop();
            });
        }
        mPlayLevelPop.update();
    }

    private void hideSwitchPlayLevelPop() {
        if (mPlayLevelPop != null) {
            mPlayLevelPop.dismiss();
            mPlayLevelPop = null;
        }
    }

    //全双工-半双工对讲监听
    private CloudOpenSDKListener.OnVoiceTalkListener onVoiceTalkListener = new CloudOpenSDKListener.OnVoiceTalkListener() {
        // Starting talk turns live sound off if it is on. For half-duplex devices it also sets the
        // talk player's status to true.
        @Override
        public void onStartVoiceTalkSuccess() {
            isTalkOpenStatus = true;
            if (isSoundOpenStatus) {
                isSoundOpenStatus = false;
                mRealPlayer.closeSound();
            }
            mTalkStatusTv.setText("开启");
            if (mTalkAbility == EZConstants.EZTalkbackCapability.EZTalkbackHalfDuplex) {
                mTalkPlayer.setVoiceTalkStatus(true);
            }
        }

        @Override
        public void onStopVoiceTalkSuccess() {
            isTalkOpenStatus = false;
            mTalkStatusTv.setText("关闭");
            // Sound is switched back on whenever talk stops, so audio ends up on after talk even
            // if it was off before.
            if (!isSoundOpenStatus) {
                isSoundOpenStatus = true;
                mRealPlayer.openSound();
            }
        }

        @Override
        public void onVoiceTalkFail(int errorCode, String moduleCode, String description, String solution) {
            // Failure only shows the description; the flags and status text keep their previous
            // values.
            toast(description);
        }
    };

    //半双工拉起对讲页面监听
    private TalkView.OnHalfTalkLsn onHalfTalkTouchListener = new TalkView.OnHalfTalkLsn() {
        // Press-to-talk: pressing starts talk and releasing stops it and clears the half-duplex
        // status. The status text is set on release without waiting for the stop callback.
        @Override
        public void onDown() {
            mTalkPlayer.setOnVoicTalkListener(onVoiceTalkListener);
            mTalkPlayer.startVoiceTalk();
        }

        @Override
        public void onUp() {
            mTalkPlayer.stopVoiceTalk();
            mTalkPlayer.setVoiceTalkStatus(false);
            mTalkStatusTv.setText("关闭");
        }

        @Override
        public void close() {
            // Closing the talk view only hides the popup; it does not stop talk by itself.
            hideHalfVideoTalkPopupWindow();
        }
    };

    //云台变焦控制监听
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        // Zoom in or out while pressed. Only DOWN and UP send commands, each with the same command
        // and START or STOP. Returning true keeps the view receiving events through the UP.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Stays null for any view id not listed, and invokePTZControl then returns without
            // sending.
            PTZCommand command = null;
            PTZAction action = null;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.setBackgroundResource(R.drawable.menu_normal_shape);
                switch (v.getId()) {
                    case R.id.btnBigger:
                        command = PTZCommand.ZOOMIN;
                        break;
                    case R.id.btnSmaller:
                        command = PTZCommand.ZOOMOUT;
                        break;
                }
                action = PTZAction.START;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                v.setBackground(null);
                switch (v.getId()) {
                    case R.id.btnBigger:
                        command = PTZCommand.ZOOMIN;
                        break;
                    case R.id.btnSmaller:
                        command = PTZCommand.ZOOMOUT;
                        break;
                }
                action = PTZAction.STOP;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
                invokePTZControl(command, action);
            }
            return true;
        }
    };

    //云台方向控制监听
    private View.OnTouchListener cloudTouchListener = new View.OnTouchListener() {
        // Direction control with the same press and release scheme as zoom, mapping the four arrow
        // buttons to UP, DOWN, LEFT and RIGHT.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            PTZCommand command = null;
            PTZAction action = null;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.setBackgroundResource(R.drawable.ptz_selected_shape);
                switch (v.getId()) {
                    case R.id.ptz_top_btn:
                        command = PTZCommand.UP;
                        break;
                    case R.id.ptz_bottom_btn:
                        command = PTZCommand.DOWN;
                        break;
                    case R.id.ptz_left_btn:
                        command = PTZCommand.LEFT;
                        break;
                    case R.id.ptz_right_btn:
                        command = PTZCommand.RIGHT;
                        break;
                }
                action = PTZAction.START;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                v.setBackground(null);
                switch (v.getId()) {
                    case R.id.ptz_top_btn:
                        command = PTZCommand.UP;
                        break;
                    case R.id.ptz_bottom_btn:
                        command = PTZCommand.DOWN;
                        break;
                    case R.id.ptz_left_btn:
                        command = PTZCommand.LEFT;
                        break;
                    case R.id.ptz_right_btn:
                        command = PTZCommand.RIGHT;
                        break;
                }
                action = PTZAction.STOP;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
                invokePTZControl(command, action);
            }
            return true;
        }
    };

    //云台控制
    private void invokePTZControl(final PTZCommand command, final PTZAction action) {
        // Guards the null command or action left by unmatched ids or actions.
        if (null == command || null == action) {
            return;
        }
        Observable.create(emitter -> {
            // Bridges the SDK callback into the observable. Success emits true, and failure
            // becomes onError, whose toast shows the exception message.
            CloudOpenSDK.getInstance().controlPTZ(mDeviceSerial, mChannelNo, command, action, 1, new OnCommonCallBack() {
                @Override
                public void onSuccess() {
                    emitter.onNext(true);
                }

                @Override
                public void onFailed(Exception e) {
                    emitter.onError(e);
                }
            });
        }).compose(RxUtils.io2Main())
                .subscribe(new Observer() {
                    Disposable d;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        d = disposable;
                    }

                    @Override
                    public void onNext(Object value) {

                        // The emitter never completes, so the subscription is disposed on the
                        // first value instead of in onComplete.
                        if (null != d && !d.isDisposed()) {
                            d.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        toast(throwable.getMessage());
                        if (null != d && !d.isDisposed()) {
                            d.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.player_play_btn:
                startPlay(isEncry);
                break;
            // Works only while playing. The capture and the gallery insert run on a new thread,
            // and only the preview popup is posted back to the UI thread.
            case R.id.realplay_id_capture_btn: {
                if (!isPlayOpenStatus) {
                    return;
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                        // The pattern yields 14 digits, so the name is "hik_" plus those digits
                        // plus ".jpg".
                        String picPath = String.format("hik_%s.jpg", timeStamp);
                        // Saved under the app-specific DCIM directory in a Camera subfolder,
                        // unlike recordings, which use the public DCIM directory.
                        String capturePath = getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/" + picPath;
                        int result = mRealPlayer.getEzPlayer().capturePicture(capturePath);
                        // Only 0 is treated as success. Any other result gives no toast and no
                        // popup.
                        if (result == 0) {
                            try {
                                // 把文件插入到系统图库
                                MediaStore.Images.Media.insertImage(getContentResolver(), capturePath, picPath, null);
                                toast("已保存至相册");
                            } catch (FileNotFoundException e) {
                                toast("保存失败");
                                e.printStackTrace();
                            }
                            // 通知图库更新
                            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(capturePath)));
                            sendBroadcast(scannerIntent);
                            // Built on the UI thread because it creates and shows a PopupWindow.
                            runOnUiThread(() -> {
                                showCapturePicPopupWindow(capturePath);
                            });
                        }
                    }
                }).start();
                break;
            }
            // Each quality item hides the popup, checks that the camera offers the level, then
            // calls setVideoLevel with that level's label and value.
            case R.id.realplay_id_level_balanced_btn: {
                hideSwitchPlayLevelPop();
                if (!containVideoLevel(EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED.getVideoLevel())) {
                    toast("该设备不支持切均衡清晰度");
                    return;
                }
                setVideoLevel("均衡", EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED.getVideoLevel());
                break;
            }
            case R.id.realplay_id_level_flunet_btn: {
                hideSwitchPlayLevelPop();
                if (!containVideoLevel(EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel())) {
                    toast("该设备不支持切流畅清晰度");
                    return;
                }
                setVideoLevel("流畅", EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel());
                break;
            }
            case R.id.realplay_id_level_hd_btn: {
                hideSwitchPlayLevelPop();
                if (!containVideoLevel(EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel())) {
                    toast("该设备不支持切高清清晰度");
                    return;
                }
                setVideoLevel("高清", EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel());
                break;
            }
            case R.id.realplay_id_level_superclear_btn: {
                hideSwitchPlayLevelPop();
                if (!containVideoLevel(EZConstants.EZVideoLevel.VIDEO_LEVEL_SUPERCLEAR.getVideoLevel())) {
                    toast("该设备不支持切超清清晰度");
                    return;
                }
                setVideoLevel("超清", EZConstants.EZVideoLevel.VIDEO_LEVEL_SUPERCLEAR.getVideoLevel());
                break;
            }
            case R.id.realplay_id_talk_start_btn: {
                // Full-duplex devices start talk directly on the talk player. Half-duplex devices
                // open the push-to-talk popup. A null or other capability, such as before device
                // info loads, shows "not supported".
                if (mTalkAbility == EZConstants.EZTalkbackCapability.EZTalkbackFullDuplex) {
                    //全双工
                    if (mTalkPlayer == null) {
                        return;
                    }
                    mTalkPlayer.setOnVoicTalkListener(onVoiceTalkListener);
                    mTalkPlayer.startVoiceTalk();
                } else if (mTalkAbility == EZConstants.EZTalkbackCapability.EZTalkbackHalfDuplex) {
                    //半双工
                    showHalfVideoTalkPopupWindow();
                } else {
                    toast("该设备不支持对讲功能");
                }
                break;
            }
            case R.id.realplay_id_talk_stop_btn: {
                // Stops talk on the talk player; the null check covers the time before the first
                // startPlay.
                if (mTalkPlayer == null) {
                    return;
                }
                mTalkPlayer.stopVoiceTalk();
                break;
            }
            // Shows the direction panel and its arrow, and hides the zoom panel.
            case R.id.rl_monitor_control:
                iv_monitor_control_arrow.setVisibility(View.VISIBLE);
                iv_monitor_mirror_arrow.setVisibility(View.INVISIBLE);
                rl_ptz_control.setVisibility(View.VISIBLE);
                rl_zoom_control.setVisibility(View.GONE);
                break;

            // Shows the zoom panel and its arrow, and hides the direction panel.
            case R.id.rl_monitor_mirror:
                iv_monitor_control_arrow.setVisibility(View.INVISIBLE);
                iv_monitor_mirror_arrow.setVisibility(View.VISIBLE);
                rl_ptz_control.setVisibility(View.GONE);
                rl_zoom_control.setVisibility(View.VISIBLE);
                break;


            // Toggles local recording. It needs a player, but unlike capture it does not check
            // isPlayOpenStatus.
            case R.id.rl_monitor_recorder:
                if (mRealPlayer == null) {
                    return;
                }
                if (isRecordOpenStatus) {

                    // The blinking stops before the stop call, but the flag clears only when the
                    // stop succeeds.
                    stopRecorderBreath();
                    if (mRealPlayer.stopLocalRecord()) {
                        isRecordOpenStatus = false;
                        toast("录制关闭成功");
                    } else {
                        toast("录制关闭失败");
                    }

                } else {

                    String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                    // The serial's hashCode can be negative. For example, -12345 gives
                    // "hik_-12345_" plus 14 timestamp digits plus ".mp4". It is concatenated into
                    // the format string and contains no '%', so only the timestamp is substituted.
                    String videoPath = String.format("hik_" + mDeviceSerial.hashCode() + "_%s.mp4", timeStamp);

                    // Written to the public DCIM Camera folder, not the app-specific folder that
                    // capture uses.
                    String recordPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/" + videoPath;

                    if (mRealPlayer.startLocalRecordWithFile(recordPath)) {
                        isRecordOpenStatus = true;

                        toast("开启成功，开始录制");
                        startRecorderBreath();

                        // Registered after recording starts. On success it inserts a MediaStore
                        // video row describing the file and broadcasts a scan for the returned
                        // uri.
                        mRealPlayer.getEzPlayer().setStreamDownloadCallback(new EZOpenSDKListener.EZStreamDownloadCallback() {
                            @Override
                            public void onSuccess(String path) {
                                LogUtils.deBug("StreamDownload onSuccess");

                                ContentResolver resolver = getContentResolver();
                                final File localFile = new File(recordPath);

                                // One milliseconds value fills all three date columns.
                                long timeSecond = System.currentTimeMillis();
                                ContentValues values = new ContentValues();
                                values.put(MediaStore.Video.Media.TITLE, localFile.getName());
                                values.put(MediaStore.Video.Media.DISPLAY_NAME, localFile.getName());
                                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                                values.put(MediaStore.Video.Media.DATE_TAKEN, timeSecond);
                                values.put(MediaStore.Video.Media.DATE_MODIFIED, timeSecond);
                                values.put(MediaStore.Video.Media.DATE_ADDED, timeSecond);
                                values.put(MediaStore.Video.Media.DATA, localFile.getAbsolutePath());
                                values.put(MediaStore.Video.Media.SIZE, localFile.length());
                                Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

                                toast("已保存至相册");
                            }


                            @Override
                            public void onError(EZOpenSDKListener.EZStreamDownloadError ezStreamDownloadError) {
                                toast("保存失败，请稍后再试");
                                LogUtils.deBug("StreamDownload onError");
                            }
                        });

                    } else {
                        toast("录制开启失败");
                    }


                }
                break;


            // Forwards the same three extras this screen received to BackPlayActivity.
            case R.id.tv_look_back_play: {
                Intent intent = new Intent(this, BackPlayActivity.class);
                intent.putExtra("data", getIntent().getSerializableExtra("data"));
                intent.putExtra("mDeviceSerial", getIntent().getStringExtra("mDeviceSerial"));
                intent.putExtra("mChannelNo", getIntent().getIntExtra("mChannelNo", 0));
                startActivity(intent);
            }
            break;
        }
    }

    //录制指示点闪烁
    private boolean isRecordOpenStatus;
    /**
     * Recording indicator toggled by the blink runnable.
     */
    private View v_monitor_recorder_point;
    private Handler recorderHandler;
    private Runnable recorderRunnable;

    /**
     * Creates the handler and runnable lazily. Removing pending callbacks before posting stops a
     * second call from starting a parallel chain. The dot flips every 600 ms, so a full on-off
     * blink takes 1200 ms.
     */
    private void startRecorderBreath() {
        if (recorderHandler == null) {
            recorderHandler = new Handler();
        }
        if (recorderRunnable == null) {
            recorderRunnable = () -> {
                if (v_monitor_recorder_point.getVisibility() == View.VISIBLE) {
                    v_monitor_recorder_point.setVisibility(View.INVISIBLE);
                } else {
                    v_monitor_recorder_point.setVisibility(View.VISIBLE);
                }
                // Reposts itself through the field, so nulling the field in stopRecorderBreath
                // after removeCallbacks ends the chain.
                recorderHandler.postDelayed(recorderRunnable, 600);
            };
        }
        recorderHandler.removeCallbacks(recorderRunnable);
        v_monitor_recorder_point.setVisibility(View.VISIBLE);
        recorderHandler.postDelayed(recorderRunnable, 600);
    }

    private void stopRecorderBreath() {
        // Acts only when both exist, which makes repeated calls and calls without a prior start
        // harmless. Nulling both makes the next start build fresh ones.
        if (recorderRunnable != null && recorderHandler != null) {
            recorderHandler.removeCallbacks(recorderRunnable);
            recorderRunnable = null;
            recorderHandler = null;
            v_monitor_recorder_point.setVisibility(View.INVISIBLE);
        }
    }


    //自定义弹窗
    private PopupWindow mCapturePicPopupWindow;

    /**
     * Rebuilt on every call because hide clears the field first. It fills the window without
     * clipping, shows the decoded snapshot and is centred on the decor view.
     */
    private void showCapturePicPopupWindow(String picUrl) {
        hideCapturePicPopupWindow();
        if (mCapturePicPopupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            final ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.dialog_capture_pic, null, false);
            ImageView closeIc = layout.findViewById(R.id.capture_close_ic);
            mCaptureImgIv = layout.findViewById(R.id.capture_img);
            //宽度
            int popWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            //高度
            int popHeight = ViewGroup.LayoutParams.MATCH_PARENT;
            mCapturePicPopupWindow = new PopupWindow(layout, popWidth, popHeight, false);
            mCapturePicPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mCapturePicPopupWindow.setAnimationStyle(R.style.popwindowAppearAnim);
            mCapturePicPopupWindow.setFocusable(true);
            mCapturePicPopupWindow.setOutsideTouchable(false);
            mCapturePicPopupWindow.setClippingEnabled(false);
            mCapturePicPopupWindow.setOnDismissListener(() -> {
                hideCapturePicPopupWindow();
            });
            closeIc.setOnClickListener(view -> {
                hideCapturePicPopupWindow();
            });
        }
        // If the file cannot be read or decoded the bitmap is null, and the image view shows
        // nothing.
        mCaptureImgIv.setImageBitmap(getLocalBitmap(picUrl));
        mCapturePicPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * try-with-resources closes the stream. Any IOException, including a missing file, returns
     * null, and decodeStream itself returns null for data it cannot decode.
     */
    public static Bitmap getLocalBitmap(String url) {
        try (FileInputStream fis = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(fis);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void hideCapturePicPopupWindow() {
        if (mCapturePicPopupWindow != null) {
            mCapturePicPopupWindow.dismiss();
            mCapturePicPopupWindow = null;
        }
    }

    //横竖屏
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape makes the player area fill the window, hides the controls and title bar, and
        // hides the navigation keys. Portrait restores the 200dp height and brings them back.
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏，显示窗口无边框全屏化
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            ViewGroup.LayoutParams rlContainerParams = mPlayerAreaRl.getLayoutParams();
            rlContainerParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            rlContainerParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            mPlayerControlArea.setVisibility(View.GONE);
            TitleBar.with(this).setVisibility(View.GONE);
            DisplayUtils.hideNavKey(this);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //取消全屏设置
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ViewGroup.LayoutParams rlContainerParams = mPlayerAreaRl.getLayoutParams();
            // For example, at density 3 this is 600px.
            rlContainerParams.height = DisplayUtils.dp2px(this, 200);
            rlContainerParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            mPlayerControlArea.setVisibility(View.VISIBLE);
            TitleBar.with(this).setVisibility(View.VISIBLE);
            DisplayUtils.showNavKey(this, 0);
        }
    }

    @Override
    protected int getLayoutRes() {
        // Layout inflated by the base class before initViews runs its lookups.
        return R.layout.activity_real_play;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back in landscape returns to portrait instead of leaving the screen; only in portrait
        // does it close the activity.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mScreenOrientationHelper.portrait();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the blinking, releases both players and dismisses the level and talk popups if
        // they are showing before the base teardown.
        stopRecorderBreath();
        if (mRealPlayer != null) {
            mRealPlayer.release();
        }
        if (mTalkPlayer != null) {
            mTalkPlayer.release();
        }
        if (mPlayLevelPop != null && mPlayLevelPop.isShowing()) {
            mPlayLevelPop.dismiss();
        }
        if (mHalfVideoTalkPopupWindow != null && mHalfVideoTalkPopupWindow.isShowing()) {
            mHalfVideoTalkPopupWindow.dismiss();
        }
        super.onDestroy();
    }


    /**
     * Device detail texts filled from infoMap in initData, with missing keys shown as blank.
     */
    private TextView tv_device_name;
    private TextView tv_device_location;
    private TextView tv_device_no;
    private TextView tv_device_factory;
    private TextView tv_device_type;
    private TextView tv_device_project;
    /**
     * Shows the current quality label, and a click opens the quality popup.
     */
    private TextView mVideoLevelStatusTv;
    private TextView mTalkStatusTv;
    private Button mTalkStartBtn;
    private Button mTalkStopBtn;
    /**
     * Direction and zoom panels, shown alternately by the two monitor tabs.
     */
    private View rl_ptz_control;
    private View rl_zoom_control;
    /**
     * Arrow markers showing which of the two tabs is selected.
     */
    private View iv_monitor_control_arrow;
    private View iv_monitor_mirror_arrow;
}
