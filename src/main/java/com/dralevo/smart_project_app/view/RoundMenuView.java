package com.dralevo.smart_project_app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round direction pad of activity_live_preview; only bound by its layout.
 */
public class RoundMenuView extends View {

    public RoundMenuView(Context context) {
        super(context);
    }

    public RoundMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
