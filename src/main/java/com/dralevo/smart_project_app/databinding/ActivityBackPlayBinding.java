/*
 * Wraps the views of the activity_back_play layout in typed fields so callers don't repeat id
 * lookups. Either inflate overload builds the layout and passes its top view to bind. bind looks
 * up six required children in a fixed order and hands the play_control_bar subtree to
 * VideoPlayControlBinding. It stores everything in one instance whose final fields never point
 * elsewhere afterwards. getRoot and the root field hold the same LinearLayout that bind received.
 */
package com.dralevo.smart_project_app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dralevo.smart_project_app.R;

/**
 * Silences unused warnings, since a caller may read only some of these fields.
 */
@SuppressWarnings("unused")
public final class ActivityBackPlayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar backplayIdPb;

    @NonNull
    public final SurfaceView backplayIdSurfaceV;

    @NonNull
    public final RelativeLayout backplayPlayerArea;

    @NonNull
    public final FrameLayout fragmentContainter;

    /**
     * A nested binding rather than a plain view, so the control bar's own children are reached
     * through it.
     */
    @NonNull
    public final VideoPlayControlBinding playControlBar;

    @NonNull
    public final RelativeLayout playerPlayBtn;

    @NonNull
    public final LinearLayout root;

    /**
     * Private, so bind is the only way to create an instance, and it passes views only after each
     * lookup returned non-null.
     */
    private ActivityBackPlayBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar backplayIdPb, @NonNull SurfaceView backplayIdSurfaceV,
            @NonNull RelativeLayout backplayPlayerArea, @NonNull FrameLayout fragmentContainter,
            @NonNull VideoPlayControlBinding playControlBar,
            @NonNull RelativeLayout playerPlayBtn, @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.backplayIdPb = backplayIdPb;
        this.backplayIdSurfaceV = backplayIdSurfaceV;
        this.backplayPlayerArea = backplayPlayerArea;
        this.fragmentContainter = fragmentContainter;
        this.playControlBar = playControlBar;
        this.playerPlayBtn = playerPlayBtn;
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBackPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBackPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach stays false lets the root's layout params be built for that
        // parent; attaching happens separately below.
        View root = inflater.inflate(R.layout.activity_back_play, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBackPlayBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is set before each lookup, so a break leaves it naming the view that failed. If two
        // views are missing, the earlier one in this sequence is reported.
        missingId: {
            id = R.id.backplay_id_pb;
            // findViewById searches the whole subtree under rootView. A view with this id but
            // another type makes the cast throw ClassCastException instead of breaking out.
            ProgressBar backplayIdPb = (ProgressBar) rootView.findViewById(id);
            if (backplayIdPb == null) {
                break missingId;
            }

            id = R.id.backplay_id_surface_v;
            SurfaceView backplayIdSurfaceV = (SurfaceView) rootView.findViewById(id);
            if (backplayIdSurfaceV == null) {
                break missingId;
            }

            id = R.id.backplay_player_area;
            RelativeLayout backplayPlayerArea = (RelativeLayout) rootView.findViewById(id);
            if (backplayPlayerArea == null) {
                break missingId;
            }

            id = R.id.fragment_containter;
            FrameLayout fragmentContainter = (FrameLayout) rootView.findViewById(id);
            if (fragmentContainter == null) {
                break missingId;
            }

            id = R.id.play_control_bar;
            View playControlBar = rootView.findViewById(id);
            if (playControlBar == null) {
                break missingId;
            }
            // Any failure while binding the control bar's children comes from
            // VideoPlayControlBinding.bind, not from the missing-id path here.
            VideoPlayControlBinding binding_playControlBar = VideoPlayControlBinding.bind(playControlBar);

            id = R.id.player_play_btn;
            RelativeLayout playerPlayBtn = (RelativeLayout) rootView.findViewById(id);
            if (playerPlayBtn == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout, or this cast throws ClassCastException. The
            // root field and the rootView field end up as the same object.
            LinearLayout root = (LinearLayout) rootView;

            return new ActivityBackPlayBinding((LinearLayout) rootView, backplayIdPb,
                    backplayIdSurfaceV, backplayPlayerArea, fragmentContainter,
                    binding_playControlBar, playerPlayBtn, root);
        }
        // getResourceName returns the package:type/entry form, so a missing progress bar gives
        // "Missing required view with ID: com.dralevo.smart_project_app:id/backplay_id_pb".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
