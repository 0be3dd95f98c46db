/*
 * Starts the app's launcher activity and talks to it as the Dart side would. Method calls go out
 * on the app channel through the Flutter engine's binary messenger, and each reply is recorded as
 * short text. The tests check which activity launches, and that FlutterChannel's static channel is
 * set while that activity lives and cleared when it is destroyed. They also check the replies to
 * initHikSDK, jumpRealPlay and an unknown method. A second host activity is shown to start an
 * engine without that channel.
 */
package com.dralevo.smart_project_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** The launcher as the Flutter side drives it over plugin.flutter.io/jzsite (jobs 1-5). */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private static final String CHANNEL = "plugin.flutter.io/jzsite";

    /** What the Dart side got back: "success:<value>", "error:<code>" or "notImplemented". */
    static class Answer implements MethodChannel.Result {
        /**
         * Stays null until one of the three reply methods runs.
         */
        String got;

        @Override
        public void success(Object result) {
            got = "success:" + result;
        }

        @Override
        public void error(String code, String message, Object details) {
            got = "error:" + code;
        }

        @Override
        public void notImplemented() {
            got = "notImplemented";
        }
    }

    private static ActivityController<? extends Activity> launch() throws Exception {
        // The activity class comes from the package's launcher intent, so the test follows
        // whichever activity the manifest declares as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dralevo.smart_project_app");
        return Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
    }

    private static String dart(Activity host, String method, Object arguments) {
        Answer answer = new Answer();
        ((FlutterActivity) host).getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .invokeMethod(CHANNEL, new MethodCall(method, arguments), answer);
        // The reply is read as soon as invokeMethod returns, so null here means no answer arrived
        // during the call.
        return answer.got;
    }

    private static Object flutterChannel() throws Exception {
        Field field = FlutterChannel.class.getDeclaredField("methodChannel");
        field.setAccessible(true);
        // The field is static, so it is read with a null receiver.
        return field.get(null);
    }

    @Test
    public void startQueriesPatchKeepsChannelAndDestroyClearsIt() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        assertEquals(MainActivity.class, controller.get().getClass());
        // The app writes logs under this tag during startup.
        assertFalse(ShadowLog.getLogsForTag("Sophix").isEmpty());
        assertNotNull(flutterChannel());
        controller.destroy();
        assertNull(flutterChannel());
    }

    @Test
    public void initHikSDKAnswersTrueWithTokenAndFalseWithout() throws Exception {
        Activity main = launch().get();
        assertEquals("success:true", dart(main, "initHikSDK", Map.of("oauthToken", "at.token")));
        // Without an oauthToken entry the call still succeeds, but it answers false.
        assertEquals("success:false", dart(main, "initHikSDK", new HashMap<>()));
    }

    @Test
    public void jumpRealPlayOpensThePreviewWithTheDevice() throws Exception {
        Activity main = launch().get();
        HashMap<String, Object> device = new HashMap<>();
        device.put("serialNumber", "D10000001");
        device.put("channelNo", "2");
        device.put("deviceName", "大门");
        device.put("cloudOperateDisplay", 1);
        // jumpRealPlay answers with a null result and starts the preview.
        assertEquals("success:null", dart(main, "jumpRealPlay", device));

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RealPlayActivity.class.getName(), next.getComponent().getClassName());
        // The whole argument map is passed on as the data extra, and the channel number given as
        // the string "2" arrives as the int 2.
        assertEquals(device, next.getSerializableExtra("data"));
        assertEquals("D10000001", next.getStringExtra("mDeviceSerial"));
        assertEquals(2, next.getIntExtra("mChannelNo", -1));
    }

    @Test
    public void unknownMethodIsNotImplemented() throws Exception {
        assertEquals("notImplemented", dart(launch().get(), "noSuchMethod", null));
    }

    @Test
    public void jizhuapp9HostStartsWithoutTheAppChannel() {
        com.dralevo.jizhuapp9.MainActivity host =
                Robolectric.buildActivity(com.dralevo.jizhuapp9.MainActivity.class).setup().get();
        assertNotNull(host.getFlutterEngine());
        // This host has an engine but no handler on the app channel, so a call that succeeds on
        // the launcher is not implemented here.
        assertEquals("notImplemented", dart(host, "initHikSDK", Map.of("oauthToken", "at.token")));
    }
}
