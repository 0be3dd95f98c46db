/*
 * Plays back recorded video of one device channel on a SurfaceView through a CloudVideoPlayer from
 * CloudOpenSDK, from either device storage or the cloud. The device serial and channel come from
 * the launching intent, and the first surface creation passes a new BackPlayFragment for them to
 * FragmentUtils.showFragment. The OnBackPlayFileSelected callbacks store the chosen file and its
 * kind, then call startBackPlay, which creates the player on first use and reuses it. The player's
 * listener sets the play and sound flags on success, and stops playback on finish or failure. On
 * two error codes it also shows the verify code dialog, whose confirm button retries the stored
 * file with the code. Every handler shares the boolean flags and the stored record files, and
 * these must stay in step with the button images. When the surface is destroyed the play state is
 * saved and playback stopped, so it can be resumed when the surface is created again.
 */
package com.dralevo.smart_project_app;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.core.CloudOpenSDKListener;
import com.hikvision.cloud.sdk.core.CloudVideoPlayer;
import com.hikvision.cloud.sdk.util.LogUtils;
import com.dralevo.smart_project_app.base.BaseActivity;
import com.dralevo.smart_project_app.util.FragmentUtils;
import com.dralevo.smart_project_app.view.BackPlayFragment;
import com.dralevo.smart_project_app.widget.OnBackPlayFileSelected;
import com.dralevo.smart_project_app.widget.TitleBar;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.widget.CheckTextButton;

public class BackPlayActivity extends BaseActivity implements OnBackPlayFileSelected {

    //surface view
    private SurfaceView mBackPlayerSv;
    //load bar
    private ProgressBar mProgressBar;
    //play button
    private RelativeLayout mPlayerPlayLargeBtn;
    //视频清晰度
    private TextView mVideoLevelStatusTv;
    private RelativeLayout mPlayerAreaRl;
    private FrameLayout mFragmentCt;
    /**
     * Control bar that taps on the surface show and hide while playing; stopBackPlay always hides
     * it.
     */
    private LinearLayout mPlayerControlLl;
    private ImageView mPlayerStopBtn;
    private ImageView mPlayerSoundBtn;
    private CheckTextButton mPlayerFullScreenBtn;

    //play mode，true for device record，false for cloud record
    private boolean isDeviceRecord;

    //if play status，true for opened，false for others.
    private boolean isPlayOpenStatus;
    //if sound is enable
    private boolean isSoundOpenStatus;

    //cloud player
    private CloudVideoPlayer mBackPlayer;

    //channel id
    private int mChannelNo;
    //device serial
    private String mDeviceSerial;

    //cloud record file
    private EZCloudRecordFile mEZCloudRecordFile;
    //the local record file
    private EZDeviceRecordFile mEZDeviceRecordFile;

    //verify code dialog
    private AlertDialog mVerifyCodeAlertDialog;

    //verify code
    private String mVerifyCode;
    //if a verify code has been entered
    private boolean isEncry;

    /**
     * Tells the first surfaceCreated, which shows the file list fragment, apart from later ones,
     * which only resume playback.
     */
    private boolean isHolderFirstCreated = true;

    /**
     * Snapshot of isPlayOpenStatus taken in surfaceDestroyed, read in the next surfaceCreated to
     * decide whether to restart the stored file.
     */
    private boolean isOldPlaying = false;

