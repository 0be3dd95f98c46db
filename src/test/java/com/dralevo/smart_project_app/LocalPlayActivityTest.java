/*
 * Checks LocalPlayActivity's list of saved recordings and its calendar header. A media store
 * provider is registered for each test, and rows are inserted the way finished recordings are. The
 * activity is then built and its main looper idled so the list loads. The list is read from the
 * RecyclerView's bound rows, and calendar cells are found by walking the view tree for shown
 * leaves tagged with a day or a year.
 */
package com.dralevo.smart_project_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.media.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class LocalPlayActivityTest {

    private LocalPlayActivity activity;

    @Before
    public void registerMediaStore() {
        // The provider is registered under the "media" authority before each test, so the
        // activity's MediaStore queries reach a store that starts empty.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** A video row as RealPlayActivity inserts a finished recording. */
    private static void insert(String name, String mimeType, long dateAdded) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, name);
        values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Video.Media.MIME_TYPE, mimeType);
        values.put(MediaStore.Video.Media.DATE_ADDED, dateAdded);
        // Each row's file path is in the camera folder, and its size is fixed at 32 bytes.
        values.put(MediaStore.Video.Media.DATA, "/sdcard/DCIM/Camera/" + name);
        values.put(MediaStore.Video.Media.SIZE, 32);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    private void open() {
        activity = Robolectric.buildActivity(LocalPlayActivity.class).setup().get();
        // Loading the list is posted, so the looper is idled before any assertion.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The names the list's rows show; every adapter row is bound. */
    private String rows() {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_video_name)).getText().toString());
        }
        // Every adapter item must have a child view, so a list longer than the screen fails here
        // instead of being read in part.
        assertEquals(list.getAdapter().getItemCount(), names.size());
        return names.toString();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void clickHeader() {
        activity.findViewById(R.id.tv_month_day).performClick();
        idle();
    }

    /** Shown cells of the calendar whose tag is of the given type (days or years). */
    private List<TextView> cells(Class<?> tagType) {
        List<TextView> found = new ArrayList<>();
        collect(activity.findViewById(R.id.calendarView), tagType, found);
        return found;
    }

    private static void collect(View view, Class<?> tagType, List<TextView> found) {
        // Searches depth-first and adds each shown leaf whose tag is an instance of the given
        // type, casting it to TextView.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), tagType, found);
            }
        } else if (view.isShown() && tagType.isInstance(view.getTag())) {
            found.add((TextView) view);
        }
    }

    @Test
    public void listsTheHikRecordingOfTheMediaStoreByName() {
        // The row shows only the display name, not the date.
        insert("hik_1a2b3c_20240101120000.mp4", "video/mp4", 1_700_000_000L);
        open();
        assertEquals("[hik_1a2b3c_20240101120000.mp4]", rows());
    }

    @Test
    public void leavesOutOtherVideosListsNewestFirstAndShowsNothingForAnEmptyStore() {
        open();
        // An empty store shows no rows.
        assertEquals("[]", rows());

        insert("hik_old.mp4", "video/mp4", 100);
        insert("clip.mp4", "video/mp4", 200);
        insert("hik_talk.3gp", "video/3gpp", 300);
        insert("hik_new.mp4", "video/mp4", 400);
        // The activity is reopened so that the new rows are queried.
        open();
        // Only hik_-prefixed mp4 rows are listed, newest date added first: clip.mp4 lacks the
        // prefix and hik_talk.3gp is 3gpp, while hik_new (400) comes before hik_old (100).
        assertEquals("[hik_new.mp4, hik_old.mp4]", rows());
    }

    @Test
    public void aPickedDayShowsItsMonthDayYearAndLunarDay() {
        open();
        // The header starts below the status bar.
        int[] at = new int[2];
        activity.findViewById(R.id.rl_tool).getLocationInWindow(at);
        // The status bar height is read from the platform's own dimen resource.
        assertTrue(at[1] >= activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android")));
        List<TextView> days = cells(Calendar.class);
        // The last shown day cell is picked, whichever day that is.
        TextView cell = days.get(days.size() - 1);
        Calendar day = (Calendar) cell.getTag();
        cell.performClick();
        idle();
        // The header joins month and day with the calendar's unit characters; the year goes to its
        // own view, and the lunar text is copied from the day.
        assertEquals(day.getMonth() + "月" + day.getDay() + "日", text(R.id.tv_month_day));
        assertEquals(String.valueOf(day.getYear()), text(R.id.tv_year));
        assertEquals(day.getLunar(), text(R.id.tv_lunar));
    }

    @Test
    public void headerTapsExpandTheMarkedMonthThenPickAYear() {
        open();
        // The calendar starts collapsed and shows fewer cells than a month.
        int weekCells = cells(Calendar.class).size();
        clickHeader();
        List<TextView> days = cells(Calendar.class);
        assertTrue(days.size() > weekCells);
        assertEquals(java.util.Calendar.getInstance().getActualMaximum(java.util.Calendar.DAY_OF_MONTH),
                days.size());
        // The third cell is day 3, and it carries the marker line under its number.
        assertEquals("3\n录", days.get(2).getText().toString());

        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        // A second header tap switches to the year picker, whose cells are tagged with Integer
        // years.
        clickHeader();
        assertEquals(String.valueOf(year), text(R.id.tv_month_day));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_year).getVisibility());
        for (TextView cell : cells(Integer.class)) {
            // The tags are boxed Integers, so equals with year - 1 compares values.
            if (cell.getTag().equals(year - 1)) {
                cell.performClick();
            }
        }
        idle();
        // Picking last year puts that year into the header.
        assertEquals(String.valueOf(year - 1), text(R.id.tv_month_day));
    }
}
