/*
 * Keeps one selected day in mDay and lists the recordings of the checked source for it. onCreate
 * fixes the day from the arguments, onViewCreated wires the calendar, source radio group and
 * ruler, and each change of day or source calls loadRecords. A load searches on the io thread, and
 * showRecords stores the usable files in mRecords while giving the ruler one seconds-of-day pair
 * per file in the same order, so a tap's index on the ruler maps back to a file. The one pending
 * load is held in mRecordDisposable and disposed when a new load starts or the view is destroyed.
 */
package com.dralevo.smart_project_app.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.haibin.calendarview.CalendarView;
import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.util.LogUtils;
import com.dralevo.smart_project_app.R;
import com.dralevo.smart_project_app.databinding.FragmentBackPlayBinding;
import com.dralevo.smart_project_app.util.RxUtils;
import com.dralevo.smart_project_app.widget.OnBackPlayFileSelected;
import com.dralevo.smart_project_app.widget.timeRulerView.TimeRulerView;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 回放文件选择: one day's device (本地) or cloud (云端) recordings on a 24-hour ruler, and a month
 * calendar to pick the day. A tap on a recording hands that file to the host activity, which must
 * implement OnBackPlayFileSelected.
 */
public class BackPlayFragment extends Fragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_DEVICE_SERIAL = "deviceSerial";
    private static final String ARG_CHANNEL_NO = "channelNo";
    private static final String ARG_TIME = "time";

    private String mDeviceSerial;
    private int mChannelNo;
    /**
     * 00:00:00.000 of the day shown.
     */
    private Calendar mDay;

    private TextView mSelectedDateTv;
    private RadioGroup mGroupbox;
    private TimeRulerView mTimeRulerView;
    private Disposable mRecordDisposable;

    /**
     * The recordings on the ruler, in the order of its time parts; device files when
     * mRecordsFromDevice, else cloud files.
     */
    private List<?> mRecords = new ArrayList<>();
    /**
     * Decides which host callback onTimeSelected calls; showRecords sets it together with
     * mRecords.
     */
    private boolean mRecordsFromDevice;

    /**
     * @param time 0 for today, else epoch millis of any moment of the day to show
     */
    public static BackPlayFragment newInstance(String deviceSerial, int channelNo, long time) {
        Bundle args = new Bundle();
        args.putString(ARG_DEVICE_SERIAL, deviceSerial);
        args.putInt(ARG_CHANNEL_NO, channelNo);
        args.putLong(ARG_TIME, time);
        BackPlayFragment fragment = new BackPlayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments fall back to an empty bundle, which gives a null serial, channel 0 and
        // today.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        mDeviceSerial = args.getString(ARG_DEVICE_SERIAL);
        mChannelNo = args.getInt(ARG_CHANNEL_NO, 0);
        long time = args.getLong(ARG_TIME, 0L);
        mDay = Calendar.getInstance();
        if (time != 0L) {
            mDay.setTimeInMillis(time);
        }
        // Truncates the moment to midnight: 14:35 on a given day becomes 00:00:00.000 of that day.
        setDay(mDay.get(Calendar.YEAR), mDay.get(Calendar.MONTH), mDay.get(Calendar.DAY_OF_MONTH));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentBackPlayBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSelectedDateTv = view.findViewById(R.id.tv_selected_date);
        mGroupbox = view.findViewById(R.id.groupbox);
        mTimeRulerView = view.findViewById(R.id.timeRulerView);
        CalendarView calendarView = view.findViewById(R.id.system_calendarView);
        ImageView lastMonthIv = view.findViewById(R.id.iv_last_month);
        ImageView nextMonthIv = view.findViewById(R.id.iv_next_month);

        lastMonthIv.setOnClickListener(v -> calendarView.scrollToPre());
        nextMonthIv.setOnClickListener(v -> calendarView.scrollToNext());
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // The calendar's month is 1-12. Re-picking the shown day changes nothing.
                int month = calendar.getMonth() - 1;
                if (calendar.getYear() == mDay.get(Calendar.YEAR) && month == mDay.get(Calendar.MONTH)
                        && calendar.getDay() == mDay.get(Calendar.DAY_OF_MONTH)) {
                    return;
                }
                // The host is told before the new day is set and its recordings loaded.
                if (getActivity() instanceof OnBackPlayFileSelected) {
                    ((OnBackPlayFileSelected) getActivity()).onSelectOtherDay();
                }
                setDay(calendar.getYear(), month, calendar.getDay());
                showDay();
                loadRecords();
            }
        });

        // Checked before the change listener is attached, so this default does not start a load of
        // its own; the single first load comes at the end of this method.
        mGroupbox.check(R.id.local_back);
        mGroupbox.setOnCheckedChangeListener((group, checkedId) -> loadRecords());
        mTimeRulerView.setOnTimeSelectedListener(this::onTimeSelected);

        showDay();
        loadRecords();
    }

    private void setDay(int year, int month, int day) {
        // clear() also zeroes the milliseconds, which the six-argument set() leaves untouched.
        mDay.clear();
        mDay.set(year, month, day, 0, 0, 0);
    }

    private void showDay() {
        mSelectedDateTv.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(mDay.getTime()));
    }

    /**
     * Clears the ruler, then searches the shown day's recordings of the checked kind on the io
     * thread and puts them on the ruler on the main thread. A newer load cancels an older one.
     */
    private void loadRecords() {
        // The old load is disposed and the ruler emptied first, so results of the previous day or
        // source are not shown under the new one.
        disposeLoad();
        mRecords = new ArrayList<>();
        mTimeRulerView.setTimeParts(null);

        // Any state other than the cloud button, including nothing checked, searches the device.
        final boolean fromDevice = mGroupbox.getCheckedRadioButtonId() != R.id.cloud_back;
        // The search spans 00:00:00 to 23:59:59 of the day. start and end are clones, so a later
        // setDay cannot change them while the search runs.
        final Calendar start = (Calendar) mDay.clone();
        final Calendar end = (Calendar) mDay.clone();
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        // Copied to locals so the io-thread lambda reads fixed values rather than the fragment's
        // fields.
        final String serial = mDeviceSerial;
        final int channelNo = mChannelNo;

        mRecordDisposable = Observable.<List<?>>create(emitter -> {
            try {
                List<?> files = fromDevice
                        ? CloudOpenSDK.searchRecordFileFromDevice(serial, channelNo, start, end)
                        : CloudOpenSDK.searchRecordFileFromCloud(serial, channelNo, start, end);
                // A null result becomes an empty list, which clears the ruler through showRecords.
                emitter.onNext(files != null ? files : new ArrayList<>());
                emitter.onComplete();
            } catch (BaseException e) {
                // tryOnError drops the error quietly when the load was already cancelled.
                emitter.tryOnError(e);
            }
        }).compose(RxUtils.io2Main())
                .subscribeWith(new DisposableObserver<List<?>>() {
                    @Override
                    public void onNext(List<?> files) {
                        showRecords(files, fromDevice, start);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.error("searchRecordFile failed", e);
                        // Only SDK errors reach the user, and only while the fragment has a
                        // context; other errors are only logged.
                        if (e instanceof BaseException && getContext() != null) {
                            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Files of another type, or with a missing start or stop time, are skipped. A file goes into
     * records exactly when its pair goes into parts, so the two lists stay index-aligned.
     */
    private void showRecords(List<?> files, boolean fromDevice, Calendar dayStart) {
        List<Object> records = new ArrayList<>();
        List<int[]> parts = new ArrayList<>();
        for (Object file : files) {
            Calendar startTime;
            Calendar stopTime;
            if (file instanceof EZDeviceRecordFile) {
                startTime = ((EZDeviceRecordFile) file).getStartTime();
                stopTime = ((EZDeviceRecordFile) file).getStopTime();
            } else if (file instanceof EZCloudRecordFile) {
                startTime = ((EZCloudRecordFile) file).getStartTime();
                stopTime = ((EZCloudRecordFile) file).getStopTime();
            } else {
                continue;
            }
            if (startTime == null || stopTime == null) {
                continue;
            }
            records.add(file);
            // A file running from 23:50 the day before to 00:10 becomes [0, 600].
            parts.add(new int[]{secondOfDay(startTime, dayStart), secondOfDay(stopTime, dayStart)});
        }
        mRecords = records;
        mRecordsFromDevice = fromDevice;
        mTimeRulerView.setTimeParts(parts);
    }

    /**
     * Seconds since dayStart, kept within the day (a recording across midnight is cut there).
     */
    private static int secondOfDay(Calendar time, Calendar dayStart) {
        // Integer division drops the milliseconds: 01:30:00.500 gives 5400. A stop on the next day
        // is capped at 86400.
        long seconds = (time.getTimeInMillis() - dayStart.getTimeInMillis()) / 1000;
        return (int) Math.max(0, Math.min(TimeRulerView.SECONDS_OF_DAY, seconds));
    }

    private void onTimeSelected(int secondOfDay) {
        if (!(getActivity() instanceof OnBackPlayFileSelected)) {
            return;
        }
        OnBackPlayFileSelected host = (OnBackPlayFileSelected) getActivity();
        List<int[]> parts = mTimeRulerView.getTimeParts();
        // The loop stops at the shorter list. The first part whose inclusive bounds hold the
        // second wins when parts overlap, and a second outside every part selects nothing.
        for (int i = 0; i < parts.size() && i < mRecords.size(); i++) {
            int[] part = parts.get(i);
            if (secondOfDay >= part[0] && secondOfDay <= part[1]) {
                if (mRecordsFromDevice) {
                    host.onLocalBackFileSelected((EZDeviceRecordFile) mRecords.get(i));
                } else {
                    host.onCloudBackFileSelected((EZCloudRecordFile) mRecords.get(i));
                }
                return;
            }
        }
    }

    /**
     * Can be called repeatedly: a null or finished subscription is just dropped.
     */
    private void disposeLoad() {
        if (mRecordDisposable != null && !mRecordDisposable.isDisposed()) {
            mRecordDisposable.dispose();
        }
        mRecordDisposable = null;
    }

    @Override
    public void onDestroyView() {
        // Disposing here keeps a late result from touching mTimeRulerView after its view is gone.
        disposeLoad();
        super.onDestroyView();
    }
}
