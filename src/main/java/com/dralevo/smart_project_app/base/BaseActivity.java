package com.dralevo.smart_project_app.base;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's screens: sets getLayoutRes() as content, then runs initViews, initData and
 * initListeners in that order. Subclasses override the hooks and call super.
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        initViews();
        initData();
        initListeners();
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void initListeners() {
    }

    /**
     * The view that setTransparentStatusbar pads below the status bar, its own top padding, and
     * the system UI flags that it set.
     */
    private View mStatusBarView;
    private int mStatusBarViewPaddingTop;
    private int mStatusBarFlags;

    /**
     * Draws the content under a transparent status bar and pads the given view by the status bar
     * height, so it starts below the bar. Without a view (null), the whole content is padded.
     */
    protected void setTransparentStatusbar(@Nullable View view) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Dark status bar icons, since the title bar is white.
        mStatusBarFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        mStatusBarView = view != null ? view : findViewById(android.R.id.content);
        mStatusBarViewPaddingTop = mStatusBarView.getPaddingTop();
        setSystemUiVisibility(0);
    }

    /**
     * Sets the decor's system UI flags, together with those that setTransparentStatusbar set. The
     * view padded below the status bar keeps that padding only while the bar is shown (no
     * SYSTEM_UI_FLAG_FULLSCREEN), so a full screen starts at the window's top.
     */
    public void setSystemUiVisibility(int flags) {
        getWindow().getDecorView().setSystemUiVisibility(flags | mStatusBarFlags);
        if (mStatusBarView != null) {
            int statusBar = (flags & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0 ? 0 : getStatusBarHeight();
            mStatusBarView.setPadding(mStatusBarView.getPaddingLeft(), mStatusBarViewPaddingTop + statusBar,
                    mStatusBarView.getPaddingRight(), mStatusBarView.getPaddingBottom());
        }
    }

    private int getStatusBarHeight() {
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Shows a short toast. Callable from any thread: off the main thread it is posted there.
     */
    public void toast(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else {
            runOnUiThread(() -> toast(message));
        }
    }
}
