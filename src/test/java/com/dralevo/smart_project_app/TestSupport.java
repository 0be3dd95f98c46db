package com.dralevo.smart_project_app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

/** What the tests share: waiting for io-thread work, the window's surface, the preview's intent. */
final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds; io-thread work posts its results there. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }

    /** Lets io-thread work that is already under way post back, then runs what it posted. */
    static void settle() throws InterruptedException {
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's window creates the video surface; here the test does. */
    static void createSurface(SurfaceView surfaceView) {
        for (SurfaceHolder.Callback callback : shadowOf(surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surfaceView.getHolder());
        }
    }

    /** The intent with which MainActivity's jumpRealPlay opens the live preview. */
    static Intent previewIntent(String serial, Object cloudOperateDisplay) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("serialNumber", serial);
        data.put("channelNo", "1");
        data.put("deviceName", "大门");
        data.put("location", "东门");
        data.put("deviceCode", "GATE-01");
        data.put("manufactureName", "厂商");
        data.put("deviceModelName", "DS-2CD");
        data.put("orgName", "项目");
        data.put("cloudOperateDisplay", cloudOperateDisplay);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealPlayActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("mDeviceSerial", serial);
        intent.putExtra("mChannelNo", 1);
        return intent;
    }
}
