/*
 * Drives BackPlayActivity's playback screen through its views in Robolectric. Each test opens the
 * screen for a device serial with the intent the live preview builds, then waits until the time
 * ruler holds recordings. It then taps the ruler, the buttons, the verify dialog and the calendar.
 * Ruler positions are seconds of the day scaled to the ruler's width, and recording ranges are
 * compared as the joined text of the ruler's time parts. Each touch or click is followed by idling
 * the main looper, so posted work runs before the next assertion.
 */
package com.dralevo.smart_project_app;

import static com.dralevo.smart_project_app.TestSupport.createSurface;
import static com.dralevo.smart_project_app.TestSupport.previewIntent;
import static com.dralevo.smart_project_app.TestSupport.settle;
import static com.dralevo.smart_project_app.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dralevo.smart_project_app.widget.timeRulerView.TimeRulerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.function.IntPredicate;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class BackPlayActivityTest {

    /**
     * The ruler parts for the opened day's device recordings, as pairs of seconds of the day:
     * 28800 to 30600 is 08:00 to 08:30, 44100 to 45930 is 12:15 to 12:45:30, and 72000 to 75600 is
     * 20:00 to 21:00.
     */
    private static final String DEVICE_RECORDS = "[28800, 30600][44100, 45930][72000, 75600]";

    private BackPlayActivity activity;
    private TimeRulerView ruler;

    /** Opens the playback of the serial as the live preview does; the fragment loads today. */
    private void open(String serial) throws InterruptedException {
        // The activity and ruler fields are set here and read by every helper, so open must run
        // first in each test.
        activity = Robolectric.buildActivity(BackPlayActivity.class,
                previewIntent(serial, 0).setClass(RuntimeEnvironment.getApplication(), BackPlayActivity.class))
                .setup().get();
        createSurface(activity.findViewById(R.id.backplay_id_surface_v));
        // The ruler is looked up inside the wait, which ends only once the ruler exists and holds
        // at least one part.
        waitUntil(() -> (ruler = activity.findViewById(R.id.timeRulerView)) != null
                && !ruler.getTimeParts().isEmpty());
    }

    private String parts() {
        // Each part's array is rendered by Arrays.toString and the results are joined with no
        // separator, so a ruler with no parts gives "".
        return ruler.getTimeParts().stream().map(Arrays::toString).collect(Collectors.joining());
    }

    private void tapAt(int secondOfDay) {
        // Maps a second of the day to an x across the full ruler width, with y fixed at 10 px; for
        // example, 08:15 (29700 s) on a 1440 px ruler lands at 29700 × 1440 / 86400 = 495 px.
        tap(ruler, secondOfDay * (float) ruler.getWidth() / 86400, 10);
    }

    /** A finger down and up at (x, y) of the view, then what that posts. */
    private static void tap(View view, float x, float y) {
        // A down and an up at the same point and time form a tap; dispatchTouchEvent lets the
        // view's own touch handling decide what the tap does.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Started and not refused: the large play button is gone. */
    private boolean playing() {
        // Only the large play button is checked, so a refused start, where the button stays shown,
        // counts as not playing.
        return activity.findViewById(R.id.player_play_btn).getVisibility() == View.GONE;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A shown day cell of the fragment's calendar other than today. */
    private TextView otherDay() {
        // Days are compared by day of month only, so a neighbouring month's cell with today's
        // number is also passed over.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        return find(activity.findViewById(R.id.system_calendarView), day -> day != today);
    }

    private static TextView find(View view, IntPredicate which) {
        // Searches depth-first and returns the first shown leaf whose tag is a calendar day
        // accepted by the predicate, or null when no leaf matches; each match is cast to TextView.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView cell = find(((ViewGroup) view).getChildAt(i), which);
                if (cell != null) return cell;
            }
        } else if (view.isShown() && view.getTag() instanceof com.haibin.calendarview.Calendar
                && which.test(((com.haibin.calendarview.Calendar) view.getTag()).getDay())) {
            return (TextView) view;
        }
        return null;
    }

    @Test
    public void opensWithTitleTodayAndTheDeviceThenTheCloudRecordings() throws Exception {
        open("D10000001");
        assertEquals("回放", text(R.id.tv_head_center));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()),
                text(R.id.tv_selected_date));
        // The device recordings are shown first, before the cloud source is chosen.
        assertEquals(DEVICE_RECORDS, parts());
        click(R.id.cloud_back);
        // Switching to the cloud source reloads the ruler asynchronously, hence the wait; the two
        // cloud ranges are 09:00-09:10 and 18:30-18:40.
        waitUntil(() -> parts().equals("[32400, 33000][66600, 67200]"));

        // Without the device data extra the screen still opens.
        Intent bare = previewIntent("D10000001", 0).setClass(activity, BackPlayActivity.class);
        bare.removeExtra("data");
        activity = Robolectric.buildActivity(BackPlayActivity.class, bare).setup().get();
        assertEquals("回放", text(R.id.tv_head_center));
    }

    @Test
    public void aTapOnARecordingPlaysItWithStopStartSoundAndControlBar() throws Exception {
        open("D10000001");
        // 08:15 falls inside the first device range, 08:00-08:30.
        tapAt(8 * 3600 + 900);
        assertTrue(playing());
        click(R.id.backplay_id_surface_v);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.play_control_bar).getVisibility());
        click(R.id.play_sound_btn);
        assertEquals("声音关闭成功", ShadowToast.getTextOfLatestToast());
        click(R.id.play_stop_btn);
        assertFalse(playing());

        click(R.id.cloud_back);
        // Two parts show that the cloud ranges have replaced the three device ones.
        waitUntil(() -> ruler.getTimeParts().size() == 2);
        // A few px right of the 10-minute recording at 09:00, itself about 2 px wide.
        tap(ruler, ruler.getWidth() * (9 * 3600 + 600f) / 86400 + 5, 10);
        assertTrue(playing());
        // The stop button toggles: the first press stops the recording and the second starts it
        // again.
        click(R.id.play_stop_btn);
        assertFalse(playing());
        click(R.id.play_stop_btn);
        assertTrue(playing());
    }

    @Test
    public void anEncryptedDeviceAsksForTheCodeAndOnlyTheRightOnePlays() throws Exception {
        open("D10000002");
        // On the encrypted device, a tap at 07:10 asks for the verify code instead of playing.
        tapAt(7 * 3600 + 600);
        assertFalse(playing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("400036"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText code = dialog.findViewById(R.id.input_id_et);

        // After a wrong code the dialog stays open, so the same EditText is refilled for the next
        // attempt.
        code.setText("WRONG");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(playing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("400035"));
        assertTrue(dialog.isShowing());

        code.setText("ABCDEF");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(playing());
        assertFalse(dialog.isShowing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void anotherDayStopsPlaybackAndShowsThatDaysRecordings() throws Exception {
        open("D10000001");
        // Playback is started first so the test can check that picking another day stops it.
        tapAt(8 * 3600 + 900);
        // Next month's last day, in the calendar's bottom row, is brought on screen and tapped there.
        click(R.id.iv_next_month);
        // getActualMaximum gives next month's day count, for example 30 when next month is April,
        // so the cell found is that month's last day.
        Calendar next = Calendar.getInstance();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        TextView cell = find(activity.findViewById(R.id.system_calendarView),
                day -> day == next.getActualMaximum(Calendar.DAY_OF_MONTH));
        cell.requestRectangleOnScreen(new Rect(0, 0, cell.getWidth(), cell.getHeight()), true);
        idle();
        Rect shown = new Rect();
        // The decor-view tap below is only valid if the whole cell is on screen, so its visible
        // height must equal its full height.
        assertTrue(cell.getGlobalVisibleRect(shown) && shown.height() == cell.getHeight());
        // The tap goes through the decor view at the cell's on-screen centre, so it travels down
        // the real view hierarchy as a finger would, rather than clicking the cell directly.
        tap(activity.getWindow().getDecorView(), shown.centerX(), shown.centerY());
        com.haibin.calendarview.Calendar day = (com.haibin.calendarview.Calendar) cell.getTag();
        assertFalse(playing());
        // The tag's month and day are used as they are, zero-padded to two digits; for example,
        // year 2025, month 4 and day 30 give 2025-04-30.
        assertEquals(String.format(Locale.US, "%04d-%02d-%02d", day.getYear(), day.getMonth(), day.getDay()),
                text(R.id.tv_selected_date));
        // The new day loads the device recordings again, and here they equal the first day's.
        waitUntil(() -> parts().equals(DEVICE_RECORDS));
    }

    @Test
    public void aTapOutsideEveryRecordingOrOnADayWithoutCloudRecordingsPlaysNothing() throws Exception {
        open("D10000003");
        // On this device a tap at noon is expected to hit no recording.
        tapAt(12 * 3600);
        assertFalse(playing());

        click(R.id.cloud_back);
        // On the cloud source, a day other than today is expected to load no recordings.
        otherDay().performClick();
        settle();
        assertEquals("", parts());
        // 00:25 on an empty ruler.
        tapAt(25 * 60);
        assertFalse(playing());
        // A tap on an empty ruler shows no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
