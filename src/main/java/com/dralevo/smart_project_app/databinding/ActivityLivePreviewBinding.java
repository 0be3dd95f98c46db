/*
 * Gives typed access to the views of the activity_live_preview layout: a SurfaceView with its
 * ConstraintLayout container, two stream TextViews, a toolbar, a RoundMenuView and a set of
 * ImageView buttons. The inflate overloads create the layout and hand its top view to bind. bind
 * checks sixteen required views one by one and builds the instance only when all are found. Its
 * final fields then never point elsewhere. getRoot returns the ConstraintLayout that bind was
 * given.
 */
package com.dralevo.smart_project_app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dralevo.smart_project_app.R;
import com.dralevo.smart_project_app.view.RoundMenuView;

/**
 * Silences unused warnings, since a caller may read only some of these fields.
 */
@SuppressWarnings("unused")
public final class ActivityLivePreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Aperture, focus and multiple each have a left and a right button, and bind requires each
     * half as its own view.
     */
    @NonNull
    public final ImageView apertureLeftBtn;

    @NonNull
    public final ImageView apertureRightBtn;

    @NonNull
    public final ImageView focusLeftBtn;

    @NonNull
    public final ImageView focusRightBtn;

    @NonNull
    public final ImageView fullBtn;

    @NonNull
    public final ImageView hdBtn;

    /**
     * mainStream and subStream are the only TextView fields; every other button here is an
     * ImageView.
     */
    @NonNull
    public final TextView mainStream;

    @NonNull
    public final ImageView multipleLeftBtn;

    @NonNull
    public final ImageView multipleRightBtn;

    @NonNull
    public final ImageView playBtn;

    @NonNull
    public final SurfaceView realView;

    @NonNull
    public final ConstraintLayout realViewContainer;

    /**
     * bind casts straight to RoundMenuView, so the layout must declare that class or a subclass at
     * this id.
     */
    @NonNull
    public final RoundMenuView roundMenuView;

    @NonNull
    public final TextView subStream;

    /**
     * This is the androidx Toolbar, so the layout's toolbar must be that type for the cast in bind
     * to succeed.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView voiceBtn;

    /**
     * Private; only bind calls it, after every one of the sixteen lookups has returned non-null.
     */
    private ActivityLivePreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView apertureLeftBtn, @NonNull ImageView apertureRightBtn,
            @NonNull ImageView focusLeftBtn, @NonNull ImageView focusRightBtn,
            @NonNull ImageView fullBtn, @NonNull ImageView hdBtn, @NonNull TextView mainStream,
            @NonNull ImageView multipleLeftBtn, @NonNull ImageView multipleRightBtn,
            @NonNull ImageView playBtn, @NonNull SurfaceView realView,
            @NonNull ConstraintLayout realViewContainer, @NonNull RoundMenuView roundMenuView,
            @NonNull TextView subStream, @NonNull Toolbar toolbar, @NonNull ImageView voiceBtn) {
        this.rootView = rootView;
        this.apertureLeftBtn = apertureLeftBtn;
        this.apertureRightBtn = apertureRightBtn;
        this.focusLeftBtn = focusLeftBtn;
        this.focusRightBtn = focusRightBtn;
        this.fullBtn = fullBtn;
        this.hdBtn = hdBtn;
        this.mainStream = mainStream;
        this.multipleLeftBtn = multipleLeftBtn;
        this.multipleRightBtn = multipleRightBtn;
        this.playBtn = playBtn;
        this.realView = realView;
        this.realViewContainer = realViewContainer;
        this.roundMenuView = roundMenuView;
        this.subStream = subStream;
        this.toolbar = toolbar;
        this.voiceBtn = voiceBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with attach false builds layout params for that parent, while adding the
        // view is left to the check below.
        View root = inflater.inflate(R.layout.activity_live_preview, parent, false);
        // attachToParent true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLivePreviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Checks run in field order. If apertureLeftBtn and voiceBtn are both absent, the first
        // check breaks out and the message names apertureLeftBtn.
        missingId: {
            id = R.id.apertureLeftBtn;
            // A view that exists with this id but has another type makes the cast throw
            // ClassCastException instead of breaking out.
            ImageView apertureLeftBtn = (ImageView) rootView.findViewById(id);
            if (apertureLeftBtn == null) {
                break missingId;
            }

            id = R.id.apertureRightBtn;
            ImageView apertureRightBtn = (ImageView) rootView.findViewById(id);
            if (apertureRightBtn == null) {
                break missingId;
            }

            id = R.id.focusLeftBtn;
            ImageView focusLeftBtn = (ImageView) rootView.findViewById(id);
            if (focusLeftBtn == null) {
                break missingId;
            }

            id = R.id.focusRightBtn;
            ImageView focusRightBtn = (ImageView) rootView.findViewById(id);
            if (focusRightBtn == null) {
                break missingId;
            }

            id = R.id.fullBtn;
            ImageView fullBtn = (ImageView) rootView.findViewById(id);
            if (fullBtn == null) {
                break missingId;
            }

            id = R.id.hdBtn;
            ImageView hdBtn = (ImageView) rootView.findViewById(id);
            if (hdBtn == null) {
                break missingId;
            }

            id = R.id.mainStream;
            TextView mainStream = (TextView) rootView.findViewById(id);
            if (mainStream == null) {
                break missingId;
            }

            id = R.id.multipleLeftBtn;
            ImageView multipleLeftBtn = (ImageView) rootView.findViewById(id);
            if (multipleLeftBtn == null) {
                break missingId;
            }

            id = R.id.multipleRightBtn;
            ImageView multipleRightBtn = (ImageView) rootView.findViewById(id);
            if (multipleRightBtn == null) {
                break missingId;
            }

            id = R.id.playBtn;
            ImageView playBtn = (ImageView) rootView.findViewById(id);
            if (playBtn == null) {
                break missingId;
            }

            // The id here is real_view while the field is realView; the other ids in this method
            // match their field names exactly.
            id = R.id.real_view;
            SurfaceView realView = (SurfaceView) rootView.findViewById(id);
            if (realView == null) {
                break missingId;
            }

            id = R.id.realViewContainer;
            ConstraintLayout realViewContainer = (ConstraintLayout) rootView.findViewById(id);
            if (realViewContainer == null) {
                break missingId;
            }

            id = R.id.roundMenuView;
            RoundMenuView roundMenuView = (RoundMenuView) rootView.findViewById(id);
            if (roundMenuView == null) {
                break missingId;
            }

            id = R.id.subStream;
            TextView subStream = (TextView) rootView.findViewById(id);
            if (subStream == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // R.id.toolbar is also looked up by ActivityPlaybackBinding. findViewById only
            // searches this rootView's subtree, so each binding finds the toolbar in its own
            // layout.
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.voiceBtn;
            ImageView voiceBtn = (ImageView) rootView.findViewById(id);
            if (voiceBtn == null) {
                break missingId;
            }

            // Reaching this point means all sixteen views were found. rootView must also be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityLivePreviewBinding((ConstraintLayout) rootView, apertureLeftBtn,
                    apertureRightBtn, focusLeftBtn, focusRightBtn, fullBtn, hdBtn, mainStream,
                    multipleLeftBtn, multipleRightBtn, playBtn, realView, realViewContainer,
                    roundMenuView, subStream, toolbar, voiceBtn);
        }
        // For example, a missing voice button yields "Missing required view with ID:
        // com.dralevo.smart_project_app:id/voiceBtn".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
