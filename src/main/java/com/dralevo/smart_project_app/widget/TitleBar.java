/*
 * Composite title bar that inflates a layout holding left, center and right text views, a center
 * container and an under-line, and exposes chainable setters that each return this. Pages find it
 * through the static with() lookups, which depend on the constructor giving the bar the shared
 * default id. Left and right icons and texts can be hidden and later restored: the hide methods
 * store the current drawable or text in fields, and the matching show methods put those values
 * back. A show call made before any hide or set therefore restores null. Most setters first force
 * their target view visible.
 */
package com.dralevo.smart_project_app.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dralevo.smart_project_app.R;

/**
 * 封装标题栏  带样式设置
 *
 */
public class TitleBar extends ConstraintLayout {

    private TextView tv_head_center;
    private TextView tv_head_left;
    private TextView tv_head_right;
    private FrameLayout fl_head_center_container;
    private View head_under_line;

    /**
     * Saved left icon and text, written by hideLeftImage, setLeftImage and hideLeftText and read
     * back by showLeftImage and showLeftText; both start as null.
     */
    private Drawable leftDrawable;
    private CharSequence leftText;
    /**
     * Saved right icon and text, used the same way as the left pair by the right-side hide, set
     * and show methods.
     */
    private Drawable rightDrawable;
    private CharSequence rightText;

    public static TitleBar with(Activity activity) {
        // Searches the whole window's decor view, so the bar is found anywhere in the activity's
        // hierarchy once its content has been set.
        return with(activity.getWindow().getDecorView());
    }

    /**
     * 根据view获取TitleBar，view必须为actionBar所在页面的根布局
     */
    public static TitleBar with(View parent) {
        // Only bars that still carry the default id set in the constructor are found; a bar given
        // its own id in XML makes this throw.
        TitleBar titleBar = parent.findViewById(R.id.ym_common_title_bar);
        if (null == titleBar) {
            throw new IllegalArgumentException("请将不要为TitleBar设置id或将id设置为R.id.ly_common_title_bar");
        }
        return titleBar;
    }


    public TitleBar(@NonNull Context context) {
        this(context, null);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout with this bar as parent, so the child views exist before
        // findViewById caches them below.
        inflate(context, R.layout.ym_common_title_bar, this);
        setBackgroundColor(Color.WHITE);
        tv_head_center = findViewById(R.id.tv_head_center);
        tv_head_left = findViewById(R.id.tv_head_left);
        tv_head_right = findViewById(R.id.tv_head_right);
        fl_head_center_container = findViewById(R.id.fl_head_center_container);
        head_under_line = findViewById(R.id.head_under_line);
        // Keeps any id supplied from XML or code; only an unset id gets the shared default that
        // with() looks up.
        if (getId() == View.NO_ID) {
            setId(R.id.ym_common_title_bar);
        }
    }

    /**
     * The left view's text colour is not changed here, only the background and the center and
     * right text.
     */
    public TitleBar setDarkMode() {
        setBackgroundColor(Color.BLACK);
        tv_head_center.setTextColor(Color.WHITE);
        tv_head_right.setTextColor(Color.WHITE);
        return this;
    }

    /**
     * 隐藏底部分割线
     */
    public TitleBar hideUnderLine() {
        head_under_line.setVisibility(View.GONE);
        return this;
    }