    @Override
    protected void initViews() {
        super.initViews();
        setTransparentStatusbar(findViewById(R.id.root));
        TitleBar.with(this).setCenterTitle(R.string.func_back_play)
                .setLeftAction(v -> finish());
        mBackPlayerSv = findViewById(R.id.backplay_id_surface_v);
        mProgressBar = findViewById(R.id.backplay_id_pb);
        mPlayerPlayLargeBtn = findViewById(R.id.player_play_btn);
        mPlayerAreaRl = findViewById(R.id.backplay_player_area);
        mFragmentCt = findViewById(R.id.fragment_containter);
        mPlayerControlLl = findViewById(R.id.play_control_bar);
        mPlayerStopBtn = findViewById(R.id.play_stop_btn);
        mPlayerSoundBtn = findViewById(R.id.play_sound_btn);
        mPlayerFullScreenBtn = findViewById(R.id.fullscreen_button);
        // The full-screen control's container is hidden on this screen.
        findViewById(R.id.rl_fullscreen_button).setVisibility(View.GONE);

        mVideoLevelStatusTv = findViewById(R.id.realplay_id_level_status);
        // INVISIBLE rather than GONE, so the label keeps its space in the layout.
        mVideoLevelStatusTv.setVisibility(View.INVISIBLE);

        // Inflated with no parent, so the EditText can be captured by the positive-button lambda
        // below and read on each confirm.
        View editView = LayoutInflater.from(this).inflate(R.layout.item_edit_view, null);
        EditText verifyCodeEdt = editView.findViewById(R.id.input_id_et);
        // Built once and reused; onBackPlayFailed shows it again, and each confirm reads the
        // current text.
        mVerifyCodeAlertDialog = new AlertDialog.Builder(this)
                .setTitle("设备验证码")
                .setIcon(R.mipmap.ic_launcher)
                .setView(editView)
                .setPositiveButton("确定", (dialog, which) -> {
                    String code = verifyCodeEdt.getText().toString().trim();
                    // An empty entry leaves mVerifyCode and isEncry unchanged, so nothing is
                    // retried.
                    if (code == null || code.length() <= 0) {
                        toast("请输入设备验证码");
                    } else {
                        mVerifyCode = code;
                        isEncry = true;
                        // Retries with the verify code turned on, using the file that the last
                        // selection callback stored; isDeviceRecord picks which one.
                        if (isDeviceRecord) {
                            startBackPlay(true, mEZDeviceRecordFile, null);
                        } else {
                            startBackPlay(true, null, mEZCloudRecordFile);
                        }
                        mVerifyCodeAlertDialog.dismiss();
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> mVerifyCodeAlertDialog.dismiss())
                .create();
        // Only outside touches are blocked here; the back key can still cancel the dialog, because
        // setCancelable is left at its default.
        mVerifyCodeAlertDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initData() {
        super.initData();

        // The "data" extra is only logged and is not kept anywhere.
        LogUtils.deBug(String.valueOf(getIntent().getSerializableExtra("data")));

        mDeviceSerial = getIntent().getStringExtra("mDeviceSerial");
        // The channel falls back to 0 when the intent lacks the extra, and the serial to null.
        mChannelNo = getIntent().getIntExtra("mChannelNo", 0);
    }


    @Override
    protected void initListeners() {
        super.initListeners();

        mBackPlayerSv.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Runs once: the file list fragment is created for this serial and channel with 0L
                // as its third argument.
                if(isHolderFirstCreated) {
                    isHolderFirstCreated = false;
                    FragmentUtils.showFragment(getSupportFragmentManager(), BackPlayFragment.newInstance(mDeviceSerial, mChannelNo, 0L), R.id.fragment_containter);

                } else {
                    // Resumes only if playback was open when the surface went away, with the same
                    // isEncry and the file stored for the current mode.
                    if (isOldPlaying) {
                        if (isDeviceRecord) {
                            startBackPlay(isEncry, mEZDeviceRecordFile, null);
                        } else {
                            startBackPlay(isEncry, null, mEZCloudRecordFile);
                        }

                    }
                }

            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Must come before stopBackPlay, which clears isPlayOpenStatus; reversing the two
                // steps would always save false.
                isOldPlaying = isPlayOpenStatus;
                stopBackPlay();
            }
        });

        // Replays the last selected file of the current mode; before any selection both files are
        // null, and startBackPlay returns at once.
        mPlayerPlayLargeBtn.setOnClickListener(v -> {
            if (isDeviceRecord) {
                startBackPlay(isEncry, mEZDeviceRecordFile, null);
            } else {
                startBackPlay(isEncry, null, mEZCloudRecordFile);
            }
        });

        mBackPlayerSv.setOnClickListener(v -> {
            // Taps do nothing while not playing, because stopBackPlay has already hidden the bar.
            if (!isPlayOpenStatus) return;
            if (mPlayerControlLl.getVisibility() == View.VISIBLE) {
                mPlayerControlLl.setVisibility(View.GONE);
            } else {
                mPlayerControlLl.setVisibility(View.VISIBLE);
            }
        });

        // Acts as a stop/start toggle. It sets isPlayOpenStatus itself rather than waiting for the
        // listener, so the next tap takes the other branch.
        mPlayerStopBtn.setOnClickListener(v -> {
            if (isPlayOpenStatus) {
                stopBackPlay();
                isPlayOpenStatus = false;
            } else {
                if (isDeviceRecord) {
                    startBackPlay(isEncry, mEZDeviceRecordFile, null);
                } else {
                    startBackPlay(isEncry, null, mEZCloudRecordFile);
                }
                isPlayOpenStatus = true;
            }
        });

        mPlayerSoundBtn.setOnClickListener(v -> {
            // Ignored unless playing. The flag and icon change only when the player call returns
            // true; otherwise a failure message is shown and the state is kept.
            if (!isPlayOpenStatus) return;
            String result = null;
            if (isSoundOpenStatus) {
                if (mBackPlayer.closeSound()) {
                    isSoundOpenStatus = false;
                    mPlayerSoundBtn.setImageResource(R.mipmap.icon_voiceoff_39x39);
                    result = "声音关闭成功";
                } else {
                    result = "声音关闭失败";
                }

            } else {
                if (mBackPlayer.openSound()) {
                    isSoundOpenStatus = true;
                    mPlayerSoundBtn.setImageResource(R.mipmap.icon_voiceon_39x39);
                    result = "声音开启成功";
                } else {
                    result = "声音开启失败";
                }
            }

            if (result != null) {
                Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Starts playback of one file: record wins when both are given, and nothing happens (not even
     * the play button hiding) when both are null. The first call creates the player for
     * mDeviceSerial and mChannelNo, binds it to the surface and sets the listener; later calls
     * reuse that player. The isEncry parameter shadows the field, so callers decide per call
     * whether mVerifyCode is applied.
     */
    private void startBackPlay(boolean isEncry, EZDeviceRecordFile record, EZCloudRecordFile cloudRecordFile) {
        if (record == null && cloudRecordFile == null) {
            return;
        }

        mPlayerPlayLargeBtn.setVisibility(View.GONE);
        if (mBackPlayer == null) {
            // Created only here, so mBackPlayer stays null until the first startBackPlay with a
            // non-null file.
            mBackPlayer = CloudOpenSDK.getInstance().createPlayer(mDeviceSerial, mChannelNo);
            mBackPlayer.setSurfaceHolder(mBackPlayerSv.getHolder());
            mBackPlayer.setOnBackPlayListener(new CloudOpenSDKListener.OnBackPlayListener() {

                @Override
                public void onVideoSizeChanged(int width, int height) {
                    super.onVideoSizeChanged(width, height);
                }

                @Override
                public void onBackPlaySuccess() {
                    super.onBackPlaySuccess();
                    LogUtils.deBug("onBackPlaySuccess");
                    // Success turns sound on by default, so the flags, the sound call and both
                    // icons are all set together; it also hides the progress bar that
                    // startBackPlay showed.
                    isPlayOpenStatus = true;
                    isSoundOpenStatus = true;
                    mBackPlayer.openSound();
                    mProgressBar.setVisibility(View.GONE);
                    mPlayerSoundBtn.setImageResource(R.mipmap.icon_voiceon_39x39);
                    mPlayerStopBtn.setImageResource(R.mipmap.icon_pause_play_39x39);
                }

                @Override
                public void onStopBackPlaySuccess() {
                    super.onStopBackPlaySuccess();
                    LogUtils.deBug("onStopBackPlaySuccess");
                }

                @Override
                public void onBackPlayFinish() {
                    super.onBackPlayFinish();
                    // Ending the recording goes through stopBackPlay, so the screen returns to the
                    // large play button.
                    stopBackPlay();
                    LogUtils.deBug("onBackPlayFinish");
                }

                @Override
                public void onBackPlayFailed(int errorCode, String moduleCode, String errorMessage, String solution) {
                    super.onBackPlayFailed(errorCode, moduleCode, errorMessage, solution);
                    LogUtils.deBug("onBackPlayFailed");
                    toast(String.format("errorCode：%d, %s", errorCode, errorMessage));
                    // Stopping first resets the UI; the isShowing check keeps repeated failures
                    // from stacking the dialog.
                    stopBackPlay();
                    // these codes ask for the device verify code
                    if (400035 == errorCode || 400036 == errorCode) {
                        if (!mVerifyCodeAlertDialog.isShowing()) {
                            mVerifyCodeAlertDialog.show();
                        }
                    }
                }
            });
        }
        // The code is set only on encrypted attempts; mVerifyCode holds whatever the dialog last
        // accepted.
        if (isEncry) {
            mBackPlayer.setPlayVerifyCode(mVerifyCode);
        }
        // Stays visible until onBackPlaySuccess or stopBackPlay hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        if (record != null) {
            mBackPlayer.startPlayback(record);
        } else {
            mBackPlayer.startPlayback(cloudRecordFile);
        }

    }

    /**
     * Returns the player's own result; mBackPlayer is null until startBackPlay has created it, so
     * calling this earlier throws NullPointerException.
     */
    private boolean setPlaybackRate(EZConstants.EZPlaybackRate rate) {
        return mBackPlayer.setPlaybackRate(rate);
    }

    /**
     * Puts the screen back into its idle state: flags cleared, sound and play icons reset,
     * progress and control bar hidden, large play button shown. Before any player exists, only the
     * UI reset takes effect.
     */
    private void stopBackPlay() {
        isPlayOpenStatus = false;
        isSoundOpenStatus = false;
        if (mBackPlayer != null) {
            mBackPlayer.closeSound();
            mBackPlayer.stopPlayback();
        }
        mPlayerSoundBtn.setImageResource(R.mipmap.icon_voiceoff_39x39);
        mPlayerStopBtn.setImageResource(R.mipmap.icon_start_play_39x39);
        mProgressBar.setVisibility(View.GONE);
        mPlayerControlLl.setVisibility(View.GONE);
        mPlayerPlayLargeBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLocalBackFileSelected(EZDeviceRecordFile localFile) {
        // Stops the current file before switching. Storing the file and mode lets the play button,
        // surface resume and verify retry replay it later; isEncry carries over from any earlier
        // verify code.
        if (isPlayOpenStatus) {
            stopBackPlay();
        }
        mEZDeviceRecordFile = localFile;
        isDeviceRecord = true;
        startBackPlay(isEncry, localFile, null);
    }

    @Override
    public void onCloudBackFileSelected(EZCloudRecordFile cloudFile) {
        // Same flow as the local case; clearing isDeviceRecord makes the later replays use the
        // cloud file.
        if (isPlayOpenStatus) {
            stopBackPlay();
        }
        mEZCloudRecordFile = cloudFile;
        isDeviceRecord = false;
        startBackPlay(isEncry, null, cloudFile);

    }

    @Override
    public void onSelectOtherDay() {
        // Unlike the file callbacks, this stops without checking isPlayOpenStatus; stopBackPlay
        // tolerates being called when idle.
        stopBackPlay();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Only releases the player if startBackPlay ever created one.
        super.onDestroy();
        if (mBackPlayer != null) {
            mBackPlayer.release();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_back_play;
    }
}
