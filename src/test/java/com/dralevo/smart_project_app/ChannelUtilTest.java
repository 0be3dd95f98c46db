/*
 * Exercises ChannelUtil's login, cleanup and SDK start, and AsyncBuilder's background tasks.
 * Results are read back from the shared CommonInfo singleton. Logins run asynchronously, so each
 * test waits or settles before checking the stored user, token and group id. AsyncBuilder tasks
 * report to a recording listener whose flags show whether it was called and on which thread.
 */
package com.dralevo.smart_project_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;
import android.os.Looper;

import com.android.business.entity.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/** The video platform calls of ChannelUtil (jobs 21-23) and AsyncBuilder (job 27). */
@RunWith(RobolectricTestRunner.class)
public class ChannelUtilTest {

    /**
     * The same instance serves every test, which is why it is cleared around each one.
     */
    private static final CommonInfo INFO = CommonInfo.INSTANCE;
    private ActivityController<MainActivity> controller;

    @Before
    @After
    public void clearInfo() {
        INFO.clear();
    }

    private MainActivity main() {
        // The controller is kept so that a test can destroy the activity later.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * Builds a complete login map: username and password vary per test, while address and port are
     * fixed.
     */
    private static Map<String, String> login(String username, String password) {
        Map<String, String> map = new HashMap<>();
        map.put(MyConfig.USERNAME, username);
        map.put(MyConfig.PASSWORD, password);
        map.put(MyConfig.IP, "127.0.0.1");
        map.put(MyConfig.PORT, "443");
        return map;
    }

    /** Records what reached the listener, and whether on the main thread. */
    static class Listener<T> implements AsyncBuilder.ResultListener<T> {
        T result;
        Exception error;
        boolean called;
        boolean onMain;

        @Override
        public void onSuccess(T result) {
            this.result = result;
            done();
        }

        @Override
        public void onError(Exception e) {
            error = e;
            done();
        }

        private void done() {
            called = true;
            // This is read inside the callback, so it records the thread that delivered the
            // result.
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    @Test
    public void loginKeepsUserTokenAndStringGroupId() throws Exception {
        ChannelUtil.dssLogin(login("admin", "admin123"), main());
        TestSupport.waitUntil(() -> INFO.getUserInfo() != null);
        // The user's token attribute must be the one handed to the environment as its REST token.
        assertEquals(INFO.getUserInfo().getExtandAttributeValue("token"),
                INFO.getEnvironmentInfo().getRestToken());
        assertEquals("1001", INFO.getGroupId());
    }

    @Test
    public void groupIdFromLongAttribute() throws Exception {
        // This account's group id is expected to arrive as a long attribute and still be stored as
        // the string "1002".
        ChannelUtil.dssLogin(login("operator", "operator123"), main());
        TestSupport.waitUntil(() -> INFO.getUserInfo() != null);
        assertEquals("1002", INFO.getGroupId());
    }

    @Test
    public void missingFieldLogsNothingIn() throws Exception {
        Map<String, String> map = login("admin", "admin123");
        // With the port missing no login happens, so settle stands in for a wait on a user that
        // never comes.
        map.remove(MyConfig.PORT);
        ChannelUtil.dssLogin(map, main());
        TestSupport.settle();
        assertNull(INFO.getUserInfo());
    }

    @Test
    public void refusedLoginLeavesNoUser() throws Exception {
        ChannelUtil.dssLogin(login("admin", "wrong"), main());
        // The refusal is seen through the toast; after it, neither a user nor a group id was
        // stored.
        TestSupport.waitUntil(() -> "wrong user name or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(INFO.getUserInfo());
        assertNull(INFO.getGroupId());
    }

    @Test
    public void cleanSdkClearsCommonInfo() throws Exception {
        ChannelUtil.dssLogin(login("admin", "admin123"), main());
        TestSupport.waitUntil(() -> INFO.getUserInfo() != null);
        // cleanSdk runs synchronously, and all three fields are expected to be null as soon as it
        // returns.
        ChannelUtil.cleanSdk();
        assertNull(INFO.getUserInfo());
        assertNull(INFO.getEnvironmentInfo());
        assertNull(INFO.getGroupId());
    }

    @Test
    public void initSdkLoadsTheNativeLibraries() {
        // The test passes if loading the libraries throws nothing.
        ChannelUtil.initSdk();
    }

    @Test
    public void resultAndExceptionReachListenerOnMainThread() throws Exception {
        MainActivity owner = main();
        UserInfo user = new UserInfo();
        Listener<UserInfo> ok = new Listener<>();
        AsyncBuilder.createTask(() -> user).resultInMain(owner, ok);
        Exception boom = new Exception("boom");
        Listener<UserInfo> failed = new Listener<>();
        // The explicit type argument lets the lambda throw a checked exception while the task
        // still yields a UserInfo.
        AsyncBuilder.<UserInfo>createTask(() -> {
            throw boom;
        }).resultInMain(owner, failed);

        TestSupport.waitUntil(() -> ok.called && failed.called);
        assertSame(user, ok.result);
        assertNull(ok.error);
        assertSame(boom, failed.error);
        // Both the success delivery and the error delivery must happen on the main looper.
        assertTrue(ok.onMain && failed.onMain);
    }

    @Test
    public void destroyingOwnerCancelsTask() throws Exception {
        MainActivity owner = main();
        CountDownLatch release = new CountDownLatch(1);
        Listener<String> listener = new Listener<>();
        AsyncBuilder<String> task = AsyncBuilder.createTask(() -> {
            // The task blocks on the latch, so it cannot finish before its owner is destroyed.
            release.await();
            return "late";
        });
        task.resultInMain(owner, listener);
        controller.destroy();
        // The latch is released only after destroy, so the task's result arrives after
        // cancellation.
        release.countDown();

        TestSupport.waitUntil(() -> task.getStatus() == AsyncTask.Status.FINISHED);
        assertTrue(task.isCancelled());
        // A cancelled task never reports to its listener.
        assertFalse(listener.called);
    }
}