    public TitleBar showUnderLine() {
        head_under_line.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBar hideLeft() {
        tv_head_left.setVisibility(View.GONE);
        return this;
    }

    /**
     * 隐藏左侧图片
     */
    public TitleBar hideLeftImage() {
        // getCompoundDrawables returns left, top, right, bottom, so slot 0 is the left icon.
        Drawable[] drawables = tv_head_left.getCompoundDrawables();
        // Saved before the null check, so a second call while already hidden records null and a
        // later showLeftImage shows no icon.
        leftDrawable = drawables[0];
        if (null == leftDrawable) {
            return this;
        }
        drawables[0] = null;
        // Applied with intrinsic bounds; the other three slots are passed back unchanged.
        tv_head_left.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        return this;
    }

    /**
     * 隐藏左边文字（如果要显示这个页面的左边文字必须再次调用此页面方法）
     */
    public TitleBar hideLeftText() {
        ensureVisible(tv_head_left);
        // Stored so showLeftText can put it back; ensureVisible above makes a GONE view visible
        // even though it ends up with no text.
        leftText = tv_head_left.getText();
        tv_head_left.setText(null);
        return this;
    }

    public TitleBar showLeftImage() {
        ensureVisible(tv_head_left);
        Drawable[] drawables = tv_head_left.getCompoundDrawables();
        // If neither hideLeftImage nor setLeftImage ran before, leftDrawable is null and this
        // removes the icon.
        drawables[0] = leftDrawable;
        tv_head_left.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        return this;
    }

    public TitleBar showLeftText() {
        ensureVisible(tv_head_left);
        // Restores the text saved by hideLeftText; without an earlier hide the saved value is null
        // and the text is cleared.
        tv_head_left.setText(leftText);
        return this;
    }

    public TitleBar showLeft() {
        tv_head_left.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBar setLeftText(String content) {
        ensureVisible(tv_head_left);
        tv_head_left.setText(content);
        return this;
    }

    public TitleBar setLeftText(@StringRes int stringRes) {
        ensureVisible(tv_head_left);
        tv_head_left.setText(stringRes);
        return this;
    }

    public TitleBar setLeftImage(@DrawableRes int drawableRes) {
        ensureVisible(tv_head_left);
        Drawable[] drawables = tv_head_left.getCompoundDrawables();
        // Also records the drawable, so a later hideLeftImage and showLeftImage pair brings this
        // one back.
        drawables[0] = leftDrawable = ContextCompat.getDrawable(tv_head_left.getContext(), drawableRes);
        tv_head_left.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        return this;
    }

    public TitleBar setLeftAction(OnClickListener onClickListener) {
        // Visibility is not touched here; a GONE left view stays hidden until showLeft or a setter
        // makes it visible.
        tv_head_left.setOnClickListener(onClickListener);
        return this;
    }

    public TitleBar setCenterTitle(String content) {
        ensureVisible(tv_head_center);
        tv_head_center.setText(content);
        return this;
    }

    public TitleBar setCenterTitle(@StringRes int stringRes) {
        ensureVisible(tv_head_center);
        tv_head_center.setText(stringRes);
        return this;
    }

    public TitleBar setCenterTitleColor(@ColorRes int color) {
        ensureVisible(tv_head_center);
        tv_head_center.setTextColor(ContextCompat.getColor(getContext(), color));
        return this;
    }

    public TitleBar setCenterRightDrawable(@DrawableRes int drawableRes) {
        ensureVisible(tv_head_center);
        Drawable drawable = ContextCompat.getDrawable(this.tv_head_center.getContext(), drawableRes);
        // Replaces all four compound drawables, keeping only the right-hand icon; any other icon
        // on the title is dropped.
        tv_head_center.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    public TitleBar setCenterAction(OnClickListener onClickListener) {
        tv_head_center.setOnClickListener(onClickListener);
        return this;
    }

    public TitleBar setCenterLongAction(OnLongClickListener onLongClickListener) {
        tv_head_center.setOnLongClickListener(onLongClickListener);
        return this;
    }

    /**
     * 设置中间容器的view
     */
    public TitleBar setCenterView(@NonNull View view) {
        // The title text view is hidden and the given view takes its place, centered in the
        // container at its own wrap-content size.
        tv_head_center.setVisibility(GONE);
        ensureVisible(fl_head_center_container);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        // Earlier views are not removed, so repeated calls stack several children in the
        // FrameLayout.
        fl_head_center_container.addView(view, lp);
        return this;
    }

    public TitleBar hideRight() {
        tv_head_right.setVisibility(View.GONE);
        return this;
    }

    /**
     * 隐藏右侧图片
     */
    public TitleBar hideRightImage() {
        Drawable[] drawables = tv_head_right.getCompoundDrawables();
        // Slot 2 is the right icon; as on the left, a repeated call while hidden overwrites the
        // saved drawable with null.
        rightDrawable = drawables[2];
        if (null == rightDrawable) {
            return this;
        }
        drawables[2] = null;
        tv_head_right.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        return this;
    }

    /**
     * 隐藏右边文字
     */
    public TitleBar hideRightText() {
        ensureVisible(tv_head_right);
        rightText = tv_head_right.getText();
        tv_head_right.setText(null);
        return this;
    }

    public TitleBar showRightImage() {
        ensureVisible(tv_head_right);
        Drawable[] drawables = tv_head_right.getCompoundDrawables();
        // null if no right icon was saved by hideRightImage or set by setRightImage, which clears
        // the icon.
        drawables[2] = rightDrawable;
        tv_head_right.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        return this;
    }


    public TitleBar showRightText() {
        ensureVisible(tv_head_right);
        // Restores the text saved by hideRightText, or clears it when none was saved.
        tv_head_right.setText(rightText);
        return this;
    }

    public TitleBar showRight() {
        tv_head_right.setVisibility(View.VISIBLE);
        return this;
    }


    public TitleBar setRightText(String content) {
        ensureVisible(tv_head_right);
        tv_head_right.setText(content);
        return this;
    }

    public TitleBar setRightText(@StringRes int stringRes) {
        ensureVisible(tv_head_right);
        tv_head_right.setText(stringRes);
        return this;
    }

    /**
     * 设置右边文字颜色
     */
    public TitleBar setRightTextColor(@ColorRes int color) {
        ensureVisible(tv_head_right);
        tv_head_right.setTextColor(ContextCompat.getColor(getContext(), color));
        return this;
    }

    /**
     * 设置右侧文字大小 sp
     */
    public TitleBar setRightTextSize(float i) {
        ensureVisible(tv_head_right);
        // TextView.setTextSize(float) reads the value in sp, so 16f gives 16sp.
        tv_head_right.setTextSize(i);
        return this;
    }

    public TitleBar setRightImage(@DrawableRes int drawableRes) {
        ensureVisible(tv_head_right);
        Drawable[] drawables = tv_head_right.getCompoundDrawables();
        // The loaded drawable is also kept in rightDrawable so the right-side hide and show
        // methods can restore it.
        drawables[2] = rightDrawable = ContextCompat.getDrawable(tv_head_center.getContext(), drawableRes);
        tv_head_right.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        return this;
    }

    public TitleBar setRightAction(OnClickListener onClickListener) {
        tv_head_right.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * 未显示时设为可见
     */
    private void ensureVisible(View view) {
        // Both INVISIBLE and GONE become VISIBLE; an already visible view is left as is.
        if (view.getVisibility() != VISIBLE) {
            view.setVisibility(VISIBLE);
        }
    }

    public TitleBar setCenterTitleStyle(int style) {
        // style takes Typeface constants such as Typeface.BOLD or Typeface.ITALIC; only the weight
        // and slant of the default family change, not size or colour, and visibility is left as
        // is.
        tv_head_center.setTypeface(Typeface.defaultFromStyle(style));
        return this;
    }

}
