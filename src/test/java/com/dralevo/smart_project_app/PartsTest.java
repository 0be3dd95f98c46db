/*
 * Checks three kinds of screen parts on their own: the TitleBar helper found in an inflated
 * layout, RomCompat's EMUI version read from a system property, and every generated view binding.
 * The TitleBar tests inflate the real-play layout into a bare activity, then check what the bar's
 * chained setters leave on its child views. The binding test inflates each binding class under the
 * app theme and checks that it produced a root.
 */
package com.dralevo.smart_project_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dralevo.smart_project_app.databinding.*;
import com.dralevo.smart_project_app.util.RomCompat;
import com.dralevo.smart_project_app.widget.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import java.lang.reflect.Method;

/** The parts the screens use: TitleBar (job 24), RomCompat (job 25), the view bindings (job 26). */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    private static Activity realPlayLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The layout contains the title bar, so TitleBar.with can find it in a plain activity.
        activity.setContentView(R.layout.activity_real_play);
        return activity;
    }

    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void titleBarFoundAndSettersShowWhatTheySet() {
        Activity activity = realPlayLayout();
        TitleBar bar = TitleBar.with(activity);
        TextView left = text(activity, R.id.tv_head_left);

        // hideLeft followed by setLeftText leaves the left text visible, so setting the text shows
        // it again.
        bar.setCenterTitle("预览").hideLeft().setLeftText("后退").hideUnderLine();
        assertEquals("预览", text(activity, R.id.tv_head_center).getText().toString());
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals("后退", left.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.head_under_line).getVisibility());
        bar.setDarkMode();
        // In dark mode the title text must be a different colour from the bar's background.
        assertNotEquals(((ColorDrawable) bar.getBackground()).getColor(),
                text(activity, R.id.tv_head_center).getCurrentTextColor());
    }

    @Test
    public void titleBarHidesAndRestoresLeftImageAndText() {
        Activity activity = realPlayLayout();
        TitleBar bar = TitleBar.with(activity);
        TextView left = text(activity, R.id.tv_head_left);
        bar.setLeftImage(R.mipmap.ic_launcher);
        Drawable image = left.getCompoundDrawables()[0];
        assertNotNull(image);

        // Hiding clears both the left drawable and the left text.
        bar.hideLeftImage().hideLeftText();
        assertNull(left.getCompoundDrawables()[0]);
        assertEquals("", left.getText().toString());

        bar.showLeftImage().showLeftText();
        // Showing them again restores the same drawable object and the default left text, not an
        // empty one.
        assertSame(image, left.getCompoundDrawables()[0]);
        assertEquals("返回", left.getText().toString());
    }

    @Test
    public void titleBarWithItsOwnIdIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The bar is built with the id root, which TitleBar.with refuses.
        TitleBar bar = new TitleBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.id, "@com.dralevo.smart_project_app:id/root").build());
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(bar);
        assertThrows(IllegalArgumentException.class, () -> TitleBar.with(parent));
    }

    @Test
    public void emuiVersionParsedOrZero() {
        String key = "ro.build.version.emui";
        // With no property set, the version is 0.
        assertEquals(0f, RomCompat.getEMUIVersion(), 0f);
        ShadowSystemProperties.override(key, "EmotionUI_10.1.0");
        // EmotionUI_10.1.0 is read as 10.1, while text with no number after the underscore falls
        // back to 0.
        assertEquals(10.1f, RomCompat.getEMUIVersion(), 0f);
        ShadowSystemProperties.override(key, "EmotionUI_x.y");
        assertEquals(0f, RomCompat.getEMUIVersion(), 0f);
    }

    @Test
    public void everyBindingInflatesAndBindsItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        Class<?>[] bindings = {
                ActivityBackPlayBinding.class, ActivityLivePreviewBinding.class,
                ActivityLocalPlayBinding.class, ActivityPlaybackBinding.class,
                ActivityRealPlayBinding.class, DialogCapturePicBinding.class,
                DialogProgressBinding.class, FragmentBackPlayBinding.class,
                ItemEditViewBinding.class, ItemLocalPlayBinding.class,
                PlaybackLayoutBinding.class, PopHalfVideoTalkBinding.class,
                PopSwitchPlayLevelBinding.class, VideoHalfTalkBinding.class,
                VideoPlayControlBinding.class, VideoPtzControlBinding.class,
                YmCommonTitleBarBinding.class};
        for (Class<?> type : bindings) {
            FrameLayout parent = new FrameLayout(inflater.getContext());
            ViewBinding binding;
            // This binding is inflated through its two-argument inflate with the parent, not the
            // three-argument form the loop looks up for every other class.
            if (type == YmCommonTitleBarBinding.class) {
                binding = YmCommonTitleBarBinding.inflate(inflater, parent);
            } else {
                Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // inflate is static, so it is invoked with a null receiver; attachToParent is
                // false, so each root stays detached.
                binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
            }
            // The class name is the failure message, so a failure names the binding that produced
            // no root.
            assertNotNull(type.getSimpleName(), binding.getRoot());
        }
    }
}
