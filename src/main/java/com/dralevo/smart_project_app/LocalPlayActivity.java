/*
 * Shows a calendar header above a list of local MP4 videos read from the MediaStore. initViews
 * wires the calendar listeners and sets the header to today. initData then marks one scheme day,
 * attaches a LocalPlayAdapter to the RecyclerView and subscribes to a one-shot RxJava Single. That
 * Single queries MediaStore, keeps only MP4 rows whose name starts with "hik", and hands them to
 * the adapter as LocalVideoData, newest first. mYear tracks the selected year so the header can
 * open the year picker at it, and the Disposable from the query is disposed in onDestroy. Picking
 * a date only changes the header text; the video list is not filtered by it.
 */
package com.dralevo.smart_project_app;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.dralevo.smart_project_app.base.BaseActivity;
import com.dralevo.smart_project_app.data.LocalVideoData;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalPlayActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, View.OnClickListener {

    /**
     * MediaStore column names. They serve both as the projection and as getColumnIndex keys.
     */
    final String VIDEO_NAME = MediaStore.Video.Media.DISPLAY_NAME;
    final String VIDEO_PATH = MediaStore.Video.Media.DATA;
    final String VIDEO_TYPE = MediaStore.Video.Media.MIME_TYPE;
    final String VIDEO_DURATION = MediaStore.Video.Media.DURATION;
    final String VIDEO_SIZE = MediaStore.Video.Media.SIZE;
    final String VIDEO_DATE_ADDED = MediaStore.Video.Media.DATE_ADDED;
    final String VIDEO_ALBUM = MediaStore.Video.Media.ALBUM;
    final String VIDEO_RESOLUTION = MediaStore.Video.Media.RESOLUTION;

    TextView mTextMonthDay;

    TextView mTextYear;

    TextView mTextLunar;

    RelativeLayout mRelativeTool;
    CalendarView mCalendarView;
    CalendarLayout mCalendarLayout;
    RecyclerView mRecyclerView;
    /**
     * Year shown in the header; it starts at the current year and is updated by onCalendarSelect,
     * then read when the year picker opens.
     */
    private int mYear;

    private LocalPlayAdapter adapter;

    @Override
    protected void initViews() {
        super.initViews();
        setTransparentStatusbar(findViewById(R.id.root));
        mTextMonthDay = findViewById(R.id.tv_month_day);
        mTextYear = findViewById(R.id.tv_year);
        mTextLunar = findViewById(R.id.tv_lunar);
        mRelativeTool = findViewById(R.id.rl_tool);
        mCalendarView = findViewById(R.id.calendarView);
        // A tap on a collapsed calendar only expands it. A tap on an expanded one opens the year
        // picker at mYear and replaces the header with the year alone.
        mTextMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                    return;
                }
                mCalendarView.showYearSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear));
            }
        });
        // The click listener above reads mCalendarLayout only when clicked, which is after this
        // assignment.
        mCalendarLayout = findViewById(R.id.calendarLayout);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        // Header starts on today's month and day, with a fixed label in place of the lunar text.
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
    }

    @Override
    protected void initData() {
        super.initData();

        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();

        // Marks day 3 of the current month with the given color and text. The map key is the
        // toString of a Calendar equal to the value, built twice with the same arguments.
        Map<String, Calendar> map = new HashMap<>();
        map.put(getSchemeCalendar(year, month, 3, 0xFF3399FF, "录").toString(),
                getSchemeCalendar(year, month, 3, 0xFF3399FF, "录"));
        mCalendarView.setSchemeDate(map);

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LocalPlayAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // Must run after the adapter is set, because onSuccess adds the rows straight into
        // adapter.
        fetchVideos();
    }

    /**
     * Holds the query subscription, so onDestroy can dispose it before the activity goes away.
     */
    Disposable disposable;

    @Override
    protected void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }


    /**
     * Builds a Calendar for one day carrying a scheme color and scheme text, the form
     * setSchemeDate takes.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    private void fetchVideos() {
        // No subscribeOn is given, so the Single runs its query on the thread that calls
        // subscribeWith, here the one running initData.
        disposable = fetchVideos(getApplicationContext().getContentResolver())
                .subscribeWith(new DisposableSingleObserver<List<LocalVideoData>>() {

                    @Override
                    public void onStart() {
                        System.out.println("Started");
                    }

                    @Override
                    public void onSuccess(List<LocalVideoData> value) {
                        System.out.println("Success: " + value);
                        adapter.addAll(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, so the list stays empty on failure.
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Wraps one MediaStore query in a Single that emits either the full list or the exception
     * caught while building it.
     */
    private Single<List<LocalVideoData>> fetchVideos(final ContentResolver contentResolver) {
        return Single.create(new SingleOnSubscribe<List<LocalVideoData>>() {
            @Override
            public void subscribe(SingleEmitter<List<LocalVideoData>> emitter) {
                try {
                    Cursor cursor = contentResolver.query(
                            queryUri(),
                            projection(),
                            selection(),
                            selectionArgs(),
                            queryOrder()
                    );
                    List<LocalVideoData> videos = new ArrayList<>();
                    // An empty cursor skips the loop and emits an empty list. Each row is read by
                    // column name, in the LocalVideoData constructor's argument order.
                    if (cursor.moveToFirst()) {
                        do {
                            videos.add(new LocalVideoData(
                                    cursor.getString(cursor.getColumnIndex(VIDEO_NAME)),
                                    cursor.getString(cursor.getColumnIndex(VIDEO_PATH)),
                                    cursor.getString(cursor.getColumnIndex(VIDEO_TYPE)),
                                    cursor.getLong(cursor.getColumnIndex(VIDEO_DURATION)),
                                    cursor.getLong(cursor.getColumnIndex(VIDEO_SIZE)),
                                    cursor.getLong(cursor.getColumnIndex(VIDEO_DATE_ADDED)),
                                    cursor.getString(cursor.getColumnIndex(VIDEO_ALBUM)),
                                    cursor.getString(cursor.getColumnIndex(VIDEO_RESOLUTION))

                            ));
                        } while (cursor.moveToNext());
                    }
                    // Closed before emitting, once every row has been copied out.
                    cursor.close();
                    emitter.onSuccess(videos);
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    private Uri queryUri() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    private String queryOrder() {
        // Sorts by DATE_ADDED descending, so the newest videos come first.
        return MediaStore.Video.Media.DATE_ADDED + " DESC";
    }

    private String[] projection() {
        return new String[]{
                VIDEO_NAME,
                VIDEO_PATH,
                VIDEO_TYPE,
                VIDEO_DURATION,
                VIDEO_SIZE,
                VIDEO_DATE_ADDED,
                VIDEO_ALBUM,
                VIDEO_RESOLUTION
        };
    }

    /**
     * Emits one placeholder per selection argument: with the single "video/mp4" argument the
     * result is MIME_TYPE in (?) AND DISPLAY_NAME like 'hik_%'. In SQL LIKE, an underscore matches
     * any one character, so names need "hik" plus at least one more character.
     */
    private String selection() {
        int count = selectionArgs().length;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) builder.append(",");
            builder.append("?");
        }
        return MediaStore.Video.Media.MIME_TYPE +
                " in (" + builder.toString() + ") AND " +
                VIDEO_NAME + " like 'hik_%'";
    }

    private String[] selectionArgs() {
        // The length of this array sets the number of placeholders in selection(), so adding a
        // MIME type here needs no change there.
        return new String[]{"video/mp4"};
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();
    }

    @Override
    public void onYearChange(int year) {
        // Shows only the year in the month-day text while the year picker is in use.
        mTextMonthDay.setText(String.valueOf(year));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_local_play;
    }
}
