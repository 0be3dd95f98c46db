/*
 * Binds the three required views of the activity_playback layout (a SeekBar, a SurfaceView and a
 * Toolbar) to typed fields under a ConstraintLayout root. inflate creates the layout and passes it
 * to bind. bind either returns a fully filled instance or throws, naming the first missing view.
 */
package com.dralevo.smart_project_app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dralevo.smart_project_app.R;

@SuppressWarnings("unused")
public final class ActivityPlaybackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SeekBar playBackSeekbar;

    @NonNull
    public final SurfaceView playView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private; only bind creates instances, after all three lookups are non-null.
     */
    private ActivityPlaybackBinding(@NonNull ConstraintLayout rootView,
            @NonNull SeekBar playBackSeekbar, @NonNull SurfaceView playView,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.playBackSeekbar = playBackSeekbar;
        this.playView = playView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. With attachToParent true it must be non-null, or
        // addView below throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_playback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlaybackBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Checks run seekbar, then play_view, then toolbar. A missing seekbar is reported even if
        // the toolbar is also absent.
        missingId: {
            id = R.id.play_back_seekbar;
            SeekBar playBackSeekbar = (SeekBar) rootView.findViewById(id);
            if (playBackSeekbar == null) {
                break missingId;
            }

            id = R.id.play_view;
            SurfaceView playView = (SurfaceView) rootView.findViewById(id);
            if (playView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityPlaybackBinding((ConstraintLayout) rootView, playBackSeekbar,
                    playView, toolbar);
        }
        // For example, a missing surface gives "Missing required view with ID:
        // com.dralevo.smart_project_app:id/play_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
