/*
 * Runs one Robolectric test, start, either through a JUnit runner or through main, which exits
 * with the test's result. The test goes from the manifest's launcher activity to the dart helper's
 * two channel calls, then to the activity that jumpRealPlay started. That activity is built from
 * the recorded intent and given a surface by TestSupport.createSurface. The test polls the looper
 * until playback looks started, then prints labels read through the text helper.
 */
package com.dralevo.smart_project_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Starts the app under Robolectric as a user would: the launcher activity from the manifest's
 * launcher intent, then the Dart side's calls on plugin.flutter.io/jzsite (initHikSDK, then
 * jumpRealPlay with a device of the camera stand-in's data), then the screen the app asked for,
 * and prints what that screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Runs the start test outside a test runner and exits with 0 only when it passed, otherwise 1,
     * so a shell script can check the result.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Passing -Dstart.serial=... picks another device; the same serial goes into the
        // jumpRealPlay arguments.
        String serial = System.getProperty("start.serial", "D10000001");
        // The launcher intent comes from the package manager, so the first activity is the one the
        // manifest declares; if it is not a MainActivity, the cast below throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dralevo.smart_project_app");
        System.out.println("launcher: " + launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so it is running before
        // dart() reaches its Flutter engine.
        MainActivity main = (MainActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();

        // initHikSDK is sent before jumpRealPlay, matching the order of the Dart side's calls.
        dart(main, "initHikSDK", Map.of("oauthToken", "at.start-example-token"));
        // These keys match TestSupport.previewIntent; channelNo is the string "1", and
        // cloudOperateDisplay 1 is the case shown here.
        HashMap<String, Object> device = new HashMap<>();
        device.put("serialNumber", serial);
        device.put("channelNo", "1");
        device.put("deviceName", "大门摄像头");
        device.put("location", "一号楼东门");
        device.put("deviceCode", "GATE-01");
        device.put("manufactureName", "示例厂商");
        device.put("deviceModelName", "DS-2CD");
        device.put("orgName", "示例项目");
        device.put("cloudOperateDisplay", 1);
        dart(main, "jumpRealPlay", device);

        // Robolectric only records started activities, giving null if jumpRealPlay started none,
        // in which case the next line throws.
        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("opened: " + next.getComponent().getClassName());
        // The recorded intent is built into a real activity so its views and extras can be read.
        RealPlayActivity screen = Robolectric.buildActivity(RealPlayActivity.class, next).setup().get();
        TestSupport.createSurface(screen.findViewById(R.id.realplay_id_surface_v));
        View playButton = screen.findViewById(R.id.player_play_btn);
        View progress = screen.findViewById(R.id.realplay_id_pb);
        // Polls for up to 300 rounds of a 10 ms sleep plus a looper idle, about 3 s. It stops as
        // soon as neither the play button nor the progress bar is VISIBLE, and a timeout just
        // leaves the loop.
        for (int i = 0; i < 300 && (playButton.getVisibility() == View.VISIBLE
                || progress.getVisibility() == View.VISIBLE); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        System.out.println("title: " + text(screen, R.id.tv_head_center));
        System.out.println("device: " + text(screen, R.id.tv_device_name) + " | " + text(screen, R.id.tv_device_location)
                + " | " + text(screen, R.id.tv_device_no) + " | " + text(screen, R.id.tv_device_factory)
                + " | " + text(screen, R.id.tv_device_type) + " | " + text(screen, R.id.tv_device_project));
        System.out.println("level: " + text(screen, R.id.realplay_id_level_status));
        System.out.println("PTZ panel: " + (screen.findViewById(R.id.rl_control2).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        // Both views must be non-VISIBLE: with the progress bar GONE but the play button still
        // VISIBLE, this prints "not playing".
        boolean playing = playButton.getVisibility() != View.VISIBLE && progress.getVisibility() != View.VISIBLE;
        System.out.println("play state: " + (playing ? "playing" : "not playing"));
        System.out.println("talk: " + text(screen, R.id.realplay_id_talk_status));
        // Shows the text of the most recent toast, or "none" when none was shown.
        System.out.println("message: " + java.util.Objects.toString(ShadowToast.getTextOfLatestToast(), "none"));
    }

    /**
     * Sends the call on the jzsite channel as the Dart side would, and only prints the reply, so
     * an error or notImplemented does not stop the run.
     */
    private static void dart(MainActivity main, String method, Object arguments) {
        main.getFlutterEngine().getDartExecutor().getBinaryMessenger().invokeMethod(
                "plugin.flutter.io/jzsite", new MethodCall(method, arguments), new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        System.out.println(method + " -> " + result);
                    }

                    @Override
                    public void error(String code, String message, Object details) {
                        System.out.println(method + " -> error " + code + ": " + message);
                    }

                    @Override
                    public void notImplemented() {
                        System.out.println(method + " -> not implemented");
                    }
                });
    }

    /**
     * Reads the label as a TextView; String.valueOf turns null text into "null".
     */
    private static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }
}
