/*
 * Drives RealPlayActivity, the live preview, through its views for several device serials.
 * D10000001 plays directly, D10000002 needs a verify code, D10000003 refuses talk and pan-tilt
 * control, and D99999999 fails to open. Each test builds the activity from a preview intent, runs
 * createSurface on its video surface, and usually waits until the screen shows playing. Clicks and
 * touches are followed by idling the main looper. Outcomes are read from toasts, the resources
 * icons were created from, view visibility, popups, dialogs, saved files and media store rows.
 */
package com.dralevo.smart_project_app;

import static com.dralevo.smart_project_app.TestSupport.createSurface;
import static com.dralevo.smart_project_app.TestSupport.previewIntent;
import static com.dralevo.smart_project_app.TestSupport.settle;
import static com.dralevo.smart_project_app.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hikvision.cloud.sdk.core.CameraDevices;
import com.videogo.widget.CheckTextButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import stubs.media.MediaStoreProvider;

/** The live preview screen (jobs 6 to 15), driven through its views on the camera stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RealPlayActivityTest {

    /**
     * Set by open and used by rotate, so rotate acts on the activity opened last.
     */
    private ActivityController<RealPlayActivity> controller;

    @After
    public void restoreLevel() {
        // Level changes live in the stand-in's memory; put D10000001 back at 均衡 for the next test.
        CameraDevices.setLevel("D10000001", 1, 1);
    }

    @Test
    public void openingDeviceShowsItsInfoAndPlaysWithSoundOn() throws Exception {
        RealPlayActivity a = openPlaying("D10000001", 1);
        assertEquals("大门", text(a, R.id.tv_head_center));
        // The six info fields are joined with | so that one assertion shows all of them.
        assertEquals("大门|东门|GATE-01|厂商|DS-2CD|项目", text(a, R.id.tv_device_name) + "|"
                + text(a, R.id.tv_device_location) + "|" + text(a, R.id.tv_device_no) + "|"
                + text(a, R.id.tv_device_factory) + "|" + text(a, R.id.tv_device_type) + "|"
                + text(a, R.id.tv_device_project));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_control2).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_monitor_control).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_monitor_mirror).getVisibility());
        assertEquals("均衡", text(a, R.id.realplay_id_level_status));
        // Sound starts on, as shown by the resource the icon was created from.
        assertEquals(R.mipmap.icon_voiceon_39x39, icon(a, R.id.play_sound_btn));
        assertEquals(View.GONE, a.findViewById(R.id.player_play_btn).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.realplay_id_pb).getVisibility());

        // Without the device data extra the preview opens under its plain title and plays.
        Intent bare = previewIntent("D10000001", 1);
        bare.removeExtra("data");
        RealPlayActivity b = open(bare);
        // Without data the preview still plays; the title falls back and the info fields stay
        // empty.
        waitUntil(() -> playing(b));
        assertEquals("预览", text(b, R.id.tv_head_center));
        assertEquals("", text(b, R.id.tv_device_name));
    }

    @Test
    public void unknownSerialShowsTheSdkMessageAndNothingPlays() throws Exception {
        // The flag is passed as the string "0" here, the other argument type open accepts.
        RealPlayActivity a = open("D99999999", "0");
        // The toast gives the SDK's message with the serial appended.
        waitUntil(() -> "设备不存在: D99999999".equals(ShadowToast.getTextOfLatestToast()));
        // The large play button stays shown and the progress bar hidden, so the screen is neither
        // playing nor waiting.
        assertEquals(View.VISIBLE, a.findViewById(R.id.player_play_btn).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.realplay_id_pb).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_control2).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_monitor_control).getVisibility());
        // Nothing plays, so a tap on the video shows no control bar, and capture and record do nothing.
        a.findViewById(R.id.realplay_id_surface_v).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.play_control_bar).getVisibility());
        // Toasts are reset so that a null afterwards shows neither capture nor record toasted.
        ShadowToast.reset();
        a.findViewById(R.id.realplay_id_capture_btn).performClick();
        a.findViewById(R.id.rl_monitor_recorder).performClick();
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        // Capture did not open its picture popup either.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void enteringTheVerifyCodePlaysEncryptedDevice() throws Exception {
        RealPlayActivity a = open("D10000002", 1);
        waitUntil(() -> verifyDialogShowing());
        // The toast carries the SDK's error code and message.
        assertEquals("errorCode：400036, 设备已加密，请输入设备验证码", ShadowToast.getTextOfLatestToast());
        enterCode("ABCDEF");
        waitUntil(() -> playing(a));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Once the code is accepted, this device shows a different level from D10000001.
        assertEquals("高清", text(a, R.id.realplay_id_level_status));
    }

    @Test
    public void wrongOrEmptyVerifyCodeIsRefused() throws Exception {
        RealPlayActivity a = open("D10000002", 1);
        waitUntil(() -> verifyDialogShowing());
        // The wrong code is refused with its error toast, and a verify dialog is left showing for
        // another try.
        enterCode("WRONG1");
        waitUntil(() -> "errorCode：400035, 设备验证码错误".equals(ShadowToast.getTextOfLatestToast())
                && verifyDialogShowing());
        // A whitespace-only code is refused with a prompt toast that is already there when
        // enterCode returns.
        enterCode("   ");
        assertEquals("请输入设备验证码", ShadowToast.getTextOfLatestToast());
        settle();
        // settle gives any late answer time to arrive, and the screen must still not be playing.
        assertFalse(playing(a));
    }

    @Test
    public void tappingVideoSoundStopAndPlayButtons() throws Exception {
        RealPlayActivity a = openPlaying("D10000001", 1);
        View bar = a.findViewById(R.id.play_control_bar);
        View video = a.findViewById(R.id.realplay_id_surface_v);
        // Each click on the video toggles the control bar: shown, hidden, then shown again so the
        // sound button can be reached.
        video.performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        video.performClick();
        assertEquals(View.GONE, bar.getVisibility());
        video.performClick();
        assertEquals("声音关闭成功", tap(a, R.id.play_sound_btn));
        assertEquals(R.mipmap.icon_voiceoff_39x39, icon(a, R.id.play_sound_btn));
        assertEquals("声音开启成功", tap(a, R.id.play_sound_btn));
        assertEquals(R.mipmap.icon_voiceon_39x39, icon(a, R.id.play_sound_btn));

        // Stopping swaps the stop icon for the start icon, brings back the large play button and
        // hides the bar.
        tap(a, R.id.play_stop_btn);
        assertEquals(R.mipmap.icon_start_play_39x39, icon(a, R.id.play_stop_btn));
        assertEquals(View.VISIBLE, a.findViewById(R.id.player_play_btn).getVisibility());
        assertEquals(View.GONE, bar.getVisibility());
        a.findViewById(R.id.player_play_btn).performClick();
        // The large play button starts play again.
        waitUntil(() -> playing(a));
    }

    @Test
    public void choosingSupportedLevelSetsItAndRestartsPlay() throws Exception {
        RealPlayActivity a = openPlaying("D10000001", 1);
        a.findViewById(R.id.realplay_id_surface_v).performClick();
        // The click above showed the bar, which holds the level status button.
        PopupWindow pop = pickLevel(a, R.id.realplay_id_level_hd_btn);
        waitUntil(() -> "设置清晰度(高清)成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pop.isShowing());
        assertEquals("高清", text(a, R.id.realplay_id_level_status));
        // The old players were released, so the old stream's stop answer no longer hides the
        // control bar; the new stream plays.
        assertEquals(View.VISIBLE, a.findViewById(R.id.play_control_bar).getVisibility());
        assertTrue(playing(a));
    }

    @Test
    public void unsupportedOrCurrentLevelOnlyToasts() throws Exception {
        RealPlayActivity a = openPlaying("D10000001", 1);
        a.findViewById(R.id.realplay_id_surface_v).performClick();
        // An unsupported level closes the popup and only toasts.
        PopupWindow pop = pickLevel(a, R.id.realplay_id_level_superclear_btn);
        assertFalse(pop.isShowing());
        assertEquals("该设备不支持切超清清晰度", ShadowToast.getTextOfLatestToast());
        // Choosing the level already in use is also refused, after settle, and the status and the
        // control bar are left as they were.
        pickLevel(a, R.id.realplay_id_level_balanced_btn);
        settle();
        assertEquals("当前清晰度已是均衡，请勿重复操作", ShadowToast.getTextOfLatestToast());
        assertEquals("均衡", text(a, R.id.realplay_id_level_status));
        assertEquals(View.VISIBLE, a.findViewById(R.id.play_control_bar).getVisibility());
    }

    /**
     * Native graphics mode provides real bitmap encoding for the saved picture and the image shown
     * in the popup.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void capturingWhilePlayingSavesThePictureAndShowsIt() throws Exception {
        // The provider is registered here so that the picture's row can be queried below.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        RealPlayActivity a = openPlaying("D10000001", 1);
        a.findViewById(R.id.realplay_id_capture_btn).performClick();
        waitUntil(() -> "已保存至相册".equals(ShadowToast.getTextOfLatestToast())
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertNotNull(((ImageView) pop.getContentView().findViewById(R.id.capture_img)).getDrawable());
        // The picture goes to the app's own DCIM/Camera folder, as exactly one file named hik_
        // plus 14 digits.
        File[] pictures = new File(a.getExternalFilesDir(Environment.DIRECTORY_DCIM), "Camera").listFiles();
        assertEquals(1, pictures.length);
        assertTrue(pictures[0].getName().matches("hik_\\d{14}\\.jpg"));
        // The media store holds one image row, whose display name is that file's name.
        try (Cursor c = a.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DISPLAY_NAME}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(pictures[0].getName(), c.getString(0));
        }
    }

    @Test
    public void recordingBlinksTheDotAndStoppingSavesTheVideo() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        RealPlayActivity a = openPlaying("D10000001", 1);
        View dot = a.findViewById(R.id.v_monitor_recorder_point);
        // tap resets toasts first, so it returns only the toast of this click.
        assertEquals("开启成功，开始录制", tap(a, R.id.rl_monitor_recorder));
        assertEquals(View.VISIBLE, dot.getVisibility());
        // The dot is off 600 ms into recording and on again at 1200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.INVISIBLE, dot.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, dot.getVisibility());

        // A second tap on record stops recording and saves the video, leaving the dot off.
        assertEquals("已保存至相册", tap(a, R.id.rl_monitor_recorder));
        assertEquals(View.INVISIBLE, dot.getVisibility());
        try (Cursor c = a.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{
                MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE},
                null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // The video lands in the public DCIM/Camera folder, unlike captured pictures, which go
            // to the app's own folder.
            File video = new File(c.getString(0));
            assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    "Camera"), video.getParentFile());
            // The name is hik_, then the serial's String.hashCode, an underscore and 14 digits; a
            // negative hash keeps its minus sign, which the pattern matches literally.
            assertTrue(video.getName().matches("hik_" + "D10000001".hashCode() + "_\\d{14}\\.mp4"));
            assertEquals(video.getName(), c.getString(1));
            assertTrue(video.length() > 0);
            // The row's size equals the file's actual, non-empty length.
            assertEquals(video.length(), c.getLong(2));
        }

        // The video surface goes away while recording, which ends the recording; once it is back,
        // a tap on record starts a new one.
        assertEquals("开启成功，开始录制", tap(a, R.id.rl_monitor_recorder));
        SurfaceView surface = a.findViewById(R.id.realplay_id_surface_v);
        // Every callback registered on the fake holder is told that the surface was destroyed, as
        // the platform does when the surface is lost.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceDestroyed(surface.getHolder());
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, dot.getVisibility());
        // A new surface lets playback start again before recording is retried.
        createSurface(surface);
        waitUntil(() -> playing(a));
        assertEquals("开启成功，开始录制", tap(a, R.id.rl_monitor_recorder));
        assertEquals(View.VISIBLE, dot.getVisibility());
    }

    @Test
    public void fullDuplexTalkStartsAndStopsAndMutesLiveSoundMeanwhile() throws Exception {
        RealPlayActivity a = openPlaying("D10000001", 1);
        a.findViewById(R.id.realplay_id_surface_v).performClick();
        // On this device the talk button starts talking straight from the control bar and sets the
        // talk status.
        tap(a, R.id.realplay_id_talk_start_btn);
        assertEquals("开启", text(a, R.id.realplay_id_talk_status));
        // Talk closed the live sound, so the sound button opens it; the user mutes it again.
        assertEquals("声音开启成功", tap(a, R.id.play_sound_btn));
        assertEquals("声音关闭成功", tap(a, R.id.play_sound_btn));
        tap(a, R.id.realplay_id_talk_stop_btn);
        assertEquals("关闭", text(a, R.id.realplay_id_talk_status));
        // Stopping talk turned the live sound back on.
        assertEquals("声音关闭成功", tap(a, R.id.play_sound_btn));
    }

    @Test
    public void holdingTheHalfDuplexTalkButtonTalksUntilRelease() throws Exception {
        RealPlayActivity a = open("D10000002", 1);
        waitUntil(() -> verifyDialogShowing());
        enterCode("ABCDEF");
        waitUntil(() -> playing(a));
        // On this device the talk button opens a hold-to-talk popup instead.
        a.findViewById(R.id.realplay_id_talk_start_btn).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        View hold = pop.getContentView().findViewById(R.id.start_talk);
        // Pressing the hold button starts talk and releasing it stops talk; both are read from the
        // talk status text.
        touch(hold, MotionEvent.ACTION_DOWN);
        assertEquals("开启", text(a, R.id.realplay_id_talk_status));
        touch(hold, MotionEvent.ACTION_UP);
        assertEquals("关闭", text(a, R.id.realplay_id_talk_status));
        // The popup's close button dismisses it.
        pop.getContentView().findViewById(R.id.talk_close_btn).performClick();
        assertFalse(pop.isShowing());
    }

    @Test
    public void deviceWithoutTalkOrPtzRefusesThem() throws Exception {
        RealPlayActivity a = openPlaying("D10000003", 1);
        assertEquals("该设备不支持对讲功能", tap(a, R.id.realplay_id_talk_start_btn));
        // Press and release each send a command, which the device refuses; a move sends none.
        View up = a.findViewById(R.id.ptz_top_btn);
        ShadowToast.reset();
        touch(up, MotionEvent.ACTION_DOWN);
        // Waiting on the toast count makes sure the toast read next comes from the press.
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("设备不支持云台控制", ShadowToast.getTextOfLatestToast());
        touch(up, MotionEvent.ACTION_MOVE);
        touch(up, MotionEvent.ACTION_UP);
        waitUntil(() -> ShadowToast.shownToastCount() >= 2);
        settle();
        // Exactly two toasts in total: one from the press and one from the release, none from the
        // move.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void pressingPtzAndZoomButtonsAndSwitchingTabs() throws Exception {
        RealPlayActivity a = openPlaying("D10000001", 1);
        View up = a.findViewById(R.id.ptz_top_btn);
        touch(up, MotionEvent.ACTION_DOWN);
        // A pressed pan-tilt button takes the selected shape as its background, and release
        // removes the background entirely.
        assertEquals(R.drawable.ptz_selected_shape, shadowOf(up.getBackground()).getCreatedFromResId());
        touch(up, MotionEvent.ACTION_UP);
        assertNull(up.getBackground());

        // The mirror tab swaps the pan-tilt panel for the zoom panel and moves the arrow under
        // itself.
        a.findViewById(R.id.rl_monitor_mirror).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_zoom_control).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_ptz_control).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_monitor_mirror_arrow).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.iv_monitor_control_arrow).getVisibility());
        View bigger = a.findViewById(R.id.btnBigger);
        touch(bigger, MotionEvent.ACTION_DOWN);
        // Zoom buttons use a different pressed shape from the pan-tilt buttons.
        assertEquals(R.drawable.menu_normal_shape, shadowOf(bigger.getBackground()).getCreatedFromResId());
        touch(bigger, MotionEvent.ACTION_UP);
        assertNull(bigger.getBackground());

        a.findViewById(R.id.rl_monitor_control).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_ptz_control).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_zoom_control).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_monitor_control_arrow).getVisibility());
        settle();
        // On D10000001 none of these presses toasts, unlike on D10000003.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void lookBackOpensPlaybackWithTheSameExtras() throws Exception {
        RealPlayActivity a = openPlaying("D10000001", 1);
        a.findViewById(R.id.tv_look_back_play).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BackPlayActivity.class.getName(), next.getComponent().getClassName());
        // The data extra is compared with the one a fresh preview intent carries, so the same
        // device map is passed on.
        assertEquals(previewIntent("D10000001", 1).getSerializableExtra("data"), next.getSerializableExtra("data"));
        assertEquals("D10000001", next.getStringExtra("mDeviceSerial"));
        assertEquals(1, next.getIntExtra("mChannelNo", 0));
    }

    @Test
    public void fullscreenFillsTheWindowAndBackReturnsToPortrait() throws Exception {
        RealPlayActivity a = openPlaying("D10000001", 1);
        View area = a.findViewById(R.id.realplay_player_area);
        View controls = a.findViewById(R.id.realplay_player_control_area);
        View title = a.findViewById(R.id.ym_common_title_bar);
        CheckTextButton full = a.findViewById(R.id.fullscreen_button);
        View decor = a.getWindow().getDecorView();
        View root = a.findViewById(R.id.root);
        // System UI flags and root padding are saved so the test can check they are restored after
        // leaving fullscreen.
        int flags = decor.getSystemUiVisibility();
        int padding = root.getPaddingTop();
        full.performClick();
        // The click only requests landscape; the layout changes after rotate applies the new
        // configuration.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        assertTrue(full.isChecked());
        rotate("+land");
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, area.getLayoutParams().height);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, area.getLayoutParams().width);
        assertEquals(View.GONE, controls.getVisibility());
        assertEquals(View.GONE, title.getVisibility());
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        int[] at = new int[2];
        area.getLocationInWindow(at);
        // In landscape the player area sits at the window origin and has the decor view's size.
        assertEquals(Arrays.asList(0, 0, decor.getWidth(), decor.getHeight()),
                Arrays.asList(at[0], at[1], area.getWidth(), area.getHeight()));

        // Back in fullscreen returns to portrait instead of finishing.
        a.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        assertFalse(full.isChecked());
        assertFalse(a.isFinishing());
        rotate("+port");
        // Portrait restores the player area height to 200 dp in pixels, rounded; for example, 600
        // px at density 3.
        assertEquals(Math.round(200 * a.getResources().getDisplayMetrics().density), area.getLayoutParams().height);
        assertEquals(View.VISIBLE, controls.getVisibility());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(flags, decor.getSystemUiVisibility());
        assertEquals(padding, root.getPaddingTop());
        // A second back, now in portrait, finishes the activity.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    // ---- helpers ----

    private RealPlayActivity open(String serial, Object cloudOperateDisplay) {
        // cloudOperateDisplay is an Object because tests pass both the int 1 and the string "0".
        return open(previewIntent(serial, cloudOperateDisplay));
    }

    private RealPlayActivity open(Intent intent) {
        // The controller is kept for rotate.
        controller = Robolectric.buildActivity(RealPlayActivity.class, intent).setup();
        RealPlayActivity a = controller.get();
        // Runs after setup(), when the surface view already exists in the inflated layout.
        createSurface(a.findViewById(R.id.realplay_id_surface_v));
        return a;
    }

    private RealPlayActivity openPlaying(String serial, Object cloudOperateDisplay) throws InterruptedException {
        RealPlayActivity a = open(serial, cloudOperateDisplay);
        waitUntil(() -> playing(a));
        return a;
    }

    /** Playing as the screen shows it: the pause icon, no large play button, no progress. */
    private static boolean playing(RealPlayActivity a) {
        // All three conditions must hold: a stopped screen shows the start icon, and a waiting one
        // shows the progress bar.
        return icon(a, R.id.play_stop_btn) == R.mipmap.icon_pause_play_39x39
                && a.findViewById(R.id.player_play_btn).getVisibility() == View.GONE
                && a.findViewById(R.id.realplay_id_pb).getVisibility() == View.GONE;
    }

    private static int icon(RealPlayActivity a, int id) {
        // Returns the resource id the drawable was created from, so icons are compared by
        // resource, not by drawable object.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(RealPlayActivity a, int id) {
        // String.valueOf turns a null text into "null" instead of throwing.
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    /** Clicks the view, runs what that posts, and gives the toast it showed (null if none). */
    private static String tap(RealPlayActivity a, int id) {
        // Toasts are reset first, so the returned toast can only come from this click.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void touch(View v, int action) {
        // Every event lands at (1, 1), near the view's top-left corner, and idling afterwards runs
        // whatever the touch posted.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean verifyDialogShowing() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null-safe, because no dialog may have been created yet.
        return dialog != null && dialog.isShowing();
    }

    private static void enterCode(String code) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.input_id_et)).setText(code);
        // The positive button submits the code, and idling runs what the click posts.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the control bar's level popup and taps one of its levels. */
    private static PopupWindow pickLevel(RealPlayActivity a, int levelId) {
        // Clicking the level status opens the popup, which is then taken as the application's
        // latest popup window.
        a.findViewById(R.id.realplay_id_level_status).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(levelId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return pop;
    }

    /** The device turns: Robolectric does not apply a requested orientation by itself. */
    private void rotate(String qualifiers) {
        // A qualifier such as +land changes only the orientation, and the configuration change
        // delivers it to the activity.
        RuntimeEnvironment.setQualifiers(qualifiers);
        controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
