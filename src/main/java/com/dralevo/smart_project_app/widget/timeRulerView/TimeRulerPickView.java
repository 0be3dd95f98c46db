package com.dralevo.smart_project_app.widget.timeRulerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The time pick strip of playback_layout; only bound by its layout.
 */
public class TimeRulerPickView extends View {

    public TimeRulerPickView(Context context) {
        super(context);
    }

    public TimeRulerPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
